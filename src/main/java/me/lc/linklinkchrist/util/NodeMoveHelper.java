/*
 * Slides the tiles of one row or column of the game grid together, filling empty interior cells in
 * the direction the arrangement type chooses. moveNode stores the grid in a static field and
 * dispatches to one packing routine. Each routine walks interior indices 1 to GameRows or
 * GameColumns, leaving the border untouched, and swaps the nearest tile into each empty cell. A
 * cell is empty when its item index is negative, and every swap updates both blocks' locations.
 */
package me.lc.linklinkchrist.util;

import me.lc.linklinkchrist.core.GameArrangeType;
import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.entity.Location;
import me.lc.linklinkchrist.sprite.LLKBlock;

/**
 * 图块移动辅助类
 */
public class NodeMoveHelper {

	private static LLKBlock[][] blocks;

	/**
	 * 移动图块
	 */
	public static void moveNode(LLKBlock[][] blocks, int i, int j, GameArrangeType arrangeType) {
		// i selects the row for the horizontal types, and j selects the column for the vertical
		// ones. A type not listed in the switch leaves the grid unchanged.
		NodeMoveHelper.blocks = blocks;
		switch (arrangeType) {
		case Left:
			MoveLeft(i);
			break;
		case Right:
			MoveRight(i);
			break;
		case Top:
			MoveTop(j);
			break;
		case Bottom:
			MoveBottom(j);
			break;
		case LeftRight:
			MoveLeftRight(i);
			break;
		case TopBottom:
			MoveTopBottom(j);
			break;
		}
	}

	/**
	 * Packs tiles toward column 1 and keeps their order. Example with five columns [A,_,B,_,C]:
	 * column 2 takes B, then column 3 takes C, giving [A,B,C,_,_]. At column 4 no tile remains to
	 * the right, so the method returns.
	 */
	private static void MoveLeft(int row) {
		LLKBlock block;
		LLKBlock find;
		int findJ;
		for (int j = 1; j < GameSystem.GameColumns + 1; j++) {
			block = blocks[row][j];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findJ = 0;
				for (int jj = j + 1; jj < GameSystem.GameColumns + 1; jj++) {
					LLKBlock temp = blocks[row][jj];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findJ = jj;
						break;
					}
				}
				if (find == null)
					return;
				exchangeBlock(row, j, row, findJ);
			}
		}
	}

	/**
	 * Mirror of MoveLeft: packs toward column GameColumns, scanning leftward.
	 */
	private static void MoveRight(int row) {
		LLKBlock block;
		LLKBlock find;
		int findJ;
		for (int j = GameSystem.GameColumns; j > 0; j--) {
			block = blocks[row][j];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findJ = 0;
				for (int jj = j - 1; jj > 0; jj--) {
					LLKBlock temp = blocks[row][jj];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findJ = jj;
						break;
					}
				}
				if (find == null)
					return;
				exchangeBlock(row, j, row, findJ);
			}
		}
	}

	/**
	 * Packs the column's tiles toward row 1, while MoveTop packs them toward row GameRows.
	 */
	private static void MoveBottom(int column) {
		LLKBlock block;
		LLKBlock find;
		int findI;
		for (int i = 1; i < GameSystem.GameRows + 1; i++) {
			block = blocks[i][column];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findI = 0;
				for (int ii = i + 1; ii < GameSystem.GameRows + 1; ii++) {
					LLKBlock temp = blocks[ii][column];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findI = ii;
						break;
					}
				}
				if (find == null)
					return;
				exchangeBlock(i, column, findI, column);
			}
		}
	}

	private static void MoveTop(int column) {
		LLKBlock block;
		LLKBlock find;
		int findI;
		for (int i = GameSystem.GameRows; i > 0; i--) {
			block = blocks[i][column];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findI = 0;
				for (int ii = i - 1; ii > 0; ii--) {
					LLKBlock temp = blocks[ii][column];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findI = ii;
						break;
					}
				}
				if (find == null)
					return;
				exchangeBlock(i, column, findI, column);
			}
		}
	}

	private static void MoveTopBottom(int column) {
		LLKBlock block;
		LLKBlock find;
		int findI;
		// The column is split at GameRows / 2: rows above the split pack toward GameRows, and rows
		// up to it pack toward row 1. With 8 rows, rows 5 to 8 gather at 8 and rows 1 to 4 gather
		// at 1. With 7 rows, the split falls after row 3.
		for (int i = GameSystem.GameRows; i > GameSystem.GameRows / 2; i--) {
			block = blocks[i][column];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findI = 0;
				for (int ii = i - 1; ii > GameSystem.GameRows / 2; ii--) {
					LLKBlock temp = blocks[ii][column];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findI = ii;
						break;
					}
				}
				// break, not return, so the lower half is still packed when the upper half runs
				// out of tiles.
				if (find == null)
					break;
				exchangeBlock(i, column, findI, column);
			}
		}

		for (int i = 1; i < GameSystem.GameRows / 2 + 1; i++) {
			block = blocks[i][column];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findI = 0;
				for (int ii = i + 1; ii < GameSystem.GameRows / 2 + 1; ii++) {
					LLKBlock temp = blocks[ii][column];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findI = ii;
						break;
					}
				}
				if (find == null)
					return;
				exchangeBlock(i, column, findI, column);
			}
		}
	}

	private static void MoveLeftRight(int row) {
		LLKBlock block;
		LLKBlock find;
		int findJ;

		// Same split across columns: columns 1 to GameColumns / 2 pack toward column 1, and the
		// rest pack toward GameColumns.
		for (int j = 1; j < GameSystem.GameColumns / 2 + 1; j++) {
			block = blocks[row][j];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findJ = 0;
				for (int jj = j + 1; jj < GameSystem.GameColumns / 2 + 1; jj++) {
					LLKBlock temp = blocks[row][jj];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findJ = jj;
						break;
					}
				}
				if (find == null)
					break;
				exchangeBlock(row, j, row, findJ);
			}
		}

		for (int j = GameSystem.GameColumns; j > GameSystem.GameColumns / 2; j--) {
			block = blocks[row][j];
			if (block.getBlockItemIndex() < 0) {
				find = null;
				findJ = 0;
				for (int jj = j - 1; jj > GameSystem.GameColumns / 2; jj--) {
					LLKBlock temp = blocks[row][jj];
					if (temp.getBlockItemIndex() >= 0) {
						find = temp;
						findJ = jj;
						break;
					}
				}
				if (find == null)
					return;
				exchangeBlock(row, j, row, findJ);
			}
		}
	}

	private static void exchangeBlock(int i1, int j1, int i2, int j2) {
		LLKBlock temp = blocks[i1][j1];
		blocks[i1][j1] = blocks[i2][j2];
		blocks[i2][j2] = temp;
		// Locations are interior coordinates, one less than the array indices because of the
		// border, so array cell [1][1] becomes location (0, 0).
		blocks[i1][j1].setLocation(new Location(i1 - 1, j1 - 1));
		blocks[i2][j2].setLocation(new Location(i2 - 1, j2 - 1));
	}
}
