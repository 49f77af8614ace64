/*
 * This is the top-level game class. It keeps the platform navigator in a static field. On create
 * it sets Tween engine limits, registers a Sprite accessor and marks desktop mode on any
 * non-Android platform. getScreen builds a new CompanySplashScreen on every call. Of the key and
 * touch handlers, only keyDown does anything: Back or Escape tells the current screen to leave.
 * Every handler returns false, so no event is ever reported as consumed.
 */
package com.melsarix.game;

import aurelienribon.tweenengine.Tween;

import com.melsarix.game.accessors.SpriteAccessor;
import com.melsarix.game.framework.Game;
import com.game.help.BaseScreen;
import com.game.help.CompanySplashScreen;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class NinzomGame extends Game {
	/**
	 * This is static, so the navigator from the most recently constructed instance is the one all
	 * code sees.
	 */
	public static ScreenNavigator navigator;
	public static boolean desktopMode;
	CompanySplashScreen gameScreen;
	boolean active = true;

	public NinzomGame(ScreenNavigator nav) {
		navigator = nav;
	}

	@Override
	public BaseScreen getScreen() {
		Gdx.app.log("mika", "getScreen SCreen");
		this.gameScreen = new CompanySplashScreen(this);
		return this.gameScreen;
	}

	@Override
	public void create() {
		super.create();
		Tween.setWaypointsLimit(10);
		Tween.setCombinedAttributesLimit(4);
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		// Any platform type other than Android sets this flag, and nothing here sets it back to
		// false.
		if (Gdx.app.getType() != Application.ApplicationType.Android) {
			desktopMode = true;
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// Android back key or Escape on desktop
		if ((keycode == Keys.BACK) || (keycode == Keys.ESCAPE)) {
			// Even after leave is called, the method returns false, so the key is still marked as
			// not handled.
			getCurrentScreen().leave();
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
