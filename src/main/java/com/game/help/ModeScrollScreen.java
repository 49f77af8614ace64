/*
 * Shows the four modes as a horizontally scrolling carousel and opens LevelSelectScreen for the
 * one tapped. A GestureDetector drives it: pan drags the ModeScreen camera and steps
 * ModeScreen.defaultMode when it passes a neighbour's centre, fling steps it once, and tap
 * hit-tests the icons. update then eases the camera to the selected entry of itemCenters. The
 * advancedLeft and advancedRight flags keep one gesture stepping in one direction until that snap
 * finishes. render draws the scrolled icons through the carousel camera, then the title, page dots
 * and optional dimming overlay through a fixed camera.
 */
package com.game.help;

import com.melsarix.game.framework.Bounds;
import com.melsarix.game.framework.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;

public final class ModeScrollScreen extends BaseScreen {
	/**
	 * Provides the scrolling camera, icon images, hit boxes and the active flag that dims the
	 * screen and blocks gestures.
	 */
	ModeScreen carousel;
	/**
	 * Fixed camera, 800 by 480 and centred at (400, 240), for the background, title, dots and back
	 * button.
	 */
	OrthographicCamera camera = new OrthographicCamera(800, 480);
	SpriteBatch batch;

	Vector3 touchPoint;
	Rectangle mode1Bounds;
	Rectangle mode2Bounds;
	Rectangle mode3Bounds;
	Rectangle mode4Bounds;
	Rectangle carouselBounds;
	Rectangle backButtonBounds;
	/**
	 * Page-dot images, refilled on each render so only the selected mode's slot uses
	 * dotRegions[1].
	 */
	TextureRegion[] slotRegions = new TextureRegion[4];

	/**
	 * True while a drag is in progress; tap, fling, touchDown, longPress and zoom clear it, and
	 * update clears it once no finger is down.
	 */
	public boolean panning;
	/**
	 * Set by a fling and cleared only when the snap reaches its target, so the camera keeps easing
	 * after the finger lifts.
	 */
	public boolean flinging;
	/**
	 * advancedRight and advancedLeft record that a pan has already stepped the selection; each
	 * blocks steps in the other direction until update clears both while the camera rests on a
	 * centre.
	 */
	public boolean advancedRight;
	float flingDirection;

	float itemWidth = NinjaAssets.modeRegions[0].getRegionWidth();
	float[] itemCenters = new float[4];
	/**
	 * Lerp fraction for the snap, set back to 0 by a fling and when a snap ends.
	 */
	public float scrollProgress;
	public boolean advancedLeft;
	/**
	 * Display names indexed by ModeScreen.defaultMode; LevelSelectScreen shows the same entry as
	 * its subtitle.
	 */
	public static String[] modeNames = { "VILLAGE", "FOREST", "GRAVEYARD",
			"DARK ARENA" };

	GestureDetector gestureDetector;
	ModeGestureListener gestureListener;

