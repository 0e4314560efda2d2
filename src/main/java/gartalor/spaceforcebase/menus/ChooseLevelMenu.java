/*
 * Lets the player page through enemy factions and start a campaign game against the one shown, at
 * easy, normal or hard. Progress for each faction lives in shared preferences under LEVEL_ plus
 * the faction name. The lock questions and the flag colour recompute it through currFactionLevel
 * on every call, so they follow saved progress without any refresh. initSpecifics, called from the
 * base startUp, seeds the first faction, restores the last faction chosen, and lays out the three
 * difficulty buttons and the flag. Clicking a difficulty saves the faction and hands a configured
 * PlayGame to GameApplication.
 */
package gartalor.spaceforcebase.menus;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;

public class ChooseLevelMenu extends ChooseStuffMenu {
  /**
   * Difficulty values saved per faction; a saved 0 means no level is open, and any other saved
   * value is the highest level the player may start.
   */
  public static final int EASY = 1;
  public static final int NORMAL = 2;
  public static final int HARD = 3;
  /**
   * Preference key, also used by ChooseSurvivalMenu, that holds the name of the faction last used
   * to start a game.
   */
  static final String LAST_FACTION = "LAST_FACTION";

  /**
   * Prefix joined with a faction name to form that faction's progress key.
   */
  public static final String LEVEL = "LEVEL_";

  @Override
  public void startUp() {
    super.startUp();
  }

  @Override
  protected int getButtonCenter() {
    // Reads flagRect, so it only works once initSpecifics has built it; the base class centres the
    // arrow buttons on this value.
    return flagRect.centerY();
  }

  @Override
  protected String getTitle() {
    return "Choose Enemy";
  }

  @Override
  protected void initSpecifics() {
    // On first run the first faction is saved at EASY, so at least one level is always open and
    // the chain of unlocks in currFactionLevel has a start.
    if(GameActivity.getPref().getInt(LEVEL + EnemyFaction.FIRST, 0) == 0) {
      SharedPreferences.Editor editor = GameActivity.getPref().edit();
      editor.putInt(LEVEL + EnemyFaction.FIRST, EASY);
      editor.commit();
    }

    // Restores the faction saved by the last game start; a name the map doesn't hold gives null
    // and falls back to the first faction.
    currentFaction = EnemyFaction.factions.get(GameApplication.getI().getString(GameActivity.getPref().getString(LAST_FACTION, EnemyFaction.FIRST)));
    if(currentFaction == null) {
      currentFaction = EnemyFaction.factions.get(EnemyFaction.FIRST);
    }


    // Example: with screen width 480 the width is 460, the height is min(70, 92) = 70 and the left
    // edge is 10; with width 300 it is 280 wide and 56 high.
    int startButtonWidth = Math.min(500, GameApplication.getSW() - 20);
    int startButtonHeight = Math.min(70, startButtonWidth*100/500);

    int startButtonLeft = (GameApplication.getSW() - startButtonWidth) / 2;

    // Tops are 90 pixels apart, measured up from the screen bottom, so buttons at most 70 high
    // never overlap.
    int easyTop = GameApplication.getSH() - 300;
    easy = new MenuButton(new Rect(startButtonLeft,
      easyTop, startButtonLeft + startButtonWidth, easyTop + startButtonHeight),
      R.drawable.easy);

    int normalTop = GameApplication.getSH() - 210;
    normal = new MenuButton(new Rect(startButtonLeft,
      normalTop, startButtonLeft + startButtonWidth, normalTop + startButtonHeight
    ), R.drawable.normal);

    int hardTop = GameApplication.getSH() - 120;
    hard = new MenuButton(new Rect(startButtonLeft,
      hardTop, startButtonLeft + startButtonWidth, hardTop + startButtonHeight),
      R.drawable.hard);

    menuItems.add(easy);
    menuItems.add(normal);
    menuItems.add(hard);

    // Each button compares its own fixed level against the faction's saved level, which is read
    // again whenever it is asked.
    easy.setLockQuestion(getLockQuestion(EASY));
    normal.setLockQuestion(getLockQuestion(NORMAL));
    hard.setLockQuestion(getLockQuestion(HARD));


    // The flag is a square starting 80 down. Example: width 480 and height 800 give min(400, 370)
    // = 370, so the rect is 55,80 to 425,450, with its centre at y 265.
    int flagwidth = Math.min(GameApplication.getSW() - 80,
      GameApplication.getSH() - 80 - 350);
    int flagleft = (GameApplication.getSW() - flagwidth) / 2;
    flagRect = new Rect(flagleft, 80, flagleft + flagwidth, 80 + flagwidth);


    easy.setAction(newGame(EASY));
    normal.setAction(newGame(NORMAL));
    hard.setAction(newGame(HARD));

  }

