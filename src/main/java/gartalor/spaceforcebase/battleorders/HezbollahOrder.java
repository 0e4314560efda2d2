/*
 * Builds the enemy wave schedules for this faction's campaign levels and for an endless survival
 * mode, each as an anonymous BattleOrder whose init fills its formation with child orders or ships
 * against offset keys. Levels are made of divisions, divisions are made of single waves chosen at
 * random by hezb1, hezb2 or hezb3, and the bo helpers build the concrete wave shapes. The hardness
 * argument (0 to 2) runs through every tier and picks both the wave pool and the chance of a bonus
 * convoy. Any randomness sits inside init or in argument rolls, so each built order can differ
 * from the last.
 */
package gartalor.spaceforcebase.battleorders;

import android.util.Log;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.ArcFromTop;
import gartalor.spaceforcebase.ai.ComeFromSide;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.ai.Follow;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.RunAround;
import gartalor.spaceforcebase.ai.SeekPlayer;
import gartalor.spaceforcebase.ai.ZigZagFromTop;
import gartalor.spaceforcebase.ai.boss.SaladinAI;
import gartalor.spaceforcebase.ai.boss.StationAI;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.KasamShip;
import gartalor.spaceforcebase.enemies.KasamShip2;
import gartalor.spaceforcebase.enemies.KatushaShip;
import gartalor.spaceforcebase.enemies.Kometa;
import gartalor.spaceforcebase.enemies.KometaCommando;
import gartalor.spaceforcebase.enemies.LaserScooter;
import gartalor.spaceforcebase.enemies.MortarShip;
import gartalor.spaceforcebase.enemies.PlasmaShip2;
import gartalor.spaceforcebase.enemies.ShieldShip;
import gartalor.spaceforcebase.enemies.SuicideShip;
import gartalor.spaceforcebase.enemies.boss.AlManar;
import gartalor.spaceforcebase.enemies.boss.Fadlallah;
import gartalor.spaceforcebase.enemies.boss.Tufaili;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.GuidedMount;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;

public class HezbollahOrder extends BattleOrder {

	public static void test() {
        // Adds one boss with its AI straight into the running game through PlayGame's instance,
        // skipping the formation system.
        PlayGame.getI().addCharacter(new Tufaili(new SaladinAI()));
    }



