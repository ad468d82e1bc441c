/*
 * Plays stage 1 with a large stored rearrange stock, so clearPair never runs out of moves, and
 * checks that the unlocked-achievement set gains the combo entry on exactly the ninth chained
 * clear and the stage entry only once the stage is won.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wiyun.game.WiGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest extends GameTestBase {
	private static final String COMBO_8 = "9b40fa6fb25ff4da", FIRST_STAGE = "f96c16756c108185";

	@Test
	public void comboOfEightAndFirstStageWinUnlock() {
		settings().edit().putString("MyAssert", MANY_REARRANGES).commit();
		start();
		playStage(1);
		Set<String> unlocked = field(WiGame.class, "achievements");

		// Combo 8 is the ninth clear in one chain.
		for (int clear = 0; clear < 8; clear++)
			clearPair();
		// Eight clears in one chain are one short of it.
		assertFalse(unlocked.contains(COMBO_8));
		clearPair();
		assertTrue(unlocked.contains(COMBO_8));

		assertFalse(unlocked.contains(FIRST_STAGE));
		winStage();
		assertTrue(unlocked.contains(FIRST_STAGE));
	}
}
