/*
 * Bridges the tween engine and libGDX sprites: the engine reads a sprite's current values through
 * getValues and writes interpolated ones back through setValues. Both methods must use the same
 * type codes.
 */
package com.melsarix.game.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets tweens move, scale and turn sprites.
 */
public final class SpriteAccessor implements TweenAccessor<Sprite> {
	/**
	 * Fills values from the sprite and returns how many slots it wrote: two for position or scale,
	 * one for rotation, and -1 for any other type.
	 */
	@Override
	public int getValues(Sprite target, int type, float[] values) {
		// 1 moves, 3 scales, 4 turns.
		switch (type) {
		case 1:
			values[0] = target.getX();
			values[1] = target.getY();
			return 2;
		case 3:
			values[0] = target.getScaleX();
			values[1] = target.getScaleY();
			return 2;
		case 4:
			values[0] = target.getRotation();
			return 1;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int type, float[] values) {
		// Reads as many slots as getValues reported for the same type. Any other type leaves the
		// sprite unchanged.
		switch (type) {
		case 1:
			target.setPosition(values[0], values[1]);
			break;
		case 3:
			target.setScale(values[0], values[1]);
			break;
		case 4:
			target.setRotation(values[0]);
			break;
		}
	}
}
