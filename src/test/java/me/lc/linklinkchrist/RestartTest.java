/*
 * Wins stages 1 and 2 with audio switched off, then wins stage 1 again at a lower total, and
 * records gold and the tool pocket. It then swaps in a fresh StageManager and starts again, so
 * every value it checks must come back from stored settings. It checks scores, unlocks, gold, the
 * audio flag, the couple count, the tool counts and the stage menu's star buttons.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

import me.lc.linklinkchrist.core.ShopManager;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.entity.AssertInfo;
import me.lc.linklinkchrist.scene.MainScene;

@RunWith(RobolectricTestRunner.class)
public class RestartTest extends GameTestBase {
	@Test
	public void restartKeepsScoresUnlocksGoldToolsAudioAndPairs() throws Exception {
		// The pocket is stored under MyAssert before start(), the same key StartTest sees written
		// by a start.
		settings().edit().putString("MyAssert", MANY_REARRANGES).commit();
		start();
		// This tap is the only thing that turns audio off, which the isAudioOn of 0 after the
		// restart depends on.
		tap(field(field(MainScene.getInstance(), "bgLayer"), "audioOnButton"));
		playStage(1);
		winStage();
		int stage1 = total();
		tap(field(field(gameLayer(), "winBlock"), "btnNext"));
		readyGo();
		winStage();
		int stage2 = total();
		tap(field(field(gameLayer(), "winBlock"), "btnMainmenu"));
		// Stage 1 again, this time with the timer spent: a lower total than its first.
		playStage(1);
		// x 250 is the timer tool, as named in ToolBarTest; its one use is why the restarted
		// pocket must hold zero timers.
		tapAt(250, TOOL_BAR_Y);
		winStage();
		assertTrue(total() < stage1);
		int gold = StageManager.instance.goldCount;
		AssertInfo pocket = ShopManager.instance.assertInfo;
		// Lets work on game threads end before finishing, as WinTest does before reading saved
		// settings.
		awaitGameThreads();
		activity.finish();

		// A restart is a new process, where the stage manager starts empty.
		Constructor<StageManager> fresh = StageManager.class.getDeclaredConstructor();
		// The constructor is private, so reflection is needed to build a StageManager holding
		// nothing from this run.
		fresh.setAccessible(true);
		StageManager.instance = fresh.newInstance();
		start();

		StageManager stages = StageManager.instance;
		assertEquals(100, stages.stageInfos.size());
		assertEquals(stage1, stages.stageInfos.get(0).getScore());
		assertEquals(stage2, stages.stageInfos.get(1).getScore());
		// Wins on stages 1 and 2 unlock index 2 but not index 3.
		assertFalse(stages.stageInfos.get(2).isLock());
		assertTrue(stages.stageInfos.get(3).isLock());
		assertEquals(gold, stages.goldCount);
		assertEquals(0, stages.isAudioOn);
		// Three wins of 28 couples each.
		assertEquals(3 * 28, stages.totalCouples);
		AssertInfo kept = ShopManager.instance.assertInfo;
		assertEquals(0, kept.getTimerCount());
		assertEquals(pocket.getReArrangeCount(), kept.getReArrangeCount());
		assertEquals(pocket.getFinderCount(), kept.getFinderCount());

		tap(field(menuLayer(), "normalButton"));
		// The plain, starless button is hidden because stage 2 holds a score.
		assertFalse(((Node) field(stageButton(2), "button")).isVisible());
	}

	private static int total() {
		// A label that does not hold an integer fails the test with a NumberFormatException.
		return Integer.parseInt(((Label) field(field(gameLayer(), "winBlock"), "totalScore")).getText());
	}
}
