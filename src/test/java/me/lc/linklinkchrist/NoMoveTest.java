package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.ShopManager;

@RunWith(RobolectricTestRunner.class)
public class NoMoveTest extends GameTestBase {
	/** A full board whose only joinable pair is the two 27s; once they clear, nothing joins. */
	private static final int[][] BOARD = {
			{ 1, 16, 4, 6, 20, 18, 11 },
			{ 22, 9, 13, 19, 17, 14, 20 },
			{ 8, 16, 3, 8, 6, 4, 12 },
			{ 24, 26, 21, 27, 27, 0, 7 },
			{ 2, 15, 22, 23, 12, 14, 15 },
			{ 25, 9, 10, 13, 2, 17, 23 },
			{ 21, 25, 1, 24, 7, 5, 26 },
			{ 11, 10, 5, 0, 3, 18, 19 } };

	@Test
	public void noMoveLeftRearrangesOrPauses() {
		start();
		playStage(1);

		String before = lay();
		tapCell(4, 4);
		tapCell(4, 5);
		awaitGameThreads();
		assertEquals(0, ShopManager.instance.assertInfo.getReArrangeCount());
		assertTrue(settings().getString("MyAssert", "").contains("\"reArrangeCount\":0"));
		assertNotEquals(before.replace("27", "-1"), boardText());
		assertFalse(GameManager.instance.isPaused());
		// The laid tile replaced the dealt one, so the cleared cell shows no tile at all.
		for (Node sprite : GameTestBase.<List<Node>>field(blocks()[4][4], "children"))
			assertFalse(sprite.isVisible());

		lay();
		tapCell(4, 4);
		tapCell(4, 5);
		awaitGameThreads();
		assertTrue(GameManager.instance.isPaused());
		assertSame(gameLayer(), ((Node) field(gameLayer(), "pauseBlock")).getParent());
	}

	/** Puts BOARD on the game's board, then returns it as text. */
	private static String lay() {
		for (int r = 0; r < BOARD.length; r++)
			for (int c = 0; c < BOARD[r].length; c++)
				blocks()[r + 1][c + 1].setBlockItemIndex(BOARD[r][c]);
		return boardText();
	}
}
