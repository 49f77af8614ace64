/*
 * Exercises the store and its upgrade tabs through a running game host, checking gold, levels,
 * current items and the preferences they write. start commits seeded preferences and then boots
 * the host, and strip opens the upgrade tab under a given height. The last test checks that the
 * store's back returns to whichever screen opened it. tap flips y against a 480-pixel height.
 */
package com.game.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.melsarix.game.GamePrefs;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.model.GameWorld2;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	GameHost h;

	void tap(float x, float y) {
		h.tap(x, 480 - y);
	}

	/**
	 * The editor is committed before the host starts, so the game loads these values. An empty
	 * editor keeps what earlier tests saved.
	 */
	MainMenuScreen start(SharedPreferences.Editor prefs) {
		prefs.commit();
		h = GameHost.start();
		h.waitFor(MainMenuScreen.class);
		return (MainMenuScreen) h.currentScreen();
	}

	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ninzomPref", 0).edit();
	}

	/**
	 * Counts the true cells of a two-dimensional flag array, for example the unlocked sword grid.
	 */
	static int count(boolean[][] a) {
		int n = 0;
		for (boolean[] row : a)
			for (boolean b : row)
				n += b ? 1 : 0;
		return n;
	}

	/**
	 * The tap is at x 200. Height 320 opens tab 0 for swords, 210 opens tab 1 for shuriken, and 95
	 * opens tab 2 for lives.
	 */
	UpgradeScreen strip(float y, int tab) {
		tap(200, y);
		UpgradeScreen u = (UpgradeScreen) h.currentScreen();
		assertEquals(tab, u.tab);
		return u;
	}

	/** Buying spends gold, raises and keeps the level, makes it current; too little gold, life cap, back; all five swords. */
	@Test
	public void buyingSpendsGoldRaisesAndKeepsLevels() {
		// Starts with 500 gold and 80 lives in mode 1, level 0.
		MainMenuScreen menu = start(prefs().putInt("GAMESCORE", 500).putInt("NINJALIFE", 80).putInt("Mode", 1).putInt("Level1", 0));
		assertEquals(500, GameWorld2.score);
		tap(264, 114);
		StoreScreen store = (StoreScreen) h.currentScreen();
		UpgradeScreen u = strip(320, 0);
		// Selects the sword at 235, 220 and buys it at 675, 92 for 300 gold, leaving 200. That
		// sword, index 2, becomes current, the total becomes 3, and all of it is saved.
		tap(235, 220);
		tap(675, 92);
		assertEquals(200, GameWorld2.score);
		assertEquals(1, UpgradeScreen.swordLevels[2]);
		assertEquals(2, NinjaPlayer.currentSword);
		assertEquals(3, NinjaPlayer.totalSwords);
		assertEquals(1, GamePrefs.getInt("SWORD2V", 0));
		assertEquals(2, GamePrefs.getInt("CURRENTSWORD", 0));
		assertEquals(3, GamePrefs.getInt("TOTALSWORDS", 0));
		assertEquals(200, GamePrefs.getInt("GAMESCORE", 0));
		// Buying its next step is refused with no change in gold and no gold dialog.
		tap(675, 92);
		assertEquals("step 2 of sword 3 is locked in mode 1 level 0", 200, GameWorld2.score);
		assertEquals(1, UpgradeScreen.swordLevels[2]);
		assertFalse(u.insufficientGold);
		tap(687, 40);
		assertSame(store, h.currentScreen());

		// Two life buys take 100 gold and bring 80 lives to 100. A third buy is refused without
		// the dialog.
		u = strip(95, 2);
		tap(675, 92);
		tap(675, 92);
		assertEquals(100, NinjaPlayer.maxLives);
		assertEquals(100, GameWorld2.score);
		assertEquals(100, GamePrefs.getInt("NINJALIFE", 0));
		tap(675, 92);
		assertEquals("past 100 is refused silently", 100, NinjaPlayer.maxLives);
		assertEquals(100, GameWorld2.score);
		assertFalse(u.insufficientGold);
		tap(687, 40);

		// Shuriken 1 costs 80, so 100 gold becomes 20. It becomes current, and the total becomes
		// 2.
		u = strip(210, 1);
		tap(235, 275);
		tap(675, 92);
		assertEquals(1, UpgradeScreen.shuriLevels[1]);
		assertEquals(20, GameWorld2.score);
		assertEquals(1, NinjaPlayer.currentShuriken);
		assertEquals(2, NinjaPlayer.totalShuriken);
		assertEquals(1, GamePrefs.getInt("SHURI1V", 0));
		assertEquals(1, GamePrefs.getInt("CURRENTSHURI", 0));
		assertEquals(2, GamePrefs.getInt("TOTALSHURI", 0));
		// With 20 gold the next step is refused, and the gold dialog opens. While it is open the
		// back tap does nothing, and a tap at 400, 159 closes it.
		tap(675, 92);
		assertTrue(u.insufficientGold);
		assertEquals(20, GameWorld2.score);
		assertEquals(1, UpgradeScreen.shuriLevels[1]);
		tap(687, 40);
		assertSame("the dialog is modal", u, h.currentScreen());
		assertTrue(u.insufficientGold);
		tap(400, 159);
		assertFalse(u.insufficientGold);
		tap(687, 40);
		// 687, 40 is the tab's back and 687, 55 is the store's back, which returns to the main
		// menu object.
		tap(687, 55);
		assertSame(menu, h.currentScreen());

		// Restarting the host shows that the upgrade levels, gold and lives were saved and load
		// again.
		h.finish();
		start(prefs());
		assertEquals(1, UpgradeScreen.swordLevels[2]);
		assertEquals(1, UpgradeScreen.shuriLevels[1]);
		assertEquals(20, GameWorld2.score);
		assertEquals(100, NinjaPlayer.maxLives);

		// In mode 2 with 700 gold, the sword at 235, 110 can be bought, which raises the total to
		// 5.
		GamePrefs.putInt("Mode", 2);
		GameWorld2.score = 700;
		tap(264, 114);
		strip(320, 0);
		tap(235, 110);
		tap(675, 92);
		assertEquals("the fifth sword counts", 5, NinjaPlayer.totalSwords);
	}

	/** updateAvailability: what a mode and its unlocked level open, higher modes keeping the lower ones. */
	@Test
	public void availabilityFollowsModeAndUnlockedLevel() {
		start(prefs());
		tap(264, 114);
		// Each case gives the mode, that mode's unlocked level, and the expected counts of open
		// sword and shuriken cells. For example, mode 0 at level 4 opens 5 sword cells and 1
		// shuriken cell.
		int[][] cases = { { 0, 0, 1, 1 }, { 0, 4, 5, 1 }, { 0, 9, 6, 6 }, { 1, 0, 7, 6 }, { 1, 9, 12, 10 }, { 2, 3, 15, 12 },
				{ 3, 9, 15, 15 } };
		for (int[] c : cases) {
			GamePrefs.putInt("Mode", c[0]);
			GamePrefs.putInt("Level" + c[0], c[1]);
			UpgradeScreen u = strip(320, 0);
			String at = "mode " + c[0] + " level " + c[1];
			assertEquals(at, c[2], count(u.swordAvailable));
			assertEquals(at, c[3], count(u.shuriAvailable));
			assertTrue(at, u.swordAvailable[0][0] && u.shuriAvailable[0][0]);
			tap(687, 40);
		}
		GamePrefs.putInt("Mode", 0);
		GamePrefs.putInt("Level0", 4);
		UpgradeScreen u = strip(320, 0);
		// At mode 0, level 4, sword cell 1, 1 is open, sword cell 1, 2 is closed, and shuriken
		// cell 0, 1 is closed.
		assertTrue(u.swordAvailable[1][1] && !u.swordAvailable[1][2] && !u.shuriAvailable[0][1]);
	}

	/** Back returns to whichever screen opened the store (carousel, level select, paused level); a buy there sets the damage. */
	@Test
	public void backReturnsToTheScreenThatOpenedTheStore() {
		// Starts with 45 gold. The store is opened from the carousel at 615, 30, and host back
		// returns the same carousel object.
		start(prefs().putInt("GAMESCORE", 45));
		tap(400, 193);
		ModeScrollScreen modes = (ModeScrollScreen) h.currentScreen();
		tap(615, 30);
		assertTrue(h.currentScreen() instanceof StoreScreen);
		h.back();
		assertSame(modes, h.currentScreen());
		tap(400, 240);
		h.advance(100);
		LevelSelectScreen levels = (LevelSelectScreen) h.currentScreen();
		tap(737, 35);
		StoreScreen store = (StoreScreen) h.currentScreen();
		strip(320, 0);
		// Host back from an upgrade tab returns to the store, and the store's back then returns to
		// the level select it came from.
		h.back();
		assertSame(store, h.currentScreen());
		tap(687, 55);
		assertSame(levels, h.currentScreen());
		tap(393, 318);
		h.advance(100);
		LevelScreen level = (LevelScreen) h.currentScreen();
		// 750, 430 pauses the level, and 80, 440 opens the store from the pause menu.
		tap(750, 430);
		assertEquals(LevelScreen.STATE_PAUSED, level.state);
		tap(80, 440);
		int sword = UpgradeScreen.swordLevels[0], shuri = UpgradeScreen.shuriLevels[0];
		strip(320, 0);
		// One sword step and one shuriken step together spend all 45 gold.
		tap(675, 92);
		tap(687, 40);
		strip(210, 1);
		tap(675, 92);
		tap(687, 40);
		assertEquals(0, GameWorld2.score);
		tap(687, 55);
		assertSame(level, h.currentScreen());
		assertEquals(LevelScreen.STATE_PAUSED, level.state);
		// After the store closes, the level is still paused, and each damage value equals row 0 of
		// its table at the bought level plus one.
		assertEquals(NinjaPlayer.swordDamageTable[0][sword + 1], GameWorld2.swordDamage, 0);
		assertEquals(NinjaPlayer.shurikenDamageTable[0][shuri + 1], GameWorld2.shurikenDamage, 0);
	}
}
