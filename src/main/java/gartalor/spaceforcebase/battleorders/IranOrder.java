/*
 * Builds the enemy schedules for the Iran campaign. Each schedule is an anonymous BattleOrder
 * whose init fills its formation with characters keyed by float offsets. A level is a set of
 * divisions followed by a boss. Each division is six waves drawn at random by iran1, iran2 or
 * iran3, plus an optional convoy from parhapsBonus. survivalIran instead chains rounds of
 * divisions without end and raises the speed factor each round. The random picks run inside init,
 * and hard must be 0, 1 or 2 wherever a wave is drawn.
 */
package gartalor.spaceforcebase.battleorders;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.ArcFromTop;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.SeekPlayerAndRun;
import gartalor.spaceforcebase.ai.boss.RotatorAI;
import gartalor.spaceforcebase.ai.boss.StationAI;
import gartalor.spaceforcebase.enemies.BoltShip;
import gartalor.spaceforcebase.enemies.ElectroSatelite;
import gartalor.spaceforcebase.enemies.FlameShip;
import gartalor.spaceforcebase.enemies.HumaShip;
import gartalor.spaceforcebase.enemies.HypnoShip;
import gartalor.spaceforcebase.enemies.KatushaShip;
import gartalor.spaceforcebase.enemies.KometaCommando;
import gartalor.spaceforcebase.enemies.Mig;
import gartalor.spaceforcebase.enemies.ScudShip;
import gartalor.spaceforcebase.enemies.ShieldShip;
import gartalor.spaceforcebase.enemies.SideGunShip;
import gartalor.spaceforcebase.enemies.armoredcrafts.ArmoredCraftPlasma;
import gartalor.spaceforcebase.enemies.armoredcrafts.ArmoredCraftShell;
import gartalor.spaceforcebase.enemies.boss.Algol;
import gartalor.spaceforcebase.enemies.boss.Hamadan;
import gartalor.spaceforcebase.enemies.boss.Isfahan3;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.factory.WithMountRefFactory;
import gartalor.spaceforcebase.enemies.factory.WithSatFactory;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemies.mounts.GuidedMount;
import gartalor.spaceforcebase.enemies.mounts.KasamMount2;
import gartalor.spaceforcebase.enemies.mounts.KatushaMount;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

/**
 * Only adds static builders; every schedule it returns is a fresh anonymous BattleOrder, so no
 * state is shared between calls.
 */
public class IranOrder extends BattleOrder {

	/**
	 * Spawns one HumaShip straight into the running game through PlayGame.getI(), outside any
	 * formation schedule.
	 */
	public static void test() {
		PlayGame.getI().addCharacter(new HumaShip(new SeekPlayerAndRun(300, 4, 600)));
	}

