package com.melsarix.game.framework;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for taps; a point on an edge is inside.
 */
public final class Bounds {

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}

	public static boolean contains(Rectangle r, float x, float y) {
		return pointInRectangle(r, x, y);
	}
}
