/*
 * Builds and runs timed enemy waves. A BattleOrder is a game character with no drawing and zero
 * size. Each static factory returns an anonymous subclass whose init() fills formation, a multimap
 * from start time in seconds to characters. On its first tick act() calls init(), finds the latest
 * start time, and then adds each group to PlayGame in the tick where the order's scaled clock
 * passes its key. The order removes itself once the clock passes the last key plus 0.1 s. A nested
 * BattleOrder can sit in a formation and takes on the parent's speed factor.
 */
package gartalor.spaceforcebase.battleorders;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.Collection;
import java.util.Map;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.MultiMap;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.Slowable;
import gartalor.spaceforcebase.ai.ArcFromTop;
import gartalor.spaceforcebase.ai.ChargeDiskMove;
import gartalor.spaceforcebase.ai.ComeFromSide;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.ai.Follow;
import gartalor.spaceforcebase.ai.OverpassPoint;
import gartalor.spaceforcebase.ai.Overrun;
import gartalor.spaceforcebase.ai.RunAround;
import gartalor.spaceforcebase.ai.SeekPlayer;
import gartalor.spaceforcebase.ai.SeekPlayerAndRun;
import gartalor.spaceforcebase.ai.ShootPlayerAndRun;
import gartalor.spaceforcebase.ai.ZigZagFromTop;
import gartalor.spaceforcebase.enemies.ArmoredCraft;
import gartalor.spaceforcebase.enemies.ChainMineLayer;
import gartalor.spaceforcebase.enemies.ElectroMineLayer;
import gartalor.spaceforcebase.enemies.EnemyShip;
import gartalor.spaceforcebase.enemies.KatushaShip;
import gartalor.spaceforcebase.enemies.Kometa;
import gartalor.spaceforcebase.enemies.KometaCommando;
import gartalor.spaceforcebase.enemies.LaserScooter;
import gartalor.spaceforcebase.enemies.MineLayer;
import gartalor.spaceforcebase.enemies.TorpedoScooter;
import gartalor.spaceforcebase.enemies.TractorShip;
import gartalor.spaceforcebase.enemies.factory.ClassRefFactory;
import gartalor.spaceforcebase.enemies.factory.EnemyShipFactory;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.mounts.Mortar3Mount;

/**
 * The Slowable speed factor only rescales the order's own clock, so a slower order spreads the
 * same waves over more real time.
 */
public class BattleOrder extends GameCharacter implements Slowable {
    /**
     * Scaled seconds since the order started; a value of exactly zero is what makes act() call
     * init().
     */
    protected float timeLived = 0;
    float speedFactor = 1;
    /**
     * -10 marks the lifetime as not yet computed; act() replaces it with the largest formation key
     * plus 0.1.
     */
    float maxTime = -10;

    /**
     * Start time to characters spawned at that time; duplicate keys are expected and form one
     * group that spawns together.
     */
    protected MultiMap<Float, GameCharacter> formation = new MultiMap<>();


    /**
     * Hook that subclasses override to fill formation; the base order adds nothing, so it removes
     * itself on its first tick.
     */
    public void init() {

    }

