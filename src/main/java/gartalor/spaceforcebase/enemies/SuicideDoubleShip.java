/*
 * Defines a heavy rammer that, when destroyed, splits into two SuicideSingleShip craft. Each new
 * craft gets a fresh SeekPlayer(0) brain and starts moving at this ship's top speed. Ramming the
 * player ship costs the player 1000 armor and removes the ship without any split, since the split
 * happens only in startDeath. It pays 5 coins and drops no bonus.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.SeekPlayer;
import gartalor.spaceforcebase.blasts.Blast;

public class SuicideDoubleShip extends EnemyShip {
    public SuicideDoubleShip(EnemyAI<EnemyShip> brain) {
        super(brain);
    }

    @Override
    public int getImageResource() {
        return R.drawable.e_suicide_double;
    }

    @Override
    public int getMaxSpeed() {
        return 85;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
    }


    @Override
    public int getMaxArmor() {
        return 1300;
    }

    @Override
    protected void startDeath() {
        MusicManager.playSmallBlast();
        Blast.createMedExp(x, y, 0, 0);
        // The two halves are pushed to opposite sides and angled away from each other. For
        // example, a random factor of 0.2 turns one half by 0.2·π/2 ≈ 0.31 rad and the other by
        // about −0.31 rad.
        addSingle((float) Math.PI / 2, Utils.random(0.1f, 0.3f) * (float) Math.PI / 2);
        addSingle(-(float) Math.PI / 2, Utils.random(0.1f, 0.3f) * -(float) Math.PI / 2);
    }

    /**
     * Copies this ship's position, turns the new craft by diffAngle from this ship's angle, and
     * moves it 11 units toward angleToMove relative to that new heading.
     */
    private void addSingle(float angleToMove, float diffAngle) {
        SuicideSingleShip s = new SuicideSingleShip(new SeekPlayer(0));
        s.setX(x);
        s.setY(y);
        s.setAngle(angle + diffAngle);
        s.fly(11f, Utils.fixAngle(s.getAngle() + angleToMove));
        GameApplication.getGame().addCharacter(s);
        // The speed is set after the craft is added to the game. It starts at this ship's maximum
        // of 85, not the single's own 140.
        s.setSpeed(getMaxSpeed());
    }

    @Override
    protected float getTimeToDie() {
        return 0.3f;
    }

    @Override
    protected int getRewardCoins() {
        return 5;
    }

    @Override
    protected void giveBonus() {
    }

    @Override
    public String getCodeName() {
        return "suicide pair";
    }


    @Override
    public void collidedWith(GameCharacter other) {
        // Contacts with anything other than the player ship are ignored. On a hit, the ship
        // removes itself before the damage is applied.
        if (other instanceof PlayerShip) {
            MusicManager.playBigBlast();
            Blast.createHugeExp(x, y, 0, 0);
            removeSelf();
            PlayGame.getPlayerShip().reduceArmor(1000, this);
        }
    }

    @Override
    public float getRotateSpeed() {
        return (float) Math.PI / 16;
    }

    @Override
    public List<EnemyFaction> appearsInFactions() {
        return Utils.newList(EnemyFaction.alquaeda);
    }
}
