/*
 * Builds the Reich enemy campaign as nested BattleOrder objects: each static factory returns an
 * anonymous BattleOrder whose init fills its formation with GameCharacter entries keyed by float
 * offsets, and many of those entries are BattleOrders themselves. reichLevel lays out a level as a
 * row of divisions followed by a boss. Each division from reichDivLevel1, 2 or 3 places six waves
 * and sometimes a freighter convoy from parhapsBonus. Each wave is one pattern drawn at random
 * from a difficulty-keyed list in reich1, reich2 or reich3. survivalreich cycles through the three
 * wave mixes and chains each stage to a faster successor, with no state kept between calls.
 */
package gartalor.spaceforcebase.battleorders;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.ai.Flee;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.boss.ComeAndGoAI;
import gartalor.spaceforcebase.ai.boss.StationAI;
import gartalor.spaceforcebase.enemies.Ho229;
import gartalor.spaceforcebase.enemies.Hs432;
import gartalor.spaceforcebase.enemies.LaserScooter;
import gartalor.spaceforcebase.enemies.MariaOrsicRegular;
import gartalor.spaceforcebase.enemies.ReichBoltShip;
import gartalor.spaceforcebase.enemies.ReichTransport;
import gartalor.spaceforcebase.enemies.SideGunShip;
import gartalor.spaceforcebase.enemies.Submarine;
import gartalor.spaceforcebase.enemies.ThuleDisk;
import gartalor.spaceforcebase.enemies.V8ship;
import gartalor.spaceforcebase.enemies.VrilDisk;
import gartalor.spaceforcebase.enemies.boss.Elektrofuhrer;
import gartalor.spaceforcebase.enemies.boss.MariaOrsic;
import gartalor.spaceforcebase.enemies.boss.Zepelin;
import gartalor.spaceforcebase.enemies.factory.BattleCruiserFactory;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.factory.WithSatFactory;
import gartalor.spaceforcebase.enemies.freighter.ReichFreighter;
import gartalor.spaceforcebase.enemies.mounts.KatushaMount;
import gartalor.spaceforcebase.enemies.mounts.ShellGunMountMini;

/**
 * Adds no fields and does not override init; the useful part is the static factories, each of
 * which returns its own anonymous BattleOrder rather than a ReichOrder.
 */
public class ReichOrder extends BattleOrder {

    public ReichOrder(){
     super();
    }

    /**
     * Puts a MariaOrsic boss with an OverpassPoint(300) AI straight into the running game through
     * PlayGame.getI(), outside any formation timing.
     */
    public static void test(){
        PlayGame.getI().addCharacter(new MariaOrsic(new OverpassPoint(300)));
    }

