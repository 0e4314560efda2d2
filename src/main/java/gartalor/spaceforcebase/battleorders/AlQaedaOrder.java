/*
 * Builds this faction's enemy schedules as nested BattleOrder objects. Each one's init fills the
 * inherited formation with GameCharacters keyed by float offsets. A level order places seven
 * divisions and then a boss. Each division places six randomly chosen squads and sometimes a
 * freighter convoy, and each squad comes from a pool picked by level and by a hard value from 0 to
 * 2. The survival order chains itself by placing its next iteration as its last entry, with the
 * speed factor rising each round.
 */
package gartalor.spaceforcebase.battleorders;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.ArcFromTop;
import gartalor.spaceforcebase.ai.DiskMove;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.OverpassPointAndCharge;
import gartalor.spaceforcebase.enemies.AmbushGunship;
import gartalor.spaceforcebase.enemies.BoltShip;
import gartalor.spaceforcebase.enemies.FlameWhisperer;
import gartalor.spaceforcebase.enemies.HypnoShip;
import gartalor.spaceforcebase.enemies.KometaCommando;
import gartalor.spaceforcebase.enemies.ShieldShip;
import gartalor.spaceforcebase.enemies.Stealther;
import gartalor.spaceforcebase.enemies.SuicideDoubleShip;
import gartalor.spaceforcebase.enemies.TorpedoScooter;
import gartalor.spaceforcebase.enemies.VotaryDisk;
import gartalor.spaceforcebase.enemies.Wrath;
import gartalor.spaceforcebase.enemies.Zealot;
import gartalor.spaceforcebase.enemies.boss.AlTafkiri;
import gartalor.spaceforcebase.enemies.boss.Shadow;
import gartalor.spaceforcebase.enemies.boss.Vengeance;
import gartalor.spaceforcebase.enemies.factory.BattleCruiserFactory;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.factory.WithSatFactory;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemies.mounts.GasMount;
import gartalor.spaceforcebase.enemies.mounts.GuidedMount;
import gartalor.spaceforcebase.enemies.mounts.KatushaMount;
import gartalor.spaceforcebase.enemies.mounts.MaterializingMount;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

/**
 * Every member here is static; extending BattleOrder gives these factories unqualified access to
 * its bo* builders and helpers such as randInWidth.
 */
public class AlQaedaOrder extends BattleOrder {
	/**
	 * Debug entry that adds one boLineOverpass order, built around a battle cruiser with the two
	 * given mount classes, straight to the running game without any level schedule.
	 */
	public static void test(){
		PlayGame.getI().addCharacter(boLineOverpass(new BattleCruiserFactory(KatushaMount.class, MaterializingMount.class),1, 4));
	}

