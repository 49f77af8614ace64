/*
 * Shows the ten levels of the mode held in ModeScreen.defaultMode and starts the tapped one if it
 * is unlocked. Each update re-reads the unlocked count from GamePrefs under "Level" plus the mode
 * index. Update and render compare that count with the same per-level thresholds, so the lock
 * icons match the buttons that respond. A tap on an open level stores its index in chosenLevel and
 * sets state to 1. The next update builds a GameWorld2 with battleListener and switches to
 * LevelScreen; the store area opens StoreScreen and leave returns to ModeScrollScreen.
 */
package com.game.help;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.framework.Bounds;
import com.melsarix.game.framework.Game;
import com.melsarix.game.model.GameWorld2;

public final class LevelSelectScreen extends BaseScreen {
	/**
	 * 0 while waiting for a tap and 1 once a level is chosen; case 1 in update leaves this screen,
	 * so the switch happens on the update after the tap.
	 */
	public int state;
	GameWorld2 battle;
	/**
	 * Zero-based index of the tapped level, 0 for level 1 through 9 for level 10; being static, it
	 * stays readable without a reference to this screen.
	 */
	public static int chosenLevel;
	/**
	 * Unlocked count read from GamePrefs, default 0; level index i is open when this is at least
	 * i, so a value of 3 opens levels 1 to 4.
	 */
	public static int unlockedLevels;
	/**
	 * The constructor centres it at (400, 240), so world coordinates run 0 to 800 across and 0 to
	 * 480 up, the space every bounds rectangle below uses.
	 */
	OrthographicCamera camera = new OrthographicCamera(800, 480);
	SpriteBatch batch;

	Vector3 touchPoint;
	Rectangle level1Bounds;
	Rectangle level2Bounds;
	Rectangle level3Bounds;
	Rectangle level4Bounds;
	Rectangle level5Bounds;
	Rectangle level6Bounds;
	Rectangle level7Bounds;
	Rectangle level8Bounds;
	Rectangle level9Bounds;
	Rectangle level10Bounds;
	Rectangle storeBounds;

	/**
	 * Sound and vibration callbacks for a battle; update hands this same object to the new
	 * GameWorld2 and to LevelScreen.
	 */
	GameWorld2.GameListener battleListener = new GameWorld2.GameListener() {
		@Override
		public void onNinjaDeath() {
			NinjaAssets.playSound(NinjaAssets.ninjaDeathSound);
		}

		@Override
		public void onZombieDeath() {
			NinjaAssets.playSound(NinjaAssets.zombieDeathSound);
		}

		@Override
		public void onVibrate() {
			Gdx.input.vibrate(100);
		}

		@Override
		public void onNinjaHit(int hitCount) {
			// hitCount is used directly as an index, so it must lie within ninjaHitSounds.
			NinjaAssets.playSound(NinjaAssets.ninjaHitSounds[hitCount]);
		}
	};

	public LevelSelectScreen(Game game) {
		super(game);
		camera.position.set(400, 240, 0);
		batch = game.getBatch();
		touchPoint = new Vector3();
		level1Bounds = new Rectangle(360, 285, 67, 67);
		level2Bounds = new Rectangle(265, 220, 67, 67);
		level3Bounds = new Rectangle(445, 220, 67, 67);
		level4Bounds = new Rectangle(170, 150, 67, 67);
		level5Bounds = new Rectangle(355, 150, 67, 67);
		level6Bounds = new Rectangle(545, 150, 67, 67);
		level7Bounds = new Rectangle(65, 70, 67, 67);
		level8Bounds = new Rectangle(265, 70, 67, 67);
		level9Bounds = new Rectangle(445, 70, 67, 67);
		level10Bounds = new Rectangle(625, 70, 67, 67);
		storeBounds = new Rectangle(675, 10, 125, 50);

		// Also read here so the value is set before the first render, which may come before any
		// update.
		unlockedLevels = (GamePrefs.getInt("Level" + ModeScreen.defaultMode, 0));
		if (NinzomGame.navigator != null) {
			NinzomGame.navigator.trackScreen("level Screen");
		}
	}

