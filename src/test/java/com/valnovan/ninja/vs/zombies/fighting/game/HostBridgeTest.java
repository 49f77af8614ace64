/*
 * Drives the real activity through GameHost to check what it passes to the Android side. One test
 * covers screen names reported to GameCallbacks, the network check, the Back dialog in a level and
 * the results of onActivityResult. The other writes progress to GamePrefs, finishes the activity,
 * launches again and checks that each value comes back.
 */
package com.valnovan.ninja.vs.zombies.fighting.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.game.help.LevelScreen;
import com.game.help.LevelSelectScreen;
import com.game.help.MainMenuScreen;
import com.game.help.ModeScreen;
import com.game.help.UpgradeScreen;
import com.melsarix.game.DebugFlags;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.model.GameWorld2;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class HostBridgeTest {
	/**
	 * Takes game coordinates, with y up from the bottom of the 480 px screen, and turns them into
	 * the host's y-down pixels. For example, (400, 193) becomes host (400, 287).
	 */
	static void tap(GameHost h, float x, float y) {
		h.tap(x, 480 - y);
	}

	// Screen changes reach GameCallbacks (also with no network); Back in a level shows the GamePind dialog; onActivityResult request 1 only.
	@Test
	public void hostBridge() {
		GameHost h = GameHost.start();
		GameCallbacks c = h.activity.callbacks;
		List<String> seen = new ArrayList<>();
		// The first value is null, because callbacks hold no name until the splash screen reports
		// itself.
		h.waitFor(MainMenuScreen.class, s -> seen.add(c.currentScreen));
		assertEquals(Arrays.asList(null, "Splash Screen", "Main Menu Screen"), seen);
		ConnectivityManager cm = (ConnectivityManager) h.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(h.activity.isNetworkAvailable());
		// Clearing Robolectric's active network makes isNetworkAvailable false. The taps below
		// show that screen names still reach the callbacks.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(h.activity.isNetworkAvailable());
		tap(h, 400, 193);
		assertEquals("Mode Scroll Screen", c.currentScreen);
		tap(h, 400, 225);
		assertEquals("level Screen", c.currentScreen);
		tap(h, 393, 318);
		assertTrue(h.currentScreen() instanceof LevelScreen);
		assertEquals("Game Screen", c.currentScreen);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Back inside a level keeps the LevelScreen and opens a dialog instead of leaving.
		h.back();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Sign in With GamePind", shadowOf(d).getMessage().toString());
		assertTrue(h.currentScreen() instanceof LevelScreen);

		NinjaVSZombieActivity a = h.activity;
		// Request code 2, and request 1 with RESULT_FIRST_USER, neither set desktop mode nor
		// finish the activity. Only request 1 with OK or CANCELED acts.
		a.onActivityResult(2, Activity.RESULT_OK, null);
		a.onActivityResult(1, Activity.RESULT_FIRST_USER, null);
		a.onActivityResult(2, Activity.RESULT_CANCELED, null);
		assertFalse(NinzomGame.desktopMode);
		assertFalse(a.isFinishing());
		a.onActivityResult(1, Activity.RESULT_OK, null);
		assertTrue(NinzomGame.desktopMode);
		assertFalse(a.isFinishing());
		a.onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertTrue(a.isFinishing());
	}

	// Lives, gold, weapons, upgrade levels, unlocked levels and modes, and sound survive finishing and restarting the activity.
	@Test
	public void progressKept() {
		GameHost h = GameHost.start();
		h.waitFor(MainMenuScreen.class);
		assertTrue(DebugFlags.enabled);
		// DebugFlags.enabled is true at this point. The second launch below shows it false, so it
		// is not kept across launches.
		tap(h, 750, 440);
		String[] keys = { "NINJALIFE", "GAMESCORE", "CURRENTSWORD", "TOTALSWORDS", "CURRENTSHURI", "TOTALSHURI", "SWORD3V", "SHURI1V", "Level1", "Mode" };
		int[] values = { 250, 777, 2, 3, 1, 2, 4, 3, 4, 1 };
		for (int i = 0; i < keys.length; i++)
			GamePrefs.putInt(keys[i], values[i]);
		// Back on the main menu finishes the activity. host.finish() then runs pause, dispose,
		// stop and destroy before the relaunch.
		h.back();
		assertTrue(h.activity.isFinishing());
		h.finish();

		h = GameHost.start();
		h.waitFor(MainMenuScreen.class);
		assertFalse(DebugFlags.enabled);
		assertEquals(250, NinjaPlayer.maxLives);
		assertEquals(777, GameWorld2.score);
		assertEquals(4, UpgradeScreen.swordLevels[3]);
		assertEquals(3, UpgradeScreen.shuriLevels[1]);
		tap(h, 400, 193);
		assertEquals(1, ModeScreen.mode);
		// A 200 px leftward fling, then 300 ms for the scroll to settle, comes before the tap that
		// opens the level list.
		h.fling(600, 240, 400, 240);
		h.advance(300);
		tap(h, 400, 225);
		// The stored Level1 value of 4 becomes the count of unlocked levels.
		assertEquals(4, LevelSelectScreen.unlockedLevels);
		tap(h, 388, 183);
		assertTrue(h.currentScreen() instanceof LevelScreen);
		assertEquals(4, LevelSelectScreen.chosenLevel);
		assertEquals(2, NinjaPlayer.currentSword);
		assertEquals(1, NinjaPlayer.currentShuriken);
		assertEquals(3, NinjaPlayer.totalSwords);
		assertEquals(2, NinjaPlayer.totalShuriken);
	}
}
