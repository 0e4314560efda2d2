/*
 * Builds a leader through another factory and attaches one satellite that circles it under its own
 * GoRound AI bound to the leader. The satellite is added to the game here. The leader is only
 * returned to the caller.
 */
package gartalor.spaceforcebase.enemies.factory;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.GoRound;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.MiniSatellite;

public class WithSatFactory extends EnemyShipFactory {
    private Class<? extends EnemyShip>[] satClasses;
    EnemyShipFactory leaderFactory;

    /**
     * Given a single class argument, Java picks this constructor over the varargs one, so the
     * satellite defaults to MiniSatellite.
     */
    public WithSatFactory(Class<? extends EnemyShip> centerClass) {
        this(new ClassRefFactory(centerClass), MiniSatellite.class);
    }
    public WithSatFactory(Class<? extends EnemyShip> centerClass, Class<? extends EnemyShip>... satClasses) {
        this(new ClassRefFactory(centerClass), satClasses);
    }
    public WithSatFactory(EnemyShipFactory leaderFactory) {
        this(leaderFactory, MiniSatellite.class);
    }
    public WithSatFactory(EnemyShipFactory leaderFactory, Class<? extends EnemyShip>... satClasses) {
        this.satClasses = satClasses;
        this.leaderFactory = leaderFactory;
    }
    @Override
    public EnemyShip create(EnemyAI<?> ai) {
        EnemyShip leader = leaderFactory.create(ai);
        // satellite circles the leader just outside its hull
        GoRound roundAI = new GoRound(leader, Math.max(leader.getWidth(), leader.getHeight()) * 0.7f + 20, 2.5132742f);
        EnemyShip sat = EnemyShip.create(Utils.randFromList(satClasses), roundAI);
        GameApplication.getGame().addCharacter(sat);
        // The satellite starts on the leader's position, and only then is its orbit angle set to
        // 0.
        sat.setX(leader.getX());
        sat.setY(leader.getY());
        roundAI.setAngleFromLeader(0);
        return leader;
    }
}
