/*
 * The player entity. On construction it reads the life cap and weapon levels from GamePrefs into
 * static fields, so all instances share them. An integer state selects which physics updatePlayer
 * applies. States 0, 2 and 7 apply acceleration on both axes until horizontal speed truncates to
 * zero. State 6 applies only vertical acceleration, for jumps and drops. startJump, startDrop,
 * startDash and setState reset stateTime and set locked, while move and applyForce change velocity
 * without touching either.
 */
package com.melsarix.game.entity;

import com.melsarix.game.GamePrefs;
import com.melsarix.game.framework.GameObject;
import com.badlogic.gdx.math.Rectangle;

public final class NinjaPlayer extends GameObject {

	public boolean comboRequested, locked, grounded = true;
	/**
	 * This is static and overwritten by each new NinjaPlayer.
	 */
	public static int maxLives;
	public static int currentSword;
	public static int totalSwords = 1;
	public static int currentShuriken;
	public static int totalShuriken = 1;
	public long startTime = System.currentTimeMillis();
	public int state;
	public float stateTime;
	/**
	 * This is the amount by which setSwordHitBox shortens the sword box compared with the given
	 * width.
	 */
	float hitMargin = 2;
	/**
	 * Each table is 5 rows by 4 columns. swordDamageTable[r][c] = (2 + 2r + 2c) / 4, so [2][1] = 2.0.
	 * shurikenDamageTable follows (2r + 2c) / 4, except [0][0], which is 1/4 instead of 0.
	 */
	public static float[][] swordDamageTable = new float[5][4],
			shurikenDamageTable = new float[5][4];
	public int hitCount;
	public Rectangle swordHitBox;

	public NinjaPlayer() {
		super(10, 4.75f, 4.90f, 4.3f);
		// The default is 100 when nothing is stored. A stored value of 0 or below is replaced by
		// 50.
		maxLives = GamePrefs.getInt("NINJALIFE", 100);
		if (maxLives <= 0) {
			maxLives = 50;
		}
		currentSword = GamePrefs.getInt("CURRENTSWORD", 0);
		totalSwords = GamePrefs.getInt("TOTALSWORDS", 1);
		currentShuriken = GamePrefs.getInt("CURRENTSHURI", 0);
		totalShuriken = GamePrefs.getInt("TOTALSHURI", 1);
		this.state = 5;
		// This copies hitBox as it is at construction. Later setSwordHitBox calls change only this
		// copy.
		swordHitBox = new Rectangle(hitBox);
		this.stateTime = 0;
		acceleration.set(0, 0);
	}

	static {
		// In both tables, entries rise by 0.5 per step along either index. The largest are [4][3]
		// = 4.0 for swords and 3.5 for shuriken.
		swordDamageTable[0][0] = 2.00f / 4;
		swordDamageTable[0][1] = 4.00f / 4;
		swordDamageTable[0][2] = 6.00f / 4;
		swordDamageTable[0][3] = 8.00f / 4;
		swordDamageTable[1][0] = 4.00f / 4;
		swordDamageTable[1][1] = 6.00f / 4;
		swordDamageTable[1][2] = 8.00f / 4;
		swordDamageTable[1][3] = 10.00f / 4;
		swordDamageTable[2][0] = 6.00f / 4;
		swordDamageTable[2][1] = 8.00f / 4;
		swordDamageTable[2][2] = 10.00f / 4;
		swordDamageTable[2][3] = 12.00f / 4;
		swordDamageTable[3][0] = 8.00f / 4;
		swordDamageTable[3][1] = 10.00f / 4;
		swordDamageTable[3][2] = 12.00f / 4;
		swordDamageTable[3][3] = 14.00f / 4;
		swordDamageTable[4][0] = 10.00f / 4;
		swordDamageTable[4][1] = 12.00f / 4;
		swordDamageTable[4][2] = 14.00f / 4;
		swordDamageTable[4][3] = 16.00f / 4;
		shurikenDamageTable[0][0] = 1.00f / 4;
		shurikenDamageTable[0][1] = 2.00f / 4;
		shurikenDamageTable[0][2] = 4.00f / 4;
		shurikenDamageTable[0][3] = 6.00f / 4;
		shurikenDamageTable[1][0] = 2.00f / 4;
		shurikenDamageTable[1][1] = 4.00f / 4;
		shurikenDamageTable[1][2] = 6.00f / 4;
		shurikenDamageTable[1][3] = 8.00f / 4;
		shurikenDamageTable[2][0] = 4.00f / 4;
		shurikenDamageTable[2][1] = 6.00f / 4;
		shurikenDamageTable[2][2] = 8.00f / 4;
		shurikenDamageTable[2][3] = 10.00f / 4;
		shurikenDamageTable[3][0] = 6.00f / 4;
		shurikenDamageTable[3][1] = 8.00f / 4;
		shurikenDamageTable[3][2] = 10.00f / 4;
		shurikenDamageTable[3][3] = 12.00f / 4;
		shurikenDamageTable[4][0] = 8.00f / 4;
		shurikenDamageTable[4][1] = 10.00f / 4;
		shurikenDamageTable[4][2] = 12.00f / 4;
		shurikenDamageTable[4][3] = 14.00f / 4;

	}

