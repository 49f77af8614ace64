/*
 * Stand-in for an obfuscated easing class the game was built with: Sine's OUT easing of the
 * Universal Tween Engine.
 */
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Sine;

public final class e {
	public static final TweenEquation b = Sine.OUT;
}
