package com.melsarix.game.framework;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Alternates two regions every half second, starting with the first: a blinking title.
 */
public final class LogoAnimation {
	final TextureRegion first, second;
	final long startTime = System.currentTimeMillis();

	public LogoAnimation(TextureRegion first, TextureRegion second) {
		this.first = first;
		this.second = second;
	}

	public TextureRegion getFrame() {
		return (System.currentTimeMillis() - startTime) / 500 % 2 == 0 ? first : second;
	}
}
