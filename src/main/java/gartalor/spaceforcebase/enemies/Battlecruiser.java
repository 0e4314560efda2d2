/*
 * A heavy two-turret enemy ship that aims both mounts at the player ship and fires only through
 * them. It ends with a spread of large explosions and rolls for loot when destroyed. One
 * constructor takes a separate mount class for each turret and the other reuses one class for
 * both. Turret aiming runs per mount through actForMount, and shootIfCan passes firing to
 * shootFromMounts. The two mount fields are filled once in the constructor and wrapped in a fresh
 * list on every getMounts call.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public class Battlecruiser extends EnemyShip {
    private EnemyMount enemyMount1;
    private EnemyMount enemyMount2;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * The first mount sits 52 units from the ship's base at the default angle. The second sits 50
     * units out and is turned by PI, which puts it on the opposite side of the hull.
     */
    public Battlecruiser(EnemyAI<?> ai, Class<? extends EnemyMount> mountC1, Class<? extends EnemyMount> mountC2) {
        super(ai);
        enemyMount1 = EnemyMount.create(this, mountC1);
        enemyMount1.setDist(52);
        enemyMount2 = EnemyMount.create(this, mountC2);
        enemyMount2.setDist(50);
        enemyMount2.setAngleToBase((float)Math.PI);
    }

    /**
     * Both turret slots get their own instance of the same mount class.
     */
    public Battlecruiser(EnemyAI<?> ai, Class<? extends EnemyMount> mountC1) {
        this(ai, mountC1, mountC1);
    }

    @Override
    protected void actForMount(EnemyMount m, float timePassed) {
        // The turn step is PI/2 * timePassed / 2, which is PI/4 radians per second; a 0.1 s frame
        // allows about 0.0785 radians. The other values (2*PI and PI/8) are passed to aimAtTarget
        // unchanged.
        m.aimAtTarget(2 * (float)Math.PI, (float)Math.PI / 2 * timePassed / 2,
                PlayGame.getPlayerShip(),
                (float)(Math.PI / 8));
    }

    @Override
    public List<EnemyMount> getMounts() {
        return Utils.newList(new EnemyMount[]{enemyMount1, enemyMount2});
    }

    @Override
    public int getImageResource() {
        // The alternate sprite is used only when the current game's enemy faction equals
        // EnemyFaction.alquaeda.
        return PlayGame.getI().getEnemyFaction().equals(EnemyFaction.alquaeda) ?
                R.drawable.e_battlecruiser_al_qaeda :
                R.drawable.e_battlecruiser;
    }

    @Override
    public int getMaxSpeed() {
        return 70;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }

    @Override
    public boolean shootIfCan() {
        return shootFromMounts();
    }

    @Override
    public int getMaxArmor() {
        return 11000;
    }

    @Override
    protected void startDeath() {
       MusicManager.playBossBlast();
       // The ship's velocity as an x/y vector; every blast below drifts at half of it.
       DPoint polarToCartesian = Utils.polarToCartesian(getSpeed(), getAngle());
       PointF center = getCenter();
       // movePointByAngle shifts the point it is given, so the first huge blast lands 60 units
       // ahead along the heading.
       Utils.movePointByAngle(center, 60, getAngle());
       Blast.createHugeExp(center.x, center.y, polarToCartesian.getX() / 2, polarToCartesian.getY() / 2);
       // center is fetched again so the next offset is measured from the ship and not from the
       // first blast point. The second blast goes 40 units backwards, with its angle turned by 5
       // degrees.
       center = getCenter();
       Utils.movePointByAngle(center, -40, (float) (getAngle() + Math.toRadians(5)));
       Blast.createHuge2Exp(center.x, center.y, polarToCartesian.getX() / 2, polarToCartesian.getY() / 2, 0.2f);
       center = getCenter();
       Blast.createHugeExp(center.x, center.y, polarToCartesian.getX() / 2, polarToCartesian.getY() / 2, 0.25f);
    }

    @Override
    protected float getTimeToDie() {
        return 0.4f;
    }

    @Override
    protected int getRewardCoins() {
        return 80;
    }

    @Override
    protected void giveBonus() {
        // One roll from 0 to 1000 is passed through each bonusChance call in turn, and each call's
        // result feeds the next. The mounts' getBonus sits between the survivor chance and the
        // final SLOW chance, so the mounts take part in the same roll.
        int bonus = Utils.randint(0, 1000);
        bonus = bonusChance(bonus, new BonusCoins(), 60);
        bonus = bonusChance(bonus, new BonusCoins2(), 60);
        bonus = bonusChance(bonus, new BonusRepair(), 11);
        bonus = bonusChance(bonus, new BonusEffect(Effect.BOUNCING), 5);
        bonus = bonusChance(bonus, getSurvivor(), 150);
        for (EnemyMount mount : mounts) {
            bonus = mount.getBonus(bonus, this);
        }
        bonusChance(bonus, new BonusEffect(Effect.SLOW), 30);
    }

    @Override
    public float getRotateSpeed() {
        return (float)(Math.PI/10);
    }

    @Override
    public String getCodeName() {
        return "battlecruiser";
    }
}
