/*
 * Seeds four stage scores, opens the normal stage menu and checks that each stage button shows the
 * one stacked button that matches its score. Stages with no stored score are locked, and a tap on
 * a locked stage leaves the main scene running. A tap on the unlocked stage 4 switches to the game
 * scene with currentStage 3, a zero-based index.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.scene.GameScene;
import me.lc.linklinkchrist.scene.MainScene;
import me.lc.linklinkchrist.sprite.StageButtonNode;

@RunWith(RobolectricTestRunner.class)
public class StageMenuTest extends GameTestBase {
	@Test
	public void stagesShowLocksAndStarsAndOnlyUnlockedOnesStart() {
		// Scores 7000, 4500, 1 and 0 map to button3, button2, button1 and the plain button. Stage
		// 4, stored with 0, is still unlocked, while stage 5, which has no entry, is locked.
		settings().edit().putString("stageScores", "{\"1\":7000,\"2\":4500,\"3\":1,\"4\":0}").commit();
		start();

		tap(field(menuLayer(), "normalButton"));
		assertTrue(((Node) field(MainScene.getInstance(), "stageMenuLayer")).isVisible());
		assertVisible(stageButton(1), "button3");
		assertVisible(stageButton(2), "button2");
		assertVisible(stageButton(3), "button1");
		assertVisible(stageButton(4), "button");
		assertTrue(((Node) field(stageButton(5), "locker")).isVisible());
		for (int stage = 5; stage <= 100; stage++)
			assertTrue((boolean) field(stageButton(stage), "isLocked"));

		tap(field(stageButton(5), "button"));
		// The locked button's tap leaves the running scene unchanged.
		assertSame(MainScene.getInstance(), Director.getInstance().getRunningScene());

		tap(field(stageButton(4), "button"));
		assertSame(GameScene.getInstance(), Director.getInstance().getRunningScene());
		// Stage 4 has the zero-based index 3.
		assertEquals(3, StageManager.instance.currentStage);
	}

	/** Only the named one of the four stacked buttons shows. */
	private static void assertVisible(StageButtonNode node, String shown) {
		// The name is the failure message, so a failure says which of the four buttons was wrong.
		for (String name : new String[] { "button", "button1", "button2", "button3" })
			assertEquals(name, name.equals(shown), ((Node) field(node, name)).isVisible());
		assertFalse((boolean) field(node, "isLocked"));
	}
}
