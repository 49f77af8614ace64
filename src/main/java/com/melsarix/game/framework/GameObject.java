package com.melsarix.game.framework;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A body in world units: position is its centre, and hitBox starts centred on it.
 */
public class GameObject {
	public final Vector2 position;
	public final Vector2 velocity = new Vector2();
	public final Vector2 acceleration = new Vector2();
	public final Rectangle hitBox;

	public GameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		hitBox = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
