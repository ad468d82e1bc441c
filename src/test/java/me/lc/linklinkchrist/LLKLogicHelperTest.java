package me.lc.linklinkchrist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.sprite.LLKBlock;
import me.lc.linklinkchrist.util.LLKLogicHelper;

public class LLKLogicHelperTest {
	private static final int A = 1, WALL = 9;

	@Test
	public void linksTakeAtMostTwoTurnsThroughEmptyCells() {
		// Straight: a clear stretch of one row.
		LLKBlock[][] b = fullBoard();
		open(b, 2, 4, 2, 5);
		b[2][3] = new LLKBlock(A);
		b[2][6] = new LLKBlock(A);
		assertTrue(LLKLogicHelper.CanEliminate(b, 2, 3, 2, 6));

		// One turn: along row 3, then up column 6.
		b = fullBoard();
		open(b, 3, 4, 3, 5, 3, 6, 4, 6, 5, 6);
		b[3][3] = new LLKBlock(A);
		b[6][6] = new LLKBlock(A);
		assertTrue(LLKLogicHelper.CanEliminate(b, 3, 3, 6, 6));

		// Two turns: out of the bottom row, along the border, back in.
		b = fullBoard();
		b[1][2] = new LLKBlock(A);
		b[1][5] = new LLKBlock(A);
		assertTrue(LLKLogicHelper.CanEliminate(b, 1, 2, 1, 5));

		// Blocked: bottom and top rows need three turns.
		b = fullBoard();
		b[1][2] = new LLKBlock(A);
		b[8][5] = new LLKBlock(A);
		assertFalse(LLKLogicHelper.CanEliminate(b, 1, 2, 8, 5));
		// And a walled-in tile joins nothing.
		b[8][5] = new LLKBlock(WALL);
		b[4][4] = new LLKBlock(A);
		assertFalse(LLKLogicHelper.CanEliminate(b, 1, 2, 4, 4));
	}

	/** Every board cell walled, the border around it empty. */
	private static LLKBlock[][] fullBoard() {
		LLKBlock[][] b = new LLKBlock[GameSystem.GameRows + 2][GameSystem.GameColumns + 2];
		for (int i = 0; i < b.length; i++)
			for (int j = 0; j < b[i].length; j++) {
				boolean border = i == 0 || j == 0 || i == b.length - 1 || j == b[i].length - 1;
				b[i][j] = new LLKBlock(border ? -1 : WALL);
			}
		return b;
	}

	private static void open(LLKBlock[][] b, int... cells) {
		for (int k = 0; k < cells.length; k += 2)
			b[cells[k]][cells[k + 1]] = new LLKBlock(-1);
	}
}
