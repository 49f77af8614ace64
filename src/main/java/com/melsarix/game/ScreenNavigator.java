package com.melsarix.game;

/**
 * Actions the game asks its host for; NinzomGame stores the instance it receives.
 */
public interface ScreenNavigator {
	public void showMenu();

	public void showMessage(String msg);

	public void playAgain();

	public void quit();
	
	public boolean isPaused();
}
