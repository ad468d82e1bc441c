/*
 * Starts with 1100 stored gold, pauses stage 1 with back and buys each tool from the pause panel.
 * It checks that gold, stored settings, pocket counts and the tool-bar label all agree. Resume
 * must clear the pause, and the pause menu must return to the main menu with the game timer gone.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.ShopManager;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.entity.AssertInfo;
import me.lc.linklinkchrist.scene.MainScene;

@RunWith(RobolectricTestRunner.class)
public class PauseShopTest extends GameTestBase {
	@Test
	public void backPausesShopSellsWithEnoughGoldResumeAndMenu() {
		settings().edit().putInt("goldCount", 1100).commit();
		start();
		playStage(1);
		Node pause = field(gameLayer(), "pauseBlock");
		AssertInfo pocket = ShopManager.instance.assertInfo;

		pressBack();
		idleFor(0.3f);
		assertTrue(GameManager.instance.isPaused());
		assertSame(gameLayer(), pause.getParent());
		assertEquals("1100", ((Label) field(pause, "goldLabel")).getText());

		tap(field(pause, "btnFinder"));
		tap(field(pause, "btnRearrange"));
		tap(field(pause, "btnTime"));
		// The three buys spend all 1100 gold, so the next finder tap must leave the gold at 0.
		assertEquals(0, StageManager.instance.goldCount);
		tap(field(pause, "btnFinder"));
		// Waits for the game's save threads, so the stored settings are written before they are
		// read.
		awaitGameThreads();
		assertEquals("0", ((Label) field(pause, "goldLabel")).getText());
		assertEquals(0, settings().getInt("goldCount", -1));
		assertEquals(3, pocket.getFinderCount());
		assertEquals(2, pocket.getReArrangeCount());
		assertEquals(2, pocket.getTimerCount());
		assertTrue(settings().getString("MyAssert", "")
				.contains("\"finderCount\":3,\"reArrangeCount\":2,\"timerCount\":2"));
		assertEquals("3", ((Label) field(field(gameLayer(), "scoreToolsBlock"), "finderCount")).getText());

		tap(field(pause, "btnResume"));
		assertFalse(GameManager.instance.isPaused());
		assertNull(pause.getParent());

		pressBack();
		idleFor(0.3f);
		tap(field(pause, "btnMenu"));
		assertSame(MainScene.getInstance(), Director.getInstance().getRunningScene());
		assertTrue(menuLayer().isVisible());
		assertNull(field(GameManager.instance, "gameTimer"));
	}
}
