/*
 * Plays levels to their end through a running game host. The tests check what a win, a loss or a
 * pause writes to the saved preferences, and where each end-screen button leads. win forces a kill
 * count equal to the spawner's capacity and then times the completion. board makes a round trip
 * through the store. Taps here go to the host unflipped, so y counts from the top.
 */
package com.game.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.melsarix.game.DebugFlags;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.model.GameWorld2;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
	static LevelScreen level(GameHost h) {
		return (LevelScreen) h.currentScreen();
	}

	/**
	 * The kill count is set to the spawner's total capacity, as if every enemy had died. The level
	 * is still running after 2.9 s and completed by 3.1 s, which places the completion delay near
	 * 3 s. gameState.state 1 marks the win.
	 */
	static LevelScreen win(GameHost h) {
		LevelScreen ls = level(h);
		ls.gameState.killCount = ls.gameState.spawner.totalCapacity;
		h.advance(2900);
		assertEquals(LevelScreen.STATE_RUNNING, ls.state);
		h.advance(200);
		assertEquals(1, ls.gameState.state);
		assertEquals(LevelScreen.STATE_LEVEL_COMPLETED, ls.state);
		return ls;
	}

	/**
	 * Opens the store from the end screen and returns with its back button. The same LevelScreen
	 * object must come back, so the level is resumed rather than rebuilt.
	 */
	static void board(GameHost h, LevelScreen ls) {
		h.tap(80, 40);
		assertTrue(h.currentScreen() instanceof StoreScreen);
		h.tap(687, 425);
		assertSame(ls, h.currentScreen());
	}

	@Test // A won level completes 3 s after its last kill and unlocks the next level once, after level 10 the next mode; its buttons
	public void completingALevelUnlocksTheNextAndItsButtonsWork() {
		// Level 8 of mode 0 is entered with Level0 saved as 8. A win saves Level0 as 9, one past
		// the chosen index, along with the lives and the current score.
		GameHost h = LevelPlayTest.start("Level0", 8);
		LevelPlayTest.enter(h, 478, 377);
		assertEquals(8, LevelSelectScreen.chosenLevel);
		LevelScreen ls = win(h);
		assertEquals(9, GamePrefs.getInt("Level0", 0));
		assertEquals(NinjaPlayer.maxLives, GamePrefs.getInt("NINJALIFE", -1));
		assertEquals(GameWorld2.score, GamePrefs.getInt("GAMESCORE", -1));
		// Replay builds a new LevelScreen for the same level index. Winning it again leaves Level0
		// at 9, so a repeat win does not raise it.
		h.tap(192, 424);
		assertNotSame(ls, level(h));
		assertEquals(8, LevelSelectScreen.chosenLevel);
		ls = win(h);
		assertEquals(9, GamePrefs.getInt("Level0", 0));
		board(h, ls);
		// Next opens index 9, whose spawner holds 48 enemies. Winning that last level of the mode
		// keeps Level0 at 9, writes Level1 as 0 and Mode as 1.
		h.tap(627, 424);
		assertEquals(9, LevelSelectScreen.chosenLevel);
		assertEquals(48, level(h).gameState.spawner.totalCapacity);
		win(h);
		assertEquals(9, GamePrefs.getInt("Level0", 0));
		assertEquals(0, GamePrefs.getInt("Level1", -1));
		assertEquals(1, GamePrefs.getInt("Mode", 0));
		// Next after a mode's last level switches to mode 1, level 0, whose spawner occupies lane
		// 3 only.
		h.tap(627, 424);
		assertEquals(1, ModeScreen.defaultMode);
		assertEquals(0, LevelSelectScreen.chosenLevel);
		assertArrayEquals(new int[] { 3 }, level(h).gameState.spawner.occupiedLanes);
		win(h);
		assertEquals(1, GamePrefs.getInt("Level1", 0));
		// In the completion screen, 414 opens the level select.
		h.tap(414, 424);
		assertTrue(h.currentScreen() instanceof LevelSelectScreen);
	}

	@Test // The last mode's power drops with two waves; its last level completes the game and Next wraps to the first mode
	public void lastModeCastsItsOwnPowerAndItsLastLevelCompletesTheGame() {
		// With Mode 3, Level3 9 and 100000 lives, the player survives the 20 s wait. Three flings
		// step the carousel to mode 3, and the taps pick the mode and then level 9.
		GameHost h = LevelPlayTest.start("Mode", 3, "Level3", 9, "NINJALIFE", 100000);
		h.tap(400, 287);
		for (int i = 0; i < 3; i++) {
			h.fling(600, 240, 300, 240);
			h.advance(1500);
		}
		h.tap(400, 240);
		h.tap(658, 377);
		h.advance(16);
		GameWorld2 w = level(h).gameState;
		assertEquals(3, ModeScreen.defaultMode);
		assertEquals(9, LevelSelectScreen.chosenLevel);
		// 20.5 s passes the power cooldown. The cast puts the player in state 6 and adds two
		// effects, which end within 200 frames.
		h.advance(20500);
		h.tap(545, 430);
		assertEquals(6, w.player.state);
		assertEquals(2, w.effects.size());
		for (int i = 0; i < 200 && !w.effects.isEmpty(); i++)
			h.advance(16);
		assertNotEquals(6, w.player.state);
		assertFalse(w.player.locked);
		// Winning the last mode's last level sets GAMECOMPLETED and leaves Mode at 3. Next then
		// wraps to mode 0, level 0.
		win(h);
		assertTrue(GamePrefs.getBool("GAMECOMPLETED", false));
		assertEquals(9, GamePrefs.getInt("Level3", 0));
		assertEquals(3, GamePrefs.getInt("Mode", 0));
		h.tap(627, 424);
		assertEquals(0, ModeScreen.defaultMode);
		assertEquals(0, LevelSelectScreen.chosenLevel);
	}

	@Test // At 0 lives the game is over 3 s later (a saved 0 gives 50 lives next); Replay replays, levels opens the level select, the board opens the store, Menu
	public void zeroLivesEndTheGameAndItsButtonsWork() {
		// Each hit costs 8 lives, so 8 saved lives go to 0 on the first hit. The loop allows up to
		// 900 frames, about 14.4 s.
		GameHost h = LevelPlayTest.start("NINJALIFE", 8);
		LevelScreen ls = LevelPlayTest.enter(h, 393, 162);
		for (int i = 0; i < 900 && NinjaPlayer.maxLives > 0; i++)
			h.advance(16);
		assertEquals(0, NinjaPlayer.maxLives);
		assertEquals(2, ls.gameState.player.state);
		// At zero lives the player is in state 2. Game over comes between 2.9 s and 3.1 s later,
		// and 0 lives are saved.
		h.advance(2900);
		assertEquals(LevelScreen.STATE_RUNNING, ls.state);
		h.advance(200);
		assertEquals(LevelScreen.STATE_GAME_OVER, ls.state);
		assertEquals(0, GamePrefs.getInt("NINJALIFE", -1));
		// On the game-over screen 414 is Replay. It starts with 50 lives although 0 was saved.
		h.tap(414, 424);
		assertNotSame(ls, ls = level(h));
		assertEquals(LevelScreen.STATE_RUNNING, ls.state);
		assertEquals(50, NinjaPlayer.maxLives);
		// Setting gameState.state to 2 directly reaches game over after a single 16 ms frame,
		// which lets the later buttons be reached quickly.
		ls.gameState.state = 2;
		h.advance(16);
		assertEquals(LevelScreen.STATE_GAME_OVER, ls.state);
		// 627 opens the level select. After another level is played and lost, board checks the
		// store round trip, and 192 returns to the main menu.
		h.tap(627, 424);
		assertTrue(h.currentScreen() instanceof LevelSelectScreen);
		h.tap(393, 162);
		h.advance(16);
		ls = level(h);
		ls.gameState.state = 2;
		h.advance(16);
		board(h, ls);
		h.tap(192, 424);
		assertTrue(h.currentScreen() instanceof MainMenuScreen);
	}

	@Test // Pause freezes the level; sound, Resume, the activity's pause, Replay with saved lives and gold, the board and Menu
	public void pauseFreezesTheLevelAndItsMenuWorks() {
		// The saved lives, gold and shuriken counts are loaded on entry, so the score starts at 70
		// and one kill here raises it to 75.
		GameHost h = LevelPlayTest.start("NINJALIFE", 60, "GAMESCORE", 70, "TOTALSHURI", 5, "CURRENTSHURI", 4);
		LevelScreen ls = LevelPlayTest.enter(h, 393, 162);
		GameWorld2 w = ls.gameState;
		assertEquals(70, GameWorld2.score);
		LevelPlayTest.kill(h, w, w.zombies.get(0));
		assertEquals(75, GameWorld2.score);
		for (int i = 0; i < 900 && NinjaPlayer.maxLives == 60; i++)
			h.advance(16);
		assertTrue(NinjaPlayer.maxLives < 60);
		// The button at 750, 40 pauses the level, and the spawner's clock then holds still through
		// 1 s. On the pause menu the same spot toggles sound and saves the new value.
		h.tap(750, 40);
		assertEquals(LevelScreen.STATE_PAUSED, ls.state);
		float time = w.spawner.spawningTime;
		h.advance(1000);
		assertEquals(time, w.spawner.spawningTime, 0);
		boolean sound = DebugFlags.enabled;
		h.tap(750, 40);
		assertEquals(!sound, DebugFlags.enabled);
		assertEquals(!sound, GamePrefs.getBool("sound", sound));
		// 192 resumes the level, and the spawner's clock moves on again.
		h.tap(192, 424);
		assertEquals(LevelScreen.STATE_RUNNING, ls.state);
		h.advance(100);
		assertTrue(w.spawner.spawningTime > time);
		// The activity's pause also pauses the level, and after resume the level stays paused
		// until a button is pressed.
		h.pause();
		assertEquals(LevelScreen.STATE_PAUSED, ls.state);
		h.resume();
		h.advance(100);
		assertEquals(LevelScreen.STATE_PAUSED, ls.state);
		// Replay restores the 60 lives and 70 gold that were saved at the start, not the lowered
		// lives or the 75 score.
		h.tap(414, 424);
		assertNotSame(ls, ls = level(h));
		assertEquals(LevelScreen.STATE_RUNNING, ls.state);
		assertEquals(60, NinjaPlayer.maxLives);
		assertEquals(70, GameWorld2.score);
		// Pauses again, goes through the store, then 627 leads to the main menu.
		h.tap(750, 40);
		board(h, ls);
		h.tap(627, 424);
		assertTrue(h.currentScreen() instanceof MainMenuScreen);
	}
}
