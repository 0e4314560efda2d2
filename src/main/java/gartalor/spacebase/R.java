package gartalor.spacebase;

public final class R {
    public static final class attr {
        /** Indicates whether the friend picker will allow multiple selections.
         */
        public static final int multi_select=0x7f01006a;
        public static final int confirm_logout=0x7f01006b;
        /** Indicates the style of the profile picture view.
         */
        public static final int preset_size=0x7f01007a;
        /** Controls whether the profile name, face, etc. will be fetched from the service for this
           button.
         */
        public static final int fetch_user_info=0x7f01006c;
        /** Indicates the radius around the specified location to search, specified in meters.
         */
        public static final int radius_in_meters=0x7f010076;
        /** The label to use for the login button.
         */
        public static final int login_text=0x7f01006d;
        /** The maximum number of results to return.
         */
        public static final int results_limit=0x7f010077;
        /** The label to use for the logout button.
         */
        public static final int logout_text=0x7f01006e;
        /** The text to initialize the text box with.
         */
        public static final int search_text=0x7f010078;
        /** Indicates whether profile pictures should be shown in the friend picker UI.
         */
        public static final int show_pictures=0x7f01006f;
        /** The text to display on the "Done" button.
         */
        public static final int done_button_text=0x7f010073;
        /** Indicates whether the search box should be shown.
         */
        public static final int show_search_box=0x7f010079;
        /** Extra fields to fetch when requesting friend data.
         */
        public static final int extra_fields=0x7f010070;
        /** The style to apply to the title.
         */
        public static final int title_text=0x7f010072;
        /** Indicates whether the title bar should be shown.
         */
        public static final int show_title_bar=0x7f010071;
        /** Indicates whether the profile picture should be cropped to return
           just the square center portion of the image.
         */
        public static final int is_cropped=0x7f01007b;
        /** The style to apply to the title bar.
         */
        public static final int title_bar_background=0x7f010074;
        /** The style to apply to the done button.
         */
        public static final int done_button_background=0x7f010075;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f070003;
        /** Default text color in the LoginButton 
         */
        public static final int com_facebook_loginview_text_color=0x7f070004;
        /** Picker Defaults 
         */
        public static final int com_facebook_picker_search_bar_background=0x7f070005;
        public static final int com_facebook_picker_search_bar_text=0x7f070006;
        /** UserSettingsFragment Defaults 
         */
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f070007;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f070008;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f070009;
    }
    public static final class dimen {
        /** The size for large presets. 
         */
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09001a;
        /** The size for normal presets. 
         */
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09001b;
        /** The size for small presets. 
         */
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f09001c;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f09001d;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f09001e;
        /** Main Picker defaults 
         */
        public static final int com_facebook_picker_divider_width=0x7f09001f;
        /** Place Picker defaults 
         */
        public static final int com_facebook_picker_place_image_size=0x7f090019;
        /** Default padding in the LoginButton 
         */
        public static final int com_facebook_loginview_padding_bottom=0x7f090014;
        public static final int com_facebook_loginview_padding_left=0x7f090015;
        public static final int com_facebook_loginview_padding_right=0x7f090016;
        public static final int com_facebook_loginview_padding_top=0x7f090017;
        public static final int com_facebook_loginview_text_size=0x7f090018;
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f090013;
    }
    public static final class drawable {
        public static final int bl_combo_0=0x7f020058;
        public static final int bl_combo_1=0x7f020059;
        public static final int bl_combo_2=0x7f02005a;
        public static final int bl_combo_3=0x7f02005b;
        public static final int bl_combo_4=0x7f02005c;
        public static final int bl_dust_1=0x7f02005d;
        public static final int bl_dust_2=0x7f02005e;
        public static final int bl_dust_3=0x7f02005f;
        public static final int bl_dust_4=0x7f020060;
        public static final int bl_dust_5=0x7f020061;
        public static final int bl_dust_6=0x7f020062;
        public static final int bl_dust_7=0x7f020063;
        public static final int bl_dust_8=0x7f020064;
        public static final int bl_elfpuff_1=0x7f020065;
        public static final int bl_elfpuff_2=0x7f020066;
        public static final int bl_elfpuff_3=0x7f020067;
        public static final int bl_elfpuff_4=0x7f020068;
        public static final int bl_elfpuff_5=0x7f020069;
        public static final int bl_elfpuff_6=0x7f02006a;
        public static final int bl_elfpuff_7=0x7f02006b;
        public static final int bl_explode_0=0x7f02006c;
        public static final int bl_explode_1=0x7f02006d;
        public static final int bl_explode_10=0x7f02006e;
        public static final int bl_explode_11=0x7f02006f;
        public static final int bl_explode_12=0x7f020070;
        public static final int bl_explode_13=0x7f020071;
        public static final int bl_explode_14=0x7f020072;
        public static final int bl_explode_15=0x7f020073;
        public static final int bl_explode_16=0x7f020074;
        public static final int bl_explode_17=0x7f020075;
        public static final int bl_explode_18=0x7f020076;
        public static final int bl_explode_19=0x7f020077;
        public static final int bl_explode_2=0x7f020078;
        public static final int bl_explode_20=0x7f020079;
        public static final int bl_explode_21=0x7f02007a;
        public static final int bl_explode_22=0x7f02007b;
        public static final int bl_explode_23=0x7f02007c;
        public static final int bl_explode_24=0x7f02007d;
        public static final int bl_explode_25=0x7f02007e;
        public static final int bl_explode_26=0x7f02007f;
        public static final int bl_explode_27=0x7f020080;
        public static final int bl_explode_28=0x7f020081;
        public static final int bl_explode_29=0x7f020082;
        public static final int bl_explode_3=0x7f020083;
        public static final int bl_explode_30=0x7f020084;
        public static final int bl_explode_31=0x7f020085;
        public static final int bl_explode_32=0x7f020086;
        public static final int bl_explode_33=0x7f020087;
        public static final int bl_explode_34=0x7f020088;
        public static final int bl_explode_35=0x7f020089;
        public static final int bl_explode_36=0x7f02008a;
        public static final int bl_explode_37=0x7f02008b;
        public static final int bl_explode_38=0x7f02008c;
        public static final int bl_explode_39=0x7f02008d;
        public static final int bl_explode_4=0x7f02008e;
        public static final int bl_explode_40=0x7f02008f;
        public static final int bl_explode_41=0x7f020090;
        public static final int bl_explode_42=0x7f020091;
        public static final int bl_explode_43=0x7f020092;
        public static final int bl_explode_44=0x7f020093;
        public static final int bl_explode_45=0x7f020094;
        public static final int bl_explode_46=0x7f020095;
        public static final int bl_explode_47=0x7f020096;
        public static final int bl_explode_48=0x7f020097;
        public static final int bl_explode_49=0x7f020098;
        public static final int bl_explode_5=0x7f020099;
        public static final int bl_explode_50=0x7f02009a;
        public static final int bl_explode_51=0x7f02009b;
        public static final int bl_explode_52=0x7f02009c;
        public static final int bl_explode_53=0x7f02009d;
        public static final int bl_explode_54=0x7f02009e;
        public static final int bl_explode_55=0x7f02009f;
        public static final int bl_explode_56=0x7f0200a0;
        public static final int bl_explode_57=0x7f0200a1;
        public static final int bl_explode_58=0x7f0200a2;
        public static final int bl_explode_59=0x7f0200a3;
        public static final int bl_explode_6=0x7f0200a4;
        public static final int bl_explode_60=0x7f0200a5;
        public static final int bl_explode_61=0x7f0200a6;
        public static final int bl_explode_62=0x7f0200a7;
        public static final int bl_explode_63=0x7f0200a8;
        public static final int bl_explode_64=0x7f0200a9;
        public static final int bl_explode_65=0x7f0200aa;
        public static final int bl_explode_66=0x7f0200ab;
        public static final int bl_explode_67=0x7f0200ac;
        public static final int bl_explode_68=0x7f0200ad;
        public static final int bl_explode_69=0x7f0200ae;
        public static final int bl_explode_7=0x7f0200af;
        public static final int bl_explode_70=0x7f0200b0;
        public static final int bl_explode_71=0x7f0200b1;
        public static final int bl_explode_72=0x7f0200b2;
        public static final int bl_explode_73=0x7f0200b3;
        public static final int bl_explode_74=0x7f0200b4;
        public static final int bl_explode_75=0x7f0200b5;
        public static final int bl_explode_76=0x7f0200b6;
        public static final int bl_explode_77=0x7f0200b7;
        public static final int bl_explode_78=0x7f0200b8;
        public static final int bl_explode_79=0x7f0200b9;
        public static final int bl_explode_8=0x7f0200ba;
        public static final int bl_explode_80=0x7f0200bb;
        public static final int bl_explode_81=0x7f0200bc;
        public static final int bl_explode_82=0x7f0200bd;
        public static final int bl_explode_83=0x7f0200be;
        public static final int bl_explode_84=0x7f0200bf;
        public static final int bl_explode_85=0x7f0200c0;
        public static final int bl_explode_86=0x7f0200c1;
        public static final int bl_explode_87=0x7f0200c2;
        public static final int bl_explode_88=0x7f0200c3;
        public static final int bl_explode_9=0x7f0200c4;
        public static final int bl_huge_1=0x7f0200c5;
        public static final int bl_huge_2=0x7f0200c6;
        public static final int bl_huge_3=0x7f0200c7;
        public static final int bl_huge_4=0x7f0200c8;
        public static final int bl_huge_5=0x7f0200c9;
        public static final int bl_huge_6=0x7f0200ca;
        public static final int bl_huge_7=0x7f0200cb;
        public static final int bl_huge_8=0x7f0200cc;
        public static final int bl_large_01=0x7f0200cd;
        public static final int bl_large_02=0x7f0200ce;
        public static final int bl_large_03=0x7f0200cf;
        public static final int bl_large_04=0x7f0200d0;
        public static final int bl_large_05=0x7f0200d1;
        public static final int bl_large_06=0x7f0200d2;
        public static final int bl_large_07=0x7f0200d3;
        public static final int bl_large_08=0x7f0200d4;
        public static final int bl_large_09=0x7f0200d5;
        public static final int bl_large_10=0x7f0200d6;
        public static final int bl_large_11=0x7f0200d7;
        public static final int bl_large_12=0x7f0200d8;
        public static final int bl_large_13=0x7f0200d9;
        public static final int bl_large_14=0x7f0200da;
        public static final int bl_large_15=0x7f0200db;
        public static final int bl_large_16=0x7f0200dc;
        public static final int bl_large_17=0x7f0200dd;
        public static final int bl_large_18=0x7f0200de;
        public static final int bl_large_19=0x7f0200df;
        public static final int bl_large_20=0x7f0200e0;
        public static final int bl_large_21=0x7f0200e1;
        public static final int bl_large_22=0x7f0200e2;
        public static final int bl_large_23=0x7f0200e3;
        public static final int bl_large_24=0x7f0200e4;
        public static final int bl_large_25=0x7f0200e5;
        public static final int bl_laser1=0x7f0200e6;
        public static final int bl_laser2=0x7f0200e7;
        public static final int bl_laser3=0x7f0200e8;
        public static final int bl_laser4=0x7f0200e9;
        public static final int bl_laser5=0x7f0200ea;
        public static final int bl_med_0=0x7f0200eb;
        public static final int bl_med_1=0x7f0200ec;
        public static final int bl_med_10=0x7f0200ed;
        public static final int bl_med_11=0x7f0200ee;
        public static final int bl_med_12=0x7f0200ef;
        public static final int bl_med_13=0x7f0200f0;
        public static final int bl_med_14=0x7f0200f1;
        public static final int bl_med_15=0x7f0200f2;
        public static final int bl_med_16=0x7f0200f3;
        public static final int bl_med_17=0x7f0200f4;
        public static final int bl_med_18=0x7f0200f5;
        public static final int bl_med_19=0x7f0200f6;
        public static final int bl_med_2=0x7f0200f7;
        public static final int bl_med_20=0x7f0200f8;
        public static final int bl_med_21=0x7f0200f9;
        public static final int bl_med_22=0x7f0200fa;
        public static final int bl_med_3=0x7f0200fb;
        public static final int bl_med_4=0x7f0200fc;
        public static final int bl_med_5=0x7f0200fd;
        public static final int bl_med_6=0x7f0200fe;
        public static final int bl_med_7=0x7f0200ff;
        public static final int bl_med_8=0x7f020100;
        public static final int bl_med_9=0x7f020101;
        public static final int bl_mgun_1=0x7f020102;
        public static final int bl_mgun_2=0x7f020103;
        public static final int bl_mgun_3=0x7f020104;
        public static final int bl_mgun_4=0x7f020105;
        public static final int bl_mgun_5=0x7f020106;
        public static final int bl_mgun_6=0x7f020107;
        public static final int bl_mgun_7=0x7f020108;
        public static final int bl_mgun_8=0x7f020109;
        public static final int bl_nuclear=0x7f02010a;
        public static final int bl_nuclear0=0x7f02010b;
        public static final int bl_nuclear1=0x7f02010c;
        public static final int bl_nuclear2=0x7f02010d;
        public static final int bl_nuclear3=0x7f02010e;
        public static final int bl_nuclear4=0x7f02010f;
        public static final int bl_nuclear5=0x7f020110;
        public static final int bl_nuclear6=0x7f020111;
        public static final int bl_nuclear7=0x7f020112;
        public static final int bl_nuclear8=0x7f020113;
        public static final int bl_nuclear_1=0x7f020114;
        public static final int bl_puff0=0x7f020115;
        public static final int bl_puff1=0x7f020116;
        public static final int bl_puff2=0x7f020117;
        public static final int bl_puff3=0x7f020118;
        public static final int bl_puff4=0x7f020119;
        public static final int bl_puff5=0x7f02011a;
        public static final int bl_puff6=0x7f02011b;
        public static final int bl_puff7=0x7f02011c;
        public static final int bl_puff8=0x7f02011d;
        public static final int bl_puff_1=0x7f02011e;
        public static final int bl_puff_2=0x7f02011f;
        public static final int bl_puff_3=0x7f020120;
        public static final int bl_small_1=0x7f020121;
        public static final int bl_small_10=0x7f020122;
        public static final int bl_small_11=0x7f020123;
        public static final int bl_small_12=0x7f020124;
        public static final int bl_small_13=0x7f020125;
        public static final int bl_small_14=0x7f020126;
        public static final int bl_small_2=0x7f020127;
        public static final int bl_small_3=0x7f020128;
        public static final int bl_small_4=0x7f020129;
        public static final int bl_small_5=0x7f02012a;
        public static final int bl_small_6=0x7f02012b;
        public static final int bl_small_7=0x7f02012c;
        public static final int bl_small_8=0x7f02012d;
        public static final int bl_small_9=0x7f02012e;
        public static final int bl_stun_1=0x7f02012f;
        public static final int bl_stun_2=0x7f020130;
        public static final int bl_stun_3=0x7f020131;
        public static final int bl_stun_4=0x7f020132;
        public static final int bl_stun_5=0x7f020133;
        public static final int bl_stun_6=0x7f020134;
        public static final int bl_stun_7=0x7f020135;
        public static final int bl_stun_8=0x7f020136;
        public static final int bl_vrilpuff_1=0x7f020137;
        public static final int bl_vrilpuff_2=0x7f020138;
        public static final int bl_vrilpuff_3=0x7f020139;
        public static final int bl_vrilpuff_4=0x7f02013a;
        public static final int bl_vrilpuff_5=0x7f02013b;
        public static final int bl_vrilpuff_6=0x7f02013c;
        public static final int bl_vrilpuff_7=0x7f02013d;
        public static final int bl_vsmall_1=0x7f02013e;
        public static final int bl_vsmall_10=0x7f02013f;
        public static final int bl_vsmall_11=0x7f020140;
        public static final int bl_vsmall_12=0x7f020141;
        public static final int bl_vsmall_13=0x7f020142;
        public static final int bl_vsmall_14=0x7f020143;
        public static final int bl_vsmall_15=0x7f020144;
        public static final int bl_vsmall_16=0x7f020145;
        public static final int bl_vsmall_2=0x7f020146;
        public static final int bl_vsmall_3=0x7f020147;
        public static final int bl_vsmall_4=0x7f020148;
        public static final int bl_vsmall_5=0x7f020149;
        public static final int bl_vsmall_6=0x7f02014a;
        public static final int bl_vsmall_7=0x7f02014b;
        public static final int bl_vsmall_8=0x7f02014c;
        public static final int bl_vsmall_9=0x7f02014d;
        public static final int bl_vvsmall_1=0x7f02014e;
        public static final int bl_vvsmall_2=0x7f02014f;
        public static final int bl_vvsmall_3=0x7f020150;
        public static final int bl_vvsmall_4=0x7f020151;
        public static final int bl_vvsmall_5=0x7f020152;
        public static final int bl_vvsmall_6=0x7f020153;
        public static final int bl_vvsmall_7=0x7f020154;
        public static final int charge=0x7f020161;
        public static final int com_facebook_button_blue=0x7f020162;
        public static final int com_facebook_button_blue_focused=0x7f020163;
        public static final int com_facebook_button_blue_normal=0x7f020164;
        public static final int com_facebook_button_blue_pressed=0x7f020165;
        public static final int com_facebook_button_check=0x7f020166;
        public static final int com_facebook_button_check_off=0x7f020167;
        public static final int com_facebook_button_check_on=0x7f020168;
        public static final int com_facebook_button_grey_focused=0x7f020169;
        public static final int com_facebook_button_grey_normal=0x7f02016a;
        public static final int com_facebook_button_grey_pressed=0x7f02016b;
        public static final int com_facebook_close=0x7f02016c;
        public static final int com_facebook_inverse_icon=0x7f02016d;
        public static final int com_facebook_list_divider=0x7f02016e;
        public static final int com_facebook_list_section_header_background=0x7f02016f;
        public static final int com_facebook_loginbutton_silver=0x7f020170;
        public static final int com_facebook_logo=0x7f020171;
        public static final int com_facebook_picker_default_separator_color=0x7f0202eb;
        public static final int com_facebook_picker_item_background=0x7f020172;
        public static final int com_facebook_picker_list_focused=0x7f020173;
        public static final int com_facebook_picker_list_longpressed=0x7f020174;
        public static final int com_facebook_picker_list_pressed=0x7f020175;
        public static final int com_facebook_picker_list_selector=0x7f020176;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020177;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020178;
        public static final int com_facebook_picker_magnifier=0x7f020179;
        public static final int com_facebook_picker_top_button=0x7f02017a;
        public static final int com_facebook_place_default_icon=0x7f02017b;
        public static final int com_facebook_profile_default_icon=0x7f02017c;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02017d;
        public static final int com_facebook_profile_picture_blank_square=0x7f02017e;
        public static final int com_facebook_top_background=0x7f02017f;
        public static final int com_facebook_top_button=0x7f020180;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020181;
        public static final int friendly_fire=0x7f02024f;
        public static final int ground=0x7f020250;
        public static final int groundl=0x7f020251;
        public static final int ic_launcher=0x7f020257;
        public static final int icon=0x7f020258;
        public static final int m_buy=0x7f02026a;
        public static final int m_cancel=0x7f02026b;
        public static final int m_continue=0x7f02026c;
        public static final int m_credits=0x7f02026d;
        public static final int m_menu=0x7f02026e;
        public static final int m_missions=0x7f02026f;
        public static final int m_ok=0x7f020270;
        public static final int m_play=0x7f020271;
        public static final int m_rate=0x7f020272;
        public static final int m_retry=0x7f020273;
        public static final int m_select_mount=0x7f020274;
        public static final int m_share=0x7f020275;
        public static final int m_support=0x7f020278;
        public static final int m_survival=0x7f020279;
        public static final int m_up_mount=0x7f02027a;
        public static final int m_up_ship=0x7f02027b;
        public static final int m_up_weapons=0x7f02027c;
        public static final int m_upgrade=0x7f02027d;
        public static final int m_yes=0x7f02027e;
        public static final int mis_complete=0x7f020284;
        public static final int mis_new=0x7f02028a;
    }
    public static final class id {
        public static final int large=0x7f080015;
        public static final int normal=0x7f080000;
        public static final int small=0x7f080014;
        public static final int picker_subtitle=0x7f080051;
        public static final int com_facebook_picker_title=0x7f080049;
        public static final int com_facebook_picker_list_view=0x7f080042;
        public static final int com_facebook_picker_checkbox_stub=0x7f08004a;
        public static final int com_facebook_picker_profile_pic_stub=0x7f080048;
        public static final int com_facebook_picker_image=0x7f080047;
        public static final int com_facebook_picker_checkbox=0x7f080046;
        public static final int com_facebook_picker_activity_circle=0x7f080043;
        public static final int com_facebook_picker_row_activity_circle=0x7f080045;
        public static final int com_facebook_picker_list_section_header=0x7f08004b;
        public static final int com_facebook_picker_top_bar=0x7f08004c;
        public static final int com_facebook_picker_title_bar_stub=0x7f08004f;
        public static final int com_facebook_picker_title_bar=0x7f080050;
        public static final int com_facebook_picker_done_button=0x7f08004d;
        public static final int com_facebook_picker_divider=0x7f08004e;
        public static final int com_facebook_search_bar_view=0x7f080052;
        public static final int com_facebook_picker_search_text=0x7f080053;
        public static final int com_facebook_login_activity_progress_bar=0x7f080044;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f080054;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f080055;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f080056;
        public static final int bottomForContent=0x7f080041;
        public static final int mainLayoutTopAd=0x7f08003f;
        public static final int topForAd=0x7f080040;
    }
    public static final class layout {
        public static final int com_facebook_friendpickerfragment=0x7f030019;
        public static final int com_facebook_login_activity_layout=0x7f03001a;
        public static final int com_facebook_picker_list_section_header=0x7f03001f;
        public static final int com_facebook_picker_list_row=0x7f03001e;
        public static final int com_facebook_picker_search_box=0x7f030020;
        public static final int com_facebook_placepickerfragment=0x7f030023;
        public static final int com_facebook_placepickerfragment_list_row=0x7f030024;
        public static final int com_facebook_search_bar_layout=0x7f030025;
        public static final int com_facebook_usersettingsfragment=0x7f030026;
        public static final int bottomad=0x7f030018;
        public static final int com_facebook_picker_image=0x7f03001d;
        public static final int com_facebook_picker_activity_circle_row=0x7f03001b;
        public static final int com_facebook_picker_checkbox=0x7f03001c;
        public static final int com_facebook_picker_title_bar=0x7f030021;
        public static final int com_facebook_picker_title_bar_stub=0x7f030022;
    }
    public static final class raw {
        public static final int shwarzesonne=0x7f05001b;
        public static final int aldebaran=0x7f050000;
        public static final int applause=0x7f050001;
        public static final int applause2=0x7f050002;
        public static final int applause3=0x7f050003;
        public static final int bigblast0=0x7f050005;
        public static final int bigblast1=0x7f050006;
        public static final int bigblast2=0x7f050007;
        public static final int bossblast0=0x7f050008;
        public static final int bossloop=0x7f050009;
        public static final int breaks=0x7f05000a;
        public static final int buzz=0x7f05000b;
        public static final int clap=0x7f05000c;
        public static final int clap2=0x7f05000d;
        public static final int desktop=0x7f05000e;
        public static final int hohoho2=0x7f050010;
        public static final int laserloop=0x7f050011;
        public static final int machinegun=0x7f050012;
        public static final int menumusic2=0x7f050013;
        public static final int missioncomplete=0x7f050014;
        public static final int mujahedeen=0x7f050015;
        public static final int orsicwieder=0x7f050016;
        public static final int ouch1=0x7f050017;
        public static final int ouch2=0x7f050018;
        public static final int plasmahit=0x7f050019;
        public static final int plasmahit2=0x7f05001a;
        public static final int smallblast0=0x7f05001c;
        public static final int smallblast1=0x7f05001d;
        public static final int smallblast2=0x7f05001e;
        public static final int thankdoctor1=0x7f05001f;
        public static final int thankelf1=0x7f050020;
        public static final int thankyou2=0x7f050021;
        public static final int thankyou3=0x7f050022;
        public static final int thankyou4=0x7f050023;
        public static final int thankyou6=0x7f050024;
        public static final int trialbyfire2=0x7f050025;
        public static final int vsblast0=0x7f050026;
        public static final int vsblast1=0x7f050027;
        public static final int vsblast2=0x7f050028;
        public static final int vsblast3=0x7f050029;
    }
    public static final class string {
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f0b0011;
        /** Picker defaults 
         */
        public static final int com_facebook_choose_friends=0x7f0b0010;
        public static final int com_facebook_internet_permission_error_message=0x7f0b0012;
        public static final int com_facebook_internet_permission_error_title=0x7f0b0013;
        public static final int com_facebook_loading=0x7f0b0014;
        public static final int com_facebook_picker_done_button_text=0x7f0b001d;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f0b001e;
        public static final int com_facebook_placepicker_subtitle_format=0x7f0b001f;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f0b0020;
        public static final int com_facebook_requesterror_reconnect=0x7f0b0023;
        public static final int com_facebook_requesterror_relogin=0x7f0b0024;
        public static final int com_facebook_requesterror_web_login=0x7f0b0025;
        /** Place Picker defaults 
         */
        public static final int com_facebook_nearby=0x7f0b001c;
        public static final int com_facebook_loginview_log_in_button=0x7f0b0016;
        public static final int com_facebook_loginview_log_out_button=0x7f0b0018;
        public static final int com_facebook_loginview_log_out_action=0x7f0b0017;
        public static final int com_facebook_loginview_logged_in_as=0x7f0b0019;
        public static final int com_facebook_loginview_cancel_action=0x7f0b0015;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0b001a;
        public static final int com_facebook_requesterror_permissions=0x7f0b0022;
        public static final int com_facebook_requesterror_password_changed=0x7f0b0021;
        public static final int com_facebook_logo_content_description=0x7f0b001b;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f0b0026;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f0b0027;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f0b0028;
        public static final int app_name=0x7f0b000f;
    }
    public static final class style {
        /** Base theme 
         */
        public static final int AppBaseTheme=0x7f0c0000;

