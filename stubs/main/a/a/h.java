/*
 * Stand-in for the obfuscated tween manager the game was built with: a TweenManager under the name
 * a.a.h.
 */
package a.a;

import aurelienribon.tweenengine.TweenManager;

public final class h extends TweenManager {

	public void a() {
		killAll();
	}

	public void a(float delta) {
		update(delta);
	}
}
