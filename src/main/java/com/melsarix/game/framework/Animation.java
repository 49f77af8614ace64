package com.melsarix.game.framework;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Frames shown for frameDuration seconds each. index is the frame last returned; callers reset it
 * themselves.
 */
public final class Animation {
	public final TextureAtlas.AtlasSprite[] frames;
	public int index;
	final float frameDuration;

	public Animation(float frameDuration, TextureAtlas.AtlasSprite... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	/**
	 * Shares the frames, with an index of its own.
	 */
	public Animation(Animation source) {
		this(source.frameDuration, source.frames);
	}

	/**
	 * Mode 0 wraps around; mode 1 stops on the last frame.
	 */
	public TextureAtlas.AtlasSprite getSprite(float time, int mode) {
		int n = (int) (time / frameDuration);
		index = mode == 0 ? n % frames.length : Math.min(frames.length - 1, n);
		return frames[index];
	}
}
