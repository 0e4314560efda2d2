/*
 * Base for the menu screens: each menu is a Game that paints a black background, then the coin
 * total, its MenuItem list and an optional MenuImage popup on top, and adds a MenuStar about once
 * a second. Navigation runs through the static menuStack, whose last entry is the current menu.
 * gotoMenu pushes a menu, onBackPressed pops back to the previous one, and gotoMain trims the
 * stack to a single MainMenu. The live stars are handed over on each move so the starfield carries
 * on across screens. The coin count is cached in a static field and written back to shared
 * preferences on every change.
 */
package gartalor.spaceforcebase.menus;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.Game;
import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;

public abstract class MenuISF extends Game
{
	public static final int timeBetweenStars = 1;

	public static final String COINS = "COINS";
	public static final String TUT_PREFS_NAME = "TutorialPrefs";
	public static final int MAIN_COLOR = Color.rgb(90, 188, 255);

	/**
	 * onBackPressed and returnToStack read the last element, so calling them on an empty stack
	 * throws IndexOutOfBoundsException.
	 */
	public static List<MenuISF> menuStack = new ArrayList<MenuISF>(); // last eq. current

	/**
	 * Window of the most recently started non-main menus; startUp keeps it below six entries and
	 * checks it against a fixed sequence.
	 */
	public static List<MenuISF> oldMenus = new LinkedList<MenuISF>();

	protected List<MenuItem> menuItems = new ArrayList<MenuItem>();
	protected MenuImage currPopup;

	@Override
	public void startUp()
	{
		super.startUp();
		// Items are cleared on every start, so a revisited menu does not keep its earlier list; a
		// subclass must add its items after this call.
		menuItems.clear();
		MusicManager.menuNow();

		// MainMenu starts are not recorded, so returns to the main menu between visits do not
		// break the sequence.
		if( !(this instanceof MainMenu) )
			oldMenus.add( this );

		// The check runs once six menus are recorded. On a match the window is emptied and 30000
		// coins are added. Otherwise the oldest entry is dropped, so the window slides forward by
		// one on each later visit.
		if( oldMenus.size() < 6 )
			return;

		// a specific sequence of visited menus grants a coin bonus
		if( oldMenus.get( 0 ) instanceof ChooseSurvivalMenu && oldMenus.get( 1 ) instanceof ChooseSurvivalMenu
				&& oldMenus.get( 2 ) instanceof CreditsMenu && oldMenus.get( 3 ) instanceof CreditsMenu
				&& oldMenus.get( 4 ) instanceof UpgradeMenu && oldMenus.get( 5 ) instanceof CreditsMenu )
		{
			oldMenus.clear();
			addCoins( 30000 );
		}
		else
			oldMenus.remove( 0 );
	}

	@Override
	public void drawBackgound(Canvas canvas)
	{
		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setColor(Color.BLACK);

		canvas.drawPaint(p);
	}

	@Override
	public void drawForeground(Canvas canvas)
	{
		drawCoins( canvas );

		for( MenuItem menuItem : menuItems )
		{
			menuItem.paint( canvas );
		}

		if( currPopup != null )
			currPopup.paint( canvas );
	}

	/**
	 * Starts at the full interval so that, with the strict comparison below, the first frame with
	 * any positive time adds a star.
	 */
	private float timeToStar = timeBetweenStars;

