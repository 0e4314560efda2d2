/*
 * Main menu with six text entries laid out down the screen, each wired to an action when startUp
 * runs. Four entries switch to another menu through gotoMenu, Missions opens a popup in place, and
 * Rate Game opens the app's store page through an Android view intent.
 */
package gartalor.spaceforcebase.menus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.mission.MissionType;

public class MainMenu extends MenuISF {
  private MenuText playMenu;
  private MenuText missionsMenu;
  private MenuText creditsMenu;
  private MenuText upgradeMenu;
  private MenuText survivalMenu;
  private MenuText rateMenu;

  @Override
  public void startUp() {
    super.startUp();


    int start = 150;
    // The gap between entries follows the screen height with a floor of 115. Example: height 800
    // gives 123; height 600 gives 92, which is raised to 115.
    int step = (int) (GameApplication.getSH() / 6.5);
    step = Math.max(115, step);

    playMenu = new MenuText("Campaign", start, R.drawable.m_play);
    playMenu.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        gotoMenu(new ChooseLevelMenu());
      }
    });
    survivalMenu = new MenuText("Survival", start + step, R.drawable.m_survival);
    survivalMenu.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        gotoMenu(new ChooseSurvivalMenu());
      }
    });
    upgradeMenu = new MenuText("Upgrades", start + step * 2, R.drawable.m_upgrade);
    upgradeMenu.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        gotoMenu(new UpgradeMenu());
      }
    });
    missionsMenu = new MenuText("Missions", start + step * 3, R.drawable.m_missions);
    missionsMenu.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        if (currPopup != null) {
          currPopup = null;
        }
        // MissionType.afterShow runs before the new missions popup is created and stored in
        // currPopup.
        MissionType.afterShow();
        currPopup = new MenuImage("", "", R.drawable.missions, new int[0]).setNoWait().setShowMissions(false).setYMove(50);
      }
    });
    // Credits and Rate Game share the fifth row and differ only by the last argument, a third and
    // two thirds of the screen width.
    creditsMenu = new MenuText("Credits", start + step * 4, R.drawable.m_credits, GameApplication.getSW() / 3);
    creditsMenu.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        gotoMenu(new CreditsMenu());
      }
    });

    rateMenu = new MenuText("Rate Game", start + step * 4, R.drawable.m_rate, GameApplication.getSW() * 2 / 3);
    rateMenu.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        // The store URI scheme is picked by isMarket, and the package id is appended as the query
        // value.
        String packId = GameApplication.getI().getString("gartalor.isf");
        Intent needed;
        if (isMarket()) {
          needed = new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + packId));
        } else {
          needed = new Intent(Intent.ACTION_VIEW,
            Uri.parse("amzn://apps/android?p=" + packId));
        }
        // The new-task flag lets the store app start as its own task, apart from the game's
        // activity.
        needed.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          GameActivity.getI().startActivity(needed);
        } catch (ActivityNotFoundException anfe) {
          Log.e("", needed.getData().toString());
        }

      }
    });

    menuItems.add(playMenu);

    menuItems.add(survivalMenu);
    menuItems.add(upgradeMenu);

    menuItems.add(missionsMenu);
    menuItems.add(creditsMenu);
    menuItems.add(rateMenu);
  }

  @Override
  protected void startRound(float timePassed) {
    super.startRound(timePassed);
  }

  public static boolean isMarket() {
    return true;
  }
}
