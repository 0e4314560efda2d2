/*
 * A support disk that gathers other ships through attach and, on every act, strengthens each
 * attached ship. It also scales its own spin, bolt mount reach and damage, and shield with the
 * number attached, and it spawns blasts on random attached ships. Attached ships that report
 * leaving are dropped. On death, each attached ship is switched to a Flee AI. It moves without
 * following its angle and belongs to the alquaeda faction.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemies.mounts.BoltMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.types.Attachable;

public class VotaryDisk extends EnemyShip implements Attachable {
    /**
     * Assigned in getMounts and used in act, so act relies on getMounts having been called first.
     */
    private BoltMount boltMount;
    /**
     * Every size-based value below counts entries, so a ship added twice counts twice.
     */
    private List<EnemyShip> attached =new ArrayList<EnemyShip>();
    /**
     * The countdown to the next blast, starting at 0.3.
     */
    float timeToBlast = 0.3f;
    /**
     * The upper bound of the random gap between blasts.
     */
    float TIME_BETWEEN_BLASTS =0.6f;

    public VotaryDisk(EnemyAI <?> ai){
        super(ai);
    }

    @Override
    public List<EnemyMount> getMounts() {
        boltMount = new BoltMount(this,0,0,50,15);
        return Utils.<EnemyMount>newList(boltMount);
    }

    @Override
    protected boolean flyingByAngle() {
        return false;
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_votary;
    }

    @Override
    public int getMaxSpeed() {
        return 80;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // The spin rate is (1+1.25n)/3 per time unit: about 0.33 with nobody attached, about 1.17
        // with two.
        drawAngle= (float) (drawAngle+timePassed*(1+1.25*attached.size())/3);
        // empower the attached ships and drop those that left
        Iterator<EnemyShip> iter = attached.iterator();
        while (iter.hasNext()){
            EnemyShip enemy = iter.next();
            if (enemy.leaving()){
                iter.remove();
                continue;
            }
            if (enemy instanceof Zealot) {
                Zealot zealot = (Zealot) enemy;
                // This is re-applied on every act, so a zealot keeps these values for as long as
                // it stays attached.
                zealot.setReloadTime(1.5f);
                zealot.setMaxArc((float) Math.PI);
            }
            if (enemy instanceof Wrath) {
                Wrath w = (Wrath) enemy;
                w.setReloadTime(3);
                w.setMaxArc((float) Math.PI);
                w.setCharging(true);
            }
            // Every attached ship, of any type, is set to shield level 3.
            enemy.setShieldLevel(3);
        }
        // With n ships attached the timer runs n times faster; with none it stays where it is.
        timeToBlast-=attached.size()*timePassed;
        // Besides skipping blasts when alone, the isEmpty check keeps randFromList from ever
        // getting an empty list.
        if (timeToBlast<0 && !attached.isEmpty()){
            // The next gap is random between 0.2 and 0.6, and the n-fold countdown above shortens
            // it further.
            timeToBlast = Utils.random(0.2f,TIME_BETWEEN_BLASTS);
            EnemyShip target = Utils.<EnemyShip>randFromList(attached);
            // The blast lands within 15 either way of the target, with a hue between 254 and 289,
            // random saturation and full brightness.
            Blast.createCombo(target.getX()+Utils.randint(-15,15),
                    target.getY()+Utils.randint(-15,15),0,0,
                    Color.HSVToColor(new float[]{Utils.randint(254,289), (float) Math.random(),1}));
        }
        // Worked numbers: with three attached, the reach is 140 and the damage 45.
        boltMount.setMaxDist(50+30*attached.size());
        boltMount.setDamage(15+10*attached.size());
    }

    @Override
    protected float getTimeToDie() {
        return 0.13f;
    }

    @Override
    public boolean shootIfCan() {
        // The mount fires, yet this always returns false.
        shootFromMounts();
        return false;
    }

    @Override
    public int getMaxArmor() {
        return 2950;
    }

    @Override
    protected void startDeath() {
        MusicManager.playBigBlast();
        // Each attached ship switches to Flee before the explosion, so the group breaks off when
        // the disk dies.
        for (EnemyShip e : attached) e.setAi(new Flee(0));
        DPoint velocity = Utils.polarToCartesian(getSpeed(),getAngle());
        Blast.createHugeExp(x,y,velocity.getX()/2,velocity.getY()/2);
    }

    @Override
    protected int getRewardCoins() {
        return 40;
    }

    @Override
    protected void giveBonus() {
        int s = Utils.randint(0,1000);
        s=bonusChance(s,new BonusCoins(),10);
        s=bonusChance(s,new BonusCoins2(),25);
        s=bonusChance(s,new BonusRepair(),5);
        s=bonusChance(s,getSurvivor(),20);
        s=bonusChance(s,new BonusEffect(Effect.LASER),5);
        s=bonusChance(s,new BonusEffect(Effect.BOLT),38);
        s=bonusChance(s,new BonusEffect(Effect.FLAME),2);
        s=bonusChance(s,new BonusEffect(Effect.PLASMA),2);
        s=bonusChance(s,new BonusEffect(Effect.BOUNCING),15);
        s=bonusChance(s,new BonusEffect(Effect.SLOW),10);
    }

    @Override
    public String getCodeName() {
        return "Votary disk";
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public List<EnemyFaction> appearsInFactions() {
        return Utils.newList(EnemyFaction.alquaeda);
    }

    @Override
    public void attach(EnemyShip e) {
        // Appends without any check, and the ship stays listed until it reports leaving.
        attached.add(e);
    }

    @Override
    protected float getShieldLevel() {
        // The shield is 1 when alone and 2n+2 with n attached: 4 with one attached, 6 with two.
        int l=attached.size()*2+1;
        if (!attached.isEmpty()) l++;
        return l;
    }
}
