/*
 * Wraps one shared libGDX Preferences store in static typed getters and setters. Every call, reads
 * included, flushes the store, so each change is written out at once.
 */
package com.melsarix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class GamePrefs {

	/**
	 * This is created when the class loads, so Gdx.app must already exist by the first use of
	 * GamePrefs.
	 */
	public static Preferences prefs = Gdx.app.getPreferences("ninzomPref");

	public static int getInt(String key, int value) {
		int result = prefs.getInteger(key, value);
		prefs.flush();
		return result;
	}

	public static void putInt(String key, int value) {
		prefs.putInteger(key, value);
		prefs.flush();
	}

	public static boolean getBool(String key, boolean value) {
		boolean result = prefs.getBoolean(key, value);
		prefs.flush();
		return result;
	}

	public static void putBool(String key, boolean value) {
		prefs.putBoolean(key, value);
		prefs.flush();
	}

}
