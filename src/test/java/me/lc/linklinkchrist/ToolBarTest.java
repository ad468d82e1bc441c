package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameMap;
import me.lc.linklinkchrist.core.ShopManager;
import me.lc.linklinkchrist.entity.AssertInfo;

@RunWith(RobolectricTestRunner.class)
public class ToolBarTest extends GameTestBase {
	/**
	 * Tool-bar x positions, all at the bar's y.
	 */
	private static final float SHOP = 20, FINDER = 78, REARRANGE = REARRANGE_TOOL_X, TIMER = 250, BAR = TOOL_BAR_Y;

	@Test
	public void toolsSpendAndOpenTheShopWhenNoneLeft() {
		start();
		playStage(1);
		AssertInfo pocket = ShopManager.instance.assertInfo;
		Object tools = field(gameLayer(), "scoreToolsBlock");

		tapAt(FINDER, BAR);
		// The default 2 finders drop to 1.
		assertEquals(1, pocket.getFinderCount());
		assertEquals("1", ((Label) field(tools, "finderCount")).getText());
		assertTrue(((Node) field(GameMap.class, "spriteFinder1")).isVisible());
		// Clearing the marked pair hides the hint; the moves left spend no rearrange and don't pause.
		// The after-clear search runs on its own thread: some rounds give a wrong order its chance.
		for (int round = 0; round < 8; round++) {
			tap((Node) field(GameMap.class, "spriteFinder1"));
			tap((Node) field(GameMap.class, "spriteFinder2"));
			awaitGameThreads();
			assertFalse(((Node) field(GameMap.class, "spriteFinder1")).isVisible());
			// Clearing the hinted pair never spent a rearrange, so the board still had moves.
			assertEquals(1, pocket.getReArrangeCount());
			assertFalse(GameManager.instance.isPaused());
			// Refill so each round can spend one finder on a new hint.
			pocket.setFinderCount(1);
			tapAt(FINDER, BAR);
		}

		String board = boardText();
		tapAt(REARRANGE, BAR);
		assertEquals(0, pocket.getReArrangeCount());
		// Spending the last rearrange must change the board.
		assertNotEquals(board, boardText());

		setSecondsLeft(50);
		tapAt(TIMER, BAR);
		assertEquals(0, pocket.getTimerCount());
		// A timer used with 50 seconds left leaves 60.
		assertEquals(60, GameManager.instance.getCurrentGameSecond());
		assertTrue(GameManager.instance.isTimeAdded());
		// The spend is saved into the stored pocket at once.
		assertTrue(settings().getString("MyAssert", "").contains("\"timerCount\":0"));

		tapAt(REARRANGE, BAR);
		// With zero rearranges the tap pauses and shows the pause block instead of spending.
		assertTrue(GameManager.instance.isPaused());
		assertSame(gameLayer(), ((Node) field(gameLayer(), "pauseBlock")).getParent());
		assertEquals(0, pocket.getReArrangeCount());

		// In a time game the timer does nothing.
		idleFor(0.3f);
		// Menu on the pause block leads back to the main menu, from which a time game starts.
		tap(field(field(gameLayer(), "pauseBlock"), "btnMenu"));
		tap(field(menuLayer(), "timeButton"));
		readyGo();
		// The pocket is given one timer so an unchanged count proves the timer was ignored, not
		// empty.
		pocket.setTimerCount(1);
		setSecondsLeft(50);
		tapAt(TIMER, BAR);
		assertEquals(1, pocket.getTimerCount());
		assertEquals(50, GameManager.instance.getCurrentGameSecond());
		assertFalse(GameManager.instance.isPaused());
		tapAt(SHOP, BAR);
		// The shop at x 20 pauses the game.
		assertTrue(GameManager.instance.isPaused());
	}
}
