/*
 * Sets up the application's replacement content: on creation it fills the inherited stringMap with
 * text and file-name substitutions and fills imageMap with drawable-id substitutions. getRealId
 * resolves a drawable id through imageMap, getSound swaps one raw sound id, and getCashString
 * supplies the currency word. Both tables are filled once in onCreate, so lookups made before
 * onCreate has run find no image entries.
 */
package gamePackage;

import com.amazon.device.ads.AdRegistration;

import java.util.HashMap;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.spaceforces.R;

public class SFGameApplication extends GameApplication {

	/**
	 * Keys are source drawable ids and values are the ids to show instead. Several entries map an
	 * id to itself, which gives the same result getRealId returns for an unmapped id.
	 */
	Map<Integer, Integer> imageMap = new HashMap<Integer, Integer>();

	public void onCreate() {
		super.onCreate();
		// The exact-class check means a subclass of this application does not register this key
		// and can set its own.
		if (getClass() == SFGameApplication.class) {
			AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
		}
		stringMap.put("Gideon", "Sylph");
		stringMap.put("Maccabee", "Drake");
		stringMap.put("Dvora", "Dryad");
		stringMap.put("Bar Kokhba", "Pegasus");
		stringMap.put("Hasmoneus", "Phoenix");
		stringMap.put("Trumpeldor", "Gargoyle");
		stringMap.put("Jannaeus", "Thunderbird");
		stringMap.put("Hamas", "Cult of Dagon");
		stringMap.put("Hezbollah", "Yuggoth Theocracy");
		stringMap.put("Syria", "I.R.E.M. Syndicate");
		stringMap.put("Al-Qaeda", "Ib Pirates");
		stringMap.put("Iran", "Empire of Leng");
		// Keys ending in ".SHORT" hold a shorter form of a name. The entry after this one is keyed
		// by a replacement name rather than a source name, so the short form is found from either.
		stringMap.put("Hamas.SHORT", "Dagon Cult");
		stringMap.put("Cult of Dagon.SHORT", "Dagon Cult");
		stringMap.put("Hezbollah.SHORT", "Yuggoth");
		stringMap.put("Syria.SHORT", "I.R.E.M.");
		stringMap.put("Al-Qaeda.SHORT", "Ib");
		stringMap.put("Iran.SHORT", "Leng");

		stringMap.put("Saladin", "The Crucible");
		stringMap.put("Karin B", "Polyphemus");
		stringMap.put("Ayash", "Hydra-2");
		stringMap.put("Al-Manar", "Nithon-15");
		stringMap.put("Fadlallah", "Yoth the Red");
		stringMap.put("Sheikh Tufaili", "Rhan-Tegoth");
		stringMap.put("Al-Baath", "Chaldea Depot");
		stringMap.put("Hafez", "Abyss Cannon");
		stringMap.put("Al-Safira", "Scourge-2");
		stringMap.put("Hamadan", "Priest's Pyre");
		stringMap.put("Isfahan-3", "Elder Reactor");
		stringMap.put("Al-Tafkiri", "Doom Bringer");
		stringMap.put("The Shadow", "Bokrug's Shadow");
		stringMap.put("Huma frigate", "Shantak frigate");
		stringMap.put("Kasam launcher", "rocket raider");
		stringMap.put("Katusha launcher", "rocket artillery");
		stringMap.put("MIG728 spacecraft", "M728 spacecraft");
		// Maps one package name to another, so text containing the package name can be substituted
		// like any other string.
		stringMap.put("gartalor.isf", "gartalor.spaceforces");

		// File names can change extension as well as base name, for example a .jpg source becoming
		// a .png, so callers must use the mapped name as given.
		stringMap.put("hamas.jpg", "dagon.png");
		stringMap.put("hezb.jpg", "yuggoth.png");
		stringMap.put("syria.jpg", "irem.jpg");
		stringMap.put("iran.jpg", "leng.png");
		stringMap.put("alqaeda.png", "ib.png");

		// Some later entries, for example ps_golem and the upg_ ids, map an id to itself.
		imageMap.put(R.drawable.missions, R.drawable.missions);
		imageMap.put(R.drawable.hamasflag, R.drawable.dagonflag);
		imageMap.put(R.drawable.syriaflag, R.drawable.iremflag);
		imageMap.put(R.drawable.hezbollahflag, R.drawable.yuggothflag);
		imageMap.put(R.drawable.iranflag, R.drawable.lengflag);
		imageMap.put(R.drawable.alqaedaflag, R.drawable.ibflag);

		imageMap.put(R.drawable.win, R.drawable.win2);
		imageMap.put(R.drawable.loss_hamas, R.drawable.loss_dagon);
		imageMap.put(R.drawable.loss_hezb, R.drawable.loss_yuggoth);
		imageMap.put(R.drawable.loss_syria, R.drawable.loss_irem);
		imageMap.put(R.drawable.loss_iran, R.drawable.loss_leng);

		imageMap.put(R.drawable.e_armored_spacecraft, R.drawable.e_armored_spacecraft_dagon);
		imageMap.put(R.drawable.e_armored_spacecraft_hezb, R.drawable.e_armored_spacecraft_yuggoth);
		imageMap.put(R.drawable.e_armored_spacecraft_syr, R.drawable.e_armored_spacecraft_irem);
		imageMap.put(R.drawable.e_armored_spacecraft_iran, R.drawable.e_armored_spacecraft_leng);
		imageMap.put(R.drawable.e_armored_spacecraft_alqaeda, R.drawable.e_armored_spacecraft_alqaeda);
		imageMap.put(R.drawable.e_hypno_spacecraft_syr, R.drawable.e_hypno_spacecraft_irem);
		imageMap.put(R.drawable.e_mortarship, R.drawable.e_mortarship);
		imageMap.put(R.drawable.e_mortarship_hezb, R.drawable.e_mortarship_yuggoth);
		imageMap.put(R.drawable.e_mortarship_syr, R.drawable.e_mortarship_irem);
		imageMap.put(R.drawable.e_suicide_double, R.drawable.e_suicide_double_ib);
		imageMap.put(R.drawable.e_suicide_single, R.drawable.e_suicide_single_ib);
		imageMap.put(R.drawable.e_suicide_freighter, R.drawable.e_suicide_freighter);
		imageMap.put(R.drawable.e_suicide_freighter_hezb, R.drawable.e_suicide_freighter_yuggoth);
		imageMap.put(R.drawable.e_battlecruiser_al_qaeda, R.drawable.e_battlecruiser_ib);
		imageMap.put(R.drawable.e_votary, R.drawable.e_votary);

		imageMap.put(R.drawable.eb_almanar, R.drawable.eb_nithon);
		imageMap.put(R.drawable.eb_albaath, R.drawable.eb_chaldea);
		imageMap.put(R.drawable.eb_isfahan3, R.drawable.eb_ib);
		imageMap.put(R.drawable.eb_karin_b, R.drawable.eb_polyphemus);
		imageMap.put(R.drawable.eb_fadlallah, R.drawable.eb_yoth);
		imageMap.put(R.drawable.eb_hafez, R.drawable.eb_abyss_cannon);
		imageMap.put(R.drawable.eb_vengeance, R.drawable.eb_vengeance);
		imageMap.put(R.drawable.eb_shadow, R.drawable.eb_shadow_bokrug);

		imageMap.put(R.drawable.mis_shekels, R.drawable.mis_credits);
		imageMap.put(R.drawable.mis_shekels_no_damage, R.drawable.mis_credits_no_damage);
		imageMap.put(R.drawable.mis_boxes_money, R.drawable.mis_boxes_money);

		imageMap.put(R.drawable.ps_gideon, R.drawable.ps_sylph);
		imageMap.put(R.drawable.ps_golem, R.drawable.ps_golem);
		imageMap.put(R.drawable.ps_maccabee, R.drawable.ps_drake);
		imageMap.put(R.drawable.ps_bar_kokhba, R.drawable.ps_pegasus);
		imageMap.put(R.drawable.ps_dvora, R.drawable.ps_dryad);
		imageMap.put(R.drawable.ps_maccabee2, R.drawable.ps_phoenix);
		imageMap.put(R.drawable.ps_trumpeldor, R.drawable.ps_gargoyle);
		imageMap.put(R.drawable.ps_trumpeldor_red, R.drawable.ps_gargoyle_red);

		imageMap.put(R.drawable.upg_bolt_dam, R.drawable.upg_bolt_dam);
		imageMap.put(R.drawable.upg_guided_rot, R.drawable.upg_guided_rot);
		imageMap.put(R.drawable.upg_laser_pierce, R.drawable.upg_laser_pierce);
		imageMap.put(R.drawable.upg_rocket_radius, R.drawable.upg_rocket_radius);
	}

	/**
	 * Looks the id up in imageMap first. If it is absent, three ids covered by the chain below are
	 * still translated, and any other id is returned unchanged; for example, an id with no entry
	 * comes back as itself.
	 */
	protected int getRealId(int id) {
		Integer image = imageMap.get(id);
		if (image != null) {
			return image;
		}
		// These three ids also have imageMap entries, so this chain decides the result only while
		// the map lacks them, such as before onCreate has filled it.
		if (id == R.drawable.missions) {
			return R.drawable.missions;
		} else if (id == R.drawable.hamasflag) {
			return R.drawable.dagonflag;
		} else if (id == R.drawable.syriaflag) {
			return R.drawable.iremflag;
		}

		return id;
	}

	public int getSound(int rId) {
		// The comparison uses the raw id from the gartalor.spacebase R class, while the
		// replacement comes from this app's R class. Every other id passes through unchanged.
		if (rId == gartalor.spacebase.R.raw.mujahedeen) {
			return R.raw.attack;
		}
		return rId;
	}

	/**
	 * The flag selects the capitalised form, for example for the start of a sentence.
	 */
	public String getCashString(boolean upper) {
		return (upper ? "Credits" : "credits");
	}

}
