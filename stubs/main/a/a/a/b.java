/*
 * Stand-in for an obfuscated easing class the game was built with: Bounce's OUT easing of the
 * Universal Tween Engine.
 */
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Bounce;

public final class b {
	public static final TweenEquation b = Bounce.OUT;
}