    /**
     * Levels 1 to 3 each end with a boss at the largest offset (130 for level 1, 148 for levels 2
     * and 3). Any other level matches no case, so the returned order has an empty formation.
     */
    public static GameCharacter reichLevel(int level){
        // The anonymous subclass reads level from the enclosing parameter, which Java allows
        // because level is never reassigned; the switch runs when init runs, not when reichLevel
        // returns.
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                // Each case feeds its divisions the hard values 0, 1, 0, 2, 1, 2, 2 in offset
                // order, and levels 2 and 3 add a further 1 at 124, so the opening divisions draw
                // from the easier wave lists.
                switch (level) {
                    case 1:
                        formation.put(0f, reichDivLevel1(0));
                        // 3 * 4.5f + 3.5f evaluates to 17.0, so the second division starts at 17.
                        // Together with 35, 53, 70, 88, 106 and 124, this leaves gaps of 17 or 18
                        // between divisions.
                        formation.put(3 * 4.5f + 3.5f, reichDivLevel1(1));
                        formation.put(35f,  reichDivLevel1(0));
                        formation.put(53f,  reichDivLevel1(2));
                        formation.put(70f,  reichDivLevel1(1));
                        formation.put(88f,  reichDivLevel1(2));
                        formation.put(106f, reichDivLevel1(2));
                        // Level 1 boss is a Zepelin driven by ComeAndGoAI, placed 24 after the
                        // last division at 106.
                        formation.put(130f, new Zepelin(new ComeAndGoAI()));
                        break;
                    case 2:
                        formation.put(0f, reichDivLevel2(0));
                        formation.put(3 * 4.5f + 3.5f, reichDivLevel2(1));
                        formation.put(35f,  reichDivLevel2(0));
                        formation.put(53f,  reichDivLevel2(2));
                        formation.put(70f,  reichDivLevel2(1));
                        formation.put(88f,  reichDivLevel2(2));
                        formation.put(106f, reichDivLevel2(2));
                        formation.put(124f, reichDivLevel2(1));
                        // Level 2 boss is a MariaOrsic with an OverpassPoint(400) AI, 24 after the
                        // division at 124.
                        formation.put(148f, new MariaOrsic(new OverpassPoint(400)));
                        break;
                    case 3:
                        formation.put(0f, reichDivLevel3(0));
                        formation.put(3 * 4.5f + 3.5f, reichDivLevel3(1));
                        // Level 3 slips MariaOrsicRegular enemies in at 33 and 104, each 2 before
                        // a division at 35 or 106. Those two divisions come from reichDivLevel2,
                        // not reichDivLevel3.
                        formation.put(33f,  new MariaOrsicRegular(new OverpassPoint(400)));

                        formation.put(35f,  reichDivLevel2(0));
                        formation.put(53f,  reichDivLevel3(2));
                        formation.put(70f,  reichDivLevel3(1));
                        formation.put(88f,  reichDivLevel3(2));
                        formation.put(104f, new MariaOrsicRegular((new OverpassPoint(400))));
                        formation.put(106f, reichDivLevel2(2));
                        formation.put(124f, reichDivLevel3(1));
                        // The Elektrofuhrer constructor receives the result of the chained
                        // setTargetY(190) call on a new StationAI.
                        formation.put(148f, new Elektrofuhrer(new StationAI().setTargetY(190)));
                        break;
                }
            }
        };
        return bo;
    }

    /**
     * Waves sit at 0.5, 3, 5.3, 7.3, 9.4 and 12.2, so one division spans a little over 12 units
     * and fits inside the 17 to 18 gap between divisions in reichLevel. hard must be 0, 1 or 2,
     * because reich1 throws for anything else once init runs.
     */
    public static GameCharacter reichDivLevel1(final int hard){
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                // Each reich1 call makes its own random pick, so the six waves of a division are
                // chosen independently of one another.
                formation.put(0.5f, reich1(hard));
                formation.put(3f, reich1(hard));
                formation.put(5.3f, reich1(hard));
                // The convoy at 6 is added only when Utils.randint(0, 4) is at most hard, so a
                // higher hard accepts more rolls. For example, hard 2 accepts rolls of 0, 1 and 2,
                // while hard 0 accepts only 0. The roll is made again on every init.
                if(Utils.randint(0, 4) <= hard)
                    formation.put(6f, parhapsBonus(hard));
                formation.put(7.3f, reich1(hard));
                formation.put(9.4f, reich1(hard));
                formation.put(12.2f, reich1(hard));
            }
        };

        return bo;
    }

    /**
     * Same timing and bonus roll as reichDivLevel1, with every wave drawn from reich2, so hard is
     * again limited to 0, 1 or 2.
     */
    public static GameCharacter reichDivLevel2(final int hard){
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                formation.put(0.5f, reich2(hard));
                formation.put(3f, reich2(hard));
                formation.put(5.3f, reich2(hard));
                if(Utils.randint(0, 4) <= hard)
                    formation.put(6f, parhapsBonus(hard));
                formation.put(7.3f, reich2(hard));
                formation.put(9.4f, reich2(hard));
                formation.put(12.2f, reich2(hard));
            }
        };

        return bo;
    }

    /**
     * Same timing and bonus roll as reichDivLevel1, with every wave drawn from reich3, so hard is
     * again limited to 0, 1 or 2.
     */
    public static GameCharacter reichDivLevel3(final int hard){
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                formation.put(0.5f, reich3(hard));
                formation.put(3f, reich3(hard));
                formation.put(5.3f, reich3(hard));
                if(Utils.randint(0, 4) <= hard)
                    formation.put(6f, parhapsBonus(hard));
                formation.put(7.3f, reich3(hard));
                formation.put(9.4f, reich3(hard));
                formation.put(12.2f, reich3(hard));
            }
        };

        return bo;
    }

    /**
     * Passes boConvoy a ReichFreighter factory, a Flee AI built from randInWidth(250), a
     * LaserScooter factory and a number from Utils.randint(0, hard + 2). For hard 1 that is
     * randint(0, 3), so the number can be 0. Every call makes a fresh random target and number.
     */
    public static GameCharacter parhapsBonus(final int hard){
        return boConvoy(new ClassRefFactory(ReichFreighter.class), new Flee(randInWidth(250)),
                new ClassRefFactory(LaserScooter.class), Utils.randint(0, hard + 2));
    }
