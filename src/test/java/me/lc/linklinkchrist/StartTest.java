/*
 * Stores only gold and the audio flag, then starts and checks the main menu, 100 stages with only
 * the first unlocked, and the pocket's starting tools. It also checks that the pocket was written
 * to settings and that the stored gold and audio values were read back.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.ShopManager;
import me.lc.linklinkchrist.core.StageManager;
import me.lc.linklinkchrist.entity.AssertInfo;
import me.lc.linklinkchrist.scene.MainScene;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {
	@Test
	public void startLoadsStoredSettingsAndReachesMainMenu() {
		settings().edit().putInt("goldCount", 1234).putInt("isAudioOn", 0).commit();

		start();

		assertTrue(Director.getInstance().getRunningScene() instanceof MainScene);
		assertEquals(100, StageManager.instance.stageInfos.size());
		assertFalse(StageManager.instance.stageInfos.get(0).isLock());
		for (int i = 1; i < 100; i++)
			assertTrue(StageManager.instance.stageInfos.get(i).isLock());
		AssertInfo pocket = ShopManager.instance.assertInfo;
		// MyAssert was not seeded here, so these four counts are the pocket a first start gives.
		assertEquals(500, pocket.getMoney());
		assertEquals(2, pocket.getFinderCount());
		assertEquals(1, pocket.getReArrangeCount());
		assertEquals(1, pocket.getTimerCount());
		// The default "null" comes back only if the key is absent, so this proves start() wrote
		// the pocket.
		assertNotEquals("null", settings().getString("MyAssert", "null"));
		assertEquals(1234, StageManager.instance.goldCount);
		assertEquals(0, StageManager.instance.isAudioOn);
	}
}
