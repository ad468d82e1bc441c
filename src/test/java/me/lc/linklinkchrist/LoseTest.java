/*
 * Runs the clock out on stage 1. The lose panel must appear only on the tick that uses up the last
 * second, pausing the game, and retry must deal a new board and restart at 60 seconds after the
 * ready-go.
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

@RunWith(RobolectricTestRunner.class)
public class LoseTest extends GameTestBase {
	@Test
	public void timeOutLosesAndRetryStartsAgain() {
		start();
		playStage(1);
		Node lose = field(gameLayer(), "loseBlock");
		setSecondsLeft(2);
		tick();
		assertNull(lose.getParent());
		tick();
		assertSame(gameLayer(), lose.getParent());
		assertTrue(GameManager.instance.isPaused());

		idleFor(0.5f);
		String board = boardText();
		tap(field(lose, "btnRetry"));
		assertNull(lose.getParent());
		// Retry deals again, so the board text must change.
		assertFalse(board.equals(boardText()));
		readyGo();
		assertFalse(GameManager.instance.isPaused());
		assertEquals(60, GameManager.instance.getCurrentGameSecond());
	}
}