// *****************************************************************Level1**********************************************************************
    public static GameCharacter reich1(final int hard){
        // Every pattern in the chosen array is constructed before Utils.randFromList picks one, so
        // each call builds all candidates and keeps a single one. hard selects the list: 0, 1 or
        // 2; any other value throws UnsupportedOperationException with the value in its message.
        if(hard == 0)
            return Utils.randFromList(new BattleOrder[]{
                boZigZag(3, new EnemyShipFactory[]{new ClassRefFactory(SideGunShip.class)}),
                boSideOverpass(2, new ClassRefFactory(Ho229.class), 5),
                boWedge(2, 20, new ClassRefFactory(Hs432.class)),
                boSideOverpass(2, new ClassRefFactory(SideGunShip.class), 5),
                boMineLayers(4, 10, false),
                boLine(new WithSatFactory(ReichBoltShip.class), 3, 1000),
                boLineSeekAndRun(new ClassRefFactory(Ho229.class), 3, 5, 800),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 4, 5, 600),
                boSideOverpass(2, new ClassRefFactory(ReichTransport.class), 5)
            });

        else if(hard == 1)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 5),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 4, 5),
                boSideOverpass(3, new ClassRefFactory(Ho229.class), 5),
                boLineSeekAndRun(new ClassRefFactory(Ho229.class), 4, 5, 800),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 5, 5, 600),
                boZigZag(6, new EnemyShipFactory[]{new ClassRefFactory(Hs432.class)}),
                boLineDisks(new ClassRefFactory(ThuleDisk.class), 4, 40f),
                boLineOverpass(new BattleCruiserFactory(), 1, 5)
            });

        else if(hard == 2)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 7),
                boOverpassOverrun(2, new ClassRefFactory(ReichTransport.class), 7),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 5, 5),
                boSideOverpass(3, new ClassRefFactory(Ho229.class), 6),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 6, 5, 600),
                boLineDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 45f),
                boSideDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 45f),
                boLineOverpass(new BattleCruiserFactory(), 2, 5),
                boSideOverpass(1, new BattleCruiserFactory(), 5)
            });

        else
            throw new UnsupportedOperationException("hard: " + hard);

    }

// *****************************************************************Level2**********************************************************************
    public static GameCharacter reich2(final int hard){
        // Same selection scheme as reich1. The lists add V8ship and Submarine shoot-and-run
        // entries and larger figures as hard rises; for example, the V8ship entry's first number
        // goes 4, 5, 7 for hard 0, 1, 2.
        if(hard == 0)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 5),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 3, 5),
                boSideOverpass(3, new ClassRefFactory(Ho229.class), 5),
                boLineSeekAndRun(new ClassRefFactory(Ho229.class), 4, 5, 800),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 5, 5, 600),
                boLineShootAndRun(new ClassRefFactory(V8ship.class), 4, 1, 800, 0.2f),
                boLine(new WithSatFactory(ReichBoltShip.class), 3, 1000),
                boLineDisks(new ClassRefFactory(ThuleDisk.class), 4, 40f),
                boLineOverpass(new BattleCruiserFactory(), 1, 5)
            });

        else if(hard == 1)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 7),
                boOverpassOverrun(2, new ClassRefFactory(ReichTransport.class), 7),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 5, 5),
                boSideOverpass(3, new ClassRefFactory(Ho229.class), 6),
                boMineLayers(5, 15, false),
                boLineShootAndRun(new ClassRefFactory(V8ship.class), 5, 1, 800, 0.2f),
                boLineShootAndRun(new ClassRefFactory(Submarine.class), 2, 3, 500, 0),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 6, 5, 600),
                boLineDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 45f),
                boSideDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 45f),
                boLineOverpass(new BattleCruiserFactory(), 2, 5),
                boSideOverpass(1, new BattleCruiserFactory(), 5)
            });

        else if(hard == 2)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 7),
                boOverpassOverrun(2, new ClassRefFactory(ReichTransport.class), 7),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 5, 5),
                boSideOverpass(4, new ClassRefFactory(Ho229.class), 6),
                boLineShootAndRun(new ClassRefFactory(V8ship.class), 7, 1, 800, 0.2f),
                boLine(new WithSatFactory(ReichBoltShip.class), 4, 1000),
                boLineShootAndRun(new ClassRefFactory(Submarine.class), 4, 3, 500, 0),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 7, 5, 600),
                boLineDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 50f),
                boSideDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 50f),
                boLineOverpass(new BattleCruiserFactory(), 3, 5),
                boSideOverpass(1, new BattleCruiserFactory(), 5)
            });

        else
            throw new UnsupportedOperationException("hard: " + hard);
    }