    @Override
    public void act(float tp) {
        // With a speedFactor of 0.5, a 0.2 s frame advances this order by only 0.1 s.
        float timePassed = tp * speedFactor;
        // init() runs before maxTime is computed below, so every entry it adds counts toward the
        // lifetime; entries added after the first tick past maxTime would never spawn.
        if (timeLived == 0)
            init();
        timeLived += timePassed;
        // find last enemy that appears
        if (maxTime == -10) {

            // Scans all keys once; for keys 0, 0.6 and 1.2 maxTime becomes 1.2 + 0.1 = 1.3.
            for (Map.Entry<Float, Collection<GameCharacter>> formationEntry : formation.entrySet()) {

                if (formationEntry.getKey() > maxTime)
                    maxTime = formationEntry.getKey();

            }
            // If init() added nothing, maxTime stays -10 and becomes -9.9, so the check below
            // removes the order at once and this scan never repeats.
            maxTime = maxTime + (float) 0.1;
        }
        // The spawn loop below still runs in this same tick, so a group whose key was crossed in
        // this frame is still added.
        if (timeLived > maxTime)
            removeSelf();


        for (Map.Entry<Float, Collection<GameCharacter>> formationEntry : formation.entrySet()) {

            float before = timeLived - timePassed;
            // A group fires only in the tick where its key falls in the range from before
            // (inclusive) to timeLived (exclusive), so it spawns once. Example: key 0.6 with 0.25
            // s ticks gives 0.5, where nothing happens, then 0.75 with before 0.5, which spawns.
            // Key 0 always fires on the first tick with positive time. No groups are added once
            // the game has ended.
            if (!PlayGame.getI().gameEnded() && (timeLived > formationEntry.getKey() && before <= formationEntry.getKey())) {
                for (GameCharacter character : formationEntry.getValue()) {
                    PlayGame.getI().addCharacter(character);
                    if (character instanceof BattleOrder) {
                        BattleOrder newBo = (BattleOrder) character;

                        // A child order whose factor is still the default 1 takes the parent's
                        // factor; a child that was given its own factor keeps it.
                        if (newBo.speedFactor == 1)
                            newBo.setSpeedFactor(speedFactor);
                    }
                }
            }
        }
    }


    /**
     * A row of count ships across the screen, all at time 0, each arcing down from the top and
     * fleeing after fleeAfterShots shots.
     */
    public static BattleOrder boLine(final EnemyShipFactory type, final int count, final int fleeAfterShots) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int widthToDivide = 520;
                // count must be positive: a count of 0 makes this integer division throw
                // ArithmeticException.
                int sectorWidth = widthToDivide / count;

