/*
 * Stand-in for the obfuscated timeline class the game was built with: a Timeline under the name
 * a.a.c. Each call hands on to the Universal Tween Engine.
 */
package a.a;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

public final class c {
	final Timeline timeline;

	c(Timeline timeline) {
		this.timeline = timeline;
	}

	public static c o() {
		return new c(Timeline.createSequence());
	}

	public c a(d tween) {
		timeline.push(tween.tween);
		return this;
	}

	public c e(float pause) {
		timeline.pushPause(pause);
		return this;
	}

	public c p() {
		timeline.beginParallel();
		return this;
	}

	public c q() {
		timeline.end();
		return this;
	}

	/** Repeats forever, with the given pause between runs. */
	public Object b(float delay) {
		timeline.repeat(Tween.INFINITY, delay);
		return this;
	}

	public c a(h manager) {
		timeline.start(manager);
		return this;
	}
}
