/*
 * Checks combo scoring on stage 1 through the score. Chained clears score 10, 20 and 40, the combo
 * label shows from the third clear and hides again, and a wrong pick or idle clock ticks reset the
 * next clear to 10.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameSystem;

@RunWith(RobolectricTestRunner.class)
public class ComboTest extends GameTestBase {
	@Test
	public void comboShowsFromThirdClearAndBreaks() {
		settings().edit().putString("MyAssert", MANY_REARRANGES).commit();
		start();
		playStage(1);
		Node combo = field(gameLayer(), "comboBlock");

		clearPair();
		clearPair();
		assertFalse(combo.isVisible());
		clearPair();
		assertTrue(combo.isVisible());
		assertEquals("2", ((AtlasLabel) field(combo, "labelCombo")).getText());
		assertEquals(10 + 20 + 40, GameManager.instance.getStageScore());
		idleFor(0.5f);
		assertFalse(combo.isVisible());

		// A wrong pick breaks the chain: the next clear scores 10 again.
		int[] wrong = findMismatch();
		tapCell(wrong[0], wrong[1]);
		tapCell(wrong[2], wrong[3]);
		clearPair();
		assertEquals(70 + 10, GameManager.instance.getStageScore());

		// Idle ticks past the grace count break it too.
		clearPair();
		// Runs ComboTimeout + 2 ticks, past the grace count.
		for (int t = 0; t <= GameSystem.ComboTimeout + 1; t++)
			tick();
		clearPair();
		// The clear before the ticks was second in a new chain, worth 20, and the one after
		// restarts at 10; the longest chain seen stays 2.
		assertEquals(80 + 20 + 10, GameManager.instance.getStageScore());
		assertEquals(2, GameManager.instance.getLongCombo());
	}
}
