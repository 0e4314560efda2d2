/*
 * An abstract base for disk enemies whose single weapon is a ChargeMount. getMounts builds the
 * mount through createMount, sets its power from getChargePower and keeps it in chargeMount so
 * getChargeMount can return it. Subclasses change the charge strength by overriding
 * getChargePower. getChargeMount returns null until getMounts has run, and after that it returns
 * the mount from the latest call.
 */
package gartalor.spaceforcebase.enemies;

import java.util.List;

import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.enemies.mounts.ChargeMount;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;

public abstract class Disk extends EnemyShip {
    ChargeMount chargeMount;

    public Disk(EnemyAI<?> ai) {
        super(ai);
    }

    @Override
    public List<EnemyMount> getMounts() {
        return Utils.newList(new EnemyMount[]{createMount()});
    }

    protected EnemyMount createMount() {
        chargeMount = new ChargeMount(this);
        chargeMount.setPower(getChargePower());
        return chargeMount;
    }

    protected float getChargePower() {
        // The default charge power; subclasses override this to change it.
        return 1;
    }

    @Override
    protected boolean flyingByAngle() {
        return false;
    }

    public ChargeMount getChargeMount() {
        return chargeMount;
    }
}
