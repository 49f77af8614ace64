package com.melsarix.game.framework;

import java.util.ArrayList;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.help.BaseScreen;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.ScreenNavigator;

/**
 * Runs the current screen every frame and keeps the screens it left, so goBack can return to them.
 */
public abstract class Game implements ApplicationListener, InputProcessor {
	SpriteBatch batch;
	BaseScreen currentScreen;
	final ArrayList<BaseScreen> history = new ArrayList<BaseScreen>();

	/**
	 * Builds the start screen; called once by create.
	 */
	public abstract BaseScreen getScreen();

	@Override
	public void create() {
		batch = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		currentScreen = getScreen();
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		currentScreen.update(delta);
		// update may have changed the screen, so the new one is drawn.
		currentScreen.render(delta);
	}

	/**
	 * show is each screen's pause hook: it pauses the music, and a running level.
	 */
	@Override
	public void pause() {
		currentScreen.show();
	}

	@Override
	public void resume() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	public BaseScreen getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Hides the current screen and keeps it for goBack. Neither show nor the input processor is
	 * touched: screens that need gestures install their own detector.
	 */
	public void setScreen(BaseScreen screen) {
		currentScreen.hide();
		history.add(currentScreen);
		currentScreen = screen;
	}

	public void changeScreen(BaseScreen screen) {
		setScreen(screen);
	}

	public void goBack() {
		currentScreen.hide();
		currentScreen = history.remove(history.size() - 1);
	}

	public ScreenNavigator getPlatform() {
		return NinzomGame.navigator;
	}
}
