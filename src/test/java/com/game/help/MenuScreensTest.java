package com.game.help;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.melsarix.game.DebugFlags;
import com.melsarix.game.GamePrefs;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	static GameHost menu() {
		GameHost h = GameHost.start();
		h.waitFor(MainMenuScreen.class);
		return h;
	}

	static void tap(GameHost h, float x, float y) {
		h.tap(x, 480 - y);
	}

	static void is(GameHost h, Class<?> type) {
		assertSame(type, h.currentScreen().getClass());
	}

	static void left(GameHost h) {
		h.fling(600, 240, 400, 240);
		h.advance(300);
	}

	static void right(GameHost h) {
		h.fling(400, 240, 600, 240);
		h.advance(300);
	}

	/** A drag of 150 px that rests before it is lifted, so no fling follows. */
	static void drag(GameHost h, ModeScrollScreen s, float dx, int mode) {
		int id = h.press(400, 240);
		for (int i = 1; i <= 5; i++) {
			h.advance(100);
			h.drag(id, 400 + dx * i, 240);
		}
		h.advance(300);
		h.release(id);
		h.advance(2500);
		assertEquals(mode, ModeScreen.defaultMode);
		assertEquals(s.itemCenters[mode], s.carousel.camera.position.x, 0);
	}

	// The buttons slide to their bounds; play, store and help open their screens; sound toggles and is saved; exit finishes.
	@Test
	public void mainMenuButtons() {
		GameHost h = menu();
		MainMenuScreen m = (MainMenuScreen) h.currentScreen();
		h.advance(3000);
		assertEquals(m.playButtonBounds.x, m.playSprite.getX(), 0.01);
		assertEquals(m.playButtonBounds.y, m.playSprite.getY(), 0.01);
		assertEquals(m.helpButtonBounds.x, m.helpSprite.getX(), 0.01);
		assertEquals(m.helpButtonBounds.y, m.helpSprite.getY(), 0.01);
		assertEquals(m.storeButtonBounds.x, m.storeSprite.getX(), 0.01);
		assertEquals(m.storeButtonBounds.y, m.storeSprite.getY(), 0.01);
		boolean sound = DebugFlags.enabled;
		tap(h, 750, 440);
		assertEquals(!sound, DebugFlags.enabled);
		assertEquals(!sound, GamePrefs.getBool("sound", sound));
		tap(h, 400, 193);
		is(h, ModeScrollScreen.class);
		h.back();
		is(h, MainMenuScreen.class);
		tap(h, 264, 114);
		is(h, StoreScreen.class);
		h.back();
		is(h, MainMenuScreen.class);
		tap(h, 540, 115);
		is(h, HelpScreen.class);
		h.back();
		is(h, MainMenuScreen.class);
		assertFalse(h.activity.isFinishing());
		tap(h, 50, 30);
		assertTrue(h.activity.isFinishing());
	}

	// Flings and drags step the selection both ways, clamped at VILLAGE and DARK ARENA; a tap opens the level select of the mode under it; back returns.
	@Test
	public void modeCarousel() {
		GameHost h = menu();
		GamePrefs.putInt("Mode", 3);
		tap(h, 400, 193);
		ModeScrollScreen s = (ModeScrollScreen) h.currentScreen();
		right(h);
		assertEquals(0, ModeScreen.defaultMode);
		for (int i = 1; i <= 4; i++) {
			left(h);
			assertEquals(Math.min(i, 3), ModeScreen.defaultMode);
		}
		right(h);
		h.advance(1500);
		assertEquals(2, ModeScreen.defaultMode);
		assertEquals(s.itemCenters[2], s.carousel.camera.position.x, 1);
		drag(h, s, -30, 3);
		drag(h, s, 30, 2);
		tap(h, 230, 225);
		is(h, LevelSelectScreen.class);
		assertEquals(1, ModeScreen.defaultMode);
		h.back();
		is(h, ModeScrollScreen.class);
		h.back();
		is(h, MainMenuScreen.class);
	}

	// Level 1 and the levels the saved count opens start with their index; a locked level ignores the tap; store and back.
	@Test
	public void levelSelect() {
		GameHost h = menu();
		GamePrefs.putInt("Level0", 2);
		tap(h, 400, 193);
		tap(h, 400, 225);
		is(h, LevelSelectScreen.class);
		assertEquals(2, LevelSelectScreen.unlockedLevels);
		tap(h, 203, 183);
		is(h, LevelSelectScreen.class);
		tap(h, 737, 35);
		is(h, StoreScreen.class);
		h.back();
		is(h, LevelSelectScreen.class);
		h.back();
		is(h, ModeScrollScreen.class);
		tap(h, 400, 225);
		tap(h, 478, 253);
		is(h, LevelScreen.class);
		assertEquals(2, LevelSelectScreen.chosenLevel);
	}

	// Rules: a locked mode's tap shows the overlay and opens nothing; each mode reads its own count; level 1 opens at count 0.
	@Test
	public void lockedModesAndPerModeCounts() {
		GameHost h = menu();
		GamePrefs.putInt("Level2", 5);
		tap(h, 400, 193);
		ModeScrollScreen s = (ModeScrollScreen) h.currentScreen();
		left(h);
		tap(h, 400, 225);
		is(h, ModeScrollScreen.class);
		assertTrue(s.carousel.active);
		left(h);
		assertEquals(1, ModeScreen.defaultMode);
		h.back();
		GamePrefs.putInt("Mode", 3);
		tap(h, 400, 193);
		left(h);
		tap(h, 400, 225);
		assertEquals(5, LevelSelectScreen.unlockedLevels);
		h.back();
		right(h);
		right(h);
		tap(h, 400, 225);
		assertEquals(0, LevelSelectScreen.unlockedLevels);
		tap(h, 298, 253);
		is(h, LevelSelectScreen.class);
		tap(h, 393, 318);
		is(h, LevelScreen.class);
		assertEquals(0, LevelSelectScreen.chosenLevel);
	}
}
