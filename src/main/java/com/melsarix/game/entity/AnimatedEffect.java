package com.melsarix.game.entity;

import com.melsarix.game.NinjaAssets;
import com.melsarix.game.framework.Animation;
import com.melsarix.game.framework.GameObject;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class AnimatedEffect extends GameObject {

	public boolean visible, flipped, active = true, finished;
	public float scale, angle, width, height, timeScale = 1, offsetX, offsetY,
			originX, originY, alpha, elapsed;
	public long startMillis = System.currentTimeMillis();
	/**
	 * The constructor leaves secondaryAnimation and currentAnimation null.
	 */
	public Animation walkAnimation, hitAnimation, secondaryAnimation,
			currentAnimation;
	public TextureAtlas.AtlasSprite sprite;
	public TextureAtlas.AtlasRegion region;
	public float hitPoints, timer, maxHitPoints;
	public int state, variant;

	public AnimatedEffect(float x, float y, float w, float h, int variant,
			int health) {
		super(x, y, w, h);
		this.width = w;
		this.height = h;
		// variant must be a valid index into both NinjaAssets animation arrays.
		walkAnimation = new Animation(
				NinjaAssets.zombieWalkAnimations[variant]);
		hitAnimation = new Animation(NinjaAssets.zombieHitAnimations[variant]);
		this.angle = 0;
		state = 1;
		this.variant = variant;
		velocity.x = 2;
		this.hitPoints = health;
		this.maxHitPoints = health;
		timer = 0;
	}

	public void setHitBox(float x, float y, float w, float h) {
		float fx = x, w2 = w;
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
		// Damage has no floor, so hitPoints can go below zero.
		hitPoints -= damage;
		flipped = true;
		state = 4;
		elapsed = 0;
		startMillis = System.currentTimeMillis();
		active = false;

	}

	/**
	 * This leaves active and velocity as they are, unlike strike.
	 */
	public void finish() {
		hitPoints = 0;
		timer = 0;
		state = 2;

	}

	public void setVelocity(float vel) {
		// Knockback runs opposite to vel at three times its size: vel 2 gives -6.
		velocity.x = -vel * 3;

	}
}
