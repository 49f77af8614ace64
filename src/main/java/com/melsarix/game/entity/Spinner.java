/*
 * A small 0.75-unit object that moves by its velocity each update and keeps its hit box centred on
 * its position. spin grows by 20 per call whatever delta is.
 */
package com.melsarix.game.entity;

import com.melsarix.game.framework.GameObject;

public final class Spinner extends GameObject {

	public float spin = 0, width, height;
	public int frames = 0;

	public Spinner(float x, float y) {
		super(x, y, 0.75f, 0.75f);
		width = hitBox.width;
		height = hitBox.height;
	}

	public void update(float delta) {
		position.add(velocity.x * delta, velocity.y * delta);
		hitBox.x = position.x - (width / 2);
		hitBox.y = position.y - (height / 2);
		spin += 20;

	}

}
