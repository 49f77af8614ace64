/*
 * A game entity whose walk and hit animations are picked by a variant index into NinjaAssets. It
 * also carries hit points, a numeric phase and several public flags that callers read directly.
 * strike applies knockback and damage, moves to phase 4 and clears active. finish zeroes hit
 * points and moves to phase 2.
 */
package com.melsarix.game.entity;

import com.melsarix.game.NinjaAssets;
import com.melsarix.game.framework.Animation;
import com.melsarix.game.framework.GameObject;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class AnimatedEffect extends GameObject {

	public boolean visible, hurt, active = true, finished;
	public float direction, angle, width, height, timeScale = 1, drawOffsetX, drawOffsetY,
			anchorX, anchorY, targetX, elapsed, drawWidth, drawHeight;
	public long startMillis = System.currentTimeMillis();
	/**
	 * The constructor leaves headCutAnim and currentAnim null.
	 */
	public Animation anim, defaultAnim, headCutAnim,
			currentAnim;
	public TextureAtlas.AtlasSprite sprite;
	public TextureAtlas.AtlasRegion region;
	public float hitPoints, time, maxHitPoints;
	public int phase, kind;

	public AnimatedEffect(float x, float y, float w, float h, int variant,
			int health) {
		super(x, y, w, h);
		this.width = w;
		this.height = h;
		// variant must be a valid index into both zombieWalkAnimations and zombieHitAnimations, or
		// construction throws.
		anim = new Animation(
				NinjaAssets.zombieWalkAnimations[variant]);
		// defaultAnim holds the hit animation, not the walk animation.
		defaultAnim = new Animation(NinjaAssets.zombieHitAnimations[variant]);
		this.angle = 0;
		phase = 1;
		this.kind = variant;
		velocity.x = 2;
		this.hitPoints = health;
		this.maxHitPoints = health;
		time = 0;
	}

	public void setHitBox(float x, float y, float w, float h) {
		float fx = x, w2 = w;
		// A negative width means the box extends left of x. For example, x=10, w=-4 gives
		// hitBox.x=6 and width=4.
		if (w < 0) {
			fx = x + w;
			w2 = -w;
		}
		hitBox.x = fx;
		hitBox.y = y;

		hitBox.width = w2;
		hitBox.height = h;

	}

	public void strike(float vel, float damage) {
		setVelocity(vel);
		hitPoints -= damage;
		hurt = true;
		phase = 4;
		elapsed = 0;
		// strike records the hit time and resets elapsed, so any timing of the hurt phase counts
		// from this call.
		startMillis = System.currentTimeMillis();
		active = false;

	}

	public void finish() {
		hitPoints = 0;
		time = 0;
		phase = 2;

	}

	public void setVelocity(float vel) {
		// The velocity is opposite in sign to the given value and three times as large. For
		// example, vel=2 gives velocity.x=-6.
		velocity.x = -vel * 3;

	}
}
