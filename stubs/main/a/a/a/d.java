/*
 * Stand-in for an obfuscated easing class the game was built with: Quart's OUT easing of the
 * Universal Tween Engine.
 */
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Quart;

public final class d {
	public static final TweenEquation b = Quart.OUT;
}
