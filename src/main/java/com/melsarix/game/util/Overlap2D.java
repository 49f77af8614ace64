/*
 * Checks whether two rectangles intersect, using libGDX's Rectangle.overlaps.
 */
package com.melsarix.game.util;

import com.badlogic.gdx.math.Rectangle;

public final class Overlap2D {

	public static boolean overlaps(Rectangle a, Rectangle b) {
		return a.overlaps(b);
	}
}
