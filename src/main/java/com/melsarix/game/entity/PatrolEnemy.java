/*
 * An enemy that walks at speed 10 from its start x to endPoint and back, and update reports when
 * it has returned. leftLimit always holds the start and rightLimit the turn point, whichever of
 * the two lies further left. movingLeft sets the first direction and which set of comparisons
 * update uses.
 */
package com.melsarix.game.entity;

import com.melsarix.game.framework.GameObject;

public final class PatrolEnemy extends GameObject {

	public float rightLimit, elapsed = 0, leftLimit;
	public boolean movingLeft;

	public PatrolEnemy(float x, float y, float endPoint, boolean moveLeft) {
		super(x, y, 4.90f, 4.3f);
		leftLimit = x;
		rightLimit = endPoint;
		movingLeft = moveLeft;
		if (moveLeft) {
			velocity.x = -10;
		} else {
			velocity.x = 10;
		}
	}

	/** Returns 1 once the enemy is back at its starting point, else 0. */
	public int update(float delta) {
		// Movement is applied before the limit checks, so one frame can overshoot a limit by
		// velocity times delta.
		velocity.add(acceleration.x * delta, acceleration.y * delta);
		position.add(velocity.x * delta, velocity.y * delta);
		hitBox.x = position.x - (hitBox.width / 2);
		hitBox.y = position.y - (hitBox.height / 2);
		elapsed += delta;

		if (movingLeft) {

			// When heading left first, endPoint is at or left of the position where it turns
			// right. Back at or past the start while moving right, it stops.
			if (position.x <= rightLimit) {
				if (velocity.x < 0) {
					velocity.x = 10;
				}
			}

			if (position.x >= leftLimit) {
				if (velocity.x > 0) {
					velocity.x = 0;
					// velocity.x is now 0, so later calls return 0 unless velocity is changed
					// again.
					return 1;
				}
			}
		} else {

			// This mirrors the branch above: it turns at or past endPoint and stops on reaching
			// the start while moving left.
			if (position.x >= rightLimit) {
				if (velocity.x > 0) {
					velocity.x = -10;
				}
			}

			if (position.x <= leftLimit) {
				if (velocity.x < 0) {
					velocity.x = 0;
					return 1;
				}
			}
		}
		return 0;

	}

}