                for (int i = 0; i < count; i++) {
                    // Centres each ship in its own slice of the 100–620 band; count 4 gives slices
                    // 130 wide and x = 165, 295, 425, 555.
                    int x = i * sectorWidth + 100 + sectorWidth / 2;
                    EnemyShip ship = type.create(new ArcFromTop(x, (float) (Math.PI / 2), 0).setFleeAfterShot(fleeAfterShots));

                    formation.put(0f, ship);
                }
            }
        };
        return bo;
    }


    /**
     * Same row layout as boLine, but each ship seeks the player, shoots within distToShoot and
     * runs, with routs passed to SeekPlayerAndRun.
     */
    public static BattleOrder boLineSeekAndRun(final EnemyShipFactory type, final int count, final int routs, final int distToShoot) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int widthToDivide = 520;
                int sectorWidth = widthToDivide / count;

                for (int i = 0; i < count; i++) {
                    int x = i * sectorWidth + 100 + sectorWidth / 2;
                    EnemyShip ship = type.create(new SeekPlayerAndRun(x, routs, distToShoot));

                    formation.put(0f, ship);
                }
            }
        };
        return bo;
    }


    /**
     * Row layout again, with ShootPlayerAndRun ships that wait waitAfterShot after each shot.
     */
    public static BattleOrder boLineShootAndRun(final EnemyShipFactory type, final int count, final int routs, final int distToShoot, final float waitAfterShot) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int widthToDivide = 520;
                int sectorWidth = widthToDivide / count;
                for (int i = 0; i < count; i++) {
                    int x = i * sectorWidth + 100 + sectorWidth / 2;
                    EnemyShip ship = type.create(new ShootPlayerAndRun(x, routs, distToShoot).setWaitAfterShot(waitAfterShot));

                    formation.put(0f, ship);
                }
            }
        };
        return bo;
    }

    /**
     * Row of disk chargers that all start at y -60 and stay for timeToRemain.
     */
    public static BattleOrder boLineDisks(final EnemyShipFactory type, final int count, final float timeToRemain) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int widthToDivide = 520;
                int sectorWidth = widthToDivide / count;

                for (int i = 0; i < count; i++) {
                    int x = i * sectorWidth + 100 + sectorWidth / 2;
                    EnemyShip ship = type.create(new ChargeDiskMove(x, -60, timeToRemain));

                    formation.put(0f, ship);
                }
            }
        };
        return bo;
    }


    /**
     * Disk chargers entering from the sides, one every 0.1 s, each 50 lower than the last from y
     * 100.
     */
    public static BattleOrder boSideDisks(final EnemyShipFactory type, final int count, final float timeToRemain) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                for (int i = 0; i < count; i++) {

                    // Each ship picks its own side, left (-60) or right (780), about half the time
                    // each.
                    int startX = Utils.randint(0, 100) < 50 ? -60 : 780;
                    EnemyShip ship = type.create(new ChargeDiskMove(startX, i * 50 + 100, timeToRemain));

                    formation.put(0.1f * i, ship);
                }
            }
        };
        return bo;
    }


    /**
     * Row layout with OverpassPoint ships that flee after fleeAfterShots shots.
     */
    public static BattleOrder boLineOverpass(final EnemyShipFactory type, final int count, final int fleeAfterShots) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int widthToDivide = 520;
                int sectorWidth = widthToDivide / count;

                for (int i = 0; i < count; i++) {
                    int x = i * sectorWidth + 100 + sectorWidth / 2;
                    EnemyShip ship = type.create(new OverpassPoint(x).setFleeAfterShot(fleeAfterShots));
                    formation.put(0f, ship);
                }
            }
        };
        return bo;
    }


    /**
     * Row layout with ships that seek the player.
     */
    public static BattleOrder boLineSeek(final EnemyShipFactory type, final int count) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int widthToDivide = 520;
                int sectorWidth = widthToDivide / count;

                for (int i = 0; i < count; i++) {
                    int x = i * sectorWidth + 100 + sectorWidth / 2;
                    EnemyShip ship = type.create(new SeekPlayer(x));

                    formation.put(0f, ship);
                }
            }
        };
        return bo;
    }


    /**
     * A leader ship flown by leaderAi with count Follow ships around it. Counts from 1 to 5 add
     * followers, and any other count adds the leader alone.
     */
    public static BattleOrder boConvoy(EnemyShipFactory leader, EnemyAI<EnemyShip> leaderAi, EnemyShipFactory follower, final int count) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                EnemyShip leaderShip = leader.create(leaderAi);
                // The leader spawns at 1 s, so followers keyed at 0 appear about a second before
                // it.
                formation.put(1f, leaderShip);
                switch (count) {

                    case 1:

                        // Follow targets take the leader's centre x, which is read once here when
                        // the convoy is built.
                        formation.put(0f, follower.create(new Follow((int) (leaderShip.getCenter().x), leaderShip)));
                        break;
                    case 2:
                        EnemyShip follower1 = follower.create(new Follow((int) (leaderShip.getCenter().x), leaderShip));
                        // Moves the first follower left by half its height plus 10; the second
                        // follower is placed the same distance to the right through its Follow x.
                        follower1.setX(leaderShip.getCenter().x - follower1.getHeight() / 2 - 10);
                        formation.put(0f, follower1);
                        formation.put(0f, follower.create(new Follow((int) (leaderShip.getCenter().x) + follower1.getHeight() / 2 + 10, leaderShip)));
                        break;
                    case 3:
                        EnemyShip follower2 = follower.create(new Follow((int) (leaderShip.getCenter().x), leaderShip));
                        formation.put(0f, follower2);
                        // One follower centred at 0 s, then two flankers at 1 s, offset by half
                        // the leader's height plus half the follower's height plus 10 on each
                        // side.
                        formation.put(1f, follower.create(new Follow((int) (leaderShip.getCenter().x) + leaderShip.getHeight() / 2 + follower2.getHeight() / 2 + 10, leaderShip)));
                        formation.put(1f, follower.create(new Follow((int) (leaderShip.getCenter().x) - leaderShip.getHeight() / 2 - follower2.getHeight() / 2 - 10, leaderShip)));
                        break;
                    case 4:
                        // Close pair at 0 s as in case 2, plus the wider flanking pair from case 3
                        // at 1 s.
                        EnemyShip follower5 = follower.create(new Follow((int) (leaderShip.getCenter().x), leaderShip));
                        follower5.setX(leaderShip.getCenter().x - follower5.getHeight() / 2 - 10);
                        formation.put(0f, follower5);
                        formation.put(0f, follower.create(new Follow((int) (leaderShip.getCenter().x) + follower5.getHeight() / 2 + 10, leaderShip)));
                        formation.put(1f, follower.create(new Follow((int) (leaderShip.getCenter().x) + leaderShip.getHeight() / 2 + follower5.getHeight() / 2 + 10, leaderShip)));
                        formation.put(1f, follower.create(new Follow((int) (leaderShip.getCenter().x) - leaderShip.getHeight() / 2 - follower5.getHeight() / 2 - 10, leaderShip)));

                        break;
                    case 5:
                        // One centred follower at 0 s, then two identical flanking pairs, one at
                        // 0.6 s and one at 1.25 s, on the same side offsets.
                        EnemyShip follower6 = follower.create(new Follow((int) (leaderShip.getCenter().x), leaderShip));
                        formation.put(0f, follower6);
                        formation.put(0.6f, follower.create(new Follow((int) (leaderShip.getCenter().x) + leaderShip.getHeight() / 2 + follower6.getHeight() / 2 + 10, leaderShip)));
                        formation.put(0.6f, follower.create(new Follow((int) (leaderShip.getCenter().x) - leaderShip.getHeight() / 2 - follower6.getHeight() / 2 - 10, leaderShip)));
                        formation.put(1.25f, follower.create(new Follow((int) (leaderShip.getCenter().x) + leaderShip.getHeight() / 2 + follower6.getHeight() / 2 + 10, leaderShip)));
                        formation.put(1.25f, follower.create(new Follow((int) (leaderShip.getCenter().x) - leaderShip.getHeight() / 2 - follower6.getHeight() / 2 - 10, leaderShip)));

                        break;
                }
            }
        };
        return bo;
    }

    /**
     * Draws nothing; the order only schedules other characters.
     */
    @Override
    public void draw(Canvas canvas) {
        return;
    }

    /**
     * Zero depth and size, so the order has no extent of its own.
     */
    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    /**
     * Random value between pad and PlayGame.WIDTH - pad, keeping a start point pad away from both
     * screen edges.
     */
    public static int randInWidth(int pad) {
        return Utils.randint(pad, PlayGame.WIDTH - pad);
    }

    /**
     * Uses fleeAfter 6 and Mortar3Mount for both the top and the side crafts.
     */
    public static BattleOrder boArmorAmbush(final int c, final int motors, final int fromTop) {
        return boArmorAmbush(c, motors, fromTop, 6, Mortar3Mount.class, Mortar3Mount.class);
    }


    /**
     * Builds c rounds of armoured crafts. Each round has a side pair with sideMount and fromTop
     * crafts with topMount, and motors scooters circle each side craft.
     */
    public static BattleOrder boArmorAmbush(final int c, final int motors, final int fromTop, final int fleeAfter,
                                            final Class<? extends EnemyMount> topMount, final Class<? extends EnemyMount> sideMount) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                // One height is drawn for all side crafts and their escorts.
                int start = Utils.randint(50, 200);
                for (int i = 0; i < c; i++) {
                    // Rounds start 0.6 s apart.
                    float startTime = 0.6f * i;

                    // Side crafts start off screen at x -100 and 820 and fly through the point at
                    // height start.
                    ArmoredCraft acleft = new ArmoredCraft(new OverpassPoint(new PointF(-100, start)).setFleeAfterShot(fleeAfter), sideMount);
                    formation.put(startTime, acleft);
                    ArmoredCraft acright = new ArmoredCraft(new OverpassPoint(new PointF(820, start)).setFleeAfterShot(fleeAfter), sideMount);
                    formation.put(startTime, acright);
                    for (int j = 0; j < motors; j++) {
                        ClassRefFactory classRefFactory;


                        // The scooter type depends on the enemy faction read when init() runs:
                        // TorpedoScooter for alquaeda, LaserScooter otherwise.
                        classRefFactory = new ClassRefFactory(((PlayGame.getI().getEnemyFaction() == EnemyFaction.alquaeda) ? TorpedoScooter.class : LaserScooter.class));

                        // Escorts spawn at 0.5·i + 0.6·i = 1.1·i s, after their crafts except in
                        // round 0; round 2, for example, has crafts at 1.2 s and escorts at 2.2 s.
                        // Each escort circles the craft it is given.
                        formation.put(0.5f * i + startTime, classRefFactory.create(new RunAround(new PointF(-100, start), acleft)));
                        formation.put(0.5f * i + startTime, classRefFactory.create(new RunAround(new PointF(820, start), acright)));
                    }
                    for (int j = 0; j < fromTop; j++) {
                        int startX = randInWidth(150);
                        // Top crafts each get their own random x at least 150 away from both
                        // edges.
                        ArmoredCraft armoredCraft = new ArmoredCraft(new OverpassPoint(startX).setFleeAfterShot(fleeAfter), topMount);
                        formation.put(startTime, armoredCraft);
                    }

                }
            }
        };
        return bo;
    }


    /**
     * A V formation of 2c + 1 ships from one random start. Each ship's type is drawn at random
     * from factories, and every ship flees after fleeAfter shots.
     */
    public static BattleOrder boWedge(final int c, final int fleeAfter, final EnemyShipFactory... factories) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                boolean right = false;
                int start = randInWidth(220);
                if (Utils.randint(0, 10) > 5)
                    right = true;
                // The turn angle is drawn in the range from -π/40 to π/40; it is negated when the
                // right flag is set, and all ships share it so the V bends as a whole.
                float rotateAngle = (float) (-Math.PI / 40 + Math.random() * Math.PI / 2 / 10);
                if (right)
                    rotateAngle *= -1;
                EnemyShip leader = Utils.randFromList(factories).create(new ArcFromTop(start, (float) (Math.PI / 2), rotateAngle).setFleeAfterShot(fleeAfter));
                formation.put(0f, leader);

                // Wing pair i spawns at 0.4·i s, placed 10 + leaderHeight·i on each side of start;
                // with start 300 and height 60, pair 2 sits at 430 and 170 at 0.8 s.
                for (int i = 1; i < c + 1; i++) {
                    formation.put(i * 0.4f, Utils.randFromList(factories).create(new ArcFromTop(start + 10 + leader.getHeight() * i, (float) (Math.PI / 2), rotateAngle).setFleeAfterShot(fleeAfter)));
                    formation.put(i * 0.4f, Utils.randFromList(factories).create(new ArcFromTop(start - 10 - leader.getHeight() * i, (float) (Math.PI / 2), rotateAngle).setFleeAfterShot(fleeAfter)));

                }
            }
        };
        return bo;
    }


    /**
     * xcount zig-zag columns, each with c ships of one type drawn at random from factories.
     */
    public static BattleOrder boZigZag(final int c, final int xcount, final EnemyShipFactory... factories) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int start = randInWidth(200);
                for (int i = 0; i < xcount; i++) {

                    // Columns are spaced 60 apart from start - 30·xcount; with xcount 3 and start
                    // 300 they sit at 210, 270 and 330.
                    addZigZag(Utils.randFromList(factories), c, start - xcount * 30 + i * 60, this);
                }
            }

        };
        return bo;
    }

    /**
     * A single zig-zag column.
     */
    public static BattleOrder boZigZag(final int c, final EnemyShipFactory... factories) {
        return boZigZag(c, 1, factories);
    }

    /**
     * Writes straight into the given order's formation, so it must be called from that order's
     * init() for the entries to count toward its lifetime.
     */
    private static void addZigZag(EnemyShipFactory factory, int c, int start, BattleOrder battleOrder) {
        int modifier = 1;

        // Turn step of π/2 divided by a random 6–9, with the swing limited to π divided by a
        // random 1–4.
        float rotateAngle = (float) (Math.PI / 2 / Utils.randint(6, 9));
        float maxAngle = (float) (Math.PI / Utils.randint(1, 4));
        // A modifier of -1 makes the turn sign alternate ship by ship; with 1, all ships turn the
        // same way.
        if (Utils.randint(0, 10) <= 5)
            modifier = -1;
        for (int i = 0; i < c; i++) {

            EnemyShip newShip = factory.create(new ZigZagFromTop(start, (float) (Math.PI / 2), rotateAngle, maxAngle));
            // Ship spacing grows with ship width: a width of 50 gives 50 × 0.012 = 0.6 s between
            // ships.
            battleOrder.formation.put(newShip.getWidth() * 0.012f * i, newShip);
            // Changed after the ship is built, so ship 0 always gets the positive angle.
            rotateAngle *= modifier;

        }
    }

    /**
     * Ambush where each ship flees after one shot.
     */
    public static BattleOrder boAmbush(final EnemyShipFactory factory, final int c) {
        return boAmbush(factory, c, 1);
    }

    /**
     * c pairs of ships arriving from both sides, pair i at 0.6·i s with ComeFromSide position
     * i·100 + start.
     */
    public static BattleOrder boAmbush(final EnemyShipFactory factory, final int c, final int fleeAfter) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                int start = Utils.randint(50, 300);
                float rotateAngle = (float) (Math.PI / 12);
                for (int i = 0; i < c; i++) {


                    formation.put(i * 0.6f, factory.create(new ComeFromSide(i * 100 + start, rotateAngle, false).setFleeAfterShot(fleeAfter)));
                    formation.put(i * 0.6f, factory.create(new ComeFromSide(i * 100 + start, rotateAngle, true).setFleeAfterShot(fleeAfter)));
                }
            }
        };
        return bo;

    }

    /**
     * Side ambush of SeekPlayerAndRun ships. A count of 0 still sends one ship from a random side.
     */
    public static BattleOrder boAmbushSeekAndRun(final EnemyShipFactory factory, final int c, final int routs, final int fireDist) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                int start = Utils.randint(50, 300);

                // With c 0, a single ship comes from the left or right, chosen about half the time
                // each.
                if (c == 0) {
                    if (Utils.randint(0, 100) < 50) {
                        ambushFromLeft(factory, routs, fireDist, start, 0);
                    } else
                        ambushFromRight(factory, routs, fireDist, start, 0);
                }
                {
                    // This block is not an else branch; it always runs, and for c 0 its loop adds
                    // nothing, so only the single ship above is placed.
                    for (int i = 0; i < c; i++) {

                        ambushFromLeft(factory, routs, fireDist, start, i);
                        ambushFromRight(factory, routs, fireDist, start, i);

                    }
                }
            }

            // Places one ship from the right at 0.6·i s with position i·100 + start.
            private void ambushFromRight(EnemyShipFactory factory, int routs, int fireDist, int start, int i) {
                formation.put(i * 0.6f, factory.create(new SeekPlayerAndRun(SeekPlayerAndRun.ON_RIGHT, i * 100 + start, routs, fireDist)));
            }

            private void ambushFromLeft(EnemyShipFactory factory, int routs, int fireDist, int start, int i) {
                formation.put(i * 0.6f, factory.create(new SeekPlayerAndRun(SeekPlayerAndRun.ON_LEFT, i * 100 + start, routs, fireDist)));
            }
        };
        return bo;
    }


    /**
     * c mirrored pairs of Overrun ships, at start and WIDTH - start, one pair every 0.75 s.
     */
    public static BattleOrder boChase(final int c, final EnemyShipFactory factory) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                int start = Utils.randint(40, 150);
                float rotateAngle = (float) (Math.PI / 4);
                for (int i = 0; i < c; i++) {
                    formation.put(i * 0.75f, factory.create(new Overrun(start, rotateAngle)));
                    formation.put(i * 0.75f, factory.create(new Overrun(PlayGame.WIDTH - start, rotateAngle)));
                }
            }
        };
        return bo;
    }

    /**
     * One Katusha ship at 0 s, with c laser scooters circling it, one every 1.2 s; the first
     * spawns together with it.
     */
    public static BattleOrder boMotorAfterKatusha(final int c) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                int start = randInWidth(120);
                KatushaShip katusha = new KatushaShip(new OverpassPoint(start));
                formation.put(0f, katusha);
                for (int i = 0; i < c; i++) {
                    formation.put(i * 1.2f, new LaserScooter(new RunAround(start, katusha)));
                }
            }
        };
        return bo;
    }


    /**
     * c mirrored pairs that start at height 1240 and fly through their points at start and WIDTH -
     * start, one pair every 0.75 s.
     */
    public static BattleOrder boOverpassOverrun(final int c, final EnemyShipFactory factory, final int fleeAfterShot) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                int start = Utils.randint(40, 150);
                for (int i = 0; i < c; i++) {
                    EnemyShip ship1 = factory.create(new OverpassPoint(new PointF(start, 1240)).setFleeAfterShot(fleeAfterShot));
                    EnemyShip ship2 = factory.create(new OverpassPoint(new PointF(PlayGame.WIDTH - start, 1240)).setFleeAfterShot(fleeAfterShot));
                    formation.put(i * 0.75f, ship1);
                    formation.put(i * 0.75f, ship2);
                    // An angle of 3π/2 sets the ships' starting heading; it is set here in init(),
                    // before they are added to the game.
                    ship1.setAngle((float) (3 * Math.PI / 2));
                    ship2.setAngle((float) (3 * Math.PI / 2));

                }
            }
        };
        return bo;
    }


    /**
     * c pairs entering from x -60 and 780, each pair 100 lower than the last from a random start,
     * one pair every 0.75 s.
     */
    public static BattleOrder boSideOverpass(final int c, final EnemyShipFactory factory, final int fleeAfterShot) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                int start = Utils.randint(50, 300);

                for (int i = 0; i < c; i++) {
                    EnemyShip ship1 = factory.create(new OverpassPoint(new PointF(-60, i * 100 + start)).setFleeAfterShot(fleeAfterShot));
                    EnemyShip ship2 = factory.create(new OverpassPoint(new PointF(780, i * 100 + start)).setFleeAfterShot(fleeAfterShot));
                    formation.put(i * 0.75f, ship1);
                    formation.put(i * 0.75f, ship2);
                    // The left ship starts at angle 0 and the right ship at π, so each starts
                    // facing the other side.
                    ship1.setAngle((float) (0));
                    ship2.setAngle((float) (Math.PI));

                }
            }
        };
        return bo;
    }

    /**
     * Narrows the double to float; act() multiplies every tick by it.
     */
    public void setSpeedFactor(double factor) {
        speedFactor = (float) factor;
    }

    /**
     * kometas Kometa ships 0.4 s apart at random x, then a tractor ship 0.1 s after the last one.
     */
    public static BattleOrder boTractorKometa(final int kometas) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                float startTime = 0;
                for (int i = 0; i < kometas; i++) {
                    int start = randInWidth(100);
                    Kometa kometa = new Kometa(new OverpassPoint(start).setFleeAfterShot(7));
                    startTime = 0.4f * i;
                    formation.put(startTime, kometa);
                }
                // startTime holds the last Kometa's time, so with 3 Kometas the tractor comes at
                // 0.9 s; with none it comes at 0.1 s.
                formation.put(0.1f + startTime, new TractorShip(new OverpassPoint(randInWidth(100))));
            }
        };
        return bo;
    }

    /**
     * Uses a tractor and no chain layers.
     */
    public static BattleOrder boMineLayers(final int mines, final int electroPercentage) {
        return boMineLayers(mines, electroPercentage, true);
    }

    /**
     * Uses no chain layers.
     */
    public static BattleOrder boMineLayers(final int mines, final int electroPercentage, boolean tractor) {
        return boMineLayers(mines, electroPercentage, 0, tractor);
    }

    /**
     * mines layers 0.4 s apart at random x, each fleeing after 7 shots, optionally followed by a
     * tractor ship.
     */
    public static BattleOrder boMineLayers(final int mines, final int electroPercentage, final int chainPercentage, final boolean tractor) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                float startTime = 0;
                for (int i = 0; i < mines; i++) {
                    int start = randInWidth(100);
                    MineLayer miner;
                    // Each layer is drawn on its own. The chain test runs only after the electro
                    // test passes, so chainPercentage is a share of electro layers, not of all
                    // layers.
                    if (Utils.randint(0, 100) < electroPercentage) {
                        if (Utils.randint(0, 100) < chainPercentage)
                            miner = new ChainMineLayer(new OverpassPoint(start).setFleeAfterShot(7));
                        else
                            miner = new ElectroMineLayer(new OverpassPoint(start).setFleeAfterShot(7));
                    } else

                        miner = new MineLayer(new OverpassPoint(start).setFleeAfterShot(7));

                    startTime = 0.4f * i;
                    formation.put(startTime, miner);
                }
                // The tractor comes 0.1 s after the last layer.
                if (tractor)
                    formation.put(0.1f + startTime, new TractorShip(new OverpassPoint(randInWidth(100))));
            }
        };
        return bo;
    }

    /**
     * kometas Kometa ships 0.3 s apart at random x, each fleeing after 10 shots.
     */
    public static BattleOrder boOverpassKometas(final int kometas, final boolean commando) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {

                for (int i = 0; i < kometas; i++) {
                    int start = randInWidth(50);
                    // In the plain variant the second constructor flag is true exactly when the
                    // random start x is even.
                    Kometa kometa = commando ? new KometaCommando(new OverpassPoint(start).setFleeAfterShot(10)) : new Kometa(new OverpassPoint(start).setFleeAfterShot(10), start % 2 == 0);
                    float startTime = 0.3f * i;
                    formation.put(startTime, kometa);
                }

            }
        };
        return bo;
    }

    /**
     * c scooters from one random start point, 0.5 s apart, laser or torpedo by the flag.
     */
    public static BattleOrder boMotorcade(final int c, final boolean laser) {
        BattleOrder bo = new BattleOrder() {
            @Override
            public void init() {
                int start = randInWidth(130);
                // Turn step of π/2 divided by a random 6–12, shared by the whole motorcade.
                float rotateAngle = (float) (Math.PI / 2 / Utils.randint(6, 12));
                for (int i = 0; i < c; i++) {
                    ArcFromTop ai = new ArcFromTop(start, (float) (Math.PI / 2), rotateAngle);

                    formation.put(0.5f * i, laser ? new LaserScooter(ai) : new TorpedoScooter(ai));
                    // Flipping the sign after each ship makes consecutive scooters arc to opposite
                    // sides.
                    rotateAngle *= -1;
                }
            }
        };
        return bo;
    }


}
