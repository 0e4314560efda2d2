/*
 * Modal popup drawn over a menu: a dark framed box with a title, a square image, a message, an
 * optional mission list and up to three option buttons near its bottom edge. Layout comes from
 * screen size in field initialisers and resize(), which the constructor and the chaining setters
 * rerun after changing state. The owner advances timeAlive through timePassed; until it reaches
 * timeToWait, paint hides the buttons and optionClicked returns null. optionClicked maps a touch
 * to an option constant by screen region. While the mission list is still in its first stage, a
 * click switches it to its second stage instead of picking an option.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Collection;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.mission.Mission;
import gartalor.spaceforcebase.mission.MissionType;

public class MenuImage
{
	String title;
	String message;
	int[] options;

	/**
	 * Option codes that fill options, are returned by optionClicked and are mapped by
	 * getOptionBitmap and getOptionString; an unknown code maps to null.
	 */
	public static final int RETRY = 0;
	public static final int MENU = 1;
	public static final int YES = 2;
	public static final int NO = 3;
	public static final int CONTINUE = 4;
	public static final int SHARE = 5;

	public static final int[] yesNo = { YES, NO };

	/**
	 * The box takes 85% of screen width and is centred horizontally; only its height and vertical
	 * position change in resize.
	 */
	int messageWidth = (int) (GameApplication.getSW() * 0.85);
	int messageHeight = (int) (GameApplication.getSH() * 0.65);

	int rectStartX = GameApplication.getSW() / 2 - messageWidth / 2;
	/**
	 * rectStartY is the box top and oCenterY the centre of the button row. At 1920 px height the
	 * box is 1248 tall, rectStartY = 960 - 624 = 336 and oCenterY = 336 + 1248 - 10 - 120 = 1454.
	 */
	int rectStartY, oCenterY;

	float timeAlive = 0;
	/**
	 * Delay in seconds before buttons show and clicks count; setNoWait makes them available at
	 * once.
	 */
	private float timeToWait = 1;
	private boolean showAllMissions = false;
	private boolean showMissions = false;
	private boolean showNewMissions = false;

	private int ymove = 0;
	private boolean alreadyShared = false;

	int image;

	public MenuImage(String title, String message, int image, int[] options)
	{
		this.title = title;
		this.image = image;
		this.message = message;
		this.options = options;
		resize();
	}

	public void timePassed(float time)
	{
		timeAlive += time;
	}

	public MenuImage setNoWait()
	{
		this.timeToWait = 0;
		return this;
	}

	public MenuImage setYMove(int move)
	{
		this.ymove = move;
		resize();
		return this;
	}

	/**
	 * Turns on the mission list and grows the box to 98% of screen height.
	 */
	public MenuImage setShowMissions(boolean showAllMissions)
	{
		showMissions = true;
		this.showAllMissions = showAllMissions;
		// With three or fewer missions in this set the first stage is skipped and the popup starts
		// in its second stage.
		if( MissionType.getMissions( true, true ).size() <= 3 )
			this.showNewMissions = true;
		resize();
		return this;
	}

	private void resize()
	{
		// Height is set before the top is computed, and the no-options cut is applied after
		// oCenterY. The box stays anchored at its top and shrinks from the bottom: 1248 - 240 =
		// 1008 at 1920 px.
		if( showMissions )
			messageHeight = (int) (GameApplication.getSH() * 0.98);
		else
			messageHeight = (int) (GameApplication.getSH() * 0.65);

		rectStartY = GameApplication.getSH() / 2 - messageHeight / 2 + ymove;
		oCenterY = rectStartY + messageHeight - 10 - GameApplication.getSH() / 16;

		if( options.length == 0 )
			messageHeight -= GameApplication.getSH() / 8;
	}

	public void paint(Canvas canvas)
	{
		canvas.drawRect( rectStartX, rectStartY, rectStartX + messageWidth, rectStartY + messageHeight,
				Utils.getPaint( Color.rgb( 10, 10, 10 ) ) );
		canvas.drawRect( rectStartX, rectStartY, rectStartX + messageWidth, rectStartY + messageHeight,
				Utils.getPaint( Color.WHITE, Paint.Style.STROKE ) );

		// rowY is a running offset from the box top that each drawn row adds to.
		int rowY = MenuISF.getStatTextSize() + 12;
		Utils.drawTextInCenter( title, rectStartY + rowY, rowY - 3, Color.WHITE, canvas );
		rowY += GameApplication.getSH() / 100;

		// Square image whose side is 37.5% of screen height.
		int imageWidth = (int) (GameApplication.getSH() * 0.375);
		Rect imageRect = new Rect( GameApplication.getSW() / 2 - imageWidth / 2, rectStartY + rowY,
				GameApplication.getSW() / 2 + imageWidth / 2, rectStartY + rowY + imageWidth );
		canvas.drawBitmap( GameApplication.getBitmap( image, false ), null, imageRect, null );
		canvas.drawRect( imageRect, Utils.getPaint( Color.WHITE, Paint.Style.STROKE ) );

		rowY += MenuISF.getStatTextSize() + 10 + imageWidth;
		Utils.drawTextInCenter( message, rectStartY + rowY, MenuISF.getStatTextSize() + 4, Color.WHITE, canvas );

		if( showMissions )
		{
			// Before the first click, and unless showAllMissions is set, the list uses
			// getMissions(false, true); after it, getMissions(true, false).
			Collection<? extends Mission> missions;
			if( showAllMissions )
				missions = MissionType.getMissions( true, true );
			else if( showNewMissions )
				missions = MissionType.getMissions( true, false );
			else
				missions = MissionType.getMissions( false, true );

			rowY += MenuISF.getStatTextSize() + 9;
			Utils.drawTextInCenter( "Missions:", rectStartY + rowY, MenuISF.getStatTextSize() + 4, Color.WHITE, canvas );

			if( missions.isEmpty() )
				Utils.drawTextInCenter( "- No missions for now -", rectStartY + rowY + 60,
						MenuISF.getStatTextSize() + 2, Color.WHITE, canvas );

			rowY += GameApplication.getSH() / 150 + 1;

			// The first mission shifts with screen height: no shift at 750 px, down 39 px at 1920
			// px, and up on shorter screens.
			int yMission = rectStartY + rowY + (GameApplication.getSH() - 750) / 30;
			for( Mission mission : missions )
			{
				drawMission( canvas, mission, yMission );
				// At 1920 px each row advances 211 + 7 = 218 px.
				yMission += missionRectHeight() + (GameApplication.getSH() - 400) / 200;
			}
		}

		if( canClick() )
		{
			int buttonHalfWidth = GameApplication.getSH() / 39;
			int tSize = MenuISF.getStatTextSize() + 4;

			// While the mission list is in its first stage, only a centred Continue button is
			// drawn, whatever the options hold.
			if( showMissions && !showNewMissions )
			{
				int oCenterX = GameApplication.getSW() / 2;
				canvas.drawBitmap( GameApplication.getBitmap( R.drawable.m_continue, false ), null, new Rect( oCenterX
						- buttonHalfWidth, oCenterY - buttonHalfWidth, oCenterX + buttonHalfWidth, oCenterY
						+ buttonHalfWidth ), null );
				Utils.drawTextInCenter( "Continue", oCenterY + buttonHalfWidth * 2, tSize, Color.WHITE, canvas,
						oCenterX );
			}
			else
			{
				// Two options sit at the left and right edges, three half-widths in; a third sits
				// in the centre until sharing is marked done. An empty options array draws no
				// buttons.
				if( options.length >= 2 )
				{
					int o0CenterX = rectStartX + buttonHalfWidth * 3;
					int o1CenterX = rectStartX + messageWidth - buttonHalfWidth * 3;
					drawMenuOption( canvas, buttonHalfWidth, tSize, o0CenterX, options[0] );
					drawMenuOption( canvas, buttonHalfWidth, tSize, o1CenterX, options[1] );

					if( options.length == 3 && !alreadyShared )
					{
						int oCenterX = GameApplication.getSW() / 2;
						drawMenuOption( canvas, buttonHalfWidth, tSize, oCenterX, options[2] );
					}
				}

				if( options.length == 1 )
				{
					int oCenterX = GameApplication.getSW() / 2;
					drawMenuOption( canvas, buttonHalfWidth, tSize, oCenterX, options[0] );
				}
			}
		}
	}

	private void drawMenuOption(Canvas canvas, int buttonHalfWidth, int tSize, int oCenterX, int whichOption)
	{
		// Once shared, the share button is no longer drawn wherever it sits.
		if( whichOption == SHARE && alreadyShared )
			return;

		canvas.drawBitmap( getOptionBitmap( whichOption ), null, new Rect( oCenterX - buttonHalfWidth, oCenterY
				- buttonHalfWidth, oCenterX + buttonHalfWidth, oCenterY + buttonHalfWidth ), null );
		Utils.drawTextInCenter( getOptionString( whichOption ), oCenterY + buttonHalfWidth * 2, tSize, Color.WHITE, canvas,
				oCenterX );
	}

	protected int missionRectHeight()
	{
		return (int) (GameApplication.getSH() * 0.11);
	}

	/**
	 * Draws one mission row: frame, image on the left, one or two text lines, status for
	 * unfinished missions, reward, and corner badges.
	 */
	private void drawMission(Canvas c, Mission mission, int MISSION_TOP)
	{
		int MISSION_WINDOW_HEIGHT = missionRectHeight();
		int MISSION_WINDOW_LEFT = rectStartX + 4;
		int MISSION_WINDOW_RIGHT = rectStartX + messageWidth - 4;
		int MISSION_IMAGE_WIDTH = (int) (MISSION_WINDOW_HEIGHT * 0.76);

		if( mission.isCompleted() )
		{
			c.drawRect( MISSION_WINDOW_LEFT, MISSION_TOP, MISSION_WINDOW_RIGHT, MISSION_TOP + MISSION_WINDOW_HEIGHT,
					Utils.getPaint( Color.rgb( 0, 30, 0 ) ) );
		}
		c.drawRect( MISSION_WINDOW_LEFT, MISSION_TOP, MISSION_WINDOW_RIGHT, MISSION_TOP + MISSION_WINDOW_HEIGHT,
				Utils.getPaint( Color.WHITE, Paint.Style.STROKE ) );

		int imageCenterY = MISSION_TOP + MISSION_WINDOW_HEIGHT / 2;
		Bitmap missionImage = mission.getImage();
		Rect imageRect = new Rect( MISSION_WINDOW_LEFT + 3, imageCenterY - MISSION_IMAGE_WIDTH / 2
				+ 0, MISSION_WINDOW_LEFT + MISSION_IMAGE_WIDTH + 3 - 2, imageCenterY - MISSION_IMAGE_WIDTH / 2
				+ MISSION_IMAGE_WIDTH - 2 );
		Paint paint = Utils.getPaint( Color.WHITE, Paint.Style.FILL );
		c.drawBitmap( missionImage, null, imageRect, paint );

		paint.setTextSize( MenuISF.getStatTextSize() - 2 );
		String text2 = mission.getText2();
		int missionTextY;
		// With no second line the main text sits a third of the way down. With one it moves 4 px
		// up and text2 goes to mid-height.
		if( text2.length() == 0 )
			missionTextY = MISSION_WINDOW_HEIGHT / 3;
		else
			missionTextY = -4 + MISSION_WINDOW_HEIGHT / 3;

		c.drawText( mission.getText(), rectStartX + MISSION_IMAGE_WIDTH + 9, MISSION_TOP
				+ missionTextY, paint );

		if( text2.length() > 0 )
			c.drawText( text2, rectStartX + MISSION_IMAGE_WIDTH + 9, MISSION_TOP - 2 + MISSION_WINDOW_HEIGHT / 2,
					paint );

		if( !mission.isCompleted() )
		{
			paint.setTextSize( MenuISF.getStatTextSize() - 3 );
			paint.setColor( Color.LTGRAY );

			int statusTextY;
			// The status line sits lower when there is no second text line and just below it when
			// there is.
			if( text2.length() == 0 )
				statusTextY = 9 + (MISSION_WINDOW_HEIGHT / 2);
			else
				statusTextY = (MISSION_WINDOW_HEIGHT * 2 / 3) + 5;
			c.drawText( mission.getStatusText(), rectStartX + MISSION_IMAGE_WIDTH + 9, MISSION_TOP + statusTextY, paint );
		}

		paint.setTextSize( MenuISF.getStatTextSize() - 2 );

		paint.setColor( Color.WHITE );
		if( mission.isCompleted() )
		{
			// pulsing blue tint for completed missions
			int blue = (int) Math.abs( 122f - 255 * (timeAlive % 1) );
			paint.setColor( Color.rgb( 255 - blue, 255 - blue, 255 ) );
		}

		c.drawText( "Reward: " + Utils.formatShekels( mission.getReward() ), rectStartX + MISSION_IMAGE_WIDTH + 9,
				MISSION_TOP + MISSION_WINDOW_HEIGHT - 5, paint );

		if( mission.isNew() )
		{
			Bitmap newMissionImage = GameApplication.getBitmap( R.drawable.mis_new );
			// Badges are drawn from the row's top-right corner and extend above the frame by up to
			// 30 or 35 px.
			c.drawBitmap( newMissionImage, MISSION_WINDOW_RIGHT - newMissionImage.getWidth() + 10, MISSION_TOP - 30,
					null );
		}

		if( mission.isCompleted() )
		{
			Bitmap completeImage = GameApplication.getBitmap( R.drawable.mis_complete );
			c.drawBitmap( completeImage, MISSION_WINDOW_RIGHT - completeImage.getWidth() + 15, MISSION_TOP - 35,
					null );
		}
	}

	public Bitmap getOptionBitmap(int whichOption)
	{
		switch( whichOption )
		{
		case RETRY:
			return GameApplication.getBitmap( R.drawable.m_retry, false );
		case MENU:
			return GameApplication.getBitmap( R.drawable.m_menu, false );
		case YES:
			return GameApplication.getBitmap( R.drawable.m_ok, false );
		case NO:
			return GameApplication.getBitmap( R.drawable.m_cancel, false );
		case CONTINUE:
			return GameApplication.getBitmap( R.drawable.m_continue, false );
		case SHARE:
			return GameApplication.getBitmap( R.drawable.m_share, false );
		}

		return null;
	}

	public String getOptionString(int whichOption)
	{
		switch( whichOption )
		{
		case RETRY:
			return "Retry";
		case MENU:
			return "Menu";
		case YES:
			return "Yes";
		case NO:
			return "No";
		case CONTINUE:
			return "Continue";
		case SHARE:
			return "Share score";
		}

		return null;
	}

	/**
	 * Checks run in order. An empty options array returns CONTINUE for a touch anywhere. Otherwise
	 * the touch must lie in the box, from 30 px above the button centre to the bottom. A
	 * first-stage mission list consumes the click. A third option claims the middle quarter of the
	 * screen. Then the left half returns options[0] and the right half options[1].
	 */
	public Integer optionClicked(float x, float y)
	{
		if( !canClick() )
			return null;

		if( options.length == 0 )
			return CONTINUE;

		if( y < oCenterY - 30 || y > rectStartY + messageHeight || x < rectStartX || x > rectStartX + messageWidth )
			return null;

		if( showMissions && !showNewMissions )
		{
			showNewMissions = true;
			// Resets the wait so the buttons hide for another second: timeAlive becomes 0 with the
			// default 1 s wait, or -1 with no wait.
			timeAlive = timeToWait - 1;
			return null;
		}

		// Once shared, the middle quarter returns null, so that region no longer selects the side
		// buttons either.
		if( options.length == 3 && x > GameApplication.getSW() * 3 / 8 && x < GameApplication.getSW() * 5 / 8 )
		{
			if( !alreadyShared )
				return options[2];

			return null;
		}

		if( x < GameApplication.getSW() / 2 || options.length == 1 )
			return options[0];
		return options[1];
	}

	private boolean canClick()
	{
		return timeAlive >= timeToWait;
	}

	public void setAlreadyShared()
	{
		alreadyShared = true;
	}

	public boolean isAlreadyShared()
	{
		return alreadyShared;
	}
}
