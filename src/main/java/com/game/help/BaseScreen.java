/*
 * Abstract screen holding the shared Game; subclasses supply per-frame update and render plus
 * show, hide and leave hooks.
 */
package com.game.help;

import com.melsarix.game.framework.Game;

public abstract class BaseScreen {
	protected Game game;

	public BaseScreen(Game game) {
		this.game = game;
	}

	public abstract void update(float delta);

	public abstract void render(float delta);

	public abstract void show();

	public abstract void hide();

	public abstract void leave();

}
