/*
 * Turns a mode and level into a set of lanes, per-lane caps and a spawn gap, then releases zombies
 * from that plan as game time builds up. The constructor fills the tables once. The owner then
 * calls addTime with each frame's delta and trySpawn with the player's x, in that order, so the
 * time gate sees the latest time. Each spawned zombie gets its lane's hit points and a random spot
 * 3 to 11 units left or right of the player, and it is placed in the shared list, which is kept
 * sorted by y. totalCapacity is fixed after construction and is the number the owner compares with
 * its kill count.
 */
package com.melsarix.game.model;

import com.melsarix.game.NinjaAssets;
import com.melsarix.game.entity.AnimatedEffect;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Builds the zombie schedule for one mode/level pair and spawns zombies into a list it shares
 * with its caller. A lane indexes laneLimits, laneHitPoints, laneCounts and the sprite rows of
 * NinjaAssets.zombieWalkFrames, so it must be 0 to 9 and have a frame row.
 */
public final class NoteSpawner
{
    /**
     * Most zombies each lane may spawn. Lanes the mode/level pair does not use stay 0.
     */
    public int[] laneLimits;
    /**
     * Starting hit points per lane. They are the same for every mode/level pair, so tougher stages
     * come from the lanes they choose.
     */
    public int[] laneHitPoints;
    /**
     * Zombies spawned so far per lane. It never exceeds laneLimits for that lane.
     */
    public int[] laneCounts;
    /**
     * Sum of laneLimits, which is how many zombies the stage spawns in total. GameWorld2 treats
     * killCount reaching it as a win.
     */
    public int totalCapacity;
    /**
     * Zombies spawned so far across all lanes. It also drives the time gate in trySpawn.
     */
    public int spawnCount;
    /**
     * One generator drives the lane choice, the spawn distance and the side, so all three share
     * one sequence.
     */
    public final Random random;
    /**
     * Seconds summed through addTime since construction. Only addTime changes it, so it counts the
     * whole stage, not the time since the last spawn.
     */
    public float spawningTime;
    /**
     * Points per finished zombie, indexed by NinjaPlayer.currentSword, so that index must be 0 to 4.
     * Each step doubles the value.
     */
    public static final int[] scoreValues;
    /**
     * Lanes this stage draws from, each picked with equal chance. For a mode or level outside the
     * switch it stays null, gapTime stays 0 and totalCapacity is 0, and trySpawn then throws a
     * NullPointerException on its length.
     */
    public int[] occupiedLanes;
    /**
     * Copies of the constructor arguments. The tables are built from the arguments once and are
     * not rebuilt if these fields change.
     */
    int mode;
    int level;
    /**
     * Seconds per scheduled spawn. Level 0 of each mode uses 4.5, mode 3 level 9 uses 3.5 and the
     * rest use 4.0.
     */
    public float gapTime;
    /**
     * The caller's list itself, not a copy. Every spawn adds to it and re-sorts it, so indexes
     * taken before a trySpawn call may point elsewhere afterwards.
     */
    List<AnimatedEffect> zombies;
    
    static {
        scoreValues = new int[] { 5, 10, 20, 40, 80 };
    }
    
    /**
     * The most recent zombie spawned. Each spawn overwrites it, and the same object is also held
     * in zombies.
     */
    AnimatedEffect zombie;
    
