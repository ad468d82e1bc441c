/*
 * Wins stage 1 and checks the win block, its total and gold, the unlock of stage 2 and what is
 * saved to settings. It then uses Retry, Next and Main menu in turn, checking the stage index each
 * one leads to and the saved couple count after three wins.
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
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.scene.MainScene;

@RunWith(RobolectricTestRunner.class)
public class WinTest extends GameTestBase {

	@Test
	public void lastPairWinsUnlocksAndSaves() {
		settings().edit().putString("MyAssert", MANY_REARRANGES).commit();
		start();
		playStage(1);
		winStage();
		Node win = field(gameLayer(), "winBlock");
		assertSame(gameLayer(), win.getParent());
		assertTrue(((Node) field(win, "btnNext")).isVisible());
		int total = Integer.parseInt(((Label) field(win, "totalScore")).getText());
		assertTrue(total > 0);
		// Gold is the total divided by 88, rounded down: a total of 7040 gives 80.
		assertEquals(String.valueOf(total / 88), ((Label) field(win, "addGold")).getText());
		assertFalse(StageManager.instance.stageInfos.get(1).isLock());
		assertEquals(total, StageManager.instance.stageInfos.get(0).getScore());
		awaitGameThreads();
		// The newly unlocked stage 2 is stored with score 0, which StageMenuTest shows reads as
		// unlocked.
		assertEquals("{\"1\":" + total + ",\"2\":0}", settings().getString("stageScores", ""));
		// Gold was 500 before this win.
		assertEquals(500 + total / 88, settings().getInt("goldCount", 0));
		assertEquals(28, settings().getInt("totalCouples", 0));

		tap(field(win, "btnRetry"));
		assertNull(win.getParent());
		// Retry reloads the same zero-based stage 0.
		assertEquals(0, StageManager.instance.currentStage);
		readyGo();
		// This second win of stage 1 also counts toward totalCouples.
		winStage();

		tap(field(win, "btnNext"));
		assertEquals(1, StageManager.instance.currentStage);
		readyGo();
		assertFalse(GameManager.instance.isPaused());
		winStage();
		assertFalse(StageManager.instance.stageInfos.get(2).isLock());

		tap(field(win, "btnMainmenu"));
		assertSame(MainScene.getInstance(), Director.getInstance().getRunningScene());
		awaitGameThreads();
		// Couples from all three wins: 28 each.
		assertEquals(3 * 28, settings().getInt("totalCouples", 0));
	}
}
