/*
 * Stand-in for an obfuscated easing class the game was built with: Back's OUT easing of the
 * Universal Tween Engine.
 */
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Back;

public final class a_2 {
	public static final TweenEquation b = Back.OUT;
}
