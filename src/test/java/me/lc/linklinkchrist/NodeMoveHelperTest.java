/*
 * Checks each packing mode of NodeMoveHelper on one line of the board: a row for the horizontal
 * modes, a column for the vertical ones. Each case lays letters on an otherwise empty board, packs
 * from cell (1, 1) and reads the line back. Every moved tile must carry a location that matches
 * its new cell.
 */
package me.lc.linklinkchrist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.lc.linklinkchrist.core.GameArrangeType;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.entity.Location;
import me.lc.linklinkchrist.sprite.LLKBlock;
import me.lc.linklinkchrist.util.NodeMoveHelper;

@RunWith(RobolectricTestRunner.class)
public class NodeMoveHelperTest {
	@Test
	public void eachArrangementPacksTheTilesItsWay() {
		// Rows read from column 1, columns from row 1 (the bottom); '.' is an empty cell.
		assertEquals("ABCD...", row(GameArrangeType.Left, "A.B.CD."));
		assertEquals("...ABCD", row(GameArrangeType.Right, "A.B.CD."));
		// LeftRight splits the line: here the first tile goes to the left edge and the other three
		// to the right edge.
		assertEquals("A...BCD", row(GameArrangeType.LeftRight, ".A.B.CD"));
		assertEquals("A.B.CD.", row(GameArrangeType.Normal, "A.B.CD."));
		assertEquals("ABCD....", column(GameArrangeType.Bottom, "A..BC.D."));
		assertEquals("....ABCD", column(GameArrangeType.Top, "A..BC.D."));
		// TopBottom likewise sends the lower two tiles to the bottom and the upper two to the top.
		assertEquals("AB....CD", column(GameArrangeType.TopBottom, ".A.BC.D."));
	}

	private static String row(GameArrangeType type, String cells) {
		LLKBlock[][] b = board();
		for (int j = 1; j <= cells.length(); j++)
			b[1][j] = block(cells.charAt(j - 1), 1, j);
		NodeMoveHelper.moveNode(b, 1, 1, type);
		StringBuilder out = new StringBuilder();
		for (int j = 1; j <= cells.length(); j++)
			out.append(read(b, 1, j));
		return out.toString();
	}

	private static String column(GameArrangeType type, String cells) {
		LLKBlock[][] b = board();
		for (int i = 1; i <= cells.length(); i++)
			b[i][1] = block(cells.charAt(i - 1), i, 1);
		NodeMoveHelper.moveNode(b, 1, 1, type);
		StringBuilder out = new StringBuilder();
		for (int i = 1; i <= cells.length(); i++)
			out.append(read(b, i, 1));
		return out.toString();
	}

	private static LLKBlock[][] board() {
		LLKBlock[][] b = new LLKBlock[GameSystem.GameRows + 2][GameSystem.GameColumns + 2];
		for (int i = 0; i < b.length; i++)
			for (int j = 0; j < b[i].length; j++)
				b[i][j] = new LLKBlock(-1);
		return b;
	}

	private static LLKBlock block(char c, int i, int j) {
		// 'A' is kind 0 and 'B' is kind 1. Locations are 0-based while the array has a border, so
		// cell (1, 3) gets location (0, 2).
		LLKBlock block = new LLKBlock(c == '.' ? -1 : c - 'A');
		block.setLocation(new Location(i - 1, j - 1));
		return block;
	}

	/** The cell's tile, checking that a moved tile's location follows it. */
	private static char read(LLKBlock[][] b, int i, int j) {
		int kind = b[i][j].getBlockItemIndex();
		if (kind < 0)
			return '.';
		assertEquals(i - 1, b[i][j].getLocation().getRow());
		assertEquals(j - 1, b[i][j].getLocation().getColumn());
		return (char) ('A' + kind);
	}
}
