/*
 * Checks the lanes that NoteSpawner fills, the room they give, and the gap time for each of the 4
 * modes and 10 levels. A level outside that range plans no lanes.
 */
package com.melsarix.game.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

public class NoteSpawnerTest {

	static NoteSpawner spawner(int mode, int level) {
		return new NoteSpawner(new ArrayList<>(), mode, level);
	}

	@Test
	public void everyModeAndLevelPlansItsLanesAndCapacity() {
		// Expected total capacity, one row per mode and one column per level. Only mode 3 departs
		// from the shared row, at levels 4, 5 and 9.
		int[][] capacity = {
				{ 10, 12, 18, 20, 26, 32, 35, 38, 41, 48 },
				{ 10, 12, 18, 20, 26, 32, 35, 38, 41, 48 },
				{ 10, 12, 18, 20, 26, 32, 35, 38, 41, 48 },
				{ 10, 12, 18, 20, 36, 33, 35, 38, 41, 64 } };
		for (int mode = 0; mode < 4; mode++) {
			for (int level = 0; level < 10; level++) {
				NoteSpawner s = spawner(mode, level);
				int sum = 0;
				// The room summed over occupied lanes must equal totalCapacity, so no room is
				// counted in a lane the level leaves empty.
				for (int lane : s.occupiedLanes) {
					sum += s.laneLimits[lane];
				}
				assertEquals(mode + "/" + level, capacity[mode][level], s.totalCapacity);
				assertEquals("only occupied lanes have room", sum, s.totalCapacity);
				// Level 0 gets 4.5 s in every mode. Mode 3 at level 9 gets 3.5 s, and every other
				// case gets 4.0 s.
				float gap = level == 0 ? 4.5f : mode == 3 && level == 9 ? 3.5f : 4.0f;
				assertEquals(gap, s.gapTime, 0);
			}
		}
	}

	@Test
	public void eachModeUsesItsOwnZombies() {
		assertArrayEquals(new int[] { 0 }, spawner(0, 0).occupiedLanes);
		assertArrayEquals(new int[] { 3, 4, 5 }, spawner(1, 9).occupiedLanes);
		assertArrayEquals(new int[] { 6, 7 }, spawner(2, 3).occupiedLanes);
		assertArrayEquals(new int[] { 0, 5, 6, 9 }, spawner(3, 9).occupiedLanes);
	}

	@Test
	public void anUnknownLevelPlansNothing() {
		// Level 10 is one past the last planned level; it gives null lanes and zero capacity.
		NoteSpawner s = spawner(0, 10);
		assertNull(s.occupiedLanes);
		assertEquals(0, s.totalCapacity);
	}
}
