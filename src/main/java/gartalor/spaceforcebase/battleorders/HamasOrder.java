/*
 * Builds the enemy waves for one faction's stages as nested BattleOrder objects whose init fills a
 * formation with float-keyed entries, each entry being a single ship or another order. Three tiers
 * of picker methods (hamas1, hamas2, hamas3) draw one random squad from a list by a difficulty
 * value of 0 to 2. The division builders string several picks together with an optional random
 * bonus. The level and survival builders string divisions together and end with a boss or the next
 * survival round. The small bo* builders place individual ships with shared starting x values and
 * AI objects that refer to earlier ships.
 */
package gartalor.spaceforcebase.battleorders;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.ArcFromTop;
import gartalor.spaceforcebase.ai.ComeFromSide;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.ai.Follow;
import gartalor.spaceforcebase.ai.GoForPlayer;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.RunAround;
import gartalor.spaceforcebase.ai.SeekPlayer;
import gartalor.spaceforcebase.ai.boss.KarinBAI;
import gartalor.spaceforcebase.ai.boss.SaladinAI;
import gartalor.spaceforcebase.ai.boss.StationAI;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.KasamShip;
import gartalor.spaceforcebase.enemies.KasamShip2;
import gartalor.spaceforcebase.enemies.Kometa;
import gartalor.spaceforcebase.enemies.LaserScooter;
import gartalor.spaceforcebase.enemies.MortarShip;
import gartalor.spaceforcebase.enemies.PlasmaShip;
import gartalor.spaceforcebase.enemies.SuicideShip;
import gartalor.spaceforcebase.enemies.boss.Ayash;
import gartalor.spaceforcebase.enemies.boss.Elektrofuhrer;
import gartalor.spaceforcebase.enemies.boss.KarinB;
import gartalor.spaceforcebase.enemies.boss.Saladin;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.freighter.TerrorFreighter;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;
import gartalor.spaceforcebase.enemies.mounts.PlasmaMount;

/**
 * Every member is static; the class serves as a holder of factory methods, each returning an
 * anonymous BattleOrder that fills its own formation only when its init runs.
 */
public class HamasOrder extends BattleOrder {

    /**
     * Spawns an Elektrofuhrer straight into the running game through PlayGame.getI(), bypassing
     * any formation, with a StationAI given a target y of 190.
     */
    public static void test() {
        PlayGame.getI().addCharacter(new Elektrofuhrer(new StationAI().setTargetY(190)));

    }