	public void setHitBox(float x, float y, float w, float h) {
		float fx = x, w2 = w;
		// A negative width means the box extends left of x. For example, x=10, w=-4 gives x=6 and
		// width=4.
		if (w < 0) {
			fx = x + w;
			w2 = -w;
		}
		hitBox.x = fx;
		hitBox.y = y;
		hitBox.width = w2;
		hitBox.height = h;
	}

	public void setSwordHitBox(float x, float y, float w, float h) {
		float fx = x, w2 = w;
		// The box is shortened by hitMargin at the end away from x. For example, x=10 and w=-6
		// give x=6 and width=4, while w=6 gives x=10 and width=4.
		if (w < 0) {
			fx = x + w + hitMargin;
			w2 = -(hitMargin + w);
		} else {
			w2 = w - hitMargin;
		}
		swordHitBox.x = fx;
		swordHitBox.y = y;
		swordHitBox.width = w2;
		swordHitBox.height = h;
	}

	public void updatePlayer(float delta, int levelWidth) {

		if ((state == 0) || (state == 2) || (state == 7)) {
			// The int cast truncates, so any horizontal speed below 1 counts as stopped and zeroes
			// both axes. For example, velocity.x=0.8 halts the player, including any vertical
			// motion.
			if ((int) Math.abs(velocity.x) != 0) {
				velocity.add(acceleration.x * delta, acceleration.y * delta);
			} else {
				velocity.set(0, 0);
			}

		}
		if (state == 6) {
			velocity.add(0, acceleration.y * delta);
		}
		position.add(velocity.x * delta, velocity.y * delta);
		// The hit box is centred on the position before the clamp below is applied.
		hitBox.x = position.x - (hitBox.width / 2);
		hitBox.y = position.y - (hitBox.height / 2);
		// keep the player inside the level bounds
		if (position.x < 3) {
			position.x = 3;
		}
		// For example, levelWidth 5 caps x at 96, and the left limit is 3.
		if (position.x > (levelWidth * 20) - 4) {
			position.x = (levelWidth * 20) - 4;
		}
		stateTime += delta;
	}

	public void startJump() {
		stateTime = 0;

		velocity.x = 0;
		// Starting at 40 upward with -100 acceleration, the player rises for 0.4 time units and
		// peaks 8 units higher.
		velocity.y = 40;
		acceleration.y = -100;
		state = 6;
		locked = true;
	}

	public void startDrop() {
		stateTime = 0;
		// velocity.y and acceleration.y are left as they were, so the fall uses whatever vertical
		// motion is already set.
		velocity.x = 0;
		state = 6;
		locked = true;
	}

	public void setState(int i) {
		stateTime = 0;
		velocity.x = 0;
		state = i;
		locked = true;

	}

	public void move(float dir, int i) {
		velocity.x = dir;
		state = i;
	}

	public void applyForce(float move, float d) {
		this.velocity.x = move * d;
		// The acceleration opposes the velocity, so in states 0, 2 and 7 the push slows until the
		// truncation check stops it.
		this.acceleration.x = -move * d;
	}

	public void startDash(float move) {
		stateTime = 0;
		// With move=1, speed starts at 35 and falls by 35 per time unit, reaching below 1 after
		// about 0.97 units.
		velocity.x = move * 35;
		acceleration.x = -move * 35;
		// This snaps the height back to the constructor's starting y.
		position.y = 4.75f;
		state = 7;
		locked = true;
	}

	public void stopMoving() {
		velocity.set(0, 0);
		acceleration.set(0, 0);
	}

}
