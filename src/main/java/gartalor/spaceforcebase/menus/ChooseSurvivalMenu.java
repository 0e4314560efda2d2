/*
 * Picker for survival games: the player pages through enemy factions, sees the saved coin record
 * for that faction, and starts a survival game against it at normal difficulty. setCurrentFaction
 * is the single place the faction changes, so every move, including the restore in initSpecifics,
 * also refreshes the record text. The last faction is shared with the campaign picker through
 * ChooseLevelMenu.LAST_FACTION. initSpecifics must build recordText before the faction is set.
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

public class ChooseSurvivalMenu extends ChooseStuffMenu {
  /**
   * Record of the faction on screen, read from preferences under RECORD_COINS plus its name.
   */
  private long currentRecord = 0;
  public static final String RECORD_COINS = "RECORD_COINS";

  @Override
  public void startUp() {
    super.startUp();

  }

  /**
   * Like the campaign start, this saves the faction on click, but always uses NORMAL difficulty
   * and marks the game as survival.
   */
  private MenuItem.MenuAction newGame() {
    return new MenuItem.MenuAction() {
      @Override
      public void onClick() {

        SharedPreferences.Editor editor = GameActivity.getPref().edit();
        editor.putString(ChooseLevelMenu.LAST_FACTION, currentFaction.getName());
        editor.commit();

        PlayGame nextGame = new PlayGame();
        nextGame.setEnemyFaction(currentFaction);
        nextGame.setEnemyLevel(ChooseLevelMenu.NORMAL);
        nextGame.setSurvival();
        GameApplication.setNextGame(nextGame);

      }
    };
  }

  private EnemyFaction currentFaction;

  private MenuText recordText;
  private MenuButton start;

  private MenuItem leftButton;
  private MenuItem rightButton;
  private Rect flagRect;

  @Override
  protected void initSpecifics() {

    // Created before setCurrentFaction below, which writes the record into it.
    recordText = new MenuText("", GameApplication.getSH() - 280, null);

    // A saved name the map doesn't know gives null, which setCurrentFaction replaces with the
    // first faction.
    setCurrentFaction(EnemyFaction.factions.get(GameApplication.getI().getString(GameActivity.getPref().getString(ChooseLevelMenu.LAST_FACTION, EnemyFaction.FIRST))));

    // Same sizing as the campaign buttons; the single start button sits 200 above the screen
    // bottom.
    int startButtonWidth = Math.min(500, GameApplication.getSW() - 20);
    int startButtonHeight = Math.min(70, startButtonWidth * 100 / 500);

    int startButtonLeft = (GameApplication.getSW() - startButtonWidth) / 2;

    int startTop = GameApplication.getSH() - 200;
    start = new MenuButton(new Rect(startButtonLeft,
      startTop, startButtonLeft + startButtonWidth, startTop + startButtonHeight),
      R.drawable.m_start);

    menuItems.add(start);
    menuItems.add(recordText);
    start.setLockQuestion(getLockQuestion());

    // The flag square is laid out as in the campaign picker; getButtonCenter reads it when the
    // base class places the arrows.
    int flagwidth = Math.min(GameApplication.getSW() - 80,
      GameApplication.getSH() - 80 - 350);
    int flagleft = (GameApplication.getSW() - flagwidth) / 2;
    flagRect = new Rect(flagleft, 80, flagleft + flagwidth, 80 + flagwidth);


    start.setAction(newGame());
  }

  /**
   * Survival is never locked; a faction with exactly one mission is shown as coming soon.
   */
  public MenuItem.LockQuestion getLockQuestion() {
    return new MenuItem.LockQuestion() {
      @Override
      public boolean isLocked() {
        return false;
      }

      @Override
      public boolean isComingSoon() {
        return 1 == currentFaction.getNumMissions();
      }
    };
  }

  @Override
  public void drawForeground(Canvas canvas) {
    super.drawForeground(canvas);
    if (currentFaction != null && flagRect != null) {
      // Here the grey flag marks a faction with no missions, not a lack of progress.
      canvas.drawBitmap(currentFaction.getNumMissions() == 0 ? currentFaction.getGFlag() : currentFaction.getFlag(), null, flagRect, null);


      Utils.drawTextInCenter(currentFaction.getName(), GameApplication.getSH() - 320, GameApplication.getSH() / 200 + 26, Color.WHITE, canvas);
    }
  }

  /**
   * Null falls back to the first faction, so the rest of this method and its callers always have a
   * faction.
   */
  public void setCurrentFaction(EnemyFaction currentFaction) {
    this.currentFaction = currentFaction;
    if (this.currentFaction == null) {
      this.currentFaction = EnemyFaction.factions.get(EnemyFaction.FIRST);
    }

    currentRecord = GameActivity.getPref().getLong(RECORD_COINS + this.currentFaction.getName(), 0);
    // A record of 0, including a faction never played, leaves the text empty instead of showing a
    // zero score.
    if (currentRecord > 0) {
      recordText.setText("High score: " + Utils.formatShekels(currentRecord) + " " + GameApplication.getI().getCashString(false) + ".");
    } else {
      recordText.setText("");
    }


  }

  @Override
  public void swipeRight() {
    goLeft();
  }

  @Override
  public void swipeLeft() {
    goRight();
  }

  @Override
  protected void goLeft() {
    // Moves through setCurrentFaction so that the record text follows the new faction.
    if (currentFaction.getPrev() != null) {
      setCurrentFaction(currentFaction.getPrev());
    }
  }

  @Override
  protected void goRight() {
    if (currentFaction.getNext() != null) {
      setCurrentFaction(currentFaction.getNext());
    }
  }

  @Override
  protected boolean canGoRight() {
    return currentFaction.getNext() != null;
  }

  @Override
  protected boolean canGoLeft() {
    return currentFaction.getPrev() != null;
  }

  @Override
  protected int getButtonCenter() {
    return flagRect.centerY();
  }

  @Override
  protected String getTitle() {
    return "Choose Enemy";
  }
}