	public ModeScrollScreen(Game game) {
		super(game);
		camera.position.set(400, 240, 0);
		batch = game.getBatch();

		touchPoint = new Vector3();
		mode1Bounds = new Rectangle(79, 127, 140, 232);
		mode2Bounds = new Rectangle(245, 127, 140, 232);
		mode3Bounds = new Rectangle(411, 127, 140, 232);
		mode4Bounds = new Rectangle(577, 127, 140, 232);
		carouselBounds = new Rectangle(183, 134, 435, 50);
		backButtonBounds = new Rectangle(530, 0, 170, 60);

		// itemCenters[i] works out to 125 + i*(30 + width) + width/2, the centre of icon i as
		// render places it at 125 + i*(30 + width). For 140-wide icons this gives 195, 365, 535
		// and 705; width/2 is integer division because region widths are ints.
		for (int i = 0; i < 4; i++) {
			itemCenters[i] = 30 + i
					* (30 + (NinjaAssets.modeRegions[i].getRegionWidth()))
					+ 95
					+ (NinjaAssets.modeRegions[i].getRegionWidth()) / 2;
			slotRegions[i] = NinjaAssets.dotRegions[0];
		}

		carousel = new ModeScreen(batch, game, this);
		// Starts centred on the last chosen mode, since defaultMode is static and outlives this
		// screen.
		carousel.camera.position.set(itemCenters[ModeScreen.defaultMode], 240, 0);
		gestureListener = new ModeGestureListener();
		// Back and Escape call leave on whichever screen is current; returning false reports the
		// key as unhandled.
		gestureDetector = new GestureDetector(gestureListener) {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
					game.getCurrentScreen().leave();
				}
				return false;
			}
		};
		Gdx.input.setInputProcessor(gestureDetector);
		// Without catching it, the Android Back key would close the application instead of
		// reaching keyDown.
		Gdx.input.setCatchBackKey(true);

		if (NinzomGame.navigator != null) {
			NinzomGame.navigator.trackScreen("Mode Scroll Screen");
		}
	}

	final class ModeGestureListener extends GestureDetector.GestureAdapter {
		/**
		 * A tap either toggles the locked overlay or opens the level selection
		 * for the tapped mode.
		 */
		@Override
		public boolean tap(float x, float y, int count, int button) {
			// While ModeScreen.mode is below defaultMode, taps toggle the overlay. The tap that
			// turns it on is consumed. The tap that turns it off continues with active now false,
			// so it is also tested against the icons.
			panning = false;
			if (ModeScreen.mode < ModeScreen.defaultMode) {
				if (carousel.active == false) {
					carousel.active = true;
					return false;
				} else {
					carousel.active = false;
				}
			}
			// Limits tap handling to the time this screen is current; pan and fling use the same
			// check.
			if (game.getCurrentScreen() instanceof ModeScrollScreen) {
				if (carousel.active == false) {
					boolean modeChosen = false;
					// Unprojects through the carousel camera so the tap is compared with the
					// icons' scrolled world positions in carousel.modeBounds.
					carousel.camera.unproject(carousel.touchPoint.set(
							Gdx.input.getX(), Gdx.input.getY(), 0));
					if (Bounds.pointInRectangle(
							carousel.modeBounds[0], carousel.touchPoint.x,
							carousel.touchPoint.y)) {

						NinjaAssets.playSound(NinjaAssets.clickSound);

						ModeScreen.defaultMode = 0;
						modeChosen = true;
					} else if (Bounds.pointInRectangle(
							carousel.modeBounds[1], carousel.touchPoint.x,
							carousel.touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						ModeScreen.defaultMode = 1;
						modeChosen = true;
					} else if (Bounds.pointInRectangle(
							carousel.modeBounds[2], carousel.touchPoint.x,
							carousel.touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						ModeScreen.defaultMode = 2;
						modeChosen = true;
					} else if (Bounds.pointInRectangle(
							carousel.modeBounds[3], carousel.touchPoint.x,
							carousel.touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						ModeScreen.defaultMode = 3;
						modeChosen = true;

					}
					// defaultMode is already updated, so LevelSelectScreen reads the new mode for
					// its prefs key and title.
					if (modeChosen)
						game.setScreen(new LevelSelectScreen(game));
				}
			}
			return false;
		}

		/**
		 * A fast horizontal fling moves the selection by one mode.
		 */
		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			panning = false;
			// Makes update snap to the selected mode on every frame with no pan in progress, until
			// the camera arrives.
			flinging = true;
			if (game.getCurrentScreen() instanceof ModeScrollScreen) {
				if (carousel.active == false) {
					// Flings slower than 300 px/s are ignored. The sign gives +1 or -1, and
					// velocityX cannot be 0 here. Positive selects the previous mode, clamped to
					// 0..3, unless the drag before it has already stepped that way, and resetting
					// scrollProgress restarts the snap.
					if (Math.abs(velocityX) > 300) {
						flingDirection = Math.abs(velocityX) / velocityX;
						scrollProgress = 0;
						if (flingDirection > 0) {
							if (ModeScreen.defaultMode != 0 && !advancedLeft) {
								ModeScreen.defaultMode--;
							}
						} else {
							if (ModeScreen.defaultMode != 3 && !advancedRight) {
								ModeScreen.defaultMode++;
							}
						}

					}
				}
			}
			return false;
		}

		@Override
		public boolean longPress(float x, float y) {
			panning = false;
			return false;
		}

		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			panning = false;
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			panning = true;
			if (game.getCurrentScreen() instanceof ModeScrollScreen) {
				if (carousel.active == false) {
					// Integer halving (7 becomes 3) damps the drag. Moves of 5 or less after
					// halving are ignored. The camera moves opposite to the finger, so a drag to
					// the left moves it right, towards the next mode.
					deltaX = (int) deltaX / 2;

					if (Math.abs(deltaX) > 5) {
						carousel.camera.position.x = carousel.camera.position.x
								- deltaX;
						carousel.camera.update();
						if (deltaX < 0) {
							// Once the camera passes 10 units beyond the current centre, the
							// selection steps right, stopping at 3. The centre then moves with
							// defaultMode, so a long drag can step more than once: from mode 0 at
							// 195 with 140-wide icons, passing 205 selects mode 1 and passing 375
							// selects mode 2.
							if (carousel.camera.position.x > itemCenters[ModeScreen.defaultMode] + 10) {
								if (!advancedLeft) {
									advancedRight = true;
									if (ModeScreen.defaultMode != 3) {
										ModeScreen.defaultMode++;
									}
								}
							}
						} else if (deltaX > 5) {
							// Mirror case for a rightward drag: passing 10 units before the
							// current centre steps left, stopping at 0, and advancedRight blocks
							// it.
							if (carousel.camera.position.x < itemCenters[ModeScreen.defaultMode] - 10) {
								if (!advancedRight) {
									advancedLeft = true;
									if (ModeScreen.defaultMode != 0) {
										ModeScreen.defaultMode--;
									}
								}
							}
						}

					}
				}
			}
			return false;
		}

		@Override
		public boolean zoom(float initialDistance, float distance) {
			panning = false;
			return false;
		}

		@Override
		public boolean pinch(Vector2 initialFirstPointer,
				Vector2 initialSecondPointer, Vector2 firstPointer,
				Vector2 secondPointer) {
			return false;
		}

	}

	@Override
	public void update(float deltaTime) {
		NinjaAssets.playMusic(NinjaAssets.menuMusic);
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		// While the overlay is active, the screen neither snaps nor responds to the back button.
		if (!carousel.active) {
			// A fling always snaps to the selected mode; otherwise it snaps only
			// after release when a pan has moved the selection
			boolean snapBack = flinging && !panning;
			if (!snapBack) {
				if (!Gdx.input.isTouched()) {
					panning = false;
				}
				if (!Gdx.input.isTouched()) {
					// Exact equality is reachable because the last snap step assigns the centre
					// directly, so the flags clear after a snap ends and the next gesture can step
					// either way.
					if (carousel.camera.position.x == itemCenters[ModeScreen.defaultMode]) {
						advancedRight = false;
						advancedLeft = false;
					}
					// After release, a pan that stepped the selection also snaps to the new
					// centre.
					snapBack = advancedLeft || advancedRight;
				}
			}
			if (snapBack) {
				// Lerp fraction: each frame adds the delta, then multiplies by 0.9. At 60 fps it
				// settles near 9*delta, about 0.15, so each frame covers roughly 15% of the
				// remaining gap, until the camera is within half a unit and the snap ends on the
				// centre.
				if (Math.abs(carousel.camera.position.x - itemCenters[ModeScreen.defaultMode]) > 0.5f) {
					Vector3 target = new Vector3();
					target.set(itemCenters[ModeScreen.defaultMode], 240, 0);
					carousel.camera.position.lerp(target, scrollProgress);
					carousel.camera.update();
					scrollProgress += deltaTime;
					scrollProgress *= 0.90f;
				} else {
					// Lands exactly on the centre so the equality test above can clear the
					// direction flags.
					carousel.camera.position.x = itemCenters[ModeScreen.defaultMode];
					scrollProgress = 0;
					flinging = false;
				}
			}
			if (Gdx.input.justTouched()) {
				camera.unproject(touchPoint.set(Gdx.input.getX(),
						Gdx.input.getY(), 0));
				// A tap inside backButtonBounds opens StoreScreen.
				if (Bounds.pointInRectangle(backButtonBounds,
						touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					game.setScreen(new StoreScreen(game));
				}
			}
		}
	}

	@Override
	public void render(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		camera.update();
		carousel.camera.update();
		carousel.batch.setProjectionMatrix(carousel.camera.combined);

		carousel.batch.begin();
		carousel.batch.enableBlending();
		// The paper is centred on the carousel camera, so it stays still on screen while the icons
		// scroll across it.
		carousel.batch.draw(NinjaAssets.bigPaperRegion,
				carousel.camera.position.x - NinjaAssets.bigPaperRegion.getRegionWidth() / 2,
				carousel.camera.position.y - NinjaAssets.bigPaperRegion.getRegionHeight() / 2);
		for (int i = 0; i < 4; i++) {
			carousel.batch.draw(
					carousel.modeIcons[i],
					((30 + (NinjaAssets.modeRegions[i].getRegionWidth())) * i)
							+ 125,
					230 - (NinjaAssets.modeRegions[i].getRegionHeight() / 2),
					NinjaAssets.modeRegions[i].getRegionWidth(),
					NinjaAssets.modeRegions[i].getRegionHeight());

		}
		carousel.batch.end();

		// The HUD is drawn after the carousel and so sits on top of it, using the fixed camera.
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		batch.draw(NinjaAssets.modeBackgroundRegion, 0, 0);
		NinjaAssets.mainFont.setColor(Color.ORANGE);
		NinjaAssets.mainFont
				.drawMultiLine(
						batch,
						modeNames[ModeScreen.defaultMode],
						400 -
								NinjaAssets.mainFont
										.getMultiLineBounds(modeNames[ModeScreen.defaultMode]).width / 2,
						100);

		for (int i = 0; i < 4; i++) {
			if (i == ModeScreen.defaultMode) {
				slotRegions[i] = NinjaAssets.dotRegions[1];
			} else {
				slotRegions[i] = NinjaAssets.dotRegions[0];
			}
			// Dots sit at 400 - (2 - i) * width, so 20-wide dots land at 360, 380, 400 and 420.
			batch.draw(
					slotRegions[i],
					400 -
							(2 - i) *
									slotRegions[i].getRegionWidth(),
					35);
		}
		if (carousel.active) {
			// 8 by 10 tiles of 100 by 60 cover the 800 by 480 view; the rows above 480 fall
			// outside it.
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 10; j++) {

					batch.draw(NinjaAssets.transparentRegion, i * 100, j * 60);
				}
			}
		}
		batch.end();
	}

	@Override
	public void leave() {
		// Back calls playAgain on the navigator if there is one, then returns to the main menu.
		if (NinzomGame.navigator != null) {
			NinzomGame.navigator.playAgain();
		}
		game.setScreen(new MainMenuScreen(game));
	}

	@Override
	public void show() {
		NinjaAssets.pauseMusic();
	}

	@Override
	public void hide() {
	}
}
