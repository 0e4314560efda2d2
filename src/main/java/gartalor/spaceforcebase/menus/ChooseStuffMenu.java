/*
 * Base for the left/right pickers. A subclass supplies what is shown and how to step between
 * items; this class adds the title, two blinking arrow buttons and swipe handling. startUp runs
 * the subclass's initSpecifics first and only then reads getTitle and getButtonCenter, so anything
 * those depend on must be set there. Arrows and swipes only call goLeft and goRight; whether an
 * arrow can act is asked through canGoLeft and canGoRight.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Rect;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.SwipeListener;
import gartalor.spaceforcebase.R;

public abstract class ChooseStuffMenu extends MenuISF implements SwipeListener {
  protected MenuButton leftButton;
  protected MenuButton rightButton;

  protected abstract void goLeft();

  protected abstract void goRight();

  protected abstract boolean canGoLeft();

  protected abstract boolean canGoRight();

  protected abstract void initSpecifics();

  protected abstract String getTitle();

  protected abstract int getButtonCenter();

  /**
   * Seconds accumulated over the rounds; only the fraction is used.
   */
  float time = 0;

  @Override
  public final void startRound(float timePassed) {
    time += timePassed;
    // Example: at time 3.2 the fraction .2 picks the coloured arrows and at 3.7 the white ones,
    // giving a blink cycle of one second.
    int timeInt = (int) time;
    // The arrows switch images every half second
    if(time - timeInt < .5 && rightButton != null) {
      leftButton.setImage(R.drawable.left);
      rightButton.setImage(R.drawable.right);
    } else {
      leftButton.setImage(R.drawable.left_white);
      rightButton.setImage(R.drawable.right_white);
    }

  }

  @Override
  public void startUp() {
    super.startUp();
    // Runs before the arrows are built because getButtonCenter in subclasses reads state set here.
    initSpecifics();

    menuItems.add(new MenuText(getTitle(), 35, null));


    // Each arrow is 40 wide and 60 high, centred on the subclass's button centre, against the left
    // and right screen edges.
    int buttonTop = getButtonCenter() - 30;

    leftButton = (MenuButton) new MenuButton(new Rect(0, buttonTop, 40, buttonTop + 60),
      R.drawable.left).setHideOnLocked(true);

    rightButton = (MenuButton) new MenuButton(
      new Rect(GameApplication.getSW() - 40, buttonTop, GameApplication.getSW(), buttonTop+60),
      R.drawable.right).setHideOnLocked(true);


    menuItems.add(leftButton);
    // The arrow reports inactive when there is no neighbour on that side; with hide-on-locked set,
    // MenuButton draws nothing for a closed lock question.
    leftButton.setLockQuestion(new MenuItem.LockQuestion() {
      @Override
      public boolean isInactive() {
        return !canGoLeft();
      }

      @Override
      public boolean isLocked() {
        return false;
      }

      @Override
      public boolean isComingSoon() {
        return false;
      }
    });
    leftButton.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        goLeft();
      }
    });

    menuItems.add(rightButton);
    rightButton.setLockQuestion(new MenuItem.LockQuestion() {
      @Override
      public boolean isInactive() {
        return !canGoRight();
      }

      @Override
      public boolean isLocked() {
        return false;
      }

      @Override
      public boolean isComingSoon() {
        return false;
      }
    });
    rightButton.setAction(new MenuItem.MenuAction() {
      @Override
      public void onClick() {
        goRight();
      }
    });
  }

  /**
   * A rightward swipe steps to the previous item and a leftward one to the next, as when paging.
   */
  @Override
  public void swipeRight() {
    goLeft();
  }

  @Override
  public void swipeLeft() {
    goRight();
  }
}
