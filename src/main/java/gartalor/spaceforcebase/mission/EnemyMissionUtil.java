/*
 * Shared helpers for enemy-themed missions. getEnemyPrototype picks a random ship class that suits
 * the player's experience and builds one instance with a DoNothing AI. getTargetShipBitmap
 * composes an 85x85 mission icon of that ship under a target overlay, which callers cache per
 * class. getFactionImage caches 100x100 faction flags. addShieldImage and addClockImage draw
 * badges onto a bitmap they are given, in place.
 */
package gartalor.spaceforcebase.mission;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DoNothing;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.BoltShip;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.FlameShip;
import gartalor.spaceforcebase.enemies.HumaShip;
import gartalor.spaceforcebase.enemies.KasamShip;
import gartalor.spaceforcebase.enemies.KatushaShip;
import gartalor.spaceforcebase.enemies.Kometa;
import gartalor.spaceforcebase.enemies.LaserScooter;
import gartalor.spaceforcebase.enemies.Mig;
import gartalor.spaceforcebase.enemies.MineLayer;
import gartalor.spaceforcebase.enemies.MortarShip;
import gartalor.spaceforcebase.enemies.PlasmaShip;
import gartalor.spaceforcebase.enemies.ShieldShip;
import gartalor.spaceforcebase.enemies.SideGunShip;
import gartalor.spaceforcebase.enemies.SuicideShip;
import gartalor.spaceforcebase.enemies.ThuleDisk;
import gartalor.spaceforcebase.enemies.TorpedoScooter;
import gartalor.spaceforcebase.enemies.TractorShip;
import gartalor.spaceforcebase.enemies.VrilDisk;

public class EnemyMissionUtil {

    /**
     * Returns null when no class fits the experience or when building the chosen one fails.
     * Mission creators treat that null as "no mission".
     */
    public static EnemyShip getEnemyPrototype(int experience) {
        // Each class has an open experience range, and a few also need even or odd experience. For
        // example, xp 8 yields MortarShip, LaserScooter and SuicideShip. PlasmaShip appears only
        // at 16 and 18, ThuleDisk only at even values from 54 to 72, and VrilDisk only at odd
        // values from 59 to 73. No range reaches 74 or above, so those levels get null.
        List<Class<? extends EnemyShip>> candidates = new ArrayList<Class<? extends EnemyShip>>();

        if (experience < 22)
            candidates.add(MortarShip.class);
        if (experience < 15)
            candidates.add(LaserScooter.class);
        if (experience > 10 && experience < 25)
            candidates.add(KasamShip.class);
        if (experience > 15 && experience < 20 && experience %2 == 0)
            candidates.add(PlasmaShip.class);
        if (experience > 6 && experience < 22)
            candidates.add(SuicideShip.class);
        if (experience > 13 && experience < 50)
            candidates.add(Kometa.class);
        if (experience > 12 && experience < 30)
            candidates.add(ShieldShip.class);
        if (experience > 20 && experience < 55)
            candidates.add(ArmoredCraft.class);
        if (experience > 25 && experience < 55)
            candidates.add(BoltShip.class);
        if (experience > 35  && experience < 55)
            candidates.add(FlameShip.class);
        if (experience > 45  && experience < 70)
            candidates.add(HumaShip.class);
        if (experience > 50  && experience < 70)
            candidates.add(TorpedoScooter.class);
        if (experience > 47  && experience < 72)
            candidates.add(SideGunShip.class);
        if (experience > 53  && experience < 74 && experience %2 == 0)
            candidates.add(ThuleDisk.class);
        if (experience > 57  && experience < 75 && experience % 2 == 1)
            candidates.add(VrilDisk.class);
        if (experience > 40  && experience < 65)
            candidates.add(Mig.class);
        if (experience > 40  && experience < 60)
            candidates.add(MineLayer.class);
        if (experience > 22  && experience < 43)
            candidates.add(KatushaShip.class);
        if (experience > 25  && experience < 35)
            candidates.add(TractorShip.class);

        if (candidates.isEmpty())
            return null;

        Class<? extends EnemyShip> prototypeClass = Utils.randFromList(candidates);

        EnemyShip prototype = null;

        if (prototypeClass == null)
            return null;
        try {
            // Every candidate must have a public constructor taking an EnemyAI. A failure here is
            // logged and leaves prototype null.
            prototype = prototypeClass.getConstructor(EnemyAI.class).newInstance(new DoNothing(0, 0));
        } catch (Exception e) {
            Log.e("", "ERROR", e);
        }

        return prototype;
    }

    public static Bitmap getTargetShipBitmap(Bitmap targetBackground, EnemyShip ship) {
        Bitmap shipImg;
        try {
            // If the ship's image cannot be loaded, the background is drawn in its place so an
            // icon is still produced.
            shipImg = ship.getMissionImage();
        } catch (Exception e) {
            Log.e("error", "r", e);
            shipImg = targetBackground;
        }

        Bitmap image = Bitmap.createBitmap(85, 85, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        if (shipImg.getWidth() > 85 || shipImg.getHeight() > 85) {
            // Images larger than 85 pixels on either side are scaled by their longer side. For
            // example, a 120x60 image gives a ratio of 85 / 120, so it becomes 85 wide and 42
            // high. Height is passed first, then width.
            float ratio = (1f * 85) / Math.max(shipImg.getWidth(), shipImg.getHeight());
            shipImg = Utils.getResizedBitmap(shipImg, (int) (shipImg.getHeight() * ratio), (int) (shipImg.getWidth() * ratio));
        }

        // The image is square, so image.getWidth() serves as the height when centring vertically.
        canvas.drawBitmap(shipImg, image.getWidth() / 2 - shipImg.getWidth() / 2, image.getWidth() / 2 - shipImg.getHeight() / 2, null);
        // The target is drawn second so it sits on top of the ship.
        canvas.drawBitmap(targetBackground, image.getWidth() / 2 - targetBackground.getWidth() / 2, image.getWidth() / 2 - targetBackground.getHeight() / 2, null);

        return image;
    }

    /**
     * Flags keyed by faction, rebuilt once a cached bitmap has been recycled.
     */
    private static Map<EnemyFaction, Bitmap> factionImageMap = new HashMap<EnemyFaction, Bitmap>();

    public static Bitmap getFactionImage(EnemyFaction faction) {
        Bitmap flag = factionImageMap.get(faction);
        if (flag == null || flag.isRecycled()) {
            flag = Utils.getResizedBitmap(faction.getFlag(), 100, 100);
            factionImageMap.put(faction, flag);
            GameApplication.saveBitmap(flag);
        }
        return flag;
    }

    public static void addShieldImage(Bitmap image) {
        Bitmap shield = GameApplication.getBitmap(R.drawable.mis_no_damage, false);
        // This draws into the caller's bitmap, so it must be mutable. Android's Canvas rejects
        // immutable bitmaps.
        Canvas canvas = new Canvas(image);
        // The shield is centred, then moved 2 pixels up and to the left.
        canvas.drawBitmap(shield, image.getWidth() / 2 - shield.getWidth() / 2 - 2, image.getHeight() / 2 - shield.getHeight() / 2 - 2, null);
    }

    public static void addClockImage(Bitmap image) {
        Bitmap clock = GameApplication.getBitmap(R.drawable.mis_time, false);
        Canvas canvas = new Canvas(image);
        // The clock is placed in the bottom-right corner, 2 pixels in from each edge.
        canvas.drawBitmap(clock, image.getWidth() - clock.getWidth() - 2, image.getHeight() - clock.getHeight() - 2, null);
    }
}
