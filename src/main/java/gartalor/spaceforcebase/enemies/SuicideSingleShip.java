/*
 * Defines the fastest of the suicide craft, with a top speed of 140. SuicideDoubleShip spawns two
 * of these when it dies. Ramming the player ship removes the craft and costs the player 475 armor.
 * Destroyed any other way, it leaves one of two large explosions, pays 10 coins and rolls a bonus
 * table.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;

public class SuicideSingleShip extends EnemyShip{
    public SuicideSingleShip(EnemyAI<EnemyShip> brain) {
        super(brain);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_suicide_single;
    }

    @Override
    public int getMaxSpeed() {
        return 140;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }


    @Override
    public int getMaxArmor() {
        return 600;
    }

    @Override
    protected float getTimeToDie() {
        return 0.2f;
    }

    @Override
    protected void startDeath() {
        MusicManager.playSmallBlast();
        // A coin flip picks between the two explosion types.
        if (Utils.coinFlip()) {
            Blast.createLargeExp(x, y, 0, 0);
        } else {
            Blast.createHuge2Exp(x, y, 0, 0);
        }
    }

    @Override
    protected int getRewardCoins() {
        return 10;
    }

    @Override
    protected void giveBonus() {
        // One roll is passed through bonusChance for each of six entries, with weights adding up
        // to 37; every bonus object is built before its chance is checked.
        int r = Utils.randint(0, 1000);
        r = bonusChance(r, new BonusCoins(), 10);
        r = bonusChance(r, new BonusRepair(), 5);
        r = bonusChance(r, new BonusEffect(Effect.ROCKET), 5);
        r = bonusChance(r, new BonusEffect(Effect.PLASMA), 10);
        r = bonusChance(r, new BonusEffect(Effect.BOUNCING), 2);
        bonusChance(r, new BonusEffect(Effect.FLAME), 5);
    }

    @Override
    public String getCodeName() {
        return "suicide module";
    }


    @Override
    public void collidedWith(GameCharacter other) {
        // Contacts with anything other than the player ship are ignored. On a hit, the craft
        // removes itself before the damage is applied.
        if (other instanceof PlayerShip) {
            MusicManager.playBigBlast();
            Blast.createLargeExp(x, y, 0, 0);
            removeSelf();
            PlayGame.getPlayerShip().reduceArmor(475, this);
        }
    }

    @Override
    public float getRotateSpeed() {
        // π/8, which is twice the turn rate of the double ship that spawns it.
        return (float) Math.PI / 8;
    }

}
