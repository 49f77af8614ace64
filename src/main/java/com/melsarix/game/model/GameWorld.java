/*
 * Holds the player, enemies and thrown spinners, and advances them by one time step in update;
 * SceneRenderer then draws them. A finished throw in SceneRenderer sets spawnRequested, and the
 * next update launches a Spinner on the side given by SceneRenderer.scale.
 */
package com.melsarix.game.model;

import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.entity.PatrolEnemy;
import com.melsarix.game.entity.Spinner;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class GameWorld
{
	public GameWorld() {
		random = new Random();
		roundIndex = -1;

		player = new NinjaPlayer();
		particles = new ArrayList<Spinner>();
		targets = new ArrayList<PatrolEnemy>();

		frameCounter = 0;
		spawnRequested = false;
	}

	public void update(float delta) {
		// Update player, enemies, and triggered events
		player.updatePlayer(delta, 1);
		int enemyCount = targets.size();

		if (enemyCount > 0) {
			for (int i = 0; i < enemyCount; i++) {
				PatrolEnemy target = targets.get(i);
				// Removing an enemy shifts the later ones down, so lowering both the count and i
				// makes the loop revisit that slot.
				if (target.update(delta) == 1) {
					targets.remove(target);
					enemyCount--;
					i--;
				}
			}
		}

		if (spawnRequested) {
			// With scale -1 the spinner starts 1 unit left of the player and moves at -25.
			Spinner thrownSpinner = new Spinner(player.position.x + SceneRenderer.scale * 1, player.position.y - .5f);
			thrownSpinner.velocity.x = 25 * SceneRenderer.scale;
			particles.add(thrownSpinner);
			spawnRequested = false;
		}

		int particleCount = particles.size();

		for (int i = 0; i < particleCount; i++) {
			Spinner spinner = particles.get(i);
			spinner.update(delta);
			// Spinners more than 20 units to either side of the player are dropped.
			if (spinner.position.x < player.position.x - 20 || spinner.position.x > player.position.x + 20) {
				particles.remove(spinner);
				particleCount--;
				i--;
			}
		}
	}

	public final NinjaPlayer player;
	Random random;
	public final List<Spinner> particles;
	public final List<PatrolEnemy> targets;
	public int frameCounter;
	public boolean stageOneDone;
	public boolean stageTwoActive;
	public boolean stageThreeActive;
	public int trailStyle;
	boolean spawnRequested;

	public int tierIndex;
	public int roundIndex;

}