  /**
   * The action reads the currentFaction field when clicked, not when it is built, so it always
   * uses the faction on screen at the moment of the tap.
   */
  private MenuItem.MenuAction newGame(final int level) {
    return new MenuItem.MenuAction() {
      @Override
      public void onClick() {


        // Saving the faction first lets either picker open on it next time.
        SharedPreferences.Editor editor = GameActivity.getPref().edit();
        editor.putString(LAST_FACTION, currentFaction.getName());
        editor.commit();

        PlayGame nextGame = new PlayGame();
        nextGame.setEnemyFaction(currentFaction);
        nextGame.setEnemyLevel(level);
        GameApplication.setNextGame(nextGame);
      }
    };
  }

  /**
   * Example: with a saved level of 2, EASY reports complete, NORMAL is open, and HARD is locked.
   */
  public MenuItem.LockQuestion getLockQuestion(final int level) {
    return new MenuItem.LockQuestion() {
      @Override
      public boolean isLocked() {
        return level > currFactionLevel();
      }

      @Override
      public boolean isComplete() {
        return level < currFactionLevel();
      }

      @Override
      public boolean isComingSoon() {
        // Levels above the faction's mission count are reported as coming soon, whatever its
        // progress.
        return level > currentFaction.getNumMissions();
      }
    };
  }

  // A faction with no saved level is unlocked once the previous faction got past its first level
  public int currFactionLevel() {
    // Zero means nothing is open. Example: no key for this faction and 2 saved for the previous
    // one gives 1, opening EASY; 1 saved for the previous one leaves 0.
    int factionLevel = GameActivity.getPref().getInt(LEVEL + currentFaction.getName(), 0);
    if(factionLevel == 0 && currentFaction.getPrev() != null &&
      GameActivity.getPref().getInt(LEVEL + currentFaction.getPrev().getName(), 0) > 1) {
      factionLevel = 1;
    }
    return factionLevel;
  }


  private EnemyFaction currentFaction;
  private MenuButton easy;
  private MenuButton normal;
  private MenuButton hard;
  private Rect flagRect;

  @Override
  public void drawForeground(Canvas canvas) {
    super.drawForeground(canvas);
    // The faction and flagRect stay null until initSpecifics runs, so nothing is drawn before
    // that.
    if(currentFaction != null && flagRect != null) {
      // Shows the grey flag while no level of this faction is open.
      canvas.drawBitmap(currFactionLevel() == 0 ? currentFaction.getGFlag() : currentFaction.getFlag(), null, flagRect, null);


      Utils.drawTextInCenter(currentFaction.getName(), GameApplication.getSH() - 320, GameApplication.getSH() / 200 + 26, Color.WHITE, canvas);
    }
  }

  @Override
  protected void goLeft() {
    // At either end of the faction chain the step is ignored and the current faction stays.
    if(canGoLeft()) {
      currentFaction = currentFaction.getPrev();
    }
  }

  @Override
  protected void goRight() {
    if(canGoRight()) {
      currentFaction = currentFaction.getNext();
    }
  }

  @Override
  protected boolean canGoLeft() {
    return currentFaction.getPrev() != null;
  }

  @Override
  protected boolean canGoRight() {
    return currentFaction.getNext() != null;
  }
}