    /**
     * Returns an endless survival chain: the order for round n holds three divisions at keys 0, 14
     * and 28, then the order for round n + 1 at 42. The next round is built only inside init, so
     * each call builds one round at a time.
     */
    public static GameCharacter survivalHamas(int iteration) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                // The tier cycles by iteration modulo 3: 0 gives level 3 divisions, 1 gives level
                // 1 and 2 gives level 2. Iterations 0, 1, 2, 3 therefore use tiers 3, 1, 2, 3.
                if (iteration % 3 == 2) {
                    formation.put(0f, hamasDivLevel2(0));
                    formation.put(14f, hamasDivLevel2(1));
                    formation.put(28f, hamasDivLevel2(2));
                } else if (iteration % 3 == 1) {
                    formation.put(0f, hamasDivLevel1(0));
                    formation.put(14f, hamasDivLevel1(1));
                    formation.put(28f, hamasDivLevel1(2));
                } else {
                    formation.put(0f, hamasDivLevel3(0));
                    formation.put(14f, hamasDivLevel3(1));
                    formation.put(28f, hamasDivLevel3(2));
                }
                formation.put(42f, survivalHamas(iteration + 1));
            }
        };
        // Speed grows linearly with the round: iteration 0 gives 0.9, iteration 1 gives 1.0, and
        // iteration 3 gives 1.2.
        bo.setSpeedFactor(0.90 + iteration * 0.1);
        return bo;
    }

    /**
     * Builds a fixed campaign level from a run of divisions ending in a boss. The switch has no
     * default, so a level other than 1, 2 or 3 leaves the formation with nothing added.
     */
    public static GameCharacter hamasLevel(int level) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                switch (level) {
                    case 1:
                        formation.put(0f, hamasDivLevel1(0));
                        formation.put(15f, hamasDivLevel1(0));
                        formation.put(30f, hamasDivLevel1(1));
                        formation.put(46f, hamasDivLevel1(2));
                        formation.put(58f, hamasDivLevel1(1));
                        // Level 1 closes with Saladin at key 74, after five level 1 divisions.
                        formation.put(74f, new Saladin(new SaladinAI()));
                        break;
                    case 2:
                        formation.put(0f, hamasDivLevel1(1));
                        formation.put(16f, hamasDivLevel2(0));
                        formation.put(33f, hamasDivLevel2(1));
                        formation.put(50f, hamasDivLevel2(0));
                        formation.put(66f, hamasDivLevel2(2));
                        formation.put(83f, hamasDivLevel2(0));
                        formation.put(100f, hamasDivLevel2(2));
                        // Level 2 opens with one level 1 division, follows with six level 2
                        // divisions, and places KarinB at 123.
                        formation.put(123f, new KarinB(new KarinBAI()));
                        break;
                    case 3:
                        formation.put(0f, hamasDivLevel3(1));
                        formation.put(16f, hamasDivLevel3(0));
                        formation.put(33f, hamasDivLevel3(1));
                        formation.put(50f, hamasDivLevel3(0));
                        formation.put(66f, hamasDivLevel3(2));
                        formation.put(83f, hamasDivLevel3(0));
                        formation.put(100f, hamasDivLevel3(2));
                        // Level 3 uses seven level 3 divisions and ends with Ayash, which reuses
                        // the StationAI type used in test.
                        formation.put(123f, new Ayash(new StationAI()));
                        break;
                }
            }
        };
        return bo;
    }

    /**
     * A division of six hamas1 squads at fixed keys from 0.5 to 10.5, all with the same hard
     * value. That value must be 0, 1 or 2, since hamas1 throws for anything else.
     */
    public static GameCharacter hamasDivLevel1(final int hard) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                formation.put(.5f, hamas1(hard));
                formation.put(2.4f, hamas1(hard));
                formation.put(4f, hamas1(hard));
                // Draws one value from Utils.randint(0, 3), and the bonus is added only when it
                // does not exceed hard. At hard 0 only a draw of 0 qualifies, while at hard 2 the
                // draws 0, 1 and 2 do, so bonuses get more frequent as hard rises.
                if (Utils.randint(0, 3) <= hard) {
                    formation.put(5.8f, parhapsBonus(hard));
                }
                formation.put(6.3f, hamas1(hard));
                formation.put(8.8f, hamas1(hard));
                formation.put(10.5f, hamas1(hard));
            }
        };
        return bo;
    }

    /**
     * A tier 2 division: four hamas2 squads and one hamas1 squad at key 8, with the same optional
     * bonus rule as the level 1 division but at key 4.9.
     */
    public static GameCharacter hamasDivLevel2(final int hard) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                formation.put(.5f, hamas2(hard));
                formation.put(3.4f, hamas2(hard));
                if (Utils.randint(0, 3) <= hard) {
                    formation.put(4.9f, parhapsBonus(hard));
                }
                formation.put(6.0f, hamas2(hard));
                formation.put(8f, hamas1(hard));
                formation.put(10.5f, hamas2(hard));
            }
        };
        return bo;
    }

    /**
     * A tier 3 division with five hamas3 squads at the same keys as tier 2 and the same optional
     * bonus at 4.9.
     */
    public static GameCharacter hamasDivLevel3(final int hard) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                formation.put(.5f, hamas3(hard));
                formation.put(3.4f, hamas3(hard));
                if (Utils.randint(0, 3) <= hard) {
                    formation.put(4.9f, parhapsBonus(hard));
                }
                formation.put(6.0f, hamas3(hard));
                formation.put(8f, hamas3(hard));
                formation.put(10.5f, hamas3(hard));
            }
        };
        return bo;
    }

    /**
     * Both candidates are constructed on every call, and randFromList then returns one. A convoy
     * is a TerrorFreighter that flees, escorted by either MortarShip or LaserScooter. Its count
     * argument comes from Utils.randint(0, hard + 2), so higher hard allows more escorts.
     */
    public static GameCharacter parhapsBonus(int hard) {
        return Utils.randFromList(new GameCharacter[]{
                hamas1(0),
                boConvoy(new ClassRefFactory(TerrorFreighter.class), new Flee(randInWidth(250)), new ClassRefFactory(Utils.randFromList(new Class[]{MortarShip.class, LaserScooter.class})), Utils.randint(0, hard + 2))});
    }

    /**
     * Returns one randomly chosen squad for the first tier. Each array literal builds all of its
     * candidates before one is drawn, so any randint calls inside the unchosen entries still run.
     */
    public static GameCharacter hamas1(int hard) {
        GameCharacter character;
        if (hard == 0) {
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(MortarShip.class), 1),
                    boMotorcade(3, true),
                    boMotorSide(3),
                    boZigZag(2, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class)}),
                    boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(LaserScooter.class)}),
                    boLine(new ClassRefFactory(MortarShip.class), 3, 2)
            });
        } else if (hard == 1) {
            // Compared with hard 0, this list adds larger motorcades, a chase, Kasam squads and
            // wedges. Wedge depth comes from Utils.randint(1, 2) and is fixed when the array is
            // built.
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(MortarShip.class), 2),
                    boMotorcade(5, true),
                    boChase(1, new ClassRefFactory(LaserScooter.class)),
                    boMotorSide(5),
                    boKasamMotor(3),
                    boKasamDiagonal(3),
                    boWedge(2, Utils.randint(1, 2), new ClassRefFactory(MortarShip.class)),
                    boWedge(1, Utils.randint(1, 2), new ClassRefFactory(KasamShip.class)),
                    boWedge(2, 2, new ClassRefFactory(LaserScooter.class)),
                    boZigZag(2, new EnemyShipFactory[]{new ClassRefFactory(KasamShip.class)}),
                    boLine(new ClassRefFactory(MortarShip.class), 4, 2)
            });
        } else if (hard == 2) {
            // This list holds a single SuicideShip among the battle orders, so it is typed
            // GameCharacter[] rather than BattleOrder[].
            character = Utils.randFromList(new GameCharacter[]{
                    boAmbush(new ClassRefFactory(KasamShip.class), 2),
                    boWedge(3, Utils.randint(1, 2), new ClassRefFactory(MortarShip.class)),
                    boWedge(2, Utils.randint(1, 2), new ClassRefFactory(KasamShip.class)),
                    boZigZag(5, new EnemyShipFactory[]{new ClassRefFactory(LaserScooter.class)}),
                    boZigZag(4, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class)}),
                    new SuicideShip(new SeekPlayer(randInWidth(100))),
                    boLine(new ClassRefFactory(KasamShip.class), 2, 2)
            });
        } else {
            // Only hard values of 0, 1 and 2 are accepted; any other value fails with the value in
            // the message.
            throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
    }

    /**
     * Returns one second-tier squad drawn at random by hard. These lists bring in Kometa, armored
     * ambushes and suicide convoys, and all candidates are built before the draw.
     */
    public static GameCharacter hamas2(int hard) {
        GameCharacter character;
        if (hard == 0) {
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(MortarShip.class), 2),
                    boMotorAfterArmor(0),
                    boAmbush(new ClassRefFactory(KasamShip.class), 2),
                    boAmbush(new ClassRefFactory(Kometa.class), 1),
                    boMotorKometa(2, 0),
                    boMotorKometa(1, 2),
                    boKasamFollowSuicide(2),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(MortarShip.class), 3),
                    boZigZag(6, new EnemyShipFactory[]{new ClassRefFactory(KasamShip.class)}),
                    boLine(new ClassRefFactory(KasamShip.class), 5, 1)
            });
        } else if (hard == 1) {
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(MortarShip.class), 3),
                    boMotorAfterArmor(3),
                    boMotorKometa(2, 1),
                    boArmorAmbush(1, 0, 0),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(KasamShip.class), 3),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(MortarShip.class), 5),
                    boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class)}),
                    boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(KasamShip.class)}),
                    boChase(1, new ClassRefFactory(Kometa.class)),
                    boLine(new ClassRefFactory(MortarShip.class), 6, 1)
            });
        } else if (hard == 2) {
            character = Utils.randFromList(new BattleOrder[]{
                    boMotorKometa(3, 1),
                    boArmorAmbush(1, 1, 0),
                    boArmorAmbush(1, 0, 1),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(KasamShip.class), 5),
                    boZigZag(3, 3, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class)}),
                    boZigZag(3, 2, new EnemyShipFactory[]{new ClassRefFactory(KasamShip.class)}),
                    boChase(2, new ClassRefFactory(Kometa.class)),
                    boLine(new ClassRefFactory(MortarShip.class), 6, 2)
            });
        } else {
            // As in hamas1, a hard value outside 0 to 2 throws instead of returning.
            throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
    }

    /**
     * Returns one third-tier squad drawn at random by hard, adding PlasmaShip, KasamShip2, tractor
     * Kometa, side overpasses and seek-and-run lines to the mix.
     */
    public static GameCharacter hamas3(int hard) {
        GameCharacter character;
        if (hard == 0) {
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(PlasmaShip.class), 2),
                    boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class)}),
                    boMotorAfterArmor(1),
                    boAmbush(new ClassRefFactory(KasamShip.class), 2),
                    boAmbush(new ClassRefFactory(Kometa.class), 2),
                    boMotorKometa(2, 0),
                    boTractorKometa(1),
                    boKasamFollowSuicide(2),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(KasamShip.class), 3),
                    boZigZag(6, new EnemyShipFactory[]{new ClassRefFactory(KasamShip.class, KasamShip2.class)}),
                    boLine(new ClassRefFactory(KasamShip2.class), 4, 1)
            });
        } else if (hard == 1) {
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(PlasmaShip.class), 3),
                    boMotorAfterArmor(3),
                    boMotorKometa(2, 1),
                    boTractorKometa(2),
                    boArmorAmbush(0, 0, 1, 6, PlasmaMount.class, PlasmaMount.class),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(KasamShip.class), 3),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(MortarShip.class), 5),
                    boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(MortarShip.class)}),
                    boWedge(3, Utils.randint(1, 2), new ClassRefFactory(PlasmaShip.class)),
                    boChase(1, new ClassRefFactory(Kometa.class)),
                    boLineSeekAndRun(new ClassRefFactory(PlasmaShip.class), 6, 1, 500),
                    boSideOverpass(2, new ClassRefFactory(KasamShip2.class), 3)
            });
        } else if (hard == 2) {
            character = Utils.randFromList(new BattleOrder[]{
                    boTractorKometa(3),
                    boArmorAmbush(1, 0, 1, 6, PlasmaMount.class, Mortar3Mount.class),
                    boConvoy(new ClassRefFactory(SuicideShip.class), new SeekPlayer(randInWidth(100)), new ClassRefFactory(PlasmaShip.class), 5),
                    boZigZag(4, 2, new EnemyShipFactory[]{new ClassRefFactory(KasamShip.class)}),
                    boChase(2, new ClassRefFactory(Kometa.class)),
                    boLineSeekAndRun(new ClassRefFactory(PlasmaShip.class), 5, 2, 500),
                    boSideOverpass(3, new ClassRefFactory(PlasmaShip.class), 4)
            });
        } else {
            throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
    }

    /**
     * Sends c LaserScooters in from one side, all sharing the same start value, the same 15 degree
     * angle (π/12) and the same side. Each scooter flees once it has fired.
     */
    public static BattleOrder boMotorSide(final int c) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                boolean right = false;
                int start = Utils.randint(20, 300);
                float rotateAngle = (float) (Math.PI / 12);
                // The side is right only for draws above 5 in randint(0, 10).
                if (Utils.randint(0, 10) > 5) {
                    right = true;
                }
                for (int i = 0; i < c; i++) {
                    // Entries are spaced 0.75 apart, so c = 3 gives keys 0, 0.75 and 1.5.
                    formation.put(0.75f * i, new LaserScooter(new ComeFromSide(start, rotateAngle, right).setFleeAfterShot()));
                }
            }
        };
        return bo;
    }

    /**
     * One KasamShip arcs down from start while c LaserScooters arc from points up to 50 either
     * side of the same start.
     */
    public static BattleOrder boKasamMotor(final int c) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                final int start = randInWidth(90);
                // This is -π/24 plus a random share of π/12, so the angle lies in about [-π/24,
                // +π/24), roughly ±7.5 degrees.
                float rotateAngle = (float) (-0.13089969754219055 + Math.random() * 1.5707963705062866 / 6.0);
                formation.put(0f, new KasamShip(new ArcFromTop(start, (float) (Math.PI / 2), rotateAngle)));
                for (int i = 0; i < c; i++) {
                    formation.put(0.5f * i, new LaserScooter(new ArcFromTop(Utils.randint(-50, 50) + start, (float) (Math.PI / 2), rotateAngle)));
                    // The sign flips after each scooter, so consecutive scooters curve in opposite
                    // directions; the KasamShip and the first scooter share the drawn angle.
                    rotateAngle *= -1;
                }
            }
        };
        return bo;
    }

    /**
     * Lines up c KasamShips 80 apart starting from a random start, mirrored across the screen
     * width when right is chosen.
     */
    public static BattleOrder boKasamDiagonal(final int c) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                boolean right = false;
                int start = Utils.randint(75, 420);
                if (Utils.randint(0, 10) > 5) {
                    right = true;
                }
                // Math.random() lies in [0, 1), so the angle lies in (-π/20, 0]; on the right side
                // it is negated so that the mirrored ships curve the other way.
                float rotateAngle = -(float) Math.random() * (float) (Math.PI / 2) / 10f;
                if (right) {
                    rotateAngle *= -1;
                }
                for (int i = 0; i < c; i++) {
                    // With start 100 and c = 3 the x values are 100, 180 and 260. On the right
                    // side each becomes PlayGame.WIDTH minus that value.
                    int startX = start + i * 80;
                    if (right) {
                        startX = PlayGame.WIDTH - startX;
                    }
                    formation.put(0.9f * i, new KasamShip(new ArcFromTop(startX, (float) (Math.PI / 2), rotateAngle)));
                }
            }
        };
        return bo;
    }

    /**
     * A SuicideShip seeks the player from start, and c KasamShips begin at the same x and each
     * receives a Follow that refers to that one suicider instance.
     */
    public static BattleOrder boKasamFollowSuicide(final int c) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                final int start = randInWidth(120);
                SuicideShip suicider = new SuicideShip(new SeekPlayer(start));
                formation.put(0f, suicider);
                for (int i = 0; i < c; i++) {
                    formation.put(0.6f * i, new KasamShip(new Follow(start, suicider)));
                }
            }
        };
        return bo;

    }

    /**
     * An ArmoredCraft with a Mortar3Mount passes over start while c LaserScooters run around it,
     * keyed 1.2 apart. With c = 0 the craft comes alone, as hamas2 asks for at hard 0.
     */
    public static BattleOrder boMotorAfterArmor(final int c) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                // Both the craft and every scooter use this single start value, so the escorts
                // begin at the craft's x.
                final int start = randInWidth(120);
                ArmoredCraft armoredCraft = new ArmoredCraft(new OverpassPoint(start), Mortar3Mount.class);
                formation.put(0f, armoredCraft);
                for (int i = 0; i < c; i++) {
                    formation.put(1.2f * i, new LaserScooter(new RunAround(start, armoredCraft)));
                }
            }
        };
        return bo;
    }


    /**
     * For each of kometas, a Kometa heads for the player from its own random start, with motors
     * LaserScooters running around it.
     */
    public static BattleOrder boMotorKometa(final int kometas, final int motors) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                for (int i = 0; i < kometas; i++) {
                    int start = randInWidth(50);
                    // The second constructor argument is true only when the drawn start is even.
                    Kometa kometa = new Kometa(new GoForPlayer(start), start % 2 == 0);
                    // Kometas are keyed 0.4 apart, and their scooters at 0.5 * i + startTime,
                    // which is 0.9 * i. For i = 2 the Kometa sits at 0.8 and its scooters at 1.8.
                    float startTime = 0.4f * i;
                    formation.put(startTime, kometa);
                    for (int j = 0; j < motors; j++) {
                        // The scooters receive the same start and this loop's own Kometa instance,
                        // so each group circles its own Kometa.
                        formation.put(0.5f * i + startTime, new LaserScooter(new RunAround(start, kometa)));
                    }
                }
            }
        };
        return bo;
    }

}
