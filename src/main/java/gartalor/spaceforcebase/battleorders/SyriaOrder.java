/*
 * Builds the enemy waves of the Syria stage as nested BattleOrder objects, each of which fills its
 * inherited formation map in init() with characters keyed by float offsets. syrLevel and
 * survivalSyria sit at the top and place division orders from syrDivLevel1, syrDivLevel2 and
 * syrDivLevel3. Each division in turn places single encounters drawn at random by syr1, syr2 or
 * syr3 for a hard value of 0, 1 or 2, plus an optional freighter convoy from parhapsBonus. The bo*
 * helpers, some inherited and some defined here, turn counts and enemy factories into small
 * formations. Because the random draws sit inside init(), each order makes its own picks when its
 * init runs.
 */
package gartalor.spaceforcebase.battleorders;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.ArcFromTop;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.RunAround;
import gartalor.spaceforcebase.ai.ZigZagFromTop;
import gartalor.spaceforcebase.ai.boss.HafezAI;
import gartalor.spaceforcebase.ai.boss.StationAI;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.BoltShip;
import gartalor.spaceforcebase.enemies.ElectroSatelite;
import gartalor.spaceforcebase.enemies.HypnoShip;
import gartalor.spaceforcebase.enemies.KatushaShip;
import gartalor.spaceforcebase.enemies.KometaCommando;
import gartalor.spaceforcebase.enemies.LaserScooter;
import gartalor.spaceforcebase.enemies.Mig;
import gartalor.spaceforcebase.enemies.MortarShip;
import gartalor.spaceforcebase.enemies.ScudShip;
import gartalor.spaceforcebase.enemies.ShieldShip;
import gartalor.spaceforcebase.enemies.armoredcrafts.ArmoredCraftShell;
import gartalor.spaceforcebase.enemies.boss.AlBaath;
import gartalor.spaceforcebase.enemies.boss.Algol;
import gartalor.spaceforcebase.enemies.boss.Hafez;
import gartalor.spaceforcebase.enemies.boss.Safira;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.factory.WithSatFactory;
import gartalor.spaceforcebase.enemies.freighter.RegularFreighter;
import gartalor.spaceforcebase.enemies.mounts.GuidedMount;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

/**
 * All members are static factories, and the class declares no fields of its own beyond what
 * BattleOrder provides.
 */
public class SyriaOrder extends BattleOrder {
    
    /**
     * Adds a single Algol boss on OverpassPoint(400) straight to the PlayGame instance, with no
     * formation or offset involved.
     */
    public static void test() {
        PlayGame.getI().addCharacter(new Algol(new OverpassPoint(400)));
    }
    