        /** Application theme. 
         */
        public static final int AppTheme=0x7f0c0001;
        public static final int com_facebook_loginview_default_style=0x7f0c0085;
        public static final int com_facebook_loginview_silver_style=0x7f0c0086;
    }
    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment={
            0x7f01006a
        };
        public static final int com_facebook_friend_picker_fragment_multi_select=0;
        public static final int[] com_facebook_login_view={
            0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e
        };
        public static final int com_facebook_login_view_confirm_logout=0;
        public static final int com_facebook_login_view_fetch_user_info=1;
        public static final int com_facebook_login_view_login_text=2;
        public static final int com_facebook_login_view_logout_text=3;
        public static final int[] com_facebook_picker_fragment={
            0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 
            0x7f010073, 0x7f010074, 0x7f010075
        };
        public static final int com_facebook_picker_fragment_show_pictures=0;
        public static final int com_facebook_picker_fragment_extra_fields=1;
        public static final int com_facebook_picker_fragment_show_title_bar=2;
        public static final int com_facebook_picker_fragment_title_text=3;
        public static final int com_facebook_picker_fragment_done_button_text=4;
        public static final int com_facebook_picker_fragment_title_bar_background=5;
        public static final int com_facebook_picker_fragment_done_button_background=6;
        public static final int[] com_facebook_place_picker_fragment={
            0x7f010076, 0x7f010077, 0x7f010078, 0x7f010079
        };
        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
        public static final int com_facebook_place_picker_fragment_results_limit=1;
        public static final int com_facebook_place_picker_fragment_search_text=2;
        public static final int com_facebook_place_picker_fragment_show_search_box=3;
        public static final int[] com_facebook_profile_picture_view={
            0x7f01007a, 0x7f01007b
        };
        public static final int com_facebook_profile_picture_view_preset_size=0;
        public static final int com_facebook_profile_picture_view_is_cropped=1;
    }
}
