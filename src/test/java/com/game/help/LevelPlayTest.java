/*
 * Plays a mode-0 level through a running game host, checking spawning, walking and dashing, weapon
 * swaps, attacks, the power cooldown and hitbox placement. start seeds the game's shared
 * preferences before the host boots, and enter goes from the main menu into a level. turn and kill
 * build inputs on the touch pads and buttons. Host taps here count y from the top.
 */
package com.game.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.entity.AnimatedEffect;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.model.GameWorld2;
import com.melsarix.game.model.NoteSpawner;
import com.melsarix.game.model.SceneRenderer2;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	/**
	 * savedInts must come as key, value pairs with String keys and Integer values, or the casts
	 * fail. An example is start("NINJALIFE", 1000).
	 */
	static GameHost start(Object... savedInts) {
		SharedPreferences.Editor saved = RuntimeEnvironment.getApplication().getSharedPreferences("ninzomPref", 0).edit();
		for (int i = 0; i < savedInts.length; i += 2)
			saved.putInt((String) savedInts[i], (Integer) savedInts[i + 1]);
		// The edits are committed before the host starts, so the game reads them when it loads.
		saved.commit();
		GameHost h = GameHost.start();
		h.waitFor(MainMenuScreen.class);
		return h;
	}

	/**
	 * Taps play, then the centred mode, then the given level cell. It advances one frame before
	 * reading the current screen.
	 */
	static LevelScreen enter(GameHost h, float levelX, float levelY) {
		h.tap(400, 287);
		h.tap(400, 240);
		h.tap(levelX, levelY);
		h.advance(16);
		return (LevelScreen) h.currentScreen();
	}

	/**
	 * Taps the left pad at x 60 or the right pad at x 190 for one 16 ms frame, which is enough to
	 * face that way.
	 */
	static void turn(GameHost h, boolean left) {
		int id = h.press(left ? 60 : 190, 440);
		h.advance(16);
		h.release(id);
		h.advance(16);
	}

	/**
	 * Runs up to 8 rounds, each facing the zombie and pressing the throw button at 645. A round
	 * waits at least 30 frames, and then until no projectile is left, for at most 100 frames or
	 * 1.6 s.
	 */
	static void kill(GameHost h, GameWorld2 w, AnimatedEffect zombie) {
		for (int t = 0; t < 8 && zombie.hitPoints > 0; t++) {
			turn(h, zombie.position.x < w.player.position.x);
			h.tap(645, 430);
			for (int i = 0; i < 100 && zombie.hitPoints > 0 && (i < 30 || !w.projectiles.isEmpty()); i++)
				h.advance(16);
		}
	}

	@Test // Zombies come one per gapTime, 3..11 units from the ninja, up to the lane's limit; each that reaches him costs 8 lives
	public void zombiesComeOnScheduleAndCostLives() {
		// With 1000 lives the hits never end the level, so all 875 frames, 14 s in all, are
		// played.
		GameHost h = start("NINJALIFE", 1000);
		GameWorld2 w = enter(h, 393, 162).gameState;
		NoteSpawner s = w.spawner;
		assertEquals(4.5f, s.gapTime, 0);
		assertEquals(1, w.zombies.size());
		int lives = 1000, hits = 0;
		for (int f = 0; f < 875; f++) {
			int n = s.spawnCount;
			float before = s.spawningTime;
			h.advance(16);
			if (s.spawnCount != n) {
				// A spawn must happen in the frame where spawningTime crosses gapTime times the
				// previous count. From one zombie, 14 s crosses 4.5, 9 and 13.5, which brings the
				// count to 4.
				assertTrue(before <= s.gapTime * n && s.spawningTime > s.gapTime * n);
				// The newest zombie appears a whole number of units from the player, between 3 and
				// 11 inclusive.
				float d = Math.abs(w.zombies.get(w.zombies.size() - 1).position.x - w.player.position.x);
				assertTrue(d >= 3 && d <= 11 && Math.abs(d - Math.round(d)) < 1e-3f);
			}
			// Each change in lives must be a loss of exactly 8, and it leaves the player in state
			// 0.
			if (NinjaPlayer.maxLives != lives) {
				assertEquals(lives -= 8, NinjaPlayer.maxLives);
				assertEquals(0, w.player.state);
				hits++;
			}
		}
		assertEquals(4, s.spawnCount);
		assertTrue(hits > 0);
		// Pushing spawningTime to 1000 releases every remaining spawn. Lane 0 and the total both
		// stop at 10.
		s.spawningTime = 1000;
		h.advance(16 * 20);
		assertEquals(10, s.laneCounts[0]);
		assertEquals(10, s.spawnCount);
	}

	@Test // A held pad walks the ninja (clamped at the left end, not from the gap); upper-screen pans and flings dash, not past the end
	public void padsWalkAndSwipesDash() {
		GameHost h = start();
		GameWorld2 w = enter(h, 393, 162).gameState;
		NinjaPlayer p = w.player;
		w.zombies.get(0).position.x = p.position.x - 19;
		// Holding the left pad for 1 s walks the player at -10 units per second and flips the
		// renderer's scale to -1. The player stops at x 3.
		int id = h.press(60, 440);
		h.advance(1000);
		assertEquals(1, p.state);
		assertEquals(-10, p.velocity.x, 0);
		assertEquals(-1, SceneRenderer2.scale, 0);
		assertEquals(3, p.position.x, 0);
		h.release(id);
		h.advance(32);
		assertEquals(5, p.state);
		// A leftward fling while already at x 3 neither dashes nor moves the player.
		h.fling(500, 100, 300, 100);
		assertEquals(5, p.state);
		assertEquals(3, p.position.x, 0);
		// A press at x 135, between the two pads, does not move the player.
		id = h.press(135, 440);
		h.advance(300);
		h.release(id);
		assertEquals(3, p.position.x, 0);
		// Holding the right pad for 320 ms from x 3 at 10 units per second gives 3 + 3.2 = 6.2,
		// which the assert checks within 0.4.
		id = h.press(190, 440);
		h.advance(320);
		h.release(id);
		h.advance(16);
		assertEquals(1, SceneRenderer2.scale, 0);
		float x = p.position.x;
		assertEquals(6.2f, x, 0.4f);
		// A rightward fling dashes the player, state 7, more than 10 units, and the player is back
		// in state 5 within 700 ms.
		h.fling(300, 100, 500, 100);
		assertEquals(7, p.state);
		h.advance(700);
		assertEquals(5, p.state);
		assertTrue(p.position.x > x + 10);
		x = p.position.x;
		// Host y 450 is in the bottom band, so this fling does not dash.
		h.fling(260, 450, 460, 450);
		assertNotEquals(7, p.state);
		assertEquals(x, p.position.x, 0);
		// A slow 60 px pan to the left, made of three 20 px drags, also dashes, and the dash goes
		// left.
		id = h.press(500, 100);
		h.advance(16);
		for (int i = 1; i <= 3; i++)
			h.drag(id, 500 - 20 * i, 100);
		h.release(id);
		h.advance(16);
		assertEquals(7, p.state);
		assertTrue(p.velocity.x < 0);
	}

	@Test // Swaps cycle and save the weapons; the sword strikes for its damage, the shuriken flies at the throw's end; a kill pays the sword's gold
	public void buttonsAttackSwapWeaponsAndKillsPayBySword() {
		// With 3 swords, three taps on the swap button land on sword 0 and two more land on sword
		// 2. The choice is saved, and sword 2 deals 1.5.
		GameHost h = start("TOTALSWORDS", 3, "TOTALSHURI", 5, "CURRENTSHURI", 4);
		GameWorld2 w = enter(h, 393, 162).gameState;
		NinjaPlayer p = w.player;
		for (int i = 0; i < 3; i++)
			h.tap(350, 435);
		assertEquals(0, NinjaPlayer.currentSword);
		h.tap(350, 435);
		h.tap(350, 435);
		assertEquals(2, NinjaPlayer.currentSword);
		assertEquals(2, GamePrefs.getInt("CURRENTSWORD", -1));
		assertEquals(1.5f, GameWorld2.swordDamage, 0);
		// A sword strike puts the player in state 3, and the player is back in state 5 within 700
		// ms.
		h.tap(750, 430);
		assertEquals(3, p.state);
		h.advance(700);
		assertEquals(5, p.state);
		AnimatedEffect zombie = w.zombies.get(0);
		boolean left = zombie.position.x < p.position.x;
		// The throw holds state 4 with no projectile until its end. The projectile's speed is 25,
		// signed by which side the zombie was on before turn(h, !left).
		turn(h, !left);
		h.tap(645, 430);
		assertEquals(4, p.state);
		assertTrue(w.projectiles.isEmpty());
		for (int i = 0; i < 40 && w.projectiles.isEmpty(); i++)
			h.advance(16);
		assertEquals(left ? 25 : -25, w.projectiles.get(0).velocity.x, 0);
		for (int i = 0; i < 400 && zombie.phase == 1; i++)
			h.advance(16);
		// Strikes until the zombie's hit points leave 3. One strike takes 1.5 and leaves 1.5.
		for (int t = 0; t < 8 && zombie.hitPoints == 3; t++) {
			turn(h, zombie.position.x < p.position.x);
			h.tap(750, 430);
			h.advance(700);
		}
		assertEquals(3 - 1.5f, zombie.hitPoints, 0);
		// The kill leaves the zombie in phase 2 and pays 20 gold. The body is removed within 1.5
		// s.
		kill(h, w, zombie);
		assertEquals(2, zombie.phase);
		assertEquals(1, w.killCount);
		assertEquals(20, GameWorld2.score);
		h.advance(1500);
		assertFalse(w.zombies.contains(zombie));
		// With 5 shuriken and number 4 current, one swap wraps to 0, since (4 + 1) mod 5 is 0. The
		// choice is saved, and shuriken 0 deals 0.25.
		h.tap(430, 435);
		assertEquals(0, NinjaPlayer.currentShuriken);
		assertEquals(0, GamePrefs.getInt("CURRENTSHURI", -1));
		assertEquals(0.25f, GameWorld2.shurikenDamage, 0);
	}

	@Test // The power button casts the mode's power only once the cooldown (~20 s) has run, and the cooldown starts again
	public void powerCastsOnlyAfterItsCooldown() {
		// The power is refused at once and again after 19 s, but it casts at 20.5 s. The player
		// rises above y 5, lands at 4.75 in state 5, and the next tap is refused again.
		GameHost h = start("NINJALIFE", 100000);
		NinjaPlayer p = enter(h, 393, 162).gameState.player;
		h.tap(545, 430);
		assertNotEquals(6, p.state);
		h.advance(19000);
		h.tap(545, 430);
		assertNotEquals(6, p.state);
		h.advance(1500);
		h.tap(545, 430);
		assertEquals(6, p.state);
		h.advance(100);
		assertTrue(p.position.y > 5);
		for (int i = 0; i < 250 && p.state == 6; i++)
			h.advance(16);
		assertEquals(5, p.state);
		assertEquals(4.75f, p.position.y, 0);
		h.tap(545, 430);
		assertNotEquals(6, p.state);
	}

	@Test // A zombie with an attached sprite drawn last has its hitbox where that sprite is drawn
	public void attachedSpriteHitBoxLiesWhereItIsDrawn() {
		GameHost h = start();
		GameWorld2 w = enter(h, 393, 162).gameState;
		AnimatedEffect zombie = w.zombies.get(0);
		// Kind 1 in phase 0 is the case that draws the attached frame.
		zombie.kind = 1;
		zombie.phase = 0;
		TextureRegion attached = NinjaAssets.smallZombieWalkFrames[3].getAtlasRegion();
		Rectangle drawn = new Rectangle();
		new SceneRenderer2(new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y, float width, float height) {
				// A flipped draw passes a negative width, so the left edge is the smaller of x and
				// x + width, and the width is its absolute value.
				if (region == attached)
					drawn.set(Math.min(x, x + width), y, Math.abs(width), height);
				super.draw(region, x, y, width, height);
			}
		}, w).render();
		assertTrue(drawn.width > 0);
		// The hitbox must match the drawn frame to within 1e-4 on every side.
		assertEquals(drawn.x, zombie.hitBox.x, 1e-4f);
		assertEquals(drawn.y, zombie.hitBox.y, 1e-4f);
		assertEquals(drawn.width, zombie.hitBox.width, 1e-4f);
		assertEquals(drawn.height, zombie.hitBox.height, 1e-4f);
	}
}
