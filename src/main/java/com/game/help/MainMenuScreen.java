/*
 * Runs the title menu: a tween timeline animates the play, help and store sprites, and each update
 * hit-tests a new tap against the buttons. Play, store and help lead to other screens, exit ends
 * the navigator session or the process, and the speaker button flips the sound flag and saves it.
 * The timeline advances only because render steps tweenManager each frame; its steps run one after
 * another for 3.6 seconds in all (0.5 pause, three 0.5 moves, 0.5 and 0.3 pauses, a 0.5 bounce, a
 * 0.3 pause). The speaker icon is chosen from the same DebugFlags.enabled that the toggle writes.
 */
package com.game.help;

import com.melsarix.game.DebugFlags;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.framework.Bounds;
import com.melsarix.game.framework.Game;
import com.melsarix.game.model.GameWorld;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Sine;

/**
 * Main menu. The play button leads to the mode carousel, the store button to StoreScreen, the
 * help button to HelpScreen, plus exit and a sound toggle.
 */
public final class MainMenuScreen extends BaseScreen {
	/**
	 * Holds the intro timeline; its tweens move only when render calls update on this manager.
	 */
	private final TweenManager tweenManager = new TweenManager();
	private GameWorld session;

	int frameCount = 0;
	OrthographicCamera camera = new OrthographicCamera(800, 480);
	SpriteBatch batch;

	/**
	 * All bounds are in the 800 by 480 world space of the camera, which the constructor centres at
	 * (400, 240).
	 */
	Rectangle soundToggleBounds;
	Rectangle playButtonBounds;
	Rectangle storeButtonBounds;
	Rectangle helpButtonBounds;

	Vector3 touchPoint;

	Sprite playSprite;
	Sprite storeSprite;
	Sprite helpSprite;

	public MainMenuScreen(Game game) {
		super(game);
		camera.position.set(400, 240, 0);
		batch = game.getBatch();
		soundToggleBounds = new Rectangle(710, 400, 80, 80);
		playButtonBounds = new Rectangle(319, 160, 163, 67);
		storeButtonBounds = new Rectangle(186, 83, 156, 63);
		helpButtonBounds = new Rectangle(460, 83, 160, 64);
		touchPoint = new Vector3();

		playSprite = new Sprite(NinjaAssets.playRegion);
		// Each sprite's origin is set to its centre, so scaling or rotating the sprite works
		// around its middle rather than its lower-left corner.
		playSprite.setOrigin(playSprite.getWidth() / 2, playSprite.getHeight() / 2);
		storeSprite = new Sprite(NinjaAssets.storeRegion);
		storeSprite.setOrigin(storeSprite.getWidth() / 2, storeSprite.getHeight() / 2);
		helpSprite = new Sprite(NinjaAssets.helpButtonRegion);
		helpSprite.setOrigin(helpSprite.getWidth() / 2, helpSprite.getHeight() / 2);

		// Buttons slide into place one after another, then the play button pulses
		Timeline.createSequence()
				.push(Tween.set(playSprite, 1).target(160))
				.push(Tween.set(helpSprite, 1).target(83))
				.push(Tween.set(storeSprite, 1).target(83))
				.pushPause(0.5f)
				.push(
						Tween.to(playSprite, 1, 0.5f)
								.target(319, 160)
								.ease(Back.OUT))
				.push(
						Tween.to(helpSprite, 1, 0.5f)
								.target(460, 83)
								.ease(Quart.OUT))
				.push(
						Tween.to(storeSprite, 1, 0.5f)
								.target(186, 83)
								.ease(Sine.OUT))
				.pushPause(0.5f)
				.pushPause(0.3f)
				.push(
						Tween.to(playSprite, 3, 0.5f)
								.waypoint(5, 5)
								.target(1.2f, 1.2f)
								.ease(Bounce.OUT))
				.pushPause(0.3f)
				.start(tweenManager);
		// Every navigator call in this class first checks that NinzomGame.navigator is not null.
		if (NinzomGame.navigator != null) {
			NinzomGame.navigator.trackScreen("Main Menu Screen");
		}
	}

