/*
 * Draws an icon at a fixed screen spot and, centred over it, a container image cut into one-pixel
 * rows that vanish or appear as time passes. draw both renders and then advances elapsed by delta,
 * so each call shows the state before its own delta. isNearEnd reads the row index stored by the
 * last draw, and reset rewinds only elapsed.
 */
package com.melsarix.game.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class FrameAnimation
{
    boolean horizontal;
    float elapsed;
    TextureRegion[][] frames;
    TextureRegion container;
    TextureRegion icon;
    int offsetX;
    int offsetY;
    int cellWidth;
    int cellHeight;
    int currentColumn;
    int currentRow;
    boolean finished;
    float frameTime;
    int frameWidth;
    int frameHeight;
    float duration;
    int frameCount;
    
    public FrameAnimation(final TextureRegion icon, final TextureRegion container, final float duration) {
        this.duration = duration;
        this.container = container;
        this.icon = icon;
        this.horizontal = false;
        this.frameWidth = this.container.getRegionWidth();
        this.frameHeight = this.container.getRegionHeight();
        // Centres the container on the icon: a 100-wide icon and a 60-wide container give 50 - 30
        // = 20.
        this.offsetX = this.icon.getRegionWidth() / 2 - this.frameWidth / 2;
        this.offsetY = this.icon.getRegionHeight() / 2 - this.frameHeight / 2;
        this.cellWidth = this.frameWidth;
        this.cellHeight = 1;
        this.currentColumn = 0;
        // One row per step: a duration of 5 over 50 rows gives 0.1 s per row.
        this.frameTime = this.duration / this.frameHeight;
        // The container is cut into one-pixel rows that are revealed over time
        this.frames = this.container.split(this.cellWidth, this.cellHeight);
        this.frameCount = (this.horizontal ? this.frameWidth : this.frameHeight);
        this.finished = false;
    }
    
    public final void draw(final SpriteBatch spriteBatch, final float delta) {
        if (this.icon != null) {
            spriteBatch.draw(this.icon, 505.0f, 10.0f);
        }
        if (this.horizontal) {
            this.currentColumn = this.currentFrameIndex();
            for (int i = 0; i < this.currentColumn; ++i) {
                spriteBatch.draw(this.frames[this.currentRow][i], i + 505.0f + this.offsetX, this.offsetY + 10.0f);
            }
        }
        else {
            this.currentRow = this.currentFrameIndex();
            if (this.finished) {
                for (int j = 0; j < this.currentRow; ++j) {
                    spriteBatch.draw(this.frames[j][this.currentColumn], this.offsetX + 505.0f, j + 10.0f + this.offsetY);
                }
            }
            else {
                // Before finished is set, only rows above currentRow are drawn, with texture row 0
                // on top, so the image is removed from its base upward; at elapsed 1.0 with 0.1 s
                // rows, currentRow is 10 and rows 11 to 49 remain.
                for (int k = this.frameHeight - 1; k > this.currentRow; --k) {
                    spriteBatch.draw(this.frames[this.frameHeight - 1 - k][this.currentColumn], this.offsetX + 505.0f, this.offsetY + k + 10.0f);
                }
            }
        }
        this.elapsed += delta;
    }
    
    private int currentFrameIndex() {
        // Clamped to the last step, so the row index stays in range once elapsed passes duration.
        return Math.min(this.frameCount - 1, (int)(this.elapsed / this.frameTime));
    }
    
    public final boolean isNearEnd() {
        if (this.horizontal) {
            return this.currentColumn >= this.frameCount - 1 - 15;
        }
        // True for the last 16 steps: with 50 rows, from row 34 on.
        return this.currentRow >= this.frameCount - 1 - 15;
    }
    
    public final void reset() {
        this.elapsed = 0.0f;
    }
}
