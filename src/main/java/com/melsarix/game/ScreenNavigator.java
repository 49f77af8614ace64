/*
 * Lists the callbacks that the platform layer supplies for sessions, screen tracking, replay,
 * quitting and pause state.
 */
package com.melsarix.game;

public interface ScreenNavigator {
	public void endSession();

	public void trackScreen(String screenName);

	public void playAgain();

	public void quit();
	
	public boolean isPaused();
}