	@Override
	public void update(float deltaTime) {
		// Runs on every frame, so the game track stays paused and the menu track is requested
		// again on each update.
		NinjaAssets.gameMusic.pause();
		NinjaAssets.playMusic(NinjaAssets.menuMusic);
		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint
					.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// An else-if chain, so a tap triggers at most one button, tested in the order play,
			// store, exit, help, sound.
			if (Bounds.pointInRectangle(playButtonBounds,
					touchPoint.x, touchPoint.y)) {
				NinjaAssets.playSound(NinjaAssets.clickSound);
				// Play opens the mode carousel only when a navigator exists and reports isPaused;
				// a navigator that is not paused gets quit, and with no navigator the tap only
				// plays the click.
				if ((NinzomGame.navigator != null)
						&& NinzomGame.navigator.isPaused()) {
					game.setScreen(new ModeScrollScreen(game));
				} else if (NinzomGame.navigator != null) {
					NinzomGame.navigator.quit();
				}
			} else if (Bounds.pointInRectangle(storeButtonBounds,
					touchPoint.x, touchPoint.y)) {
				NinjaAssets.playSound(NinjaAssets.clickSound);
				game.setScreen(new StoreScreen(game));
			} else if (Bounds.pointInRectangle((NinjaAssets.exitButtonSprite
					.getBoundingRectangle()), touchPoint.x,
					touchPoint.y)) {
				// The exit hit box is the exit sprite's current bounding rectangle, so it follows
				// wherever that sprite is placed; with no navigator the process exits directly.
				NinjaAssets.playSound(NinjaAssets.clickSound);
				if (NinzomGame.navigator != null) {
					NinzomGame.navigator.endSession();
				} else {
					System.exit(0);
				}
			} else if (Bounds.pointInRectangle(helpButtonBounds,
					touchPoint.x, touchPoint.y)) {
				NinjaAssets.playSound(NinjaAssets.clickSound);
				// Each help visit gets a new GameWorld, kept in session and handed to HelpScreen.
				session = new GameWorld();
				game.setScreen(new HelpScreen(game, session));
			} else if (Bounds.pointInRectangle(soundToggleBounds,
					touchPoint.x, touchPoint.y)) {
				NinjaAssets.playSound(NinjaAssets.clickSound);
				// The flag is flipped, saved under "sound", and menu music is requested again;
				// render picks the speaker icon from the same flag.
				DebugFlags.enabled = !DebugFlags.enabled;
				GamePrefs.putBool("sound", DebugFlags.enabled);
				NinjaAssets.playMusic(NinjaAssets.menuMusic);
			}
		}
	}

	@Override
	public void render(float deltaTime) {
		// Steps the timeline by the frame time from Gdx.graphics rather than by the deltaTime
		// argument.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// The background goes down opaque first; blending is then enabled for the exit, speaker
		// and button sprites.
		batch.disableBlending();
		batch.begin();
		batch.draw(NinjaAssets.uiRegion, 0, 0);
		batch.end();

		batch.enableBlending();
		batch.begin();
		NinjaAssets.exitButtonSprite.draw(batch);
		batch.draw(
				DebugFlags.enabled ? NinjaAssets.soundOnRegion : NinjaAssets.soundOffRegion,
				745, 425);
		playSprite.draw(batch);
		storeSprite.draw(batch);
		helpSprite.draw(batch);
		batch.end();
	}

	@Override
	public void leave() {
		// Back ends the navigator session if there is one; otherwise nothing happens.
		if ((NinzomGame.navigator != null)) {
			NinzomGame.navigator.endSession();
		}
	}

	@Override
	public void show() {
		NinjaAssets.pauseMusic();
	}

	@Override
	public void hide() {
	}
}
