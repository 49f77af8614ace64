/*
 * Boot screen that queues every sound, music track, texture, font and atlas into one AssetManager
 * and shows a progress bar while they load. The constructor only queues loads and restores the
 * saved life count and score into static fields. Each assets.update() call, made from both update
 * and render, advances the loading. Once loading has finished, render shows the title logo
 * animation. A touch then hands the loaded AssetManager to NinjaAssets.load and switches to a
 * MainMenuScreen, which is also kept in the static nextScreen.
 */
package com.game.help;

import com.melsarix.game.framework.Game;
import com.melsarix.game.framework.LogoAnimation;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.model.GameWorld2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class SplashScreen extends BaseScreen {

	public static Texture background;
	LogoAnimation logo;

	/**
	 * Owns every asset queued below until NinjaAssets.load receives it.
	 */
	AssetManager assets = new AssetManager();
	public static TextureRegion backgroundRegion, titleRegion, progressBar,
			blankRegion;

	SpriteBatch batch;

	OrthographicCamera camera;
	public static BaseScreen nextScreen;

	public SplashScreen(Game game) {
		super(game);
		loadSounds();
		loadMusic();
		loadTextures();
		loadAtlas();
		updateData();
		// ui.png is loaded directly rather than queued, so the background, title and progress bar
		// can be drawn at once while the queued assets are still loading.
		background = new Texture(Gdx.files.internal("packer/ui.png"));
		// Sub-rectangles of ui.png are given in pixel coordinates; the background covers the full
		// 800x480 view.
		backgroundRegion = new TextureRegion(background, 2, 2, 800, 480);
		progressBar = new TextureRegion(background, 313, 484, 53, 7);
		titleRegion = new TextureRegion(background, 2, 484, 309, 22);
		// A zero-size region passed to LogoAnimation together with the title.
		blankRegion = new TextureRegion(background, 0, 0, 0, 0);
		logo = new LogoAnimation(titleRegion, blankRegion);
		camera = new OrthographicCamera(800, 480);
		camera.position.set(400, 240, 0);
		// Uses the game's shared SpriteBatch rather than creating one.
		this.batch = game.getBatch();
		if (NinzomGame.navigator != null) {
			NinzomGame.navigator.trackScreen("Splash Screen");
		}
	}

	private void loadAtlas() {
		assets.load("packer/help.txt", TextureAtlas.class);
		assets.load("packer/exitBtn", TextureAtlas.class);
		assets.load("packer/ui.txt", TextureAtlas.class);
		assets.load("packer/store.txt", TextureAtlas.class);
		assets.load("packer/runeffect.txt", TextureAtlas.class);
		assets.load("packer/attack.txt", TextureAtlas.class);
		assets.load("packer/walk.txt", TextureAtlas.class);
		// i runs from 2 to 6, queuing five sword atlases and five effects atlases.
		for (int i = 2; i < 7; i++) {
			assets.load("packer/sword" + i + ".txt", TextureAtlas.class);
			assets.load("packer/effects" + i + ".txt", TextureAtlas.class);
		}
		assets.load("packer/sword3.txt", TextureAtlas.class);
		assets.load("packer/sword4.txt", TextureAtlas.class);
		assets.load("packer/mode.txt", TextureAtlas.class);
		assets.load("packer/character walk throw die.txt", TextureAtlas.class);
		assets.load("packer/zombie5sheet1.txt", TextureAtlas.class);
		assets.load("packer/zombie5sheet2.txt", TextureAtlas.class);

		assets.load("packer/ninja3drotation.txt", TextureAtlas.class);
		assets.load("packer/smallzombies.txt", TextureAtlas.class);
		assets.load("packer/bigzombie1.txt", TextureAtlas.class);
		assets.load("packer/bigzombie2.txt", TextureAtlas.class);
		assets.load("packer/buttons.txt", TextureAtlas.class);
		assets.load("packer/sus.txt", TextureAtlas.class);
		assets.load("packer/shurikens.txt", TextureAtlas.class);
		assets.load("packer/style.txt", TextureAtlas.class);

		assets.load("packer/firePower.txt", TextureAtlas.class);
		assets.load("packer/icePower.txt", TextureAtlas.class);
		assets.load("packer/windPower.txt", TextureAtlas.class);
		assets.load("packer/twistPower.txt", TextureAtlas.class);

	}

	private void loadMusic() {
		assets.load("data/sfx/gameSound.ogg", Music.class);
		assets.load("data/sfx/mmSound.ogg", Music.class);
	}

	private void loadTextures() {
		// The mipmap parameter applies only to the four background sheets that receive param;
		// mode.png and mask.png load with default settings.
		TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.genMipMaps = true;
		assets.load("data/mode.png", Texture.class);
		assets.load("data/mask.png", Texture.class);
		assets.load("data/darkarenabgsheet.jpg", Texture.class, param);
		assets.load("data/villagebgsheet.jpg", Texture.class, param);
		assets.load("data/background_sheet.png", Texture.class, param);
		assets.load("data/junglebgsheet.jpg", Texture.class, param);

		assets.load("packer/font.fnt", BitmapFont.class);
		assets.load("packer/font2.fnt", BitmapFont.class);
	}

	private void updateData() {
		// Defaults of 100 lives and 0 score apply when nothing has been saved yet.
		NinjaPlayer.maxLives = GamePrefs.getInt("NINJALIFE", 100);
		GameWorld2.score = GamePrefs.getInt("GAMESCORE", 0);

	}

	private void loadSounds() {
		assets.load("data/sfx/lvlcomplete.ogg", Sound.class);
		assets.load("data/sfx/ninja_death.wav", Sound.class);
		assets.load("data/sfx/swordSound.ogg", Sound.class);
		assets.load("data/sfx/shurikenSound.ogg", Sound.class);
		assets.load("data/sfx/zombie_death.ogg", Sound.class);
		assets.load("data/sfx/click.wav", Sound.class);
		assets.load("data/sfx/spl/fire.ogg", Sound.class);
		assets.load("data/sfx/spl/ice.ogg", Sound.class);
		assets.load("data/sfx/spl/wind.ogg", Sound.class);
		assets.load("data/sfx/spl/twist.ogg", Sound.class);
		assets.load("data/sfx/ninjaHit1.ogg", Sound.class);
		assets.load("data/sfx/ninjaHit1.ogg", Sound.class);
		assets.load("data/sfx/ninjaHit2.ogg", Sound.class);
	}

	@Override
	public void update(float delta) {
		// update() loads the next part of the queue and returns true only when everything is
		// loaded, so touches are ignored until loading completes.
		if (assets.update()) {
			if (Gdx.input.justTouched()) {
				// Assets are handed to NinjaAssets before the menu screen is created and set.
				NinjaAssets.load(assets);
				nextScreen = new MainMenuScreen(game);
				game.setScreen(nextScreen);
			}
		}
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		GLCommon gl = Gdx.gl;
		// Any clear colour would do here, because the opaque background drawn next covers the
		// whole 800x480 view.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// Blending is off for the opaque background and switched back on before the logo or bar is
		// drawn.
		batch.disableBlending();
		batch.begin();
		batch.draw(backgroundRegion, 0, 0);
		batch.end();
		batch.enableBlending();

		batch.begin();
		// once loading is finished the logo is shown, otherwise the progress bar
		if (assets.update()) {
			// The 309-wide title drawn at x=246 is centred in the 800-wide view, since 246+309/2
			// is about 400.
			batch.draw(logo.getFrame(), 246, 85);
		} else {
			// The bar width scales with loading progress from 0 to 1; at 0.5 it spans 400 of the
			// 800 units, 7 high at y=80.
			batch.draw(progressBar, 0, 80, 800 * assets.getProgress(), 7);
		}

		batch.end();
	}

	@Override
	public void hide() {

	}

	@Override
	public void leave() {
		// Ends the navigator session only when a navigator has been set.
		if (NinzomGame.navigator != null) {
			NinzomGame.navigator.endSession();
		}
	}

}
