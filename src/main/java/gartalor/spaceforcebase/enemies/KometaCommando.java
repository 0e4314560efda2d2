/*
 * A single-sided Kometa carrier whose launched troops and troop drop are Commando ships drifting
 * down.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;

public class KometaCommando extends Kometa {

	public KometaCommando(EnemyAI<EnemyShip> ai) {
		super(ai);
	}

	@Override
	protected Commando createTroop() {
		return new Commando(new DriftDown((int)x, (int)y));
	}
}