	/**
	 * level must be 1, 2 or 3, and any other value leaves the formation empty because the switch
	 * has no default. Every level uses the same seven division offsets with hard cycling 0, 1, 0,
	 * 2, 0, 1, 2, then places one boss after the last division.
	 */
	public static GameCharacter alQaedaLevel(final int level) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				switch (level) {
				case 1:
					formation.put(0f, alQaedaDivLevel1(0));
					formation.put(17f, alQaedaDivLevel1(1));
					formation.put(35f, alQaedaDivLevel1(0));
					formation.put(53f, alQaedaDivLevel1(2));
					formation.put(70f, alQaedaDivLevel1(0));
					formation.put(88f, alQaedaDivLevel1(1));
					formation.put(106f, alQaedaDivLevel1(2));
					// The boss sits 20 after the last division here, against 24 in levels 2 and 3.
					formation.put(126f, new Vengeance(new OverpassPointAndCharge(300)));
					break;
				case 2:
					formation.put(0f, alQaedaDivLevel2(0));
					formation.put(17f, alQaedaDivLevel2(1));
					formation.put(35f, alQaedaDivLevel2(0));
					formation.put(53f, alQaedaDivLevel2(2));
					formation.put(70f, alQaedaDivLevel2(0));
					formation.put(88f, alQaedaDivLevel2(1));
					formation.put(106f, alQaedaDivLevel2(2));
					formation.put(130f, new AlTafkiri(new OverpassPoint(300).setMaxY(650)));
					break;
				case 3:
					formation.put(0f, alQaedaDivLevel3(0));
					formation.put(17f, alQaedaDivLevel3(1));
					formation.put(35f, alQaedaDivLevel3(0));
					formation.put(53f, alQaedaDivLevel3(2));
					formation.put(70f, alQaedaDivLevel3(0));
					formation.put(88f, alQaedaDivLevel3(1));
					formation.put(106f, alQaedaDivLevel3(2));
					formation.put(130f, new Shadow(new OverpassPointAndCharge(300)));
					break;
				}
			}
		};
		return bo;
	}
	
	/**
	 * Places six alQaeda1 squads at fixed offsets from 0.5 to 12.2, passing the same hard value to
	 * every squad and to the bonus. All picks are made inside init, so each run of init draws
	 * fresh squads.
	 */
	public static GameCharacter alQaedaDivLevel1(final int hard) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(.5f, alQaeda1(hard));
				formation.put(3f, alQaeda1(hard));
				formation.put(5.3f, alQaeda1(hard));
				// The bonus chance grows with hard because the draw must not exceed it: hard 0
				// passes only on a draw of 0, hard 2 on draws of 0, 1 or 2.
				if (Utils.randint(0, 4) <= hard) {
					// The bonus uses offset 6, between the squads at 5.3 and 7.3.
					formation.put(6f, parhapsBonus(hard));
				}
				formation.put(7.3f, alQaeda1(hard));
				formation.put(9.4f, alQaeda1(hard));
				formation.put(12.2f, alQaeda1(hard));

			}
		};
		return bo;
	}

	/**
	 * Same layout and bonus rule as alQaedaDivLevel1, but the squads come from the alQaeda2 pools.
	 */
	public static GameCharacter alQaedaDivLevel2(final int hard) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(.5f, alQaeda2(hard));
				formation.put(3f, alQaeda2(hard));
				formation.put(5.3f, alQaeda2(hard));
				if (Utils.randint(0, 4) <= hard) {
					formation.put(6f, parhapsBonus(hard));
				}
				formation.put(7.3f, alQaeda2(hard));
				formation.put(9.4f, alQaeda2(hard));
				formation.put(12.2f, alQaeda2(hard));

			}
		};
		return bo;
	}
	/**
	 * Same layout and bonus rule as alQaedaDivLevel1, but the squads come from the alQaeda3 pools.
	 */
	public static GameCharacter alQaedaDivLevel3(final int hard) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(.5f, alQaeda3(hard));
				formation.put(3f, alQaeda3(hard));
				formation.put(5.3f, alQaeda3(hard));
				if (Utils.randint(0, 4) <= hard) {
					formation.put(6f, parhapsBonus(hard));
				}
				formation.put(7.3f, alQaeda3(hard));
				formation.put(9.4f, alQaeda3(hard));
				formation.put(12.2f, alQaeda3(hard));

			}
		};
		return bo;
	}
	
	/**
	 * Builds a RegularFreighter convoy with a Flee move seeded by randInWidth(250), escorted by
	 * ShieldShip and TorpedoScooter ships. The escort count's upper bound is hard + 2, which is 4
	 * at hard 2.
	 */
	public static GameCharacter parhapsBonus(int hard){
		// Each call draws its own escort count.
		return boConvoy(new ClassRefFactory(RegularFreighter.class), new Flee(randInWidth(250)), new ClassRefFactory(ShieldShip.class, TorpedoScooter.class), Utils.randint(0, hard+2));
	}

	/**
	 * Returns one squad from the pool for hard. Every candidate in the array is constructed before
	 * the pick, so each extra entry adds construction work to every call. A hard value outside 0
	 * to 2 throws UnsupportedOperationException naming that value.
	 */
	public static GameCharacter alQaeda1(int hard) {
		GameCharacter character;
		if (hard == 0) {
			character = Utils.randFromList(new BattleOrder[] { boLineSeekAndRun(new ClassRefFactory(AmbushGunship.class), 1, 4, 700),
					boAmbush(new ClassRefFactory(TorpedoScooter.class), 3),
					boLineSeekAndRun(new ClassRefFactory(Zealot.class), 3, 4, 700),
					boOverpassKometas(2, Utils.coinFlip()),boArmorAmbush(1, 1, 0, 5, GuidedMount.class, PlasmaMount.class),
					boSideOverpass(2, new ClassRefFactory(Zealot.class), 5),
					boZigZag(2, new EnemyShipFactory[] { new ClassRefFactory(KometaCommando.class) }), boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 3),
					boMotorcade(4, false)});
		} else if (hard == 1) {
			// This pool holds a bare BoltShip next to the orders, so the array is typed
			// GameCharacter.
			character = Utils.randFromList(new GameCharacter[] { boZigZag(2, new EnemyShipFactory[] { new ClassRefFactory(KometaCommando.class) }),
					boArmorAmbush(1, 1, 1, 5, Mortar3Mount.class, ShellGunMountMini.class), new BoltShip(new ArcFromTop(300, 1.5707964f, 0)),
					boAmbushSeekAndRun(new ClassRefFactory(Stealther.class), 3, 2, 400), boOverpassOverrun(1, new ClassRefFactory(Zealot.class), 5),
					boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 4),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 2, 4, 700), boHypnoWithZealots(1, 2),
					boMotorcade(5, false)});

		} else if (hard == 2) {
			// The hard 2 pool uses larger groups than hard 1, for example five SuicideDoubleShip
			// instead of four.
			character = Utils.randFromList(new BattleOrder[] { boSideOverpass(2, new ClassRefFactory(Zealot.class), 4), boOverpassKometas(2, true),
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, ShellGunMountMini.class), boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 5),
					boHypnoWithZealots(1, 3), boLine(new WithSatFactory(BoltShip.class), 2, 1000), boWedge(1, 4, new ClassRefFactory(Zealot.class)),
					boLineSeekAndRun(new ClassRefFactory(AmbushGunship.class), 3, 4, 700), boLineShootAndRun(new ClassRefFactory(Stealther.class), 4, 3, 500, 0),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 3, 4, 700)});
		} else {
			throw new UnsupportedOperationException("hard: " + hard);
		}
		return character;

	}

	/**
	 * Level 2 squad pools, with the same hard range and the same exception as alQaeda1.
	 */
	public static GameCharacter alQaeda2(int hard) {
		GameCharacter character;
		if (hard == 0) {
			// Matches the level 1 hard 1 pool except for the gas and mortar armor mounts and an
			// extra FlameWhisperer ambush.
			character = Utils.randFromList(new GameCharacter[] { boZigZag(2, new EnemyShipFactory[] { new ClassRefFactory(KometaCommando.class) }),
					boArmorAmbush(1, 1, 1, 5,GasMount.class, Mortar3Mount.class), new BoltShip(new ArcFromTop(300, 1.5707964f, 0)),
					boAmbushSeekAndRun(new ClassRefFactory(Stealther.class), 3, 2, 400), boOverpassOverrun(1, new ClassRefFactory(Zealot.class), 5),
					boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 4),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 2, 4, 700), boHypnoWithZealots(1, 2),
					boMotorcade(5, false), boAmbushSeekAndRun(new ClassRefFactory(FlameWhisperer.class), 3, 2, 400), });

		} else if (hard == 1) {
			// Extends the level 1 hard 2 pool with votary escorts, a six-ship motorcade and a
			// FlameWhisperer ambush, and swaps the shell gun mount for a gas mount.
			character = Utils.randFromList(new BattleOrder[] { boSideOverpass(2, new ClassRefFactory(Zealot.class), 4), boOverpassKometas(2, true),
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, GasMount.class), boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 5),
					boHypnoWithZealots(1, 3), boLine(new WithSatFactory(BoltShip.class), 2, 1000), boWedge(1, 4, new ClassRefFactory(Zealot.class)),
					boLineSeekAndRun(new ClassRefFactory(AmbushGunship.class), 3, 4, 700), boLineShootAndRun(new ClassRefFactory(Stealther.class), 4, 3, 500, 0),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 3, 4, 700), boVotaryWithZealots(1, 3), boMotorcade(6, false),
					boAmbushSeekAndRun(new ClassRefFactory(FlameWhisperer.class), 4, 3, 400), });
		} else if (hard == 2) {
			// Drops the hypno and shoot-and-run squads and is the only pool in this class that
			// offers a battle cruiser armed with two Katusha mounts.
			character = Utils.randFromList(new BattleOrder[] { boSideOverpass(2, new ClassRefFactory(Zealot.class), 5), boOverpassKometas(2, true),
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, GasMount.class), boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 5),
					boLine(new WithSatFactory(BoltShip.class), 2, 1000), boWedge(1, 4, new ClassRefFactory(Zealot.class)),
					boLineSeekAndRun(new ClassRefFactory(AmbushGunship.class), 3, 4, 700),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 3, 4, 700), boVotaryWithZealots(2, 4),
					boAmbushSeekAndRun(new ClassRefFactory(FlameWhisperer.class), 4, 3, 400), boLineOverpass(new BattleCruiserFactory(KatushaMount.class,KatushaMount.class), 1, 4),});

		} else {
			throw new UnsupportedOperationException("hard: " + hard);
		}
		return character;

	}
	/**
	 * Level 3 pools offer a Materializing and Katusha battle cruiser at every hard value and add
	 * Wrath ships at hard 1 and 2. They contain no bare ship, so each array is typed BattleOrder.
	 */
	public static GameCharacter alQaeda3(int hard) {
		GameCharacter character;
		if (hard == 0) {
			character = Utils.randFromList(new BattleOrder[] { boZigZag(2, new EnemyShipFactory[] { new ClassRefFactory(KometaCommando.class) }),
					boArmorAmbush(1, 1, 1, 5,GasMount.class, GuidedMount.class),
					boAmbushSeekAndRun(new ClassRefFactory(Stealther.class), 3, 3, 400), boOverpassOverrun(1, new ClassRefFactory(Zealot.class), 5),
					boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 5),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 2, 4, 700), boHypnoWithZealots(1, 2),
					boLineOverpass(new BattleCruiserFactory(MaterializingMount.class,KatushaMount.class), 1, 4), boMotorcade(6, false), boAmbushSeekAndRun(new ClassRefFactory(FlameWhisperer.class), 3, 2, 400),});

		} else if (hard == 1) {
			// Zealot and Wrath side overpasses both appear here, so this pool weights side
			// overpasses more heavily than earlier pools.
			character = Utils.randFromList(new BattleOrder[] { boSideOverpass(2, new ClassRefFactory(Zealot.class), 4), boSideOverpass(2, new ClassRefFactory(Wrath.class), 4), boOverpassKometas(2, true),
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, GasMount.class), boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 5),
					boHypnoWithZealots(1, 3), boLine(new WithSatFactory(BoltShip.class), 2, 1000), boWedge(1, 4, new ClassRefFactory(Zealot.class)),
					boLineSeekAndRun(new ClassRefFactory(AmbushGunship.class), 3, 4, 700),                    boLineOverpass(new BattleCruiserFactory(MaterializingMount.class,KatushaMount.class), 1, 5),
					boLineShootAndRun(new ClassRefFactory(Stealther.class), 4, 3, 500, 0),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 3, 4, 700), boVotaryWithZealots(2, 3), boMotorcade(6, false),
					boAmbushSeekAndRun(new ClassRefFactory(FlameWhisperer.class), 4, 3, 400), });
		} else if (hard == 2) {
			// At hard 2 the cruiser line's second argument rises from 1 to 2, and the wedge uses
			// Wrath instead of Zealot.
			character = Utils.randFromList(new BattleOrder[] { boSideOverpass(2, new ClassRefFactory(Zealot.class), 6), boSideOverpass(2, new ClassRefFactory(Wrath.class), 5), boOverpassKometas(2, true),
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, GasMount.class), boLineSeek(new ClassRefFactory(SuicideDoubleShip.class), 6),
					boLine(new WithSatFactory(BoltShip.class), 2, 1000), boWedge(1, 4, new ClassRefFactory(Wrath.class)),
					boLineSeekAndRun(new ClassRefFactory(AmbushGunship.class), 3, 4, 700),
                    boLineSeekAndRun(new ClassRefFactory(Wrath.class), 4, 5, 700),                    boLineOverpass(new BattleCruiserFactory(MaterializingMount.class,KatushaMount.class), 2, 5),
					boAmbushSeekAndRun(new WithSatFactory(AmbushGunship.class), 3, 4, 700), boVotaryWithZealots(2, 4),
					boAmbushSeekAndRun(new ClassRefFactory(FlameWhisperer.class), 4, 3, 400),});

		} else {
			throw new UnsupportedOperationException("hard: " + hard);
		}
		return character;

	}

	/**
	 * iteration % 3 picks the division set: 1 gives level 1, 2 gives level 2, and 0 gives level 3,
	 * as does any negative remainder. Each round places three divisions with hard rising 0, 1, 2,
	 * spaced 17 apart, then places its own successor at 52.
	 */
	public static GameCharacter survivalAlQaeda(final int iteration) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				if (iteration % 3 == 2) {
					formation.put(0f, alQaedaDivLevel2(0));
					formation.put(17f, alQaedaDivLevel2(1));
					formation.put(34f, alQaedaDivLevel2(2));
				} else if (iteration % 3 == 1){
					formation.put(0f, alQaedaDivLevel1(0));
					formation.put(17f, alQaedaDivLevel1(1));
					formation.put(34f, alQaedaDivLevel1(2));
				} else {
					formation.put(0f, alQaedaDivLevel3(0));
					formation.put(17f, alQaedaDivLevel3(1));
					formation.put(34f, alQaedaDivLevel3(2));					
				}
				// Iteration + 1 moves the next round to the next division set and a higher speed
				// factor.
				formation.put(52f, survivalAlQaeda(iteration + 1));
			}
		};
		// The speed factor rises 0.1 per round: iteration 0 gives 0.9, iteration 1 gives 1.0 and
		// iteration 4 gives 1.3.
		bo.setSpeedFactor(.9 + .1 * iteration);
		return bo;
	}

	/**
	 * Places one zealot every 1.1 aimed at start - 30 and adds a HypnoShip aimed at start at the
	 * same offset as each of the first hypnoShips zealots. Hypno ships beyond the zealot count are
	 * never placed. For example, (1, 3) gives zealots at 0, 1.1 and 2.2 and one HypnoShip at 0.
	 */
	protected static BattleOrder boHypnoWithZealots(final int hypnoShips, final int zealots) {
		return new BattleOrder() {
			@Override
			public void init() {
				int hypnosRemaining = hypnoShips;
				// start is drawn once, so every ship in the group uses the same overpass points.
				int start = randInWidth(120);
				for (int i = 0; i < zealots; ++i) {
					// Both ship types leave after their fifth shot, as set through
					// setFleeAfterShot(5).
					formation.put(i * 1.1f, new Zealot(new OverpassPoint(start - 30).setFleeAfterShot(5)));
					if (hypnosRemaining > 0) {
						hypnosRemaining--;
						formation.put(i * 1.1f, new HypnoShip(new OverpassPoint(start).setFleeAfterShot(5)));
					}

				}
			}
		};
	}

	/**
	 * Same pattern as boHypnoWithZealots, with votaryShips capped by the zealot count in the same
	 * way.
	 */
	protected static BattleOrder boVotaryWithZealots(final int votaryShips, final int zealots) {
		return new BattleOrder() {
			@Override
			public void init() {
				int remaining = votaryShips;
				int start = randInWidth(120);
				for (int i = 0; i < zealots; ++i) {
					formation.put(i * 1.1f, new Zealot(new OverpassPoint(start - 30).setFleeAfterShot(5)));
					if (remaining > 0) {
						remaining--;
						// Each VotaryDisk gets its own DiskMove from a fresh randInWidth(50) draw
						// rather than the shared start.
						formation.put(i * 1.1f, new VotaryDisk(new DiskMove(randInWidth(50), -65, 45)));
					}

				}
			}
		};
	}
}
