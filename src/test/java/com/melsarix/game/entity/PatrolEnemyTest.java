/*
 * Checks that a patrolling enemy walks from its start to its turning x, comes back and parks
 * there. Each check steps it in 0.1 s updates and records the farthest x it reaches.
 */
package com.melsarix.game.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PatrolEnemyTest {

	/** Runs until the enemy parks; returns the number of steps, or -1 after 1000. */
	static int runUntilParked(PatrolEnemy enemy, float[] farthest) {
		for (int step = 1; step <= 1000; step++) {
			farthest[0] = enemy.movingLeft ? Math.min(farthest[0], enemy.position.x)
					: Math.max(farthest[0], enemy.position.x);
			if (enemy.update(0.1f) == 1) {
				return step;
			}
		}
		return -1;
	}

	@Test
	public void rightMovingEnemyTurnsAtItsEndAndParksAtItsStart() {
		PatrolEnemy enemy = new PatrolEnemy(10, 4, 20, false);
		float[] farthest = { 10 };
		int steps = runUntilParked(enemy, farthest);
		// 20 updates of 0.1 s each give the 2.0 s elapsed checked below.
		assertEquals(20, steps);
		assertEquals(20, farthest[0], 0.01f);
		assertEquals(10, enemy.position.x, 0.01f);
		assertEquals(0, enemy.velocity.x, 0);
		// The hit box follows the parked position, with its left edge half of 4.9 to the left of
		// it.
		assertEquals(enemy.position.x - 4.9f / 2, enemy.hitBox.x, 0.001f);
		assertEquals(2.0f, enemy.elapsed, 0.001f);
	}

	@Test
	public void leftMovingEnemyTurnsAtItsEndAndParksAtItsStart() {
		PatrolEnemy enemy = new PatrolEnemy(10, 4, 0, true);
		float[] farthest = { 10 };
		assertEquals(20, runUntilParked(enemy, farthest));
		assertEquals(0, farthest[0], 0.01f);
		assertEquals(10, enemy.position.x, 0.01f);
		// Once parked, a further update returns 0 and leaves x where it was.
		assertEquals("parked: it no longer moves", 0, enemy.update(0.1f));
		assertEquals(10, enemy.position.x, 0.01f);
	}
}
