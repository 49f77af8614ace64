/*
 * Runs one level of play. Each frame, update reads touch, gesture and keyboard input, drives the
 * player in the shared GameWorld2 and moves between four screen states. render then draws the
 * world through SceneRenderer2 and adds a HUD or an overlay for the current state. The constructor
 * installs a GestureDetector whose GestureHandler sets the holding flag and starts dashes from
 * swipes, while update polls up to two touch pointers directly to find held pads and buttons. When
 * the world reports an end state, lives and score are written to GamePrefs, and the overlay
 * buttons then swap in another screen.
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
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.melsarix.game.DebugFlags;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.entity.PatrolEnemy;
import com.melsarix.game.model.FrameAnimation;
import com.melsarix.game.model.GameWorld2;
import com.melsarix.game.model.SceneRenderer2;

public final class LevelScreen extends BaseScreen {
	/**
	 * Results of the per-frame touch-region tests in update. They are kept as fields so render can
	 * place the pad knob under a held finger.
	 */
	boolean leftHeld, rightHeld, attackHeld, shurikenHeld, powerHeld;
	Rectangle touchBounds = new Rectangle();
	/**
	 * Positions of pointers 0 and 1 in the 800x480 view, with y measured up from the bottom. They
	 * are refreshed in update only while the player's state is not 2.
	 */
	float touch0X, touch1X, touch0Y, touch1Y;

	/**
	 * Gesture callbacks for this screen. Every one returns false, so the detector reports the
	 * event as not consumed.
	 */
	final class GestureHandler extends GestureDetector.GestureAdapter {
		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			// Any touch sets holding, which lets the on-screen left and right pads move the
			// player. A tap or fling clears it again.
			holding = true;
			return false;
		}

		@Override
		public boolean tap(float x, float y, int count, int button) {
			holding = false;
			return false;
		}

		@Override
		public boolean longPress(float x, float y) {
			holding = true;
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			// fling becomes +1 for a rightward swipe and -1 for a leftward one. For example,
			// velocityX -3000 gives -3000/3000 = -1.
			float fling = 0;
			holding = false;
			if (Gdx.input.getY() / (float) Gdx.graphics.getHeight() * 480 < 400
					&& Math.abs(velocityX) > 2000) {
				fling = velocityX / Math.abs(velocityX);
				boolean canSlide = state == STATE_RUNNING;
				// Swipes count only when the screen y, measured from the top and scaled to the 480-high
				// view, is under 400, and when the horizontal speed is above 2000.
				canSlide = canSlide && !gameState.player.locked;
				// State 7 blocks dashing. A dash starts only toward a side with room: rightward
				// when x is below 36, leftward when x is above 3. SceneRenderer2.scale takes the
				// same sign before startDash.
				if (canSlide && gameState.player.state != 7) {
					if (fling == 1) {
						if (gameState.player.position.x < 36) {
							SceneRenderer2.scale = fling;
							gameState.player.startDash(fling);
						}
					} else {
						if (gameState.player.position.x > 3) {
							SceneRenderer2.scale = fling;
							gameState.player.startDash(fling);
						}
					}
				}
			}
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			float panDirection= 0;
			boolean canSlide = false;
			// Same rules as fling, but driven by a pan step of more than 20 pixels horizontally.
			// Because y is measured from the top, the test excludes the bottom 80 units of the
			// 480-high view, where the movement pads sit.
			if (Gdx.input.getY() / (float) Gdx.graphics.getHeight() * 480 < 400
					&& Math.abs(deltaX) > 20) {
				canSlide = state == STATE_RUNNING;
				canSlide = canSlide && !gameState.player.locked;
				if (canSlide && gameState.player.state != 7) {
					// This yields exactly +1 or -1. The check above
					// rules out zero.
					panDirection = deltaX / Math.abs(deltaX);
					if (panDirection == 1) {
						if (gameState.player.position.x < 36) {
							SceneRenderer2.scale = panDirection;
							gameState.player.startDash(panDirection);
						}
					} else {
						if (gameState.player.position.x > 3) {
							SceneRenderer2.scale = panDirection;
							gameState.player.startDash(panDirection);
						}
					}
				}
			}
			return false;
		}

		/**
		 * Zoom and pinch are ignored.
		 */
		@Override
		public boolean zoom(float initialDistance, float distance) {
			return false;
		}

		@Override
		public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer,
				Vector2 secondPointer) {
			return false;
		}
	}

	Rectangle hitBox = new Rectangle(10, 5, 20, 12);
	/**
	 * Screen states held in state. update and render each switch on this value.
	 */
	static final int STATE_RUNNING = 1, STATE_PAUSED = 2, STATE_LEVEL_COMPLETED = 3, STATE_GAME_OVER = 4;
	GameWorld2 gameState;
	/**
	 * Passed to every new GameWorld2 and LevelScreen built for replay or for the next level.
	 */
	GameWorld2.GameListener listener;
	int state;

	OrthographicCamera camera;
	/**
	 * Reused holder for the latest touch, unprojected into the 800x480 camera space.
	 */
	Vector3 touchPoint;
	SpriteBatch batch;

	GestureHandler gestureListener;
	long startTime;
	GestureDetector gestureDetector;
	SceneRenderer2 renderer;
	Rectangle pauseButton, resumeButton, restartButton, nextButton, storeButton, soundButton, swordButton, shuriButton;
	/**
	 * Set by touchDown and longPress and cleared by tap and fling. Movement from the touch pads
	 * needs it.
	 */
	public boolean holding;
	/**
	 * Power cooldown. The power button fires only when isNearEnd is true, and reset then starts
	 * the wait again.
	 */
	FrameAnimation cooldown;

	public LevelScreen(final Game game, GameWorld2 gameWorld, GameWorld2.GameListener listener) {
		super(game);
		gameState = gameWorld;
		this.listener = listener;
		state = STATE_RUNNING;
		// Fixed 800x480 view centred at 400,240. unproject therefore maps screen touches into the
		// same units as the button rectangles below.
		camera = new OrthographicCamera(800, 480);
		camera.position.set(400, 240, 0);
		touchPoint = new Vector3();
		batch = game.getBatch();
		gestureListener = new GestureHandler();
		startTime = System.currentTimeMillis();
		// Anonymous subclass that also sees keys: Back and Escape both quit through the platform.
		// setCatchBackKey below makes the back key arrive here as a key event.
		gestureDetector = new GestureDetector(gestureListener) {
			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
					game.getPlatform().quit();
				}
				return false;
			}
		};
		Gdx.input.setInputProcessor(gestureDetector);

		Gdx.input.setCatchBackKey(true);
		renderer = new SceneRenderer2(batch, gameWorld);
		// Hit rectangles in 800x480 view units. resumeButton, restartButton and nextButton serve
		// as the left, middle and right overlay buttons in every non-running state.
		pauseButton = new Rectangle(700, 380, 100, 100);
		resumeButton = new Rectangle(115, 30, 155, 52);
		restartButton = new Rectangle(337, 30, 155, 52);
		nextButton = new Rectangle(550, 30, 155, 52);
		storeButton = new Rectangle(30, 390, 100, 100);
		soundButton = new Rectangle(700, 400, 100, 80);
		// The cooldown is built from the element icon for the current ModeScreen.defaultMode and
		// the mask icon region, with 25 as its last argument.
		cooldown = new FrameAnimation(NinjaAssets.elementIconRegions[ModeScreen.defaultMode], NinjaAssets.maskIconRegion, 25);
		swordButton = new Rectangle(308, 10, 85, 71);
		shuriButton = new Rectangle(388, 10, 85, 71);
		if (NinzomGame.navigator != null) {
			NinzomGame.navigator.trackScreen("Game Screen");
		}
	}

	@Override
	public void update(float deltaTime) {
		// Runs every frame in every state: menu music is paused and playMusic is asked for the
		// game music each time.
		NinjaAssets.menuMusic.pause();
		NinjaAssets.playMusic(NinjaAssets.gameMusic);
		switch (state) {
		case STATE_RUNNING:
			// The world steps before input is read, so this frame's input first affects the next
			// world step.
			gameState.update(deltaTime);
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// While the player's state is 2, no pad or button input is read, and the held flags
			// keep their last values.
			if (gameState.player.state != 2) {
				// Raw pixels are scaled to the 800x480 view and y is flipped to count from the
				// bottom. On a 1600x960 screen, a touch at 200,900 becomes x = 100 and y = 480 -
				// 450 = 30, inside the left pad.
				touch0X = (float) Gdx.input.getX(0) / Gdx.graphics.getWidth() * 800;
				touch1X = (float) Gdx.input.getX(1) / Gdx.graphics.getWidth() * 800;
				touch0Y = 480 - (float) Gdx.input.getY(0) / Gdx.graphics.getHeight() * 480;
				touch1Y = 480 - (float) Gdx.input.getY(1) / Gdx.graphics.getHeight() * 480;
				// Each flag is true if either pointer lies in its region: left pad x 0 to 130,
				// right pad x 140 to 235, power x 500 to 590, shuriken x 600 to 690, attack x 700
				// to 800. The pads span y 0 to 75 and the buttons y 5 to 100, all bounds
				// exclusive.
				leftHeld = (Gdx.input.isTouched(0) && touch0X < 130 && touch0X > 0 && touch0Y < 75 && touch0Y > 0) || (Gdx.input.isTouched(1) && touch1X < 130 && touch1X > 0 && touch1Y < 75 && touch1Y > 0);
				rightHeld = (Gdx.input.isTouched(0) && touch0X < 235 && touch0X > 140 && touch0Y < 75 && touch0Y > 0) || (Gdx.input.isTouched(1) && touch1X < 235 && touch1X > 140 && touch1Y < 75 && touch1Y > 0);
				attackHeld = (Gdx.input.isTouched(0) && touch0X < 800 && touch0X > 700 && touch0Y < 100 && touch0Y > 5) || (Gdx.input.isTouched(1) && touch1X < 800 && touch1X > 700 && touch1Y < 100 && touch1Y > 5);
				shurikenHeld = (Gdx.input.isTouched(0) && touch0X < 690 && touch0X > 600 && touch0Y < 100 && touch0Y > 5) || (Gdx.input.isTouched(1) && touch1X < 690 && touch1X > 600 && touch1Y < 100 && touch1Y > 5);
				powerHeld = (Gdx.input.isTouched(0) && touch0X < 590 && touch0X > 500 && touch0Y < 100 && touch0Y > 5) || (Gdx.input.isTouched(1) && touch1X < 590 && touch1X > 500 && touch1Y < 100 && touch1Y > 5);
				// This is an if/else-if chain, so at most one action runs per frame, in the order
				// attack, shuriken, power, then movement. Actions need justTouched, so holding a button
				// does not repeat them.
				if (!gameState.player.locked && attackHeld) {
					if (Gdx.input.justTouched() && gameState.player.state != 3) {
						gameState.player.setState(3);
						NinjaAssets.playSound(NinjaAssets.swordSound);
					}
				} else if (!gameState.player.locked && shurikenHeld) {
					if (Gdx.input.justTouched() && gameState.player.state != 4) {
						NinjaAssets.playSound(NinjaAssets.shurikenSound);
						gameState.player.setState(4);
					}
				} else if (!gameState.player.locked && powerHeld) {
					// The power fires only once the cooldown animation is near its end, and reset
					// restarts the cooldown.
					if (Gdx.input.justTouched() && gameState.player.state != 6 && cooldown.isNearEnd()) {
						cooldown.reset();
						NinjaAssets.playSound(NinjaAssets.elementSounds[ModeScreen.defaultMode]);
						// Modes 0 to 2 give a jump. Mode 3 and above give a drop that also adds
						// two PatrolEnemy effects at the player's position, one passed x-10 with
						// true and one x+10 with false.
						if (ModeScreen.defaultMode < 3) {
							gameState.player.startJump();
						} else {
							gameState.player.startDrop();
							gameState.effects.add(
									new PatrolEnemy(gameState.player.position.x, gameState.player.position.y, gameState.player.position.x - 10, true));
							gameState.effects.add(
									new PatrolEnemy(gameState.player.position.x, gameState.player.position.y, gameState.player.position.x + 10, false));
						}
					}
				} else {
					if (!gameState.player.locked) {
						if (leftHeld || Gdx.input.isKeyPressed(Keys.A)) {
							// Touch movement also needs holding. Keyboard A and D bypass that
							// requirement.
							if (holding || Gdx.input.isKeyPressed(Keys.A)) {
								gameState.player.move(-10, 1);
							}
						}
						if (rightHeld || Gdx.input.isKeyPressed(Keys.D)) {
							if (holding || Gdx.input.isKeyPressed(Keys.D)) {
								gameState.player.move(10, 1);
							}
						}
					}
					// Once no move or attack input is held, the player gets move(0, 5), except
					// while locked or already in state 0.
					if (gameState.player.state != 0 && !attackHeld && !leftHeld && !rightHeld && !Gdx.input.isKeyPressed(Keys.D)
							&& !Gdx.input.isKeyPressed(Keys.A)) {
						if (!gameState.player.locked)
							gameState.player.move(0, 5);
					}
				}

			}
			// Overlay buttons are tested in view space after the gameplay input. Each hit leaves
			// the case with break, so a button tap skips the end-of-level checks for that frame.
			if (Gdx.input.justTouched()) {
				if (Bounds.pointInRectangle(pauseButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = STATE_PAUSED;
					break;
				}
				if (Bounds.pointInRectangle(swordButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					// Pre-increment, then wrap: with totalSwords 3, sword 2 becomes 3 % 3 = 0. The
					// choice is saved and the world's sword damage is recomputed.
					NinjaPlayer.currentSword = ++NinjaPlayer.currentSword % NinjaPlayer.totalSwords;
					GamePrefs.putInt("CURRENTSWORD", NinjaPlayer.currentSword);
					GameWorld2.updateSwordDamage();
					break;
				}
				if (Bounds.pointInRectangle(shuriButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					// Same wrap-around for shurikens, saved under its own key before the shuriken
					// damage is recomputed.
					NinjaPlayer.currentShuriken = ++NinjaPlayer.currentShuriken % NinjaPlayer.totalShuriken;
					GamePrefs.putInt("CURRENTSHURI", NinjaPlayer.currentShuriken);
					GameWorld2.updateShurikenDamage();
					break;
				}
			}
			// World state 1 leads to the completed overlay and 2 to game over. Either way,
			// maxLives and the score are saved so the pause-menu replay and menu paths can reload
			// them.
			if (gameState.state == 1) {
				state = STATE_LEVEL_COMPLETED;
				GamePrefs.putInt("NINJALIFE", NinjaPlayer.maxLives);
				GamePrefs.putInt("GAMESCORE", GameWorld2.score);
			}
			if (gameState.state == 2) {
				state = STATE_GAME_OVER;
				GamePrefs.putInt("NINJALIFE", NinjaPlayer.maxLives);
				GamePrefs.putInt("GAMESCORE", GameWorld2.score);
			}
			break;
		case STATE_PAUSED:
			if (Gdx.input.justTouched()) {
				// The touch is unprojected here because the running-state unproject does not
				// happen in this state.
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if (Bounds.pointInRectangle(resumeButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					state = STATE_RUNNING;
					break;
				}
				if (Bounds.pointInRectangle(restartButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					// Replay reloads lives, mode and score from preferences, defaulting to 100, 0
					// and 0. It then builds a new world and screen that share the same listener.
					NinjaPlayer.maxLives = GamePrefs.getInt("NINJALIFE", 100);
					ModeScreen.mode = GamePrefs.getInt("Mode", 0);
					GameWorld2.score = GamePrefs.getInt("GAMESCORE", 0);
					gameState = new GameWorld2(listener);
					game.setScreen(new LevelScreen(game, gameState, listener));
					break;
				}
				// The right button on the pause overlay is labelled Menu. It restores the saved
				// values, calls playAgain when a navigator exists, and opens the main menu.
				if (Bounds.pointInRectangle(nextButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					NinjaPlayer.maxLives = GamePrefs.getInt("NINJALIFE", 100);
					ModeScreen.mode = GamePrefs.getInt("Mode", 0);
					GameWorld2.score = GamePrefs.getInt("GAMESCORE", 0);
					if (NinzomGame.navigator != null)
						NinzomGame.navigator.playAgain();
					game.setScreen(new MainMenuScreen(game));
					break;
				}
				if (Bounds.pointInRectangle(storeButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					game.setScreen(new StoreScreen(game));
					break;
				}
				// The sound toggle flips the global flag, saves it under "sound" and calls
				// playMusic again so the music follows the new setting.
				if (Bounds.pointInRectangle(soundButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					DebugFlags.enabled = !DebugFlags.enabled;
					GamePrefs.putBool("sound", DebugFlags.enabled);
					NinjaAssets.playMusic(NinjaAssets.gameMusic);
				}
			}
			break;
		case STATE_LEVEL_COMPLETED:
			if (Gdx.input.justTouched()) {
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if (Bounds.pointInRectangle(resumeButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					gameState = new GameWorld2(listener);
					game.setScreen(new LevelScreen(game, gameState, listener));
					break;
				}
				if (Bounds.pointInRectangle(restartButton, touchPoint.x, touchPoint.y)) {
					game.setScreen(new LevelSelectScreen(game));
					break;
				}
				if (Bounds.pointInRectangle(nextButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					// Next advances chosenLevel. After 9 it wraps to 0 and the default mode steps
					// up, and the mode wraps after 3. For example, level 9 in mode 3 becomes level
					// 0 in mode 0.
					LevelSelectScreen.chosenLevel++;
					if (LevelSelectScreen.chosenLevel > 9) {
						LevelSelectScreen.chosenLevel = 0;
						ModeScreen.defaultMode += 1;
					}
					if (ModeScreen.defaultMode > 3) {
						ModeScreen.defaultMode = 0;
					}
					gameState = new GameWorld2(listener);
					game.setScreen(new LevelScreen(game, gameState, listener));
					break;
				}
				if (Bounds.pointInRectangle(storeButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					game.setScreen(new StoreScreen(game));
					break;
				}
			}
			break;
		case STATE_GAME_OVER:
			if (Gdx.input.justTouched()) {
				camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				// On the game-over overlay, the left button is Menu, the middle button is Replay
				// and the right button is the level list.
				if (Bounds.pointInRectangle(resumeButton, touchPoint.x, touchPoint.y)) {
					if (NinzomGame.navigator != null)
						NinzomGame.navigator.playAgain();
					game.setScreen(new MainMenuScreen(game));
					break;
				}
				if (Bounds.pointInRectangle(restartButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					gameState = new GameWorld2(listener);
					game.setScreen(new LevelScreen(game, gameState, listener));
					break;
				}
				if (Bounds.pointInRectangle(nextButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					game.setScreen(new LevelSelectScreen(game));
					break;
				}
				if (Bounds.pointInRectangle(storeButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					game.setScreen(new StoreScreen(game));
					break;
				}
			}
			break;
		}

	}

	@Override
	public void render(float deltaTime) {
		// The world is drawn first by SceneRenderer2. The HUD then goes over it in one batch pass
		// using this screen's camera.
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 1, 1, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		renderer.render();
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		NinjaAssets.smallFont.setColor(Color.ORANGE);
		batch.draw(NinjaAssets.goldRegion, 300, 430);
		batch.draw(NinjaAssets.xButtonRegion, 340, 440);
		NinjaAssets.smallFont.draw(batch, "" + GameWorld2.score, NinjaAssets.goldRegion.getRegionWidth() + 330, 460);
		batch.draw(NinjaAssets.progressBarRegion, 600, 445);
		// The progress head moves 114 pixels across as killCount goes from 0 to total. At killCount
		// equal to total it is centered on x=714.
		batch.draw(NinjaAssets.progressHeadRegion, gameState.killCount * 114 / gameState.spawner.totalCapacity + 600 - NinjaAssets.progressHeadRegion.getRegionWidth() / 2, 432);
		switch (state) {
		case STATE_RUNNING:
			NinjaAssets.mainFont.setColor(Color.ORANGE);
			batch.draw(NinjaAssets.pauseButtonRegion, 750, 420);
			batch.draw(NinjaAssets.dpadLineRegion, 20, 43);
			if (leftHeld || rightHeld) {
				// While a pad is held, the knob follows the finger. It uses pointer 0's x if that
				// is left of 255, otherwise pointer 1's x minus 32.
				batch.draw(NinjaAssets.dpadRegion, touch0X < 255 ? touch0X : (touch1X - 32), 17);
				System.out.println((touch0X < 255 ? touch0X : touch1X) + "    " + (touch0X < 255 ? touch0X : (touch1X - 32)));
			} else {
				batch.draw(NinjaAssets.dpadRegion, 103, 17);
			}
			batch.draw(NinjaAssets.swordHitButtonRegion, 350 - NinjaAssets.swordHitButtonRegion.getRegionWidth() / 2, 10);
			batch.draw(NinjaAssets.shurikenHitButtonRegion, 430 - NinjaAssets.shurikenHitButtonRegion.getRegionWidth() / 2, 10);
			cooldown.draw(batch, deltaTime);
			batch.draw(NinjaAssets.shurikenButtonRegion, 605, 10);
			batch.draw(NinjaAssets.swordButtonRegion, 705, 10);
			// The health bar width scales with maxLives: 100 gives 175 pixels and 40 gives 70.
			batch.draw(NinjaAssets.ninjaBloodRegion, 60, 441, NinjaPlayer.maxLives * 175 / 100, 18);
			batch.draw(NinjaAssets.healthBackPowerRegion, 0, 480 - NinjaAssets.healthBackPowerRegion.getRegionHeight());
			batch.draw(NinjaAssets.healthBarRegion, 0, 480 - NinjaAssets.healthBarRegion.getRegionHeight());

			break;
		case STATE_PAUSED:
			drawPauseMenu();
			break;
		case STATE_LEVEL_COMPLETED:
			drawLevelComplete();
			break;
		case STATE_GAME_OVER:
			drawGameOver();
			break;
		}
		batch.end();
	}

	/**
	 * Level-complete overlay. It tiles transparentRegion in an 8 by 10 grid of 100x60 steps, then
	 * draws the coin panel and three buttons labelled Replay, Levels and Next. These sit where
	 * resumeButton, restartButton and nextButton test for touches.
	 */
	private void drawLevelComplete() {
		int i, j;
		for (i = 0; i < 8; i++) {
			for (j = 0; j < 10; j++) {
				batch.draw(NinjaAssets.transparentRegion, i * 100, j * 60);
			}

		}
		batch.draw(NinjaAssets.bigPaperRegion, 175, 140, 465, 245);
		NinjaAssets.mainFont.setColor(Color.ORANGE);
		batch.draw(NinjaAssets.storeBoardRegion, 30, 390);
		batch.draw(NinjaAssets.scrollRegion, 143, 80);
		// A negative width mirrors the second scroll, so it spans from x scrollWidth+620 back to
		// 620.
		batch.draw(NinjaAssets.scrollRegion, NinjaAssets.scrollRegion.getRegionWidth() + 620, 80, -NinjaAssets.scrollRegion.getRegionWidth(),
				NinjaAssets.scrollRegion.getRegionHeight());
		batch.draw(NinjaAssets.buttonBgRegion, 195, 220);
		NinjaAssets.mainFont.draw(batch, "Coins", 215, 268);
		batch.draw(NinjaAssets.soreWrittenRegion, 355, 220);
		// The score text is centred on x = 485 using its measured width, and the coin is drawn 40
		// pixels left of where the text starts.
		NinjaAssets.smallFont.draw(batch, GameWorld2.score + "",
				485 - NinjaAssets.smallFont.getMultiLineBounds(GameWorld2.score + "").width / 2f, 265);
		batch.draw(NinjaAssets.goldRegion, 485 - NinjaAssets.smallFont.getMultiLineBounds(GameWorld2.score + "").width / 2f - 40, 235);
		NinjaAssets.smallFont.draw(batch, "Level Completed", 240, 357);
		batch.draw(NinjaAssets.bottomRegion, 233, 312);
		batch.draw(NinjaAssets.buttonBgRegion, 115, 30);
		NinjaAssets.smallFont.draw(batch, "Replay", 130, 80);
		batch.draw(NinjaAssets.buttonBgRegion, 337, 30);
		NinjaAssets.smallFont.draw(batch, "Levels", 350, 80);
		batch.draw(NinjaAssets.buttonBgRegion, 550, 30);
		NinjaAssets.smallFont.draw(batch, "Next", 590, 80);
	}

	/**
	 * Pause overlay with the same layout, labelled Resume, Replay and Menu. The sound icon sits in
	 * the soundButton corner and shows DebugFlags.enabled.
	 */
	private void drawPauseMenu() {
		int i, j;
		for (i = 0; i < 8; i++) {
			for (j = 0; j < 10; j++) {
				batch.draw(NinjaAssets.transparentRegion, i * 100, j * 60);
			}
		}
		batch.draw(NinjaAssets.bigPaperRegion, 175, 140, 465, 245);
		NinjaAssets.mainFont.setColor(Color.ORANGE);
		batch.draw(NinjaAssets.storeBoardRegion, 30, 390);
		batch.draw(NinjaAssets.scrollRegion, 143, 80);
		batch.draw(NinjaAssets.scrollRegion, NinjaAssets.scrollRegion.getRegionWidth() + 620, 80, -NinjaAssets.scrollRegion.getRegionWidth(),
				NinjaAssets.scrollRegion.getRegionHeight());
		batch.draw(NinjaAssets.buttonBgRegion, 195, 220);
		NinjaAssets.mainFont.draw(batch, "Coins", 215, 268);
		batch.draw(NinjaAssets.soreWrittenRegion, 355, 220);
		NinjaAssets.smallFont.draw(batch, GameWorld2.score + "",
				485 - NinjaAssets.smallFont.getMultiLineBounds(GameWorld2.score + "").width / 2f, 265);
		batch.draw(NinjaAssets.goldRegion, 485 - NinjaAssets.smallFont.getMultiLineBounds(GameWorld2.score + "").width / 2f - 40, 235);
		NinjaAssets.smallFont.draw(batch, "Gameplay Paused", 240, 357);
		batch.draw(NinjaAssets.bottomRegion, 233, 312);
		batch.draw(NinjaAssets.buttonBgRegion, 115, 30);
		NinjaAssets.smallFont.draw(batch, "Resume", 130, 80);
		batch.draw(NinjaAssets.buttonBgRegion, 337, 30);
		NinjaAssets.smallFont.draw(batch, "Replay", 350, 80);
		batch.draw(NinjaAssets.buttonBgRegion, 550, 30);
		NinjaAssets.smallFont.draw(batch, "Menu", 590, 80);
		batch.draw(DebugFlags.enabled ? NinjaAssets.soundOnRegion : NinjaAssets.soundOffRegion, 710, 410);

	}

	/**
	 * Game-over overlay with the same layout. Its labels, Menu, Replay and levels, match the order
	 * of the STATE_GAME_OVER branch in update.
	 */
	private void drawGameOver() {
		int i, j;
		for (i = 0; i < 8; i++) {
			for (j = 0; j < 10; j++) {
				batch.draw(NinjaAssets.transparentRegion, i * 100, j * 60);
			}
		}
		batch.draw(NinjaAssets.bigPaperRegion, 175, 140, 465, 245);
		NinjaAssets.mainFont.setColor(Color.ORANGE);
		batch.draw(NinjaAssets.storeBoardRegion, 30, 390);
		batch.draw(NinjaAssets.scrollRegion, 143, 80);
		batch.draw(NinjaAssets.scrollRegion, NinjaAssets.scrollRegion.getRegionWidth() + 620, 80, -NinjaAssets.scrollRegion.getRegionWidth(),
				NinjaAssets.scrollRegion.getRegionHeight());
		batch.draw(NinjaAssets.buttonBgRegion, 195, 220);
		NinjaAssets.mainFont.draw(batch, "Coins", 215, 268);
		batch.draw(NinjaAssets.soreWrittenRegion, 355, 220);
		NinjaAssets.smallFont.draw(batch, GameWorld2.score + "",
				485 - NinjaAssets.smallFont.getMultiLineBounds(GameWorld2.score + "").width / 2f, 265);
		batch.draw(NinjaAssets.goldRegion, 485 - NinjaAssets.smallFont.getMultiLineBounds(GameWorld2.score + "").width / 2f - 40, 235);
		NinjaAssets.smallFont.draw(batch, "Game Over", 320, 357);
		batch.draw(NinjaAssets.bottomRegion, 233, 312);
		batch.draw(NinjaAssets.buttonBgRegion, 115, 30);
		NinjaAssets.smallFont.draw(batch, "Menu", 150, 80);
		batch.draw(NinjaAssets.buttonBgRegion, 337, 30);
		NinjaAssets.smallFont.draw(batch, "Replay", 350, 80);
		batch.draw(NinjaAssets.buttonBgRegion, 550, 30);
		NinjaAssets.smallFont.draw(batch, "levels", 570, 80);
	}

	@Override
	public void show() {
		if (state == STATE_RUNNING) {
			state = STATE_PAUSED;
			NinjaAssets.pauseMusic();
		}
	}

	@Override
	public void hide() {
		NinjaAssets.gameMusic.pause();
	}

	@Override
	public void leave() {
		if (state != STATE_PAUSED) {
			show();
		} else {
			state = STATE_RUNNING;
		}
	}
}
