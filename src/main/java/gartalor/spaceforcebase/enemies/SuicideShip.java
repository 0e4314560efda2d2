/*
 * Defines a slow, heavily armored rammer whose sprite depends on the current enemy faction.
 * Ramming the player ship removes it and costs the player 850 armor. Destroyed any other way, it
 * makes a huge explosion, pays 18 coins and rolls a bonus table. One possible drop is a
 * SuicideAstro that drifts down from where the ship died.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;

public class SuicideShip extends EnemyShip {
    public SuicideShip(EnemyAI<EnemyShip> brain) {
        super(brain);
    }

    @Override
    public int getImageResource() {
        // When no game instance exists, the short-circuit skips getEnemyFaction and returns the
        // hezbollah sprite.
        return PlayGame.getI() == null ||
                PlayGame.getI().getEnemyFaction().equals(EnemyFaction.hezbollah) ?
                R.drawable.e_suicide_freighter_hezb
                : R.drawable.e_suicide_freighter;
    }

    @Override
    public int getMaxSpeed() {
        return 80;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }


    @Override
    public int getMaxArmor() {
        return 1400;
    }

    @Override
    protected float getTimeToDie() {
        return 0.3f;
    }

    @Override
    protected void startDeath() {
        MusicManager.playBigBlast();
        Blast.createHugeExp(x, y, 0, 0);
    }

    @Override
    protected int getRewardCoins() {
        return 18;
    }

    @Override
    protected void giveBonus() {
        // The roll r is passed through bonusChance for each entry, with weights adding up to 111.
        int r = Utils.randint(0, 1000);
        r = bonusChance(r, new BonusCoins(), 20);
        r = bonusChance(r, new BonusRepair(), 10);
        // Java evaluates every argument, so a SuicideAstro is built on each death whether or not
        // it is picked. Its DriftDown is given the death position truncated to int.
        r = bonusChance(r, new SuicideAstro(new DriftDown((int) x, (int) y)), 60);
        r = bonusChance(r, new BonusEffect(Effect.ROCKET), 1);
        bonusChance(r, new BonusEffect(Effect.PLASMA), 20);
    }

    @Override
    public String getCodeName() {
        return "suicide ship";
    }


    @Override
    public void collidedWith(GameCharacter other) {
        // Contacts with anything other than the player ship are ignored. On a hit, the ship
        // removes itself before the damage is applied.
        if (other instanceof PlayerShip) {
            MusicManager.playBigBlast();
            Blast.createHugeExp(x, y, 0, 0);
            removeSelf();
            PlayGame.getPlayerShip().reduceArmor(850, this);
        }
    }

    @Override
    public float getRotateSpeed() {
        return (float) Math.PI / 16;
    }
}
