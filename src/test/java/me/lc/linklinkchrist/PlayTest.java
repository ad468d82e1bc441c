/*
 * Plays stage 2 and checks the basic move: the dealt board, one cleared pair worth 10, the Left
 * arrangement packing each touched row, and a mismatched second tap that only moves the selection.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import me.lc.linklinkchrist.core.GameArrangeType;
import me.lc.linklinkchrist.core.GameManager;
import me.lc.linklinkchrist.core.GameMap;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.sprite.LLKBlock;

@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTestBase {
	@Test
	public void pairsClearScoreAndShiftLeft() {
		// Stored before start, so the game reads these stage scores when it loads its settings.
		settings().edit().putString("stageScores", "{\"1\":100,\"2\":0}").commit();
		start();
		playStage(2);
		assertEquals(GameArrangeType.Left, GameManager.instance.ArrangeType);
		assertFalse(GameManager.instance.isPaused());

		// The board holds the stage's 8 kinds of tile, 56 in all, in pairs.
		Map<Integer, Integer> kinds = new HashMap<Integer, Integer>();
		for (int i = 1; i <= GameSystem.GameRows; i++)
			for (int j = 1; j <= GameSystem.GameColumns; j++) {
				int kind = blocks()[i][j].getBlockItemIndex();
				assertTrue(kind >= 0 && kind < 8);
				// Counts each kind; every count must be even so that all the tiles can clear in
				// pairs.
				kinds.put(kind, kinds.containsKey(kind) ? kinds.get(kind) + 1 : 1);
			}
		assertEquals(8, kinds.size());
		for (int count : kinds.values())
			assertEquals(0, count % 2);

		int[] p = findPair();
		assertNotNull(p);
		// Kept as an object rather than a position, because the Left shift moves tiles: the
		// cleared block itself must end up holding -1, the empty mark.
		LLKBlock first = blocks()[p[0]][p[1]];
		clearPair();
		assertEquals(-1, first.getBlockItemIndex());
		assertEquals(10, GameManager.instance.getStageScore());
		// Left: each touched row has its tiles packed from the left edge, the gaps at its end.
		assertPackedLeft(p[0]);
		assertPackedLeft(p[2]);

		// A tap on a tile of another kind moves the selection there.
		int[] wrong = findMismatch();
		tapCell(wrong[0], wrong[1]);
		tapCell(wrong[2], wrong[3]);
		// The selection is stored 0-based, hence the minus one from the 1-based cell index.
		assertEquals(wrong[2] - 1, (int) field(GameMap.class, "selectRow"));
		assertEquals(wrong[3] - 1, (int) field(GameMap.class, "selectColumn"));
		assertTrue(blocks()[wrong[0]][wrong[1]].getBlockItemIndex() >= 0);
		assertEquals(10, GameManager.instance.getStageScore());
	}

	private static void assertPackedLeft(int i) {
		// After the first empty cell, any tile later in the row fails the check; the row must also
		// have a gap, since it lost a tile.
		boolean gap = false;
		for (int j = 1; j <= GameSystem.GameColumns; j++) {
			boolean empty = blocks()[i][j].getBlockItemIndex() < 0;
			assertFalse("row " + i, gap && !empty);
			gap |= empty;
		}
		assertTrue(gap);
	}
}
