/*
 * Stand-in for the obfuscated tween class the game was built with: a Tween under the name a.a.d.
 * Each call hands on to the Universal Tween Engine (org.mini2Dx:universal-tween-engine).
 */
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;

public final class d {
	final Tween tween;

	d(Tween tween) {
		this.tween = tween;
	}

	/** Raises the waypoint limit, which is 0 by default. */
	public static void p() {
		Tween.setWaypointsLimit(10);
	}

	public static void o() {
		Tween.setCombinedAttributesLimit(4);
	}

	public static void a(Class<?> someClass, TweenAccessor<?> accessor) {
		Tween.registerAccessor(someClass, accessor);
	}

	/** A tween of the given type to target values over duration seconds. */
	public static d a(Object target, int tweenType, float duration) {
		return new d(Tween.to(target, tweenType, duration));
	}

	/** Sets the position at once. */
	public static d a(Object target) {
		return new d(Tween.set(target, 1));
	}

	public d a(float first, float second) {
		tween.target(first, second);
		return this;
	}

	public d e(float value) {
		tween.target(value);
		return this;
	}

	public d b(float first, float second) {
		tween.waypoint(first, second);
		return this;
	}

	/** Turns by 180 degrees from where the target stands. */
	public d r() {
		tween.targetRelative(180);
		return this;
	}

	public d a(TweenEquation equation) {
		tween.ease(equation);
		return this;
	}
}