    /**
     * Endless survival wave. Each round places three divisions at offsets 0, 17 and 34, using hard
     * 0, 1 and 2 in turn, and puts the next round at 52. The division level cycles with iteration
     * % 3: a remainder of 0 gives level 3, 1 gives level 1 and 2 gives level 2, so iterations 0,
     * 1, 2 and 3 run levels 3, 1, 2 and 3.
     */
    public static GameCharacter survivalSyria(final int iteration) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                if (iteration % 3 == 2) {
                    formation.put(0.0f, syrDivLevel2(0));
                    formation.put(17.0f, syrDivLevel2(1));
                    formation.put(34.0f, syrDivLevel2(2));
                } else if (iteration % 3 == 1) {
                    formation.put(0.0f, syrDivLevel1(0));
                    formation.put(17.0f, syrDivLevel1(1));
                    formation.put(34.0f, syrDivLevel1(2));
                } else {
                    formation.put(0.0f, syrDivLevel3(0));
                    formation.put(17.0f, syrDivLevel3(1));
                    formation.put(34.0f, syrDivLevel3(2));
                }
                // The next round is built inside init, so a new round object is only made when
                // this round's init is called, and each round carries iteration + 1 forward.
                formation.put(52.0f, survivalSyria(iteration + 1));
            }
        };
        // Speed rises by 0.1 per round from 0.9: iteration 0 gives 0.9, iteration 3 gives 1.2, and
        // this code sets no upper bound.
        bo.setSpeedFactor(0.9 + 0.1 * iteration);
        return bo;
    }
    
    /**
     * A full stage of seven divisions of the chosen level at offsets 0 to 106, with hard values in
     * the order 0, 1, 0, 2, 0, 1, 2. The level's boss follows at 130: AlBaath for level 1, Hafez
     * for level 2 and Safira for level 3. A level other than 1, 2 or 3 matches no case and leaves
     * the formation empty.
     */
    public static GameCharacter syrLevel(final int level) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                switch(level) {
                    case 1:
                        formation.put(0.0f, syrDivLevel1(0));
                        formation.put(17.0f, syrDivLevel1(1));
                        formation.put(35.0f, syrDivLevel1(0));
                        formation.put(53.0f, syrDivLevel1(2));
                        formation.put(70.0f, syrDivLevel1(0));
                        formation.put(88.0f, syrDivLevel1(1));
                        formation.put(106.0f, syrDivLevel1(2));
                        formation.put(130.0f, new AlBaath(new StationAI()));
                        break;
                    case 2:
                        formation.put(0.0f, syrDivLevel2(0));
                        formation.put(17.0f, syrDivLevel2(1));
                        formation.put(35.0f, syrDivLevel2(0));
                        formation.put(53.0f, syrDivLevel2(2));
                        formation.put(70.0f, syrDivLevel2(0));
                        formation.put(88.0f, syrDivLevel2(1));
                        formation.put(106.0f, syrDivLevel2(2));
                        formation.put(130.0f, new Hafez(new HafezAI()));
                        break;
                    case 3:
                        formation.put(0.0f, syrDivLevel3(0));
                        formation.put(17.0f, syrDivLevel3(1));
                        formation.put(35.0f, syrDivLevel3(0));
                        formation.put(53.0f, syrDivLevel3(2));
                        formation.put(70.0f, syrDivLevel3(0));
                        formation.put(88.0f, syrDivLevel3(1));
                        formation.put(106.0f, syrDivLevel3(2));
                        formation.put(130.0f, new Safira(new OverpassPoint(400)));
                        break;
                }
            }
        };
        return bo;
    }
    
    /**
     * One division of six syr1 encounters at fixed offsets from 0.5 to 12.2, each drawn
     * independently with the same hard, so one encounter kind can repeat. hard must be 0, 1 or 2,
     * or syr1 throws once init runs.
     */
    public static GameCharacter syrDivLevel1(final int hard) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                formation.put(0.5f, syr1(hard));
                formation.put(3.0f, syr1(hard));
                formation.put(5.3f, syr1(hard));
                // The convoy bonus at 6.0 is added only when Utils.randint(0, 4) comes out no
                // higher than hard, so it grows likelier as hard rises. The roll is made anew each
                // time init runs.
                if (Utils.randint(0, 4) <= hard)
                    formation.put(6.0f, parhapsBonus(hard));
                formation.put(7.3f, syr1(hard));
                formation.put(9.4f, syr1(hard));
                formation.put(12.2f, syr1(hard));
            }
        };
        return bo;
    }
    
    /**
     * Same offsets and bonus roll as syrDivLevel1, but the six encounters come from syr2.
     */
    public static GameCharacter syrDivLevel2(final int hard) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                formation.put(0.5f, syr2(hard));
                formation.put(3.0f, syr2(hard));
                formation.put(5.3f, syr2(hard));
                if (Utils.randint(0, 4) <= hard)
                    formation.put(6.0f, parhapsBonus(hard));
                formation.put(7.3f, syr2(hard));
                formation.put(9.4f, syr2(hard));
                formation.put(12.2f, syr2(hard));
            }
        };
        return bo;
    }
    
    /**
     * Same offsets and bonus roll as syrDivLevel1, but the six encounters come from syr3.
     */
    public static GameCharacter syrDivLevel3(final int hard) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                formation.put(0.5f, syr3(hard));
                formation.put(3.0f, syr3(hard));
                formation.put(5.3f, syr3(hard));
                if (Utils.randint(0, 4) <= hard)
                    formation.put(6.0f, parhapsBonus(hard));
                formation.put(7.3f, syr3(hard));
                formation.put(9.4f, syr3(hard));
                formation.put(12.2f, syr3(hard));
            }
        };
        return bo;
    }
    
    /**
     * Builds a convoy of RegularFreighter ships under a Flee AI started from randInWidth(250),
     * escorted by ships from a ClassRefFactory over ShieldShip and MortarShip. The upper bound of
     * the escort count grows with hard: hard 0 rolls Utils.randint(0, 2) and hard 2 rolls
     * Utils.randint(0, 4).
     */
    public static GameCharacter parhapsBonus(int hard) {
        return boConvoy(new ClassRefFactory(RegularFreighter.class), 
                new Flee(randInWidth(250)),
                new ClassRefFactory(ShieldShip.class, MortarShip.class), Utils.randint(0, hard + 2));
    }
    
    
    /**
     * Picks one encounter for hard 0, 1 or 2 with Utils.randFromList, and each branch offers eight
     * candidates. Every element expression of the chosen array is evaluated before the pick, so
     * each call runs all eight builders and keeps one. Any other hard throws
     * UnsupportedOperationException naming the value.
     */
    public static GameCharacter syr1(int hard) {
        GameCharacter character;
        if (hard == 0) {
            // The array is typed GameCharacter[] because it mixes a lone Mig with BattleOrder
            // results, while the other two branches hold only BattleOrders.
            character = Utils.randFromList(new GameCharacter[]{
                    boAmbush(new ClassRefFactory(ShieldShip.class), 2),
                    boZigZag(2, new EnemyShipFactory[]{new ClassRefFactory(KatushaShip.class)}),
                    boOverpassKometas(1, true),
                    boArmorAmbush(1, 1, 0, 4, GuidedMount.class, Mortar3Mount.class),
                    boConvoy(new ClassRefFactory(KatushaShip.class), new ZigZagFromTop(
                            randInWidth(100)), new ClassRefFactory(ShieldShip.class), 2),
                    new Mig(new OverpassPoint(400).setFleeAfterShot(3)),
                    boWedge(2, 3, new ClassRefFactory(MortarShip.class)),
                    boSideOverpass(1, new ClassRefFactory(ArmoredCraftShell.class), 5)
            });
        } else if (hard == 1) {
            // The hard 1 pool swaps in KometaCommando zigzags, a Mig overrun and a LaserScooter
            // overrun, and its armor ambush uses a ShellGunMountMini in place of the GuidedMount.
            character = Utils.randFromList(new BattleOrder[]{
                    boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(KometaCommando.class)}),
                    boArmorAmbush(1, 1, 1, 4, Mortar3Mount.class, ShellGunMountMini.class),
                    boZigZag(1, 3, new EnemyShipFactory[]{new ClassRefFactory(KatushaShip.class)}),
                    boSideOverpass(1, new ClassRefFactory(Mig.class), 3),
                    boAmbush(new ClassRefFactory(KatushaShip.class), 2),
                    boOverpassOverrun(1, new ClassRefFactory(Mig.class), 4),
                    boWedge(3, 3, new ClassRefFactory(MortarShip.class)),
                    boOverpassOverrun(2, new ClassRefFactory(LaserScooter.class), 5),
            });
        } else if (hard == 2) {
            character = Utils.randFromList(new BattleOrder[]{
                    boSideOverpass(2, new ClassRefFactory(Mig.class), 4),
                    boOverpassKometas(2, true),
                    boArmorAmbush(1, 1, 1, 4, GuidedMount.class, ShellGunMountMini.class),
                    boSideOverpass(2, new ClassRefFactory(KatushaShip.class), 2),
                    boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(KatushaShip.class, MortarShip.class)}),
                    boWedge(1, 4, new ClassRefFactory(Mig.class)),
                    boSideOverpass(2, new ClassRefFactory(ArmoredCraftShell.class), 5),
                    boSideOverpass(2, new ClassRefFactory(MortarShip.class), 4),
            });
        } else {
            throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
    }
    
    /**
     * Same selection scheme and error rule as syr1, with a different pool. WithSatFactory replaces
     * ClassRefFactory for some entries, and the hard 2 branch offers nine candidates instead of
     * eight.
     */
    public static GameCharacter syr2(int hard) {
        GameCharacter character;
        if (hard == 0) {
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(ShieldShip.class), 2),
                    boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(KatushaShip.class)}),
                    boOverpassKometas(1, true),
                    boArmorAmbush(1, 1, 0, 4, GuidedMount.class, Mortar3Mount.class),
                    boConvoy(new ClassRefFactory(KatushaShip.class), new ZigZagFromTop(
                            randInWidth(100)), new ClassRefFactory(MortarShip.class), 3),
                    boSideOverpass(1, new ClassRefFactory(Mig.class), 4),
                    boWedge(2, 3, new ClassRefFactory(MortarShip.class)),
                    boSideOverpass(1, new WithSatFactory(ArmoredCraftShell.class), 5)
            });
        } else if (hard == 1) {
            // The array is typed GameCharacter[] here because the BoltShip on an ArcFromTop is a
            // single ship rather than a BattleOrder.
            character = Utils.randFromList(new GameCharacter[]{
                    boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(KometaCommando.class)}),
                    boArmorAmbush(1, 1, 1, 5, Mortar3Mount.class, ShellGunMountMini.class),
                    boZigZag(1, 3, new EnemyShipFactory[]{new WithSatFactory(KatushaShip.class)}),
                    new BoltShip(new ArcFromTop(300, 1.5707964f, 0)),
                    boAmbush(new ClassRefFactory(KatushaShip.class), 2),
                    boOverpassOverrun(1, new ClassRefFactory(Mig.class), 4),
                    boWedge(3, 3, new ClassRefFactory(MortarShip.class)),
                    boOverpassOverrun(2, new ClassRefFactory(LaserScooter.class), 5),
            });
        } else if (hard == 2) {
            character = Utils.randFromList(new BattleOrder[]{
                    boSideOverpass(2, new ClassRefFactory(Mig.class), 4),
                    boOverpassKometas(2, true),
                    boArmorAmbush(1, 2, 1, 6, GuidedMount.class, ShellGunMountMini.class),
                    boSideOverpass(2, new WithSatFactory(KatushaShip.class, ElectroSatelite.class), 2),
                    boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(KatushaShip.class, MortarShip.class)}),
                    boLine(new WithSatFactory(BoltShip.class), 2, 1000),
                    boWedge(1, 4, new ClassRefFactory(Mig.class)),
                    boSideOverpass(2, new ClassRefFactory(ArmoredCraftShell.class), 5),
                    boSideOverpass(2, new ClassRefFactory(MortarShip.class), 4),
            });
        } else {
            throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
    }
    
    /**
     * Same selection scheme and error rule as syr1. The pools add boLineShootAndRun with ScudShip
     * and boHypnoWithMortars, which is defined below. hard 0 and hard 2 each offer nine
     * candidates, and hard 1 offers eight.
     */
    public static GameCharacter syr3(int hard) {
        GameCharacter character;
        if (hard == 0) {
            character = Utils.randFromList(new BattleOrder[]{
                    boAmbush(new ClassRefFactory(ShieldShip.class), 3),
                    boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(KatushaShip.class)}),
                    boOverpassKometas(1, true),
                    boArmorAmbush(1, 1, 1, 4, GuidedMount.class, Mortar3Mount.class),
                    boConvoy(new ClassRefFactory(KatushaShip.class), new ZigZagFromTop(
                            randInWidth(100)), new ClassRefFactory(ShieldShip.class), 3),
                    boLine(new WithSatFactory(BoltShip.class), 2, 1000),
                    boSideOverpass(1, new ClassRefFactory(Mig.class), 4),
                    boLineShootAndRun(new ClassRefFactory(ScudShip.class), 3, 1, 800, 0.20f),
                    boSideOverpass(1, new WithSatFactory(ArmoredCraftShell.class), 5)
            });
        } else if (hard == 1) {
            character = Utils.randFromList(new BattleOrder[]{
                    boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(KometaCommando.class)}),
                    boArmorAmbush(1, 1, 2, 5, Mortar3Mount.class, ShellGunMountMini.class),
                    boZigZag(1, 4, new EnemyShipFactory[]{new WithSatFactory(KatushaShip.class)}),
                    boHypnoWithMortars(1, 3),
                    boLine(new WithSatFactory(BoltShip.class), 3, 1000),
                    boAmbush(new ClassRefFactory(KatushaShip.class), 2),
                    boOverpassOverrun(1, new ClassRefFactory(Mig.class), 4),
                    boLineShootAndRun(new ClassRefFactory(ScudShip.class), 4, 1, 800, 0.20f),
            });
        } else if (hard == 2) {
            character = Utils.randFromList(new BattleOrder[]{
                    boSideOverpass(2, new ClassRefFactory(Mig.class), 4),
                    boOverpassKometas(2, true),
                    boArmorAmbush(2, 1, 1, 6, GuidedMount.class, ShellGunMountMini.class),
                    boSideOverpass(3, new WithSatFactory(KatushaShip.class, ElectroSatelite.class), 2),
                    boZigZag(2, 2, new EnemyShipFactory[]{new ClassRefFactory(KatushaShip.class, MortarShip.class)}),
                    boHypnoWithMortars(2, 4),
                    boWedge(1, 4, new ClassRefFactory(Mig.class)),
                    boSideOverpass(2, new ClassRefFactory(ArmoredCraftShell.class), 5),
                    boSideOverpass(2, new ClassRefFactory(ShieldShip.class), 4),
            });
        } else {
            throw new UnsupportedOperationException("hard: " + hard);
        }
        return character;
    }
    
    /**
     * Places c LaserScooters on ArcFromTop paths that share one start value, spaced 0.5 apart. The
     * turn value is the arc constant divided by Utils.randint(6, 12), and its sign flips after
     * each scooter. For c = 3 the keys are 0, 0.5 and 1.0, with turns +a, -a and +a. A c of zero
     * or less adds nothing.
     */
    public static BattleOrder boMotorcade(final int c) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                int start = randInWidth(130);
                float rotateAngle = 1.5707964f / Utils.randint(6, 12);
                for(int i=0; i < c; i++) {
                    formation.put(0.5f*i, new LaserScooter(new ArcFromTop(start, 1.5707964f, rotateAngle)));
                    // Negating after each put alternates the sign handed to successive ArcFromTop
                    // instances, while their start and arc constant stay the same.
                    rotateAngle *= -1;
                }
            }
        };
        return bo;
    }
    
    /**
     * Puts an ArmoredCraft with a Mortar3Mount at key 0 toward start + 30. Then comes one
     * MortarShip per mortar toward start - 30 at keys 0, 1.1, 2.2 and so on, with HypnoShips
     * toward start. Every ship uses setFleeAfterShot(5). The i-th HypnoShip is put under the same
     * key i * 1.1 as the i-th MortarShip, and the craft shares key 0 with the first MortarShip.
     * How equal keys combine depends on formation.
     */
    protected static BattleOrder boHypnoWithMortars(final int hypnoShips, final int mortars) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                // A local counter keeps the final parameter intact. Once it reaches zero, the
                // remaining MortarShips come alone. If hypnoShips exceeds mortars, only as many
                // HypnoShips as mortars are placed: for example 3 and 2 yields two.
                int hypnosRemaining = hypnoShips;
                int start = randInWidth(120);
                ArmoredCraft armoredCraft = new ArmoredCraft(new OverpassPoint(start + 30), Mortar3Mount.class);
                formation.put(0.0f, armoredCraft);
                for(int i=0; i < mortars; i++) {
                    // The offset of 30 on each side of the shared start separates the MortarShips'
                    // target from the HypnoShips' target at start and the craft's at start + 30.
                    formation.put(i*1.1f, new MortarShip(new OverpassPoint(start - 30).setFleeAfterShot(5)));
                    if (hypnosRemaining > 0) {
                        hypnosRemaining--;
                        formation.put(i*1.1f, new HypnoShip(new OverpassPoint(start).setFleeAfterShot(5)));
                    }
                }
            }
        };
        return bo;
    }
    
    /**
     * Puts one ArmoredCraft with a Mortar3Mount at key 0 toward start, followed by c LaserScooters
     * at keys 0, 1.2, 2.4 and so on. Each scooter runs a RunAround given start and that same
     * craft.
     */
    public static BattleOrder boMotorAfterArmor(final int c) {
        BattleOrder bo = new BattleOrder() {
            public void init() {
                int start = randInWidth(120);
                // The craft is kept in a local variable so that the instance placed in the
                // formation is also the one every scooter's RunAround receives.
                ArmoredCraft armoredCraft = new ArmoredCraft(new OverpassPoint(start), Mortar3Mount.class);
                formation.put(0.0f, armoredCraft);
                for(int i=0; i < c; i++) {
                    // Each RunAround gets a reference to the armoredCraft put above. Replacing
                    // that argument with a newly constructed craft would tie the scooters to an
                    // object that never enters the formation.
                    formation.put(1.2f*i, new LaserScooter(new RunAround(start, armoredCraft)));
                }
            }
        };
        return bo;
    }
}