	/**
	 * Returns a level schedule of seven divisions and a boss for level 1, 2 or 3, each level with
	 * its own division builder and boss AI; any other level matches no case and adds nothing.
	 */
	public static GameCharacter iranLevel(final int level) {
		final BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				switch (level) {
				case 1:
					// Hard 0 divisions sit at 0, 35 and 70, hard 1 at 17 and 88, hard 2 at 53 and
					// 106, so each level closes on its hardest division and the boss follows 24
					// later at 130.
					formation.put(0f, iranDivLevel1(0));
					formation.put(17f, iranDivLevel1(1));
					formation.put(35f, iranDivLevel1(0));
					formation.put(53f, iranDivLevel1(2));
					formation.put(70f, iranDivLevel1(0));
					formation.put(88f, iranDivLevel1(1));
					formation.put(106f, iranDivLevel1(2));
					formation.put(130f, new Hamadan(new RotatorAI()));
					break;
				case 2:
					formation.put(0f, iranDivLevel2(0));
					formation.put(17f, iranDivLevel2(1));
					formation.put(35f, iranDivLevel2(0));
					formation.put(53f, iranDivLevel2(2));
					formation.put(70f, iranDivLevel2(0));
					formation.put(88f, iranDivLevel2(1));
					formation.put(106f, iranDivLevel2(2));
					formation.put(130f, new Isfahan3(new StationAI()));
					break;
				case 3:
					formation.put(0f, iranDivLevel3(0));
					formation.put(17f, iranDivLevel3(1));
					formation.put(35f, iranDivLevel3(0));
					formation.put(53f, iranDivLevel3(2));
					formation.put(70f, iranDivLevel3(0));
					formation.put(88f, iranDivLevel3(1));
					formation.put(106f, iranDivLevel3(2));
					formation.put(130f, new Algol(new OverpassPoint(400)));
					break;
				}
			}
    	};
    	return bo;
	}

	/**
	 * Builds one division of six iran1 waves at 0.5, 3, 5.3, 7.3, 9.4 and 12.2, with a possible
	 * convoy at 6 between the third and fourth waves.
	 */
	public static GameCharacter iranDivLevel1(final int hard) {
		final BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				// hard is captured by the closure and only checked inside iran1, so an unsupported
				// value throws when init runs, not when iranDivLevel1 is called.
				formation.put(0.5f, iran1(hard));
				formation.put(3f, iran1(hard));
				formation.put(5.3f, iran1(hard));
				// The convoy is added only when the draw is no greater than hard, so a higher hard
				// lets more draws pass; with hard 2, a draw of 0, 1 or 2 adds it.
				if (Utils.randint(0, 4) <= hard) {
					formation.put(6f, parhapsBonus(hard));
				}
				formation.put(7.3f, iran1(hard));
				formation.put(9.4f, iran1(hard));
				formation.put(12.2f, iran1(hard));
			}
    	};
    	return bo;
	}
	
	/**
	 * Same timing and convoy rule as iranDivLevel1, with each wave drawn from iran2.
	 */
	public static GameCharacter iranDivLevel2(final int hard) {
		final BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(0.5f, iran2(hard));
				formation.put(3f, iran2(hard));
				formation.put(5.3f, iran2(hard));
				if (Utils.randint(0, 4) <= hard) {
					formation.put(6f, parhapsBonus(hard));
				}
				formation.put(7.3f, iran2(hard));
				formation.put(9.4f, iran2(hard));
				formation.put(12.2f, iran2(hard));
			}
    	};
    	return bo;
	}
	
	/**
	 * Same timing and convoy rule as iranDivLevel1, with each wave drawn from iran3.
	 */
	public static GameCharacter iranDivLevel3(final int hard) {
		final BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(0.5f, iran3(hard));
				formation.put(3f, iran3(hard));
				formation.put(5.3f, iran3(hard));
				if (Utils.randint(0, 4) <= hard) {
					formation.put(6f, parhapsBonus(hard));
				}
				formation.put(7.3f, iran3(hard));
				formation.put(9.4f, iran3(hard));
				formation.put(12.2f, iran3(hard));
			}
    	};
    	return bo;
	}
	
	
	/**
	 * A freighter convoy enters at a random x from 250 to 470 and flees off the top corner on its
	 * side of x 360. Its escort count is drawn from 0 up to hard + 2, so harder divisions allow
	 * larger escorts.
	 */
	public static GameCharacter parhapsBonus(int hard) {
		// The Flee target and the escort count are both drawn once, when this method runs, so
		// every call yields a differently placed and sized convoy.
		return BattleOrder.boConvoy(new ClassRefFactory(RegularFreighter.class), new Flee(BattleOrder.randInWidth(250)), 
				new ClassRefFactory(ShieldShip.class, KatushaShip.class), Utils.randint(0, hard + 2));
	}
	

	/**
	 * Returns one formation picked by Utils.randFromList from a menu fixed for hard 0, 1 or 2.
	 * Java evaluates the whole array before the pick, so every candidate on that menu is
	 * constructed and all but one are dropped.
	 */
	public static GameCharacter iran1(int hard) {
		GameCharacter character;
		if (hard == 0) {
			character = Utils.randFromList(new BattleOrder[] {
					boAmbush(new ClassRefFactory(FlameShip.class), 2),
					boZigZag(3, new EnemyShipFactory[] {new ClassRefFactory(KatushaShip.class)}),
					boOverpassKometas(2, true),
					boArmorAmbush(1, 1, 0, 5, GuidedMount.class, KatushaMount.class),
					boSideOverpass(1, new ClassRefFactory(Mig.class), 5),
					boWedge(1, 2, new ClassRefFactory(KatushaShip.class)),
					boMineLayers(1, 0),
					boLineSeekAndRun(new ClassRefFactory(FlameShip.class), 3, 3, 400),
					boSideOverpass(1, new WithSatFactory(ArmoredCraftShell.class), 5)
			});
			
		} else if (hard == 1) {
			// This menu is typed GameCharacter[] rather than BattleOrder[] because it mixes a
			// BoltShip built directly, with an ArcFromTop path, among the bo formations.
			character = Utils.randFromList(new GameCharacter[] {
					boZigZag(2, new EnemyShipFactory[] {new ClassRefFactory(KometaCommando.class)}),
					boArmorAmbush(1, 1, 1, 5, Mortar3Mount.class, ShellGunMountMini.class),
					boSideOverpass(1, new WithSatFactory(SideGunShip.class), 5),
					new BoltShip(new ArcFromTop(300, (float) (Math.PI / 2), 0f)),
					boAmbushSeekAndRun(new ClassRefFactory(FlameShip.class), 3, 2, 400),
					boOverpassOverrun(1, new ClassRefFactory(Mig.class), 5),
					boMineLayers(3, 0),
					boLineSeekAndRun(new ClassRefFactory(HumaShip.class), 2, 4, 700),
			});
			
		} else if (hard == 2){
			character = Utils.randFromList(new BattleOrder[] {
					boSideOverpass(2, new ClassRefFactory(Mig.class), 4),
					boOverpassKometas(2, true),
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, ShellGunMountMini.class),
					boSideOverpass(2, new WithSatFactory(KatushaShip.class, ElectroSatelite.class), 2),
					boZigZag(3, 2, new EnemyShipFactory[] {new ClassRefFactory(KatushaShip.class)}),
					boLine(new WithSatFactory(BoltShip.class), 2, 1000),
					boWedge(1, 4, new ClassRefFactory(Mig.class)),
					boMineLayers(4, 0),
					boLineSeekAndRun(new ClassRefFactory(HumaShip.class), 2, 4, 700),
					boSideOverpass(2, new ClassRefFactory(ArmoredCraftShell.class), 5)
			});
			
		} else {
			// Reached for any hard other than 0, 1 or 2, negatives included; the value goes into
			// the message.
			throw new UnsupportedOperationException("hard: " + hard);
		}
		return character;
	}
	
	/**
	 * Same selection scheme as iran1 with heavier menus: the hard 0 FlameShip ambush takes 3
	 * instead of 2, armored crafts at hard 0 use the plasma class, and hard 2 offers eleven
	 * candidates.
	 */
	public static GameCharacter iran2(int hard) {
        GameCharacter character;
        if (hard == 0) {
                character = Utils.randFromList(new BattleOrder[] {
                				boAmbush(new ClassRefFactory(FlameShip.class), 3),
                                boZigZag(3, new EnemyShipFactory[] {new ClassRefFactory(SideGunShip.class)}),
                                boOverpassKometas(2, true),
                                boArmorAmbush(1, 1, 0, 5, GuidedMount.class, KatushaMount.class),
                                boSideOverpass(1, new ClassRefFactory(Mig.class), 6),
                                boWedge(1, 2, new ClassRefFactory(KatushaShip.class)),
                                boMineLayers(2, 0),
                                boLineSeekAndRun(new ClassRefFactory(FlameShip.class), 3, 3, 400),
                                boSideOverpass(1, new WithSatFactory(ArmoredCraftPlasma.class), 5)
                });
        }
        else if (hard == 1) {
                // Typed GameCharacter[] for the same reason as in iran1, since a directly built
                // BoltShip sits among the formations; the last entry builds HumaShips through
                // WithMountRefFactory with KasamMount2.
                character = Utils.randFromList(new GameCharacter[] {
                                boArmorAmbush(1, 1, 1, 5, PlasmaMount.class,
                            ShellGunMountMini.class),
                                boZigZag(2, 2, new EnemyShipFactory[] {new WithSatFactory(KatushaShip.class)}),
                                new BoltShip(new ArcFromTop(300, (float) (Math.PI / 2), 0)),
                                boAmbushSeekAndRun(new ClassRefFactory(FlameShip.class), 2, 2, 400),
                                boOverpassOverrun(1, new ClassRefFactory(Mig.class), 4),
                                boMineLayers(3, 0),
                                boSideOverpass(1, new WithSatFactory(SideGunShip.class), 5),
                                boLineSeekAndRun(new WithMountRefFactory(KasamMount2.class,HumaShip.class), 2, 4, 700)
                });
        }
        else if (hard == 2){
                character = Utils.randFromList(new BattleOrder[] {
                                boSideOverpass(2, new ClassRefFactory(Mig.class), 4),
                                boOverpassKometas(3, true),
                                boArmorAmbush(1, 2, 2, 6, GuidedMount.class, ShellGunMountMini.class),
                                boSideOverpass(2, new WithSatFactory(SideGunShip.class), 5),
                                boLine(new WithSatFactory(BoltShip.class), 2, 1000),
                                boWedge(1, 5, new ClassRefFactory(Mig.class)),
                                boMineLayers(5, 0),
                                boLineSeekAndRun(new ClassRefFactory(HumaShip.class), 3, 4, 700),
                                boAmbushSeekAndRun(new ClassRefFactory(HumaShip.class), 3, 4, 700),
                                boSideOverpass(2, new ClassRefFactory(ArmoredCraftShell.class), 5),
                                boAmbush(new ClassRefFactory(FlameShip.class), 4)
                });
        }
        else {
                throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
	}

	/**
	 * Same scheme again with the largest menus, 12, 9 and 13 candidates for hard 0, 1 and 2. Only
	 * this tier offers boHypnoWithKatusha and ScudShip lines, and its boMineLayers calls pass a
	 * nonzero second argument, 10, 15 or 20 by hard.
	 */
	public static GameCharacter iran3(int hard) {
        GameCharacter character;
        if (hard == 0) {
                character = Utils.randFromList(new BattleOrder[] {
                                boAmbush(new ClassRefFactory(FlameShip.class), 4),
                                boZigZag(4, new EnemyShipFactory[] {new ClassRefFactory(SideGunShip.class)}),
                                boOverpassKometas(2, true),
                                boArmorAmbush(1, 1, 0, 5, GuidedMount.class, KatushaMount.class),
                                boSideOverpass(1, new ClassRefFactory(Mig.class), 6),
                                boWedge(1, 2, new ClassRefFactory(KatushaShip.class)),
                                boMineLayers(2, 10),
                                boHypnoWithKatusha(1, 3),
                                boLineSeekAndRun(new ClassRefFactory(FlameShip.class), 4, 3, 400),
                                boAmbushSeekAndRun(new WithMountRefFactory(KasamMount2.class, HumaShip.class), 3, 4, 700),
                                boLineShootAndRun(new ClassRefFactory(ScudShip.class), 3, 1, 830, 0.2f),
                                boSideOverpass(1, new WithSatFactory(ArmoredCraftPlasma.class), 5)
                });
        }
        else if (hard == 1) {
                // Every entry here comes from a bo helper, so unlike the hard 1 menus of iran1 and
                // iran2 this one stays BattleOrder[].
                character = Utils.randFromList(new BattleOrder[] {
                                boArmorAmbush(1, 1, 2, 5, PlasmaMount.class, ShellGunMountMini.class),
                                boZigZag(2, 2, new EnemyShipFactory[] {new WithSatFactory(KatushaShip.class)}),
                                boAmbushSeekAndRun(new ClassRefFactory(FlameShip.class), 2, 3, 400),
                                boOverpassOverrun(1, new ClassRefFactory(Mig.class), 4),
                                boMineLayers(3, 15),
                                boHypnoWithKatusha(2, 4),
                                boSideOverpass(1, new WithSatFactory(SideGunShip.class), 6),
                                boLineShootAndRun(new ClassRefFactory(ScudShip.class), 4, 1, 830, 0.2f),
                                boLineSeekAndRun(new WithMountRefFactory(KasamMount2.class, HumaShip.class), 2, 4, 700)
                });
        }
        else if (hard == 2){
                character = Utils.randFromList(new BattleOrder[] {
                                boSideOverpass(2, new ClassRefFactory(Mig.class), 4),
                                boOverpassKometas(3, true),
                                boArmorAmbush(1, 2, 2, 6, GuidedMount.class, ShellGunMountMini.class),
                                boSideOverpass(2, new WithSatFactory(SideGunShip.class), 6),
                                boLine(new WithSatFactory(BoltShip.class), 3, 1000),
                                boWedge(1, 5, new ClassRefFactory(Mig.class)),
                                boMineLayers(5, 20),
                                boHypnoWithKatusha(2, 5),
                                boLineSeekAndRun(new ClassRefFactory(HumaShip.class), 4, 4, 700),
                                boAmbushSeekAndRun(new ClassRefFactory(HumaShip.class), 3, 4, 700),
                                boSideOverpass(2, new ClassRefFactory(ArmoredCraftShell.class), 6),
                                boLineShootAndRun(new ClassRefFactory(ScudShip.class), 5, 1, 830, 0.2f),
                                boAmbush(new ClassRefFactory(FlameShip.class), 5)
                });
        }
        else {
                throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
}
	
	
	/**
	 * Builds one survival round of three divisions, hard 0, 1 and 2 at 0, 17 and 34, then the next
	 * round at 52. iteration % 3 picks the builder: 1 gives level 1, 2 gives level 2 and 0 gives
	 * level 3, so iterations 1, 2 and 3 run the levels in order. A negative iteration leaves a
	 * remainder of 0, -1 or -2 and always takes the level 3 branch.
	 */
	public static GameCharacter survivalIran(final int iteration) {
		final BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				if (iteration % 3 == 2) {
					formation.put(0f, iranDivLevel2(0));
					formation.put(17f, iranDivLevel2(1));
					formation.put(34f, iranDivLevel2(2));
				} else if (iteration % 3 == 1) {
					formation.put(0f, iranDivLevel1(0));
					formation.put(17f, iranDivLevel1(1));
					formation.put(34f, iranDivLevel1(2));
				} else {
					formation.put(0f, iranDivLevel3(0));
					formation.put(17f, iranDivLevel3(1));
					formation.put(34f, iranDivLevel3(2));
				}
				// The next round is created inside init with iteration + 1, so nothing in this
				// method ends the chain.
				formation.put(52f, survivalIran(iteration + 1));
			}
    	};
    	// The factor grows by 0.1 per round with no cap here: iteration 0 gives 0.9, 1 gives 1.0
    	// and 5 gives 1.4.
    	bo.setSpeedFactor(0.9 + 0.1 * iteration);
    	return bo;
	}
	
	/**
	 * Builds a group of KatushaShips with HypnoShips beside the first ones, all driven by
	 * OverpassPoint on one shared column. With katushas at zero or below the loop never runs and
	 * nothing is added, and any hypnoShips beyond katushas go unused; for example, (2, 5) places
	 * two hypnos, beside the first two of five katushas.
	 */
	protected static BattleOrder boHypnoWithKatusha(final int hypnoShips, final int katushas) {
		final BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				// Counts down so each loop step places at most one hypno and the total never
				// exceeds hypnoShips.
				int hypnosRemaining = hypnoShips;
				// One random x, from 120 to 600, is the group's shared entry column.
				int start = randInWidth(120);
				
				// Katushas launch 1.1 apart, so three of them spawn at 0, 1.1 and 2.2. The
				// escorting hypno ships enter 40 to the left of start and flee after 5 instead of 2.
				for (int i = 0; i < katushas; i++) {
						formation.put(i * 1.1f, new KatushaShip(new OverpassPoint(start).setFleeAfterShot(2)));
						// hypno ships escort only the first katushas, up to hypnoShips of them
						if (hypnosRemaining > 0) {
							--hypnosRemaining;
							formation.put(i * 1.1f, new HypnoShip(new OverpassPoint(start - 40).setFleeAfterShot(5)));
						}
				}
			}
    	};
    	return bo;
	}

}
