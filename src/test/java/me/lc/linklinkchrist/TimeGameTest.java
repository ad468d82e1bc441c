/*
 * Starts a time game, clears a whole board plus one pair, and checks that the board refills with
 * no win and no pause. It then runs the clock down to zero and checks the time-up win: the win
 * block without Next, a paused game, and 29 cleared pairs both counted and saved as totalCouples.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameType;

@RunWith(RobolectricTestRunner.class)
public class TimeGameTest extends GameTestBase {
	@Test
	public void clearedBoardRegeneratesAndTimeUpWins() {
		settings().edit().putString("MyAssert", MANY_REARRANGES).commit();
		start();
		tap(field(menuLayer(), "timeButton"));
		readyGo();
		assertEquals(GameType.Time, GameManager.instance.CurrentGameType);
		// A time game starts at 99 seconds.
		assertEquals(99, GameManager.instance.getCurrentGameSecond());
		Node win = field(gameLayer(), "winBlock");

		for (int pair = 0; pair < 29; pair++)
			clearPair();
		assertNull(win.getParent());
		assertFalse(GameManager.instance.isPaused());
		// Empty cells show as "-1," and are dropped, so what is left counts the tiles: 56 on a new
		// board minus the 2 just cleared is 54.
		int tiles = boardText().replace("-1,", "").split(",").length;
		assertEquals(56 - 2, tiles);

		setSecondsLeft(1);
		// One tick from 1 second left ends the time game.
		tick();
		assertSame(gameLayer(), win.getParent());
		assertFalse(((Node) field(win, "btnNext")).isVisible());
		assertTrue(GameManager.instance.isPaused());
		assertEquals(29, GameManager.instance.getTimeGameClearCount());
		assertEquals(29, settings().getInt("totalCouples", 0));
	}
}