// *****************************************************************Level3**********************************************************************
    public static GameCharacter reich3(final int hard){
        // Same scheme again, but mine layers use the four-argument boMineLayers and most battle
        // cruisers are built with ShellGunMountMini and KatushaMount. The hard 1 side overpass is
        // the one exception and uses the default BattleCruiserFactory.
        if(hard == 0)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 6),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 3, 6),
                boMineLayers(4, 100, 60, false),
                boSideOverpass(4, new ClassRefFactory(Ho229.class), 5),
                boLineSeekAndRun(new ClassRefFactory(Ho229.class), 5, 5, 800),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 5, 5, 600),
                boLineShootAndRun(new ClassRefFactory(V8ship.class), 5, 1, 800, 0.2f),
                boLine(new WithSatFactory(ReichBoltShip.class), 3, 1000),
                boLineDisks(new ClassRefFactory(ThuleDisk.class, VrilDisk.class), 4, 40f),
                boLineOverpass(new BattleCruiserFactory(ShellGunMountMini.class, KatushaMount.class), 1, 5)
            });

        else if(hard == 1)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 7),
                boOverpassOverrun(2, new ClassRefFactory(ReichTransport.class), 7),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 5, 5),
                boMineLayers(5, 100, 60, false),
                boSideOverpass(3, new ClassRefFactory(Ho229.class), 6),
                boLineShootAndRun(new ClassRefFactory(V8ship.class), 5, 1, 800, 0.2f),
                boLine(new WithSatFactory(ReichBoltShip.class), 4, 1000),
                boLineShootAndRun(new ClassRefFactory(Submarine.class), 2, 3, 500, 0),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 6, 5, 600),
                boLineDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 45f),
                boSideDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 45f),
                boLineOverpass(new BattleCruiserFactory(ShellGunMountMini.class, KatushaMount.class), 2, 5),
                boSideOverpass(1, new BattleCruiserFactory(), 5)
            });

        else if(hard == 2)
            return Utils.randFromList(new BattleOrder[]{
                boSideOverpass(2, new ClassRefFactory(ReichTransport.ReichTransportPanzer.class), 7),
                boOverpassOverrun(2, new ClassRefFactory(ReichTransport.class), 7),
                boLineOverpass(new ClassRefFactory(SideGunShip.class), 5, 5),
                boSideOverpass(4, new ClassRefFactory(Ho229.class), 6),
                boLineShootAndRun(new ClassRefFactory(V8ship.class), 7, 1, 800, 0.2f),
                boLine(new WithSatFactory(ReichBoltShip.class), 5, 1000),
                boLineShootAndRun(new ClassRefFactory(Submarine.class), 4, 3, 500, 0),
                boLineSeekAndRun(new ClassRefFactory(Hs432.class), 7, 5, 600),
                boLineDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 50f),
                boSideDisks(new ClassRefFactory(ThuleDisk.class, ThuleDisk.class, VrilDisk.class), 4, 50f),
                boLineOverpass(new BattleCruiserFactory(ShellGunMountMini.class, KatushaMount.class), 3, 5),
                boSideOverpass(1, new BattleCruiserFactory(ShellGunMountMini.class, KatushaMount.class), 5)
            });

        else
            throw new UnsupportedOperationException("hard: " + hard);

    }

    /**
     * Iteration modulo 3 picks the mix: remainder 1 gives level 1 divisions, 2 gives level 2, and
     * 0 gives a level 3 mix with a MariaOrsicRegular. Java's % keeps the sign of the dividend, so
     * a negative iteration such as -1 gives -1 and falls to the last branch.
     */
    public static GameCharacter survivalreich(final int iteration){
        // The call to survivalreich(iteration + 1) sits in init, so each stage builds its
        // successor only when its own init runs, at offset 52 after its last division at 34.
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                if(iteration % 3 == 2){
                    formation.put(0f, reichDivLevel2(0));
                    // As in reichLevel, 3 * 4.5f + 3.5f is 17.0, so the three divisions start at
                    // 0, 17 and 34.
                    formation.put(3 * 4.5f + 3.5f, reichDivLevel2(1));
                    formation.put(34f,      reichDivLevel2(2));
                } else if(iteration % 3 == 1){
                    formation.put(0f, reichDivLevel1(0));
                    formation.put(3 * 4.5f + 3.5f, reichDivLevel1(1));
                    formation.put(34f,      reichDivLevel1(2));
                } else {
                    formation.put(0f, reichDivLevel3(0));
                    // In this branch a MariaOrsicRegular enters at 15, 2 before the division at
                    // 17, and that middle division comes from reichDivLevel2.
                    formation.put(15f, new MariaOrsicRegular(new OverpassPoint(400)));
                    formation.put(3 * 4.5f + 3.5f,      reichDivLevel2(1));
                    formation.put(34f,     reichDivLevel3(2));
                }
                // the next, faster iteration follows this one
                formation.put(52f, survivalreich(iteration + 1));
            }
        };
        // Speed grows by 0.1 per stage: 0.9 at iteration 0, 1.0 at 1 and 1.2 at 3, with no upper
        // limit in this code.
        bo.setSpeedFactor(0.9 + 0.1 * iteration);
        return bo;
    }
}
