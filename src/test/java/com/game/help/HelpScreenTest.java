/*
 * Drives the help tutorial through a running game host. The test taps and flings through each
 * stage and checks the stage, the step counter and the world state. It also captures the tip text
 * that is drawn, by swapping the small font for one that records each string passed to
 * drawMultiLine. stand makes every action start from a resting player, and act adds asserts on the
 * stage and count that follow.
 */
package com.game.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.model.GameWorld;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {
	GameHost h;
	HelpScreen s;
	GameWorld w;
	String tip;

	/**
	 * Test coordinates count y from the bottom of a 480-pixel screen, so tap(540, 115) reaches the
	 * host at y 365.
	 */
	void tap(float x, float y) {
		h.tap(x, 480 - y);
	}

	/**
	 * Advances in 100 ms steps, at most 50 times or 5 s, until the player is in state 5 and not
	 * locked. Taps during an action are not counted, as the swing and power checks below show.
	 */
	void stand() {
		for (int i = 0; i < 50 && (w.player.state != 5 || w.player.locked); i++)
			h.advance(100);
		assertEquals(5, w.player.state);
	}

	void act(float x, float y, int stage, int count) {
		stand();
		tap(x, y);
		assertEquals(stage, s.stage);
		assertEquals(count, s.stepCounter);
	}

	/**
	 * No tip is drawn within the first 800 ms, but the current stage's tip is drawn by 1200 ms.
	 * The tip therefore appears within that window.
	 */
	void tipShows() {
		tip = null;
		h.advance(800);
		assertNull(tip);
		h.advance(400);
		assertEquals(s.tips[s.stage], tip);
	}

	/** Each step advances after three of its actions (with its guard), shows its tip, wraps; swipes on any screen height; Back leaves. */
	@Test
	public void stepsAdvanceAfterThreeActionsShowTheirTipAndWrap() {
		h = GameHost.start();
		h.waitFor(MainMenuScreen.class);
		tap(540, 115);
		s = (HelpScreen) h.currentScreen();
		w = s.state;
		BitmapFont font = NinjaAssets.smallFont;
		// The font must be swapped before the first tipShows. tip always holds the last multi-line
		// string drawn.
		NinjaAssets.smallFont = new BitmapFont(font.getData(), font.getRegion(), false) {
			@Override
			public TextBounds drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y) {
				tip = str.toString();
				return super.drawMultiLine(batch, str, x, y);
			}
		};
		tipShows();

		// The throw's spinner spawns on its last frame, but stage 0 does not count it. Only the
		// stage's own action, the tap at 750, raises the counter.
		tap(645, 50);
		for (int i = 0; i < 60 && w.particles.isEmpty(); i++)
			h.advance(16);
		assertEquals("the throw's last frame spawns one spinner", 1, w.particles.size());
		assertEquals(0, s.stepCounter);
		stand();
		h.advance(1000);
		assertTrue(w.particles.isEmpty());
		// The first counted swing puts the player in state 3. A second tap during that swing is
		// ignored.
		act(750, 50, 0, 1);
		assertEquals(3, w.player.state);
		tap(750, 50);
		assertEquals("no count while swinging", 1, s.stepCounter);
		act(750, 50, 0, 2);
		// The third action moves to the next stage and resets the counter to 0.
		act(750, 50, 1, 0);
		tipShows();

		act(645, 50, 1, 1);
		act(645, 50, 1, 2);
		act(645, 50, 2, 0);

		act(545, 50, 2, 1);
		// Waiting 100 ms means this tap lands while the power is still active.
		h.advance(100);
		tap(545, 50);
		assertEquals("no count during the power", 1, s.stepCounter);
		act(545, 50, 2, 2);
		act(545, 50, 3, 0);
		// Finishing stage 2 leaves roundIndex at 2.
		assertEquals(2, w.roundIndex);

		// Taps at 350 and 430 both count in stage 3, and afterwards tierIndex is 2 and trailStyle
		// is 1.
		act(350, 40, 3, 1);
		act(430, 40, 3, 2);
		act(350, 40, 4, 0);
		assertEquals(2, w.tierIndex);
		assertEquals(1, w.trailStyle);

		float x = w.player.position.x;
		stand();
		// The pad is held for 500 ms. It counts once and walks the player more than 3 units left.
		int id = h.press(70, 440);
		h.advance(500);
		assertEquals(4, s.stage);
		assertEquals("a held pad counts once", 1, s.stepCounter);
		assertTrue(w.player.position.x < x - 3);
		h.release(id);
		h.advance(100);
		act(180, 40, 4, 2);
		act(70, 40, 5, 0);

		// In stage 5 this tap does not count, but it sets roundIndex to 3 and spawns two targets,
		// which are gone once the player stands.
		act(545, 50, 5, 0);
		assertEquals(3, w.roundIndex);
		assertEquals(2, w.targets.size());
		stand();
		assertTrue(w.targets.isEmpty());
		// Fling coordinates go to the host unflipped, so y 450 lies 30 px above the bottom edge.
		h.fling(250, 450, 490, 450);
		assertEquals("no dodge from the lowest 80 pixels", 0, s.stepCounter);
		h.fling(200, 200, 600, 200);
		assertEquals(7, w.player.state);
		h.fling(600, 200, 200, 200);
		assertEquals(1, s.stepCounter);
		stand();
		h.fling(600, 200, 200, 200);
		stand();
		h.fling(200, 200, 600, 200);
		// The last counted dodge wraps the tutorial back to stage 0 with the counter at 0.
		assertEquals(0, s.stage);
		assertEquals(0, s.stepCounter);
		tipShows();
		// After 8 s the tip is no longer drawn during the next 100 ms, and it is drawn again
		// within 2 s.
		h.advance(8000);
		tip = null;
		h.advance(100);
		assertNull(tip);
		h.advance(2000);
		assertEquals(s.tips[0], tip);

		// The surface is resized to 1600 by 960. A fling at y 700 is 260 px above the bottom there
		// and must still dodge.
		h.graphics.onSurfaceChanged(h.gl, 1600, 960);
		stand();
		h.fling(400, 700, 1200, 700);
		assertEquals("a swipe above the buttons of a taller screen dodges", 7, w.player.state);

		h.back();
		assertTrue(h.currentScreen() instanceof MainMenuScreen);
	}
}
