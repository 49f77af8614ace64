/*
 * Connects the game engine to its Android activity. The game calls these ScreenNavigator methods,
 * and they close the activity, report the pause state, or post work to the UI thread, such as a
 * message dialog. The object keeps the activity and handler it was given, its own UI handler, and
 * the name of the last screen reported.
 */
package com.valnovan.ninja.vs.zombies.fighting.game;

import android.os.Handler;

import com.melsarix.game.ScreenNavigator;

public final class GameCallbacks implements ScreenNavigator {

	NinjaVSZombieActivity activity;
	Handler handler;
	/**
	 * Bound to the thread that builds this object, which is onCreate's UI thread, so work posted
	 * here can touch views.
	 */
	Handler uiHandler = new Handler();
	String currentScreen;

	public GameCallbacks(NinjaVSZombieActivity activity, Handler handler) {

		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void endSession() {

		activity.finish();
	}

	@Override
	public final void trackScreen(final String screenName) {
		// Stored before any branch, so it holds every reported name, including the splash and menu
		// screens.
		currentScreen=screenName;
		if(screenName.equals("Splash Screen") || screenName.equals("Main Menu Screen")){
			
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public final void run() {
					
				}});
			
		} else{
			
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public final void run() {

				}
				
			});
		}
		
		
		        if(!activity.isNetworkAvailable()){
		        	
		        	activity.runOnUiThread(new Runnable() {
						
						@Override
						public final void run() {
						
						}
						
					});
		
				}
	}


	@Override
	public final void playAgain() {
		uiHandler.post(new Runnable() {
			@Override
			public final void run() {
				
			}
		});
	}

	@Override
	public final boolean isPaused() {
		// Always true, because the activity's static isAllowed returns a constant.
		return activity.isAllowed();
	}

	@Override
	public final void quit() {
		uiHandler.post(new Runnable() {
			@Override
			public final void run() {
				activity.showMessage("Sign in With GamePind");
			}
		});
	}
}
