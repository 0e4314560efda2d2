/*
 * Draws a text label centred on an x position, optionally with an icon bitmap placed just above
 * it, and reports the rectangles that receive clicks. The text rectangle is worked out lazily from
 * the paint's measured text width. It is cached until setText clears it. Both paint and getRects
 * rebuild it when it is missing, so either can run first. The icon rectangle is computed in the
 * same pass, from the bitmap looked up through GameApplication.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import gartalor.GamePackage.GameApplication;

public class MenuText extends MenuItem {
    private String text;
    private int y;
    private int x;
    private Paint paint = new Paint();
    private Rect rect;
    private Rect bitmapRect;
    private Integer bitmapRes;
    /**
     * Shared by every label and computed once, so all menu text uses the same size for the whole
     * run.
     */
    private static Integer textSize;

    public static int getMenuTextSize() {
        if (textSize == null) {
            // Scales with screen height, e.g. a height of 1000 gives 1000 / 50 + 12 = 32.
            textSize = GameApplication.getSH() / 50 + 12;
        }
        return textSize;
    }

    public MenuText(String text, int y, Integer bitmap) {
        // Defaults x to the horizontal centre of the screen.
        this(text, y, bitmap, GameApplication.getSW() / 2);
    }

    public MenuText(String text, int y, Integer bitmap, int x) {
        this.text = text;
        paint.setColor(Color.WHITE);
        paint.setTextSize(getMenuTextSize());
        this.y = y;
        if (bitmap != null) {
            setBitmap(bitmap);
        }
        this.x = x;
    }

    public void setBitmap(Integer bitmap) {
        this.bitmapRes = bitmap;
    }

    private void setRect() {
        int width = (int) paint.measureText(text);
        int leftx = x - width / 2;
        // The rectangle has 5 px of padding on each side of the measured text. Its bottom is y
        // minus fontMetrics.top, which is negative, so the box extends below y. E.g. width 100 at
        // x 540 gives leftx 490 and a box spanning 485 to 595.
        rect = new Rect(leftx - 5, y, leftx + width + 5, (int) (y - paint.getFontMetrics().top));
        if (bitmapRes != null) {
            // The icon is centred on x and ends 2 px above y, so it sits directly over the text
            // box.
            bitmapRect = new Rect(x - getBitmap().getWidth() / 2, y - getBitmap().getHeight() - 2,
                    x + getBitmap().getWidth() / 2, y - 2);
        }
    }

    @Override
    public void paint(Canvas canvas) {
        // A label is skipped only when it has a lock question, that lock is not open, and it is
        // set to hide when locked.
        if (getLockQuestion() != null && !getLockQuestion().isOpen() && isHideOnLocked()) {
            return;
        }
        if (rect == null) {
            setRect();
        }
        // The baseline is the box bottom and left + 5 undoes the padding, so the glyphs fill the
        // rectangle used for clicks.
        canvas.drawText(text, rect.left + 5, rect.bottom, paint);
        if (bitmapRes != null) {
            // Uses the same coordinates as bitmapRect, so the drawn icon and its click area line
            // up.
            canvas.drawBitmap(getBitmap(), x - getBitmap().getWidth() / 2, y - getBitmap().getHeight() - 2, paint);
        }
    }

    private Bitmap getBitmap() {
        return GameApplication.getBitmap(bitmapRes);
    }

    @Override
    public List<Rect> getRects() {
        List<Rect> newList = new ArrayList<>();
        if (rect == null) {
            setRect();
        }
        newList.add(rect);
        if (bitmapRes != null) newList.add(bitmapRect);
        return newList;
    }

    public void setText(String text) {
        this.text = text;
        // Dropping the cached box forces the new text to be measured again on the next paint or
        // getRects.
        rect = null;
    }
}
