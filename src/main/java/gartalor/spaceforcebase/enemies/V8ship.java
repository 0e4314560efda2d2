/*
 * A launcher that carries a single V8Rocket. The rocket is created on the first act, kept at the
 * launcher's position and heading, and drawn with the ship until shootIfCan hands it to the game.
 * After that, `shot` stays true, so the launcher is never reloaded. Whether the rocket is still
 * aboard changes the death explosion and adds extra entries to the bonus drop.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Canvas;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusCoins2;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;
import gartalor.spaceforcebase.enemyshots.EnemyShot;
import gartalor.spaceforcebase.enemyshots.V8Rocket;

public class V8ship extends EnemyShip {
    /**
     * Non-null only while a rocket is aboard and not yet fired.
     */
    EnemyShot rocket;
    /**
     * Set once the rocket is launched, which stops act from creating another.
     */
    boolean shot = false;

    public V8ship(EnemyAI<EnemyShip> ai) {
        super(ai);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A carried rocket is not yet a game character, so the ship draws it itself, on top of the
        // hull.
        if (rocket!=null) rocket.draw(canvas);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_v8launcher;
    }

    @Override
    public int getMaxSpeed() {
        return 50;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        // the rocket rides on the launcher until it is fired
        if (rocket==null && !shot) rocket = new V8Rocket(x,y,getAngle());
        // Copying position and angle every frame keeps the rocket locked to the launcher.
        if (rocket!=null){
            rocket.setX(x);
            rocket.setY(y);
            rocket.setAngle(getAngle());
        }

    }

    @Override
    public boolean shootIfCan() {
        // It will not fire without a rocket, with the rocket out of bounds, or with the launcher
        // within 90 of the left or top edge or at x of 630 or more. For example, it fires at
        // x=100, y=200 but not at x=80.
        if (rocket==null || rocket.outOfBounds() || x<=90 || y<=90 || x>=630) return false;
        PlayGame.getI().addCharacter(rocket);
        // Clearing the field hands the rocket over, so the ship stops moving and drawing it.
        rocket=null;
        shot=true;
        return true;
    }

    @Override
    public int getMaxArmor() {
        return 2000;
    }

    @Override
    protected void startDeath() {
        DPoint velocity = Utils.polarToCartesian(getSpeed(),getAngle());
        // Dying with the rocket still aboard gives the bigger blast sound and explosion.
        if (rocket!=null) {
            MusicManager.playBigBlast();
            Blast.createHugeExp(x,y,velocity.getX()/2,velocity.getY()/2);
        }
        else {
            MusicManager.playSmallBlast();
            Blast.createHuge2Exp(x,y,velocity.getX()/2,velocity.getY()/2);
        }
    }

    @Override
    protected float getTimeToDie() {
        return 0.17f;
    }

    @Override
    protected int getRewardCoins() {
        return 19;
    }

    @Override
    protected void giveBonus() {
        int s = Utils.randint(0,1000);
        s=bonusChance(s,new BonusCoins(),30);
        s=bonusChance(s,new BonusCoins2(),20);
        s=bonusChance(s,new BonusRepair(),4);
        s=bonusChance(s,getSurvivor(),70);
        s=bonusChance(s,new BonusEffect(Effect.ROCKET),10);
        s=bonusChance(s,new BonusEffect(Effect.BOLT),5);
        // These extra entries only apply if the rocket was never fired.
        if(rocket!=null) {
            s=bonusChance(s,new BonusEffect(Effect.ROCKET),25);
            s=bonusChance(s,new BonusEffect(Effect.PLASMA),5);
            s=bonusChance(s,new BonusEffect(Effect.FLAME),5);
        }
    }

    @Override
    public String getCodeName() {
        return "V8 launcher";
    }
}
