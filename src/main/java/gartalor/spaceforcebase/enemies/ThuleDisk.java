/*
 * An enemy disk whose stored energy sets its spin rate, reload time, shot type and shield overlay.
 * Each act call counts down the reload timer, advances drawAngle and drains energy at a rate tied
 * to the energy level. shootIfCan first fires the mounts, then, once the timer is below zero, adds
 * either a large spread plasma or a small aimed plasma to the game. Drawing uses the energized
 * image while energy is positive and adds a translucent shield above level 1. It belongs to the
 * reich faction.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyPlasma;
import gartalor.spaceforcebase.enemyshots.EnemyPlasmaBig;
import gartalor.spaceforcebase.enemyshots.EnemyShot;

public class ThuleDisk extends Disk {

    static final float RELOAD_TIME =6;
    /**
     * Starts at half the reload time, 3, so the first own shot can come sooner than later ones at
     * level 1.
     */
    float timeToReload = RELOAD_TIME/2;

    public ThuleDisk (EnemyAI<?> ai){
        super(ai);
    }

    @Override
    public int getImageResource() {
        return (getEnergy()>0)? R.drawable.e_thule_disk_energized :R.drawable.e_thule_disk;
    }

    @Override
    public int getMaxSpeed() {
        return 90;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeToReload-=timePassed;

        // spins faster the more energy it holds
        drawAngle+=(getEnergyLevel()*(float) Math.PI/2+(float) Math.PI/2)*timePassed/(RELOAD_TIME/2) ;

        // Energy drains by half the level per time unit and is clamped at zero, so draining can
        // never make it negative.
        energy= Math.max(0,energy-getEnergyLevel()*timePassed/2);
    }

    @Override
    protected float getTimeToDie() {
        return 0.09f;
    }

    @Override
    public boolean shootIfCan() {
        shootFromMounts();

        int energyLevel = getEnergyLevel();
        // At level 1 or below it holds its own shot while the charge mount has a target; above
        // level 1 it fires regardless of the mount.
        if (timeToReload<0 && (  (energyLevel>1 )
        || (getChargeMount().getTarget()==null) ) ){
            // Higher levels reload faster: level 1 gives 6, level 2 gives about 6/2.64 = 2.27,
            // level 3 gives about 6/4.66 = 1.29.
            timeToReload= (float) (RELOAD_TIME/ Math.pow(energyLevel,1.4f));
            GameApplication.getGame().addCharacter(getShot());
            return true;
        }
        return false;
    }

    private EnemyShot getShot (){
        int energyLevel = getEnergyLevel();
        EnemyShot shot ;
        if (energyLevel>1){
            float angle = getAngleToPlayer();
            // Spread grows with level: at level 3 the aim is off by up to 6 degrees either way.
            angle+= (Math.toRadians(Utils.randint(-2 * energyLevel, 2 * energyLevel)));
            EnemyPlasmaBig big = new EnemyPlasmaBig(x,y,angle,RELOAD_TIME);
            shot= big;
            // Speed also scales with level, e.g. 360 at level 3.
            big.setSpeed(300+20*getEnergyLevel());
        }
        else {
            // The low-level shot flies straight at the player and receives half the value the big
            // shot gets as its last argument.
            shot = new EnemyPlasma(x,y,getAngleToPlayer(),RELOAD_TIME/2);
        }
        return shot;
    }

    @Override
    public int getMaxArmor() {
        return 1800;
    }

    @Override
    protected void startDeath() {
        MusicManager.playSmallBlast();


        DPoint velocity = Utils.polarToCartesian(getSpeed(),getAngle());
        // The explosion drifts at half the disk's velocity.
        Blast.createHuge2Exp(x,y,velocity.getX()/2,velocity.getY()/2);
    }

    @Override
    protected int getRewardCoins() {
        return 21;
    }

    @Override
    protected void giveBonus() {
        // One roll is threaded through every bonusChance call, each taking the value the previous
        // one returned, so both the order and the weights of these calls decide what drops.
        int s = Utils.randint(0,1000);
        s=bonusChance(s,new BonusCoins2(),22);
        s=bonusChance(s,new BonusRepair(),4);
        s=bonusChance(s,getSurvivor(),10);
        s=bonusChance(s,new BonusEffect(Effect.LASER),3);
        s=bonusChance(s,new BonusEffect(Effect.BOLT),5);
        s=bonusChance(s,new BonusEffect(Effect.FLAME),3);
        s=bonusChance(s,new BonusEffect(Effect.PLASMA),35);
        s=bonusChance(s,new BonusEffect(Effect.BOUNCING),10);
        s=bonusChance(s,new BonusEffect(Effect.SLOW),25);
    }

    @Override
    public String getCodeName() {
        return "Thule disk";
    }

    @Override
    public int getChargeImportance() {
        return 1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (getEnergyLevel()>1){

            Bitmap shield = GameApplication.getBitmap(R.drawable.e_thule_disk_shield, true);
            Paint paint = new Paint();
            // Opacity rises with level: 30 at level 2, 40 at level 3, capped at 255.
            paint.setAlpha(Math.min(255,10*getEnergyLevel()+10));

            // Drawn without rotation, centred on the draw position with a one-pixel offset.
            Utils.drawRotate(getDrawX()-1-shield.getWidth()/2,getDrawY()-1-shield.getHeight()/2,
                    shield.getWidth(),shield.getHeight(),0.0,
                    canvas,shield,paint);
        }

    }

    @Override
    public List<EnemyFaction> appearsInFactions() {
        return Utils.newList(EnemyFaction.reich);
    }
}