    public NoteSpawner(final List<AnimatedEffect> zombies, final int mode, final int level) {
        this.random = new Random();
        this.laneLimits = new int[10];
        this.laneHitPoints = new int[10];
        this.laneCounts = new int[10];
        this.zombies = zombies;
        this.spawningTime = 0.0f;
        this.mode = mode;
        this.level = level;
        // Hit points per lane, handed to each spawned zombie.
        this.laneHitPoints[0] = 3;
        this.laneHitPoints[1] = 5;
        this.laneHitPoints[2] = 8;
        this.laneHitPoints[3] = 5;
        this.laneHitPoints[4] = 8;
        this.laneHitPoints[5] = 11;
        this.laneHitPoints[6] = 7;
        this.laneHitPoints[7] = 11;
        this.laneHitPoints[8] = 15;
        // Lane 9 is used only by mode 3 stages, where each of its zombies takes 19 points of
        // damage to finish.
        this.laneHitPoints[9] = 19;
        // Each mode/level pair picks the lanes in use and how many zombies each lane may spawn
        switch (mode) {
            case 0: {
                switch (level) {
                    case 0: {
                        this.gapTime = 4.5f;
                        this.occupiedLanes = new int[1];
                        // new int[1] holds a single 0, so lane 0 carries all 10 zombies.
                        this.laneLimits[this.occupiedLanes[0]] = 10;
                        break;
                    }
                    case 1: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[1];
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        break;
                    }
                    case 2: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[1];
                        this.laneLimits[this.occupiedLanes[0]] = 18;
                        break;
                    }
                    case 3: {
                        this.gapTime = 4.0f;
                        // Level 3 moves to lanes 1 and 2, and levels 4 and 5 go back to lanes 0
                        // and 1.
                        this.occupiedLanes = new int[] { 1, 2 };
                        this.laneLimits[this.occupiedLanes[0]] = 10;
                        this.laneLimits[this.occupiedLanes[1]] = 10;
                        break;
                    }
                    case 4: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 0, 1 };
                        this.laneLimits[this.occupiedLanes[0]] = 13;
                        this.laneLimits[this.occupiedLanes[1]] = 13;
                        break;
                    }
                    case 5: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 0, 1 };
                        this.laneLimits[this.occupiedLanes[0]] = 16;
                        this.laneLimits[this.occupiedLanes[1]] = 16;
                        break;
                    }
                    case 6: {
                        this.gapTime = 4.0f;
                        // From level 6 all three lanes of the group are in use. At levels 6 to 8
                        // the first lane gets one fewer zombie than the other two.
                        this.occupiedLanes = new int[] { 0, 1, 2 };
                        this.laneLimits[this.occupiedLanes[0]] = 11;
                        this.laneLimits[this.occupiedLanes[1]] = 12;
                        this.laneLimits[this.occupiedLanes[2]] = 12;
                        break;
                    }
                    case 7: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 0, 1, 2 };
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        this.laneLimits[this.occupiedLanes[1]] = 13;
                        this.laneLimits[this.occupiedLanes[2]] = 13;
                        break;
                    }
                    case 8: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 0, 1, 2 };
                        this.laneLimits[this.occupiedLanes[0]] = 13;
                        this.laneLimits[this.occupiedLanes[1]] = 14;
                        this.laneLimits[this.occupiedLanes[2]] = 14;
                        break;
                    }
                    case 9: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 0, 1, 2 };
                        this.laneLimits[this.occupiedLanes[0]] = 16;
                        this.laneLimits[this.occupiedLanes[1]] = 16;
                        this.laneLimits[this.occupiedLanes[2]] = 16;
                        break;
                    }
                }
                break;
            }
            case 1: {
                switch (level) {
                    case 0: {
                        this.gapTime = 4.5f;
                        // Mode 1 repeats mode 0's gaps and limits level by level but draws from
                        // lanes 3 to 5, whose zombies start with more hit points.
                        this.occupiedLanes = new int[] { 3 };
                        this.laneLimits[this.occupiedLanes[0]] = 10;
                        break;
                    }
                    case 1: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3 };
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        break;
                    }
                    case 2: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3 };
                        this.laneLimits[this.occupiedLanes[0]] = 18;
                        break;
                    }
                    case 3: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 4 };
                        this.laneLimits[this.occupiedLanes[0]] = 10;
                        this.laneLimits[this.occupiedLanes[1]] = 10;
                        break;
                    }
                    case 4: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 4 };
                        this.laneLimits[this.occupiedLanes[0]] = 13;
                        this.laneLimits[this.occupiedLanes[1]] = 13;
                        break;
                    }
                    case 5: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 4 };
                        this.laneLimits[this.occupiedLanes[0]] = 16;
                        this.laneLimits[this.occupiedLanes[1]] = 16;
                        break;
                    }
                    case 6: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 4, 5 };
                        this.laneLimits[this.occupiedLanes[0]] = 11;
                        this.laneLimits[this.occupiedLanes[1]] = 12;
                        this.laneLimits[this.occupiedLanes[2]] = 12;
                        break;
                    }
                    case 7: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 4, 5 };
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        this.laneLimits[this.occupiedLanes[1]] = 13;
                        this.laneLimits[this.occupiedLanes[2]] = 13;
                        break;
                    }
                    case 8: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 4, 5 };
                        this.laneLimits[this.occupiedLanes[0]] = 13;
                        this.laneLimits[this.occupiedLanes[1]] = 14;
                        this.laneLimits[this.occupiedLanes[2]] = 14;
                        break;
                    }
                    case 9: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 4, 5 };
                        this.laneLimits[this.occupiedLanes[0]] = 16;
                        this.laneLimits[this.occupiedLanes[1]] = 16;
                        this.laneLimits[this.occupiedLanes[2]] = 16;
                        break;
                    }
                }
                break;
            }
            case 2: {
                switch (level) {
                    case 0: {
                        this.gapTime = 4.5f;
                        // Mode 2 follows the same pattern on lanes 6 to 8, the toughest group
                        // below lane 9.
                        this.occupiedLanes = new int[] { 6 };
                        this.laneLimits[this.occupiedLanes[0]] = 10;
                        break;
                    }
                    case 1: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6 };
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        break;
                    }
                    case 2: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6 };
                        this.laneLimits[this.occupiedLanes[0]] = 18;
                        break;
                    }
                    case 3: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6, 7 };
                        this.laneLimits[this.occupiedLanes[0]] = 10;
                        this.laneLimits[this.occupiedLanes[1]] = 10;
                        break;
                    }
                    case 4: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6, 7 };
                        this.laneLimits[this.occupiedLanes[0]] = 13;
                        this.laneLimits[this.occupiedLanes[1]] = 13;
                        break;
                    }
                    case 5: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6, 7 };
                        this.laneLimits[this.occupiedLanes[0]] = 16;
                        this.laneLimits[this.occupiedLanes[1]] = 16;
                        break;
                    }
                    case 6: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6, 7, 8 };
                        this.laneLimits[this.occupiedLanes[0]] = 11;
                        this.laneLimits[this.occupiedLanes[1]] = 12;
                        this.laneLimits[this.occupiedLanes[2]] = 12;
                        break;
                    }
                    case 7: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6, 7, 8 };
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        this.laneLimits[this.occupiedLanes[1]] = 13;
                        this.laneLimits[this.occupiedLanes[2]] = 13;
                        break;
                    }
                    case 8: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6, 7, 8 };
                        this.laneLimits[this.occupiedLanes[0]] = 13;
                        this.laneLimits[this.occupiedLanes[1]] = 14;
                        this.laneLimits[this.occupiedLanes[2]] = 14;
                        break;
                    }
                    case 9: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 6, 7, 8 };
                        this.laneLimits[this.occupiedLanes[0]] = 16;
                        this.laneLimits[this.occupiedLanes[1]] = 16;
                        this.laneLimits[this.occupiedLanes[2]] = 16;
                        break;
                    }
                }
                break;
            }
            case 3: {
                switch (level) {
                    case 0: {
                        this.gapTime = 4.5f;
                        // Mode 3 mixes lanes from different groups. Here lanes 0 and 6 give 5
                        // each, 10 zombies in all.
                        this.occupiedLanes = new int[] { 0, 6 };
                        this.laneLimits[this.occupiedLanes[0]] = 5;
                        this.laneLimits[this.occupiedLanes[1]] = 5;
                        break;
                    }
                    case 1: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 1, 7 };
                        this.laneLimits[this.occupiedLanes[0]] = 6;
                        this.laneLimits[this.occupiedLanes[1]] = 6;
                        break;
                    }
                    case 2: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 2, 8 };
                        this.laneLimits[this.occupiedLanes[0]] = 9;
                        this.laneLimits[this.occupiedLanes[1]] = 9;
                        break;
                    }
                    case 3: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 3, 7 };
                        this.laneLimits[this.occupiedLanes[0]] = 10;
                        this.laneLimits[this.occupiedLanes[1]] = 10;
                        break;
                    }
                    case 4: {
                        this.gapTime = 4.0f;
                        // The first stage to reach lane 9; 36 zombies are spread over three
                        // groups.
                        this.occupiedLanes = new int[] { 0, 4, 9 };
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        this.laneLimits[this.occupiedLanes[1]] = 12;
                        this.laneLimits[this.occupiedLanes[2]] = 12;
                        break;
                    }
                    case 5: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 1, 5, 9 };
                        // Writes lanes 1, 5 and 9 by number. These match occupiedLanes, which
                        // keeps the caps in step with the lanes trySpawn can pick.
                        this.laneLimits[1] = 11;
                        this.laneLimits[5] = 11;
                        this.laneLimits[9] = 11;
                        break;
                    }
                    case 6: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 2, 6, 9 };
                        this.laneLimits[this.occupiedLanes[0]] = 11;
                        this.laneLimits[this.occupiedLanes[1]] = 12;
                        this.laneLimits[this.occupiedLanes[2]] = 12;
                        break;
                    }
                    case 7: {
                        this.gapTime = 4.0f;
                        // The lanes are listed out of order. Order has no effect, because trySpawn
                        // picks among them at random.
                        this.occupiedLanes = new int[] { 2, 6, 5 };
                        this.laneLimits[this.occupiedLanes[0]] = 12;
                        this.laneLimits[this.occupiedLanes[1]] = 13;
                        this.laneLimits[this.occupiedLanes[2]] = 13;
                        break;
                    }
                    case 8: {
                        this.gapTime = 4.0f;
                        this.occupiedLanes = new int[] { 1, 6, 7 };
                        this.laneLimits[this.occupiedLanes[0]] = 13;
                        this.laneLimits[this.occupiedLanes[1]] = 14;
                        this.laneLimits[this.occupiedLanes[2]] = 14;
                        break;
                    }
                    case 9: {
                        this.gapTime = 3.5f;
                        // Four lanes of 16 make 64 zombies, the most of any stage, and the 3.5 s
                        // gap is the shortest. The last zombie needs more than 63 × 3.5 = 220.5 s.
                        this.occupiedLanes = new int[] { 0, 5, 6, 9 };
                        this.laneLimits[this.occupiedLanes[0]] = 16;
                        this.laneLimits[this.occupiedLanes[1]] = 16;
                        this.laneLimits[this.occupiedLanes[2]] = 16;
                        this.laneLimits[this.occupiedLanes[3]] = 16;
                        break;
                    }
                }
                break;
            }
        }
        // Lanes that are not used hold 0, so summing all ten entries equals summing the used ones;
        // mode 0 level 6 gives 11 + 12 + 12 = 35.
        for (final int limit : this.laneLimits) {
            this.totalCapacity += limit;
        }
    }
    
    /**
     * Adds whatever it is given; GameWorld2 passes the frame delta. The time gate in trySpawn
     * compares against this running total.
     */
    public final void addTime(final float spawningTime) {
        this.spawningTime += spawningTime;
    }
    
    /**
     * Spawns at most one zombie per call. A random occupied lane must have room and the time gate
     * must pass. A full lane just skips this call; it does not try another lane.
     */
    public final void trySpawn(final float playerX) {
        // The lane is drawn on every call, before any check, so the random sequence advances even
        // on calls that spawn nothing or after every lane is full.
        final int laneChoice = this.occupiedLanes[this.random.nextInt(this.occupiedLanes.length)];
        // Zombie number n (spawnCount n) needs more than n × gapTime seconds. With a gap of 4.0 the
        // first can appear at once, the second after 4 s and the third after 8 s. Skipped calls
        // let time build up, and zombies then follow one per call until they catch up.
        if (this.laneCounts[laneChoice] < this.laneLimits[laneChoice] && this.spawningTime > this.gapTime * this.spawnCount) {
            // A whole number of units from 3 to 11: nextInt returning 0 gives 3, and returning 8
            // gives 11.
            final int offset = this.random.nextInt(9) + 3;
            float spawnX;
            // A float above 0.5 puts the zombie to the right of the player, otherwise to the left,
            // so each side comes up about half the time.
            if (this.random.nextFloat() > 0.5f) {
                spawnX = playerX + offset;
            }
            else {
                spawnX = playerX - offset;
            }
            // 40 texture pixels make one world unit, so an 80-pixel frame is 2 units tall. The y
            // of 3 + height / 2 puts the zombie's bottom at 3 when position is its centre.
            final float height = NinjaAssets.zombieWalkFrames[laneChoice][0].getRegionHeight() / 40.0f;
            // The width uses the same 40-pixel scale, so a 60-pixel-wide frame gives 1.5 units.
            // The zombie starts with its lane's hit points, for example 11 for lane 5.
            this.zombie = new AnimatedEffect(spawnX, 3.0f + height / 2.0f, NinjaAssets.zombieWalkFrames[laneChoice][0].getRegionWidth() / 40.0f, height, laneChoice, this.laneHitPoints[laneChoice]);
            this.zombies.add(this.zombie);
            // Keeps the shared list in ascending y after each add. The sort is stable, so zombies
            // with equal y keep their insertion order.
            Collections.sort(this.zombies, new YComparator());
            // The counters move only after a zombie has actually been added.
            ++this.laneCounts[laneChoice];
            ++this.spawnCount;
        }
    }
    
    /**
     * Orders AnimatedEffect by position.y, lowest first.
     */
    final class YComparator implements Comparator<AnimatedEffect>
    {
        @Override
        public final int compare(final AnimatedEffect animatedEffect, final AnimatedEffect animatedEffect2) {
            // A higher y on the second argument returns -1, which puts the lower y first. Equal y
            // falls through to 0.
            if (animatedEffect2.position.y > animatedEffect.position.y) {
                return -1;
            }
            if (animatedEffect2.position.y < animatedEffect.position.y) {
                return 1;
            }
            return 0;
        }
    }
}
