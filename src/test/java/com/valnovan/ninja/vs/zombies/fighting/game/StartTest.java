/*
 * Checks the launch order and the wake lock. The company logo shows until about 2 s, then the
 * loading screen shows, and tapping it reaches the main menu. A "DoNotDimScreen" wake lock is held
 * while resumed and released on pause.
 */
package com.valnovan.ninja.vs.zombies.fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import android.os.PowerManager;

import com.game.help.CompanySplashScreen;
import com.game.help.MainMenuScreen;
import com.game.help.SplashScreen;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;

import host.GameHost;

/** The start: company logo, after about 2 s the loading screen, then on a tap the main menu; the wake lock follows resume and pause. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsWithLogoThenLoadingScreen() {
		GameHost host = GameHost.start();
		// The activity's callbacks are the same object as the game's static navigator.
		assertSame(host.activity.callbacks, NinzomGame.navigator);
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertEquals("DoNotDimScreen", shadowOf(wakeLock).getTag());
		assertTrue(wakeLock.isHeld());

		// At 1.9 s the logo still shows. By 2.2 s the loading screen has replaced it.
		host.advance(1900);
		assertTrue(host.currentScreen() instanceof CompanySplashScreen);
		host.advance(300);
		assertTrue(host.currentScreen() instanceof SplashScreen);

		host.pause();
		assertFalse(wakeLock.isHeld());
		host.resume();
		assertTrue(wakeLock.isHeld());

		host.waitFor(MainMenuScreen.class);
		// The loading screen's nextScreen is the main menu that is now showing. The asset checks
		// below confirm that loading completed.
		assertSame(SplashScreen.nextScreen, host.currentScreen());
		assertNotNull(NinjaAssets.exitButtonSprite);
		assertNotNull(NinjaAssets.ninjaHitSounds[2]);
	}
}
