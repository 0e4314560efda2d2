/*
 * Image button that draws a drawable resource inside a fixed rectangle and changes its look
 * according to the answers of its lock question. Lock and coming-soon badges are static bitmaps
 * shared by all buttons and loaded on first paint. A greyscale copy of the image is cached per
 * button and dropped whenever setImage changes the resource.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.R;

public class MenuButton extends MenuItem {
  private Rect rect;
  private int imageRes;
  private Bitmap gsimage;
  /**
   * Static, so every button shares one loaded copy of each badge.
   */
  private static Bitmap lockImage;
  private static Bitmap soonImage;


  public MenuButton(Rect rect, int image) {
    super();
    this.rect = rect;
    imageRes = image;
  }

  @Override
  public void paint(Canvas canvas) {
    // Both badges are loaded again when the lock bitmap is missing or has been recycled, since a
    // recycled bitmap can't be drawn.
    if(lockImage == null || lockImage.isRecycled()) {
      lockImage = GameApplication.getBitmap(R.drawable.lock);
      soonImage = GameApplication.getBitmap(R.drawable.commingsoon);
    }

    // A closed lock question draws the grey image and a badge, or nothing at all when hideOnLocked
    // is set.
    if(getLockQuestion() != null && !getLockQuestion().isOpen()) {
      if (!hideOnLocked) {
        canvas.drawBitmap(getGreyImage(), null, rect, null);
        // Example: an image 120 high gives a 72-pixel badge; from about 167 up the cap of 100
        // applies.
        int lockSize = (int) Math.min(100, getImage().getHeight() * .6);
        // Coming soon wins over locked, and its badge is half again as wide, drawn from the
        // button's centre at its top.
        if (getLockQuestion().isComingSoon()) {
          canvas.drawBitmap(soonImage, null, new Rect(rect.centerX(), rect.top, (int) (rect.centerX() + lockSize * 1.5), rect.top + lockSize), null);
        } else if(getLockQuestion().isLocked()) {
          canvas.drawBitmap(lockImage, null, new Rect(rect.centerX(), rect.top, rect.centerX() + lockSize, rect.top + lockSize), null);
        }
      }
    } else {
      // With no lock question, or an open one, the normal image is drawn, plus a completion badge
      // at natural size when the question reports complete.
      canvas.drawBitmap(getImage(), null, rect, null);
      if(getLockQuestion() != null && getLockQuestion().isComplete()) {
        Bitmap complete = GameApplication.getBitmap(R.drawable.mis_complete);
        canvas.drawBitmap(complete, null, new Rect(rect.centerX(), rect.top, rect.centerX() + complete.getWidth(), rect.top + complete.getHeight()), null);
      }
    }
  }

  private Bitmap getGreyImage() {
    // Greyscale conversion runs only when there is no cached copy or it was recycled.
    if(gsimage == null || gsimage.isRecycled()) {
      gsimage = Utils.toGrayscale(getImage());
    }
    return gsimage;
  }


  @Override
  public List<Rect> getRects() {
    // Returns a new single-element list on every call.
    List<Rect> newList = new ArrayList<Rect>();
    newList.add(rect);
    return newList;
  }

  public void setImage(int image) {
    imageRes = image;
    // Dropping the cache makes the next grey draw use the new image.
    gsimage = null;
  }

  public Bitmap getImage() {
    return GameApplication.getBitmap(imageRes);
  }
}