	@Override
	protected void startRound(float timePassed)
	{
		MusicManager.timePassed( timePassed );

		// With a 0.4 s frame the counter goes 0.4, 0.8, 1.2, so the third frame adds a star and
		// resets to 0; the extra 0.2 s is dropped.
		timeToStar += timePassed;
		if( timeToStar > timeBetweenStars )
		{
			timeToStar = 0;
			addCharacter( new MenuStar() );
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only the press is handled, but every event is reported as consumed.
		if( event.getAction() == MotionEvent.ACTION_DOWN )
		{
			if( currPopup != null )
			{
				// An open popup is modal: a press outside its buttons is swallowed. An option
				// other than NO, CONTINUE or YES falls through to the items below.
				Integer clickedOption = currPopup.optionClicked( event.getX(), event.getY() );
				if( clickedOption == null )
					return true;

				if( clickedOption == MenuImage.NO || clickedOption == MenuImage.CONTINUE )
				{
					currPopup = null;
					return true;
				}
				if( clickedOption == MenuImage.YES )
				{
					GameActivity.getI().finish();
					return true;
				}
			}

			for( MenuItem menuItem : menuItems )
			{
				for( Rect r : menuItem.getRects() )
				{
					// Each hit box is grown by 20 px on every side so small items are easier to
					// hit; working on a copy leaves the item's own rect unchanged.
					Rect rectToUse = new Rect( r );
					rectToUse.set( rectToUse.left - 20, rectToUse.top - 20, rectToUse.right + 20,
							rectToUse.bottom + 20 );
					if( menuItem.getAction() != null && rectToUse.contains( (int) event.getX(), (int) event.getY() ) )
					{
						// A press on a locked item is not consumed here, so later rects and items
						// are still tested.
						if( menuItem.getLockQuestion() == null || menuItem.getLockQuestion().isOpen() )
						{
							menuItem.getAction().onClick();
							return true;
						}
					}
				}
			}
		}

		return true;
	}

	@Override
	public boolean onBackPressed()
	{
		// On the root menu, back toggles the exit popup; choosing YES in onTouchEvent finishes the
		// activity.
		if( menuStack.size() == 1 )
		{
			if( currPopup != null )
			{
				currPopup = null;
			}
			else
			{
				currPopup = new MenuImage( "Leaving Game", "Are you sure?", R.drawable.m_stars, MenuImage.yesNo )
						.setNoWait();
			}
		}
		else
		{
			// The current menu is removed before the previous one is read, so backMenu is the
			// entry that was below it.
			menuStack.remove( this );
			MenuISF backMenu = menuStack.get( menuStack.size() - 1 );

			synchronized( characters )
			{
				for( GameCharacter c : characters )
				{
					backMenu.addCharacter( c );
				}
			}

			GameApplication.setNextGame( backMenu );
		}

		return true;
	}

	public static void returnToStack()
	{
		MenuISF backMenu = menuStack.get( menuStack.size() - 1 );

		GameApplication.setNextGame( backMenu );
	}

	public static void gotoMain()
	{
		if( menuStack.get( 0 ) instanceof MainMenu )
		{
			GameApplication.setNextGame( menuStack.get( 0 ) );
			// retainAll with a one-element list keeps only that MainMenu, dropping every menu
			// above it.
			menuStack.retainAll( Utils.newList( menuStack.get( 0 ) ) );
		}
		else
		{
			// If the bottom entry is not a MainMenu, a fresh one replaces the whole stack.
			MainMenu menu = new MainMenu();
			GameApplication.setNextGame( menu );
			menuStack.clear();
			menuStack.add( menu );
		}
	}

	@Override
	public boolean isWithAd()
	{
		return true;
	}

	protected void gotoMenu(MenuISF menu)
	{
		// Stars are copied under the characters lock before the switch, so the new menu keeps the
		// current starfield.
		synchronized( characters )
		{
			for( GameCharacter c : characters )
				menu.addCharacter( c );
		}
		GameApplication.setNextGame( menu );
		menuStack.add( menu );
	}

	protected void drawCoins(Canvas canvas)
	{
		Paint paint = new Paint();
		paint.setColor( MAIN_COLOR );
		// Size scales with screen height: at 1920 px it is 1920 / 50 + 10 = 48.
		paint.setTextSize(GameApplication.getSH() / 50 + 10);

		// Shown in whole thousands, truncated: 12999 coins display as 12 k.
		int coinsk = (int) (getCoins() / 1000);
		canvas.drawText(GameApplication.getI().getCashString(true) + ": " + Utils.formatShekels(coinsk) + " k", 20,
				5 + paint.getTextSize(), paint);
	}

	/**
	 * Loaded lazily from preferences on the first getCoins and kept in memory after that.
	 */
	private static Long coins;

	public static long getCoins()
	{
		if( coins == null )
		{
			coins = GameActivity.getPref().getLong( COINS, 0 );
		}

		return coins;
	}

	/**
	 * A negative amount subtracts. commit writes the new total synchronously on the calling
	 * thread.
	 */
	public static void addCoins(long toAdd)
	{
		SharedPreferences.Editor editor = GameActivity.getPref().edit();
		coins = getCoins() + toAdd;
		editor.putLong( COINS, coins );
		editor.commit();
	}

	private static Integer statTextSize;

	protected void drawStat(String stat, int rate, int y, Canvas canvas)
	{
		Paint p = Utils.getPaint(Color.WHITE);
		Utils.drawTextTillCenter(stat, y, getStatTextSize(), Color.WHITE, canvas);

		for( int i = 0; i < rate; i++ )
		{
			// Each step is step wide and holds a box step - 5 wide and 20 px tall. With text size 37,
			// boxes are 37 px wide with 5 px gaps, starting right of centre.
			int step = getStatTextSize() + 5;
			canvas.drawRect(GameApplication.getSW() / 2 + 5 + i * step, y - 20, GameApplication.getSW() / 2 + step + i * step,
					y, p);
		}
	}

	public static int getStatTextSize()
	{
		// Worked out once from screen height and cached: 1920 / 70 + 10 = 37.
		if( statTextSize == null )
			statTextSize = (GameApplication.getSH() / 70 + 10);

		return statTextSize;
	}
}