	/**
	 * Each call plans one round of three divisions and then queues the next round as its last
	 * entry, so survival never runs out. The next round is only built when this order's init runs.
	 */
	public static GameCharacter survivalHezbollah(final int iteration) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				// Tier cycles with the round: iteration 0 gives level 3 divisions, 1 gives level 1
				// and 2 gives level 2, then it repeats. A negative iteration gives a negative
				// remainder and also takes the level 3 branch.
				if (iteration % 3 == 2) {
					formation.put(0, hezbDivLevel2(0));
					formation.put(17, hezbDivLevel2(1));
					formation.put(34, hezbDivLevel2(2));
				} else if (iteration % 3 == 1) {
					formation.put(0, hezbDivLevel1(0));
					formation.put(14, hezbDivLevel1(1));
					formation.put(28, hezbDivLevel1(2));
				} else {
					formation.put(0, hezbDivLevel3(0));
					formation.put(17, hezbDivLevel3(1));
					formation.put(34, hezbDivLevel3(2));
                }
				// Offset 52 falls after the last division, which starts at 34 or 28, so the next
				// round follows this one.
				formation.put(52, survivalHezbollah(iteration + 1));
            }
        };
        // Speed climbs by a tenth per round: iteration 0 gives 0.9, 1 gives 1.0 and 3 gives 1.2,
        // with no upper cap.
        bo.setSpeedFactor(0.9 + 0.1 * iteration);
		Log.e("==================", "SFSF ===== " + bo.speedFactor);
		return bo;
    }

	/**
	 * Level 1 runs seven division slots and levels 2 and 3 run eight, each ending with a boss. Any
	 * other level leaves the formation empty.
	 */
	public static GameCharacter hezbLevel(final int level) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
				// Each level steps up the division tier and cycles hardness through 0, 1 and 2,
				// with hardness 0 in most slots.
				switch (level) {
					case 1:
						formation.put(0, hezbDivLevel1(0));
						formation.put(16, hezbDivLevel1(1));
						formation.put(33, hezbDivLevel1(0));
						formation.put(50, hezbDivLevel1(2));
						formation.put(66, hezbDivLevel1(0));
						formation.put(83, hezbDivLevel1(1));
						formation.put(100, hezbDivLevel1(0));
						// The level 1 boss comes at 122, earlier than the 140 used by the bosses
						// of levels 2 and 3.
						formation.put(100 + 22, new AlManar(new StationAI()));
						break;
					case 2:
						formation.put(0, hezbDivLevel1(0));
						formation.put(16, hezbDivLevel2(0));
						formation.put(33, hezbDivLevel2(1));
						formation.put(50, hezbDivLevel2(0));
						formation.put(66, hezbDivLevel2(2));
						formation.put(83, hezbDivLevel2(0));
						formation.put(100, hezbDivLevel2(1));
						formation.put(117, hezbDivLevel2(2));
						formation.put(140, new Fadlallah(new OverpassPoint(400)));
						break;

					case 3:
						formation.put(0, hezbDivLevel2(0));
						formation.put(16, hezbDivLevel3(0));
						formation.put(33, hezbDivLevel3(1));
						formation.put(50, hezbDivLevel3(0));
						formation.put(66, hezbDivLevel3(2));
						formation.put(83, hezbDivLevel3(0));
						formation.put(100, hezbDivLevel3(1));
						formation.put(117, hezbDivLevel3(2));
						formation.put(140, new Tufaili(new SaladinAI()));
						break;

					default:
				}

			}
		};
		return bo;
	}


	/**
	 * Five waves at fixed offsets, each picked on its own by a separate hezb1 call, so a division
	 * rarely repeats a wave. Hard must be 0, 1 or 2, or hezb1 throws.
	 */
	public static GameCharacter hezbDivLevel1(final int hard) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(0.5f, hezb1(hard));
				formation.put(3.4f, hezb1(hard));
				// The bonus slot is filled only when the roll is no greater than hard, so it gets
				// more likely as hard rises.
				if (Utils.randint(0, 4) <= hard)
					formation.put(4.9f, perhapsBonus(hard));
				formation.put(6.0f, hezb1(hard));
				formation.put(8.0f, hezb1(hard));
				formation.put(10.5f, hezb1(hard));
			}
		};
		return bo;
	}

	/**
	 * Same timing and bonus roll as hezbDivLevel1, drawing each wave from hezb2.
	 */
	public static GameCharacter hezbDivLevel2(final int hard) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(0.5f, hezb2(hard));
				formation.put(3.4f, hezb2(hard));
				if (Utils.randint(0, 4) <= hard)
					formation.put(4.9f, perhapsBonus(hard));
				formation.put(6.0f, hezb2(hard));
				formation.put(8.0f, hezb2(hard));
				formation.put(10.5f, hezb2(hard));
			}
		};
		return bo;
	}

	/**
	 * Same timing and bonus roll as hezbDivLevel1, drawing each wave from hezb3.
	 */
	public static GameCharacter hezbDivLevel3(final int hard) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				formation.put(0.5f, hezb3(hard));
				formation.put(3.4f, hezb3(hard));
				if (Utils.randint(0, 4) <= hard)
					formation.put(4.9f, perhapsBonus(hard));
				formation.put(6.0f, hezb3(hard));
				formation.put(8.0f, hezb3(hard));
				formation.put(10.5f, hezb3(hard));
			}
		};
		return bo;
	}

	/**
	 * A freighter flees from a random x while a random number of escorts follows it, from 0 up to
	 * hard + 2. All escorts are ShieldShip or all are LaserScooter, because the type is picked
	 * once.
	 */
	public static GameCharacter perhapsBonus(final int hard) {
		return boConvoy(new ClassRefFactory(TerrorFreighter.class), new Flee(randInWidth(250)),
				new ClassRefFactory(Utils.randFromList(
						ShieldShip.class,
						LaserScooter.class)
				), (Utils.randint(0, hard + 2)));
	}

	/**
	 * Java evaluates every argument before randFromList runs, so each call builds every candidate
	 * in the chosen hardness pool, with its random rolls, and keeps one. Higher hardness swaps in
	 * bigger counts and tougher types.
	 */
	public static GameCharacter hezb1(int hard) {
		BattleOrder bo;
		if (hard == 0)
			bo = Utils.randFromList(
					boAmbush(new ClassRefFactory(ShieldShip.class), 1),
					boZigZag(6, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class)}),
					boLine(new ClassRefFactory(ShieldShip.class), 2, 2),
					boConvoy(new ClassRefFactory(SuicideShip.class),
							new SeekPlayer(randInWidth(100)),
							new ClassRefFactory(ShieldShip.class), 2),
					boOverpassKometas(1, false),
					boMotorAfterArmor(4),
					boWedge(1, 2, new ClassRefFactory(KasamShip.class))
			);
		else if (hard == 1)
			bo = Utils.randFromList(
					boAmbush(new ClassRefFactory(ShieldShip.class), 2),
					boArmorAmbush(1, 1, 0, 2, GuidedMount.class, Mortar3Mount.class),
					boLine(new ClassRefFactory(ShieldShip.class), 3, 2),
					boAmbush(new ClassRefFactory(MortarShip.class), 2),
					boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(
									randInWidth(100)),
							new ClassRefFactory(ShieldShip.class), 4),
					boOverpassKometas(2, false),
					boLineSeek(new ClassRefFactory(SuicideShip.class), 2)
			);
		else if (hard == 2)
			bo = Utils.randFromList(
					boArmorAmbush(1, 2, 1, 3, GuidedMount.class, Mortar3Mount.class),
					boLine(new ClassRefFactory(ShieldShip.class), 4, 2),
					boAmbush(new ClassRefFactory(KasamShip2.class), 2),
					boLineSeek(new ClassRefFactory(SuicideShip.class), 3),
					boWedge(1, 2, new ClassRefFactory(KasamShip.class, KasamShip2.class)),
					boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(ShieldShip.class)}),
					boZigZag(5, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class, KasamShip.class)})

			);
		else
				throw new UnsupportedOperationException("hard: " + hard);
		// Any hard outside 0 to 2 has already thrown, so bo is always set here.
		return bo;
	}

	/**
	 * Same scheme as hezb1 with a stronger pool: from hardness 1 it adds commandos, chasers and
	 * Katusha convoys.
	 */
	public static GameCharacter hezb2(int hard) {
		BattleOrder bo;
		if (hard == 0)
			bo = Utils.randFromList(
					boAmbush(new ClassRefFactory(ShieldShip.class), 2),
					boZigZag(6, new EnemyShipFactory[]{new ClassRefFactory(KasamShip.class, KasamShip2.class)}),
					boLine(new ClassRefFactory(ShieldShip.class), 3, 2),
					boConvoy(new ClassRefFactory(SuicideShip.class),
							new SeekPlayer(randInWidth(100)),
							new ClassRefFactory(ShieldShip.class), 3),
					boOverpassKometas(2, false),
					boMotorAfterArmor(5),
					boWedge(2, 1, new ClassRefFactory(KasamShip.class, KasamShip2.class, MortarShip.class))
				);
		else if (hard == 1)
			bo = Utils.randFromList(
					boOverpassKometas(1, true),
					boChase(1, new ClassRefFactory(KometaCommando.class)),
					boArmorAmbush(1, 0, 2, 6, GuidedMount.class, Mortar3Mount.class),
					boConvoy(new ClassRefFactory(KatushaShip.class), new ZigZagFromTop(
									randInWidth(100)),
							new ClassRefFactory(MortarShip.class), 3),
					boLine(new ClassRefFactory(ShieldShip.class), 4, 2),
					boLine(new ClassRefFactory(KatushaShip.class), 2, 1),
					boAmbush(new ClassRefFactory(KasamShip.class), 2)
			);
		else if (hard == 2)
			bo = Utils.randFromList(
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, Mortar3Mount.class),
					boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(KometaCommando.class)}),
					boConvoy(new ClassRefFactory(KatushaShip.class), new ZigZagFromTop(randInWidth(100)),
									new ClassRefFactory(ShieldShip.class), 2),
					boConvoy(new ClassRefFactory(SuicideShip.class),
							new SeekPlayer(randInWidth(100)),
							new ClassRefFactory(MortarShip.class), 5),
					boAmbush(new ClassRefFactory(KatushaShip.class), 1),
					boMotorAfterKatusha(4),
					boWedge(1, 2, new ClassRefFactory(KasamShip2.class)),
					boAmbush(new ClassRefFactory(MortarShip.class), 4)
				);
		else
				throw new UnsupportedOperationException("hard: " + hard);
		return bo;
	}

	/**
	 * Same scheme as hezb1 with the strongest pool: it adds PlasmaShip2, seek-and-run lines and
	 * mine layers, and hardness 2 gives the armor ambush a PlasmaMount.
	 */
	public static GameCharacter hezb3(int hard) {
		BattleOrder bo;
		if (hard == 0)
			bo = Utils.randFromList(
					boAmbush(new ClassRefFactory(ShieldShip.class), 2),
					boZigZag(6, new EnemyShipFactory[]{new ClassRefFactory(KasamShip2.class)}),
					boAmbush(new ClassRefFactory(PlasmaShip2.class), 2),
					boConvoy(new ClassRefFactory(SuicideShip.class),
							new SeekPlayer(randInWidth(100)),
							new ClassRefFactory(ShieldShip.class), 3),
					boOverpassKometas(2, false),
					boMotorAfterArmor(6),
					boWedge(2, 1, new ClassRefFactory(KasamShip2.class, PlasmaShip2.class))
				);
		else if (hard == 1)
			bo = Utils.randFromList(
					boOverpassKometas(1, true),
					boChase(1, new ClassRefFactory(KometaCommando.class)),
					boArmorAmbush(1, 1, 2, 6, GuidedMount.class, Mortar3Mount.class),
					boConvoy(new ClassRefFactory(KatushaShip.class), new ZigZagFromTop(
									randInWidth(100)),
							new ClassRefFactory(PlasmaShip2.class), 3),
					boLineSeekAndRun(new ClassRefFactory(PlasmaShip2.class), 4, 2, 500),
					boLine(new ClassRefFactory(KatushaShip.class), 2, 1),
					boAmbush(new ClassRefFactory(KasamShip2.class), 2),
					boMineLayers(2, 25)
				);
		else if (hard == 2)
			bo = Utils.randFromList(
					boArmorAmbush(1, 2, 1, 6, GuidedMount.class, PlasmaMount.class),
					boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(KometaCommando.class)}),
					boConvoy(new ClassRefFactory(KatushaShip.class), new ZigZagFromTop(
									randInWidth(100)),
							new ClassRefFactory(ShieldShip.class), 2),
					boConvoy(new ClassRefFactory(SuicideShip.class),
							new SeekPlayer(
									randInWidth(100)),
							new ClassRefFactory(PlasmaShip2.class), 5),
					boAmbush(new ClassRefFactory(KatushaShip.class), 1),
					boMotorAfterKatusha(5),
					boWedge(1, 2, new ClassRefFactory(KasamShip2.class)),
					boAmbush(new ClassRefFactory(MortarShip.class), 5),
					boLineSeekAndRun(new ClassRefFactory(PlasmaShip2.class), 5, 2, 500),
					boMineLayers(3, 33)
				);
		else
				throw new UnsupportedOperationException("hard: " + hard);
		return bo;
	}


	/**
	 * Makes c scooters 0.5 apart that all enter at one shared random x and arc downward. Since c
	 * counts the loop, zero or a negative c leaves the formation empty.
	 */
	public static BattleOrder boMotorcade(final int c) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				int start = randInWidth(130);
				// The turn is a random fraction of a right angle: a roll of 6 gives about 0.26
				// rad, and a roll of 12 gives about 0.13 rad.
				float rotateAngle = (float) (Math.PI / 2) / Utils.randint(6, 12);
				for (int i = 0; i < c; i++) {
					formation.put(0.5f * i, new LaserScooter(new ArcFromTop(start, (float) (Math.PI / 2), rotateAngle)));
					// Flipping the sign makes each scooter curve the other way from the one
					// before.
					rotateAngle *= -1;
				}
			}
		};
		return bo;
	}

	/**
	 * All c scooters share one start, one side and a fixed 15-degree angle, and they arrive 0.75
	 * apart. Each one flees after it fires.
	 */
	public static BattleOrder boMotorSide(final int c) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				boolean right = false;
				int start = Utils.randint(20, 300);
				float rotateAngle = (float) (Math.PI / 12);
				// A draw above 5 picks the right side; the odds depend on whether Utils.randint
				// includes its upper bound.
				if (Utils.randint(0, 10) > 5)
					right = true;
				for (int i = 0; i < c; i++) {
					formation.put(0.75f * i, new LaserScooter(new ComeFromSide(start, rotateAngle, right).setFleeAfterShot()));
				}
			}
		};
		return bo;
	}

	/**
	 * One KasamShip leads, and c scooters arc from near its start, each one set off by up to 50
	 * either way.
	 */
	public static BattleOrder boKasamMotor(final int c) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				int start = randInWidth(90);
				// The angle falls between minus and plus pi/24 (about 7.5 degrees), so the arc can
				// lean either way. The sign then alternates per scooter.
				float rotateAngle = (float) (-(float) (Math.PI / 2) / 12.0 + Math.random() * (float) (Math.PI / 2) / 6);
				formation.put(0, new KasamShip(new ArcFromTop(start, (float) (Math.PI / 2), rotateAngle)));
				for (int i = 0; i < c; i++) {
					formation.put(0.5f * i, new LaserScooter(new ArcFromTop(
							start + Utils.randint(-50, 50), (float) (Math.PI / 2), rotateAngle)));
					rotateAngle *= -1;
				}
			}
		};
		return bo;
	}

	/**
	 * Lines up c KasamShips 80 apart in x and 0.9 apart in time, so together they form a diagonal.
	 */
	public static BattleOrder boKasamDiagonal(final int c) {
		BattleOrder bo = new BattleOrder() {
			@Override
			public void init() {
				boolean right = false;
				int start =  Utils.randint(75, 420);
				if (Utils.randint(0, 10) > 5)
					right = true;
				// Gives a turn between 0 and minus pi/20, and the turn is negated on the right
				// side so the two sides curve as mirror images.
				float rotateAngle = -(float) Math.random() * (float) (Math.PI / 2) / 10;
				if (right)
					rotateAngle *= -1;
				for (int i = 0; i < c; i++) {
					int startX = start + i * 80;
					if (right)
						startX = PlayGame.WIDTH - startX;
					formation.put(0.9f * i, new KasamShip(new ArcFromTop(startX, (float) (Math.PI / 2), rotateAngle)));
				}
			}
		};
		return bo;
	}

	/**
	 * A suicide ship seeks the player, and c KasamShips 0.6 apart follow that exact instance, so
	 * they trail it wherever it goes.
	 */
	public static BattleOrder boKasamFollowSuicide(final int c) {
		BattleOrder bo = new BattleOrder() {

			@Override
			public void init() {
				int start = randInWidth(120);
				SuicideShip suicider = new SuicideShip(new SeekPlayer(start));
				formation.put(0, suicider);
				for (int i = 0; i < c; i++) {
					formation.put(0.6f * i, new KasamShip(new Follow(start, suicider)));
				}
			}
		};
		return bo;
	}

	/**
	 * An armored craft with a mortar mount passes over a random x, and c scooters 1.2 apart circle
	 * that same craft instance through RunAround.
	 */
	public static BattleOrder boMotorAfterArmor(final int c) {
		BattleOrder bo = new BattleOrder() {

			@Override
			public void init() {
				int start = randInWidth(120);
				ArmoredCraft armoredCraft = new ArmoredCraft(new OverpassPoint(start), Mortar3Mount.class);
				formation.put(0, armoredCraft);
				for (int i = 0; i < c; i++) {
					formation.put(1.2f * i, new LaserScooter(new RunAround(start, armoredCraft)));
				}
			}
		};
		return bo;
	}

	/**
	 * Each kometa rolls its own x and enters 0.3 after the one before, fleeing once it has fired
	 * 10 times.
	 */
	public static BattleOrder boOverpassKometas(final int kometas, final boolean commando) {
		BattleOrder bo = new BattleOrder() {

			@Override
			public void init() {
				for (int i = 0; i < kometas; i++) {
					int start = randInWidth(50);
					Kometa kometa;
					if (commando)
						kometa = new KometaCommando(new OverpassPoint(start).setFleeAfterShot(10));
					else
						kometa = new Kometa(new OverpassPoint(start).setFleeAfterShot(10), start % 2 == 0);
					float startTime = 0.3f * i;
					formation.put(startTime, kometa);
				}
			}
		};
		return bo;
	}
}