	@Override
	public void update(float deltaTime) {
		unlockedLevels = (GamePrefs.getInt("Level" + ModeScreen.defaultMode, 0));
		NinjaAssets.playMusic(NinjaAssets.menuMusic);
		switch (state) {
		case 0:
			if (Gdx.input.justTouched()) {
				// Converts the touch from screen pixels, with y pointing down, into the camera's
				// 800 by 480 world space before the hit tests.
				camera.unproject(touchPoint
						.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				// Checks run in level order, and each hit breaks out of the switch, so the first
				// open level that matches wins and the store is not tested. Level 1 needs only a
				// non-negative count, so it is open with the default 0; "> 0" for level 2 means
				// the same as ">= 1".
				if (Bounds.pointInRectangle(level1Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 0) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 0;
					break;
				}
				if (Bounds.pointInRectangle(level2Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels > 0) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 1;
					break;
				}
				if (Bounds.pointInRectangle(level3Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 2) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 2;
					break;
				}
				if (Bounds.pointInRectangle(level4Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 3) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 3;
					break;
				}
				if (Bounds.pointInRectangle(level5Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 4) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 4;
					break;
				}
				if (Bounds.pointInRectangle(level6Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 5) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 5;
					break;
				}
				if (Bounds.pointInRectangle(level7Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 6) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 6;
					break;
				}
				if (Bounds.pointInRectangle(level8Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 7) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 7;
					break;
				}
				if (Bounds.pointInRectangle(level9Bounds,
						touchPoint.x, touchPoint.y) && unlockedLevels >= 8) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 8;
					break;
				}
				if (Bounds.pointInRectangle(
						level10Bounds, touchPoint.x, touchPoint.y)
						&& unlockedLevels >= 9) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = 1;
					chosenLevel = 9;
					break;
				}
				// The store is reachable whatever the unlock count is.
				if (Bounds.pointInRectangle(storeBounds,
						touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					game.setScreen(new StoreScreen(game));
				}
			}
			break;

		case 1:

			// Each start builds a new world, and battleListener plays its death, hit and vibration
			// effects.
			battle = new GameWorld2(battleListener);
			game.setScreen(new LevelScreen(game, battle, battleListener));
			break;
		}
	}

	@Override
	public void render(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// The full-screen background is drawn with blending off as an opaque copy; blending is
		// then turned back on for the text and icons drawn over it.
		batch.disableBlending();
		batch.begin();

		batch.draw(NinjaAssets.redBgRegion, 0, 0);
		batch.end();
		batch.enableBlending();
		batch.begin();

		NinjaAssets.mainFont.setColor(Color.ORANGE);
		// Centred on x 400 by subtracting half of the measured text width.
		NinjaAssets.mainFont.drawMultiLine(batch, "Select Level",
				400 - NinjaAssets.mainFont.getMultiLineBounds("Select Level").width / 2,
				450);
		batch.draw(NinjaAssets.bigPaperRegion, 42.0f, 45.0f);
		// Title of the current mode from ModeScrollScreen.modeNames indexed by defaultMode, so
		// defaultMode must lie within 0 to 3.
		NinjaAssets.mainFont
				.drawMultiLine(
						batch,
						ModeScrollScreen.modeNames[ModeScreen.defaultMode],
						400 -
								NinjaAssets.mainFont
										.getMultiLineBounds(ModeScrollScreen.modeNames[ModeScreen.defaultMode]).width / 2,
						385);

		batch.draw(NinjaAssets.logoRegions[0], 70, 200);
		batch.draw(NinjaAssets.logoRegions[1], 580, 200);
		// Level 1 always shows the open icon, which matches its tap check passing for any
		// non-negative count.
		batch.draw(NinjaAssets.locksRegions[1], 360, 285);

		// From here on each level uses the same threshold as its tap check: an open level draws
		// locksRegions[1] at its button corner, and a closed one draws locksRegions[0] shifted 5
		// units right and up.
		if (unlockedLevels > 0) {
			batch.draw(NinjaAssets.locksRegions[1], 265, 220);

		} else {
			batch.draw(NinjaAssets.locksRegions[0], 270, 225);
		}

		if (unlockedLevels >= 2) {

			batch.draw(NinjaAssets.locksRegions[1], 445, 220);
		}

		else {
			batch.draw(NinjaAssets.locksRegions[0], 450, 225);
		}

		if (unlockedLevels >= 3)

			batch.draw(NinjaAssets.locksRegions[1], 170, 150);

		else {
			batch.draw(NinjaAssets.locksRegions[0], 175, 155);
		}

		if (unlockedLevels >= 4)

			batch.draw(NinjaAssets.locksRegions[1], 355, 150);

		else {
			batch.draw(NinjaAssets.locksRegions[0], 360, 155);
		}

		if (unlockedLevels >= 5)

			batch.draw(NinjaAssets.locksRegions[1], 545, 150);

		else {
			batch.draw(NinjaAssets.locksRegions[0], 550, 155);
		}

		if (unlockedLevels >= 6)
			batch.draw(NinjaAssets.locksRegions[1], 65, 70);
		else {
			batch.draw(NinjaAssets.locksRegions[0], 70, 75);
		}
		if (unlockedLevels >= 7)
			batch.draw(NinjaAssets.locksRegions[1], 265, 70);
		else {
			batch.draw(NinjaAssets.locksRegions[0], 270, 75);
		}
		if (unlockedLevels >= 8)
			batch.draw(NinjaAssets.locksRegions[1], 445, 70);
		else {
			batch.draw(NinjaAssets.locksRegions[0], 450, 75);
		}
		if (unlockedLevels >= 9)
			batch.draw(NinjaAssets.locksRegions[1], 625, 70);
		else {
			batch.draw(NinjaAssets.locksRegions[0], 630, 75);
		}
		NinjaAssets.smallFont.drawMultiLine(batch, "Store", 630f, 50f);
		batch.end();
	}

	@Override
	public void leave() {
		// Back goes to the mode carousel.
		game.setScreen(new ModeScrollScreen(game));
	}

	@Override
	public void show() {
		// After this, update calls playMusic for the menu track on every frame.
		NinjaAssets.pauseMusic();
	}

	@Override
	public void hide() {
	}
}
