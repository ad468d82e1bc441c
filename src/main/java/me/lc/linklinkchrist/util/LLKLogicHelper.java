/*
 * Decides whether two grid cells can be linked by a path of at most three straight segments
 * through empty cells. CanEliminate stores the grid in a static field that the private checks
 * read. It then tries a straight line, one corner and two corners in turn. A cell counts as empty
 * when its item index is -1.
 */
package me.lc.linklinkchrist.util;

import me.lc.linklinkchrist.core.GameSystem;
import me.lc.linklinkchrist.sprite.LLKBlock;

/**
 * 连连看核心逻辑算法辅助类
 */
public class LLKLogicHelper {

	private static LLKBlock[][] blocks;

	/**
	 * 判断指定图块能否被消除
	 */
	public static boolean CanEliminate(LLKBlock[][] gameData, int x1, int y1, int x2, int y2) {
		blocks = gameData;
		// The corner loops reach indices 0 and GameRows+1 / GameColumns+1. So the grid must carry
		// a border one cell wide, which lets paths run around the outside of the tiles.
		return IsLined(x1, y1, x2, y2) || IsOneConner(x1, y1, x2, y2) || IsTwoConner(x1, y1, x2, y2);
	}

	/**
	 * 能否2角连接
	 */
	private static boolean IsTwoConner(int x1, int y1, int x2, int y2) {
		// 遍历所有节点对
		for (int i1 = 0; i1 < GameSystem.GameRows + 2; i1++) {
			// Every pair of empty cells is tried as the two corners, so one call can make up to
			// (rows+2) squared times (columns+2) squared checks.
			for (int j1 = 0; j1 < GameSystem.GameColumns + 2; j1++) {
				for (int i2 = 0; i2 < GameSystem.GameRows + 2; i2++) {
					for (int j2 = 0; j2 < GameSystem.GameColumns + 2; j2++) {
						// 找到两个空白节点
						if (blocks[i1][j1].getBlockItemIndex() == -1 && blocks[i2][j2].getBlockItemIndex() == -1) {
							// 判断是否是直线连接
							if (IsLined(x1, y1, i1, j1) && IsLined(i1, j1, i2, j2) && IsLined(i2, j2, x2, y2))
								return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * 能否1角连接
	 */
	private static boolean IsOneConner(int x1, int y1, int x2, int y2) {
		// 遍历所有节点
		for (int i = 0; i < GameSystem.GameRows + 2; i++) {
			for (int j = 0; j < GameSystem.GameColumns + 2; j++) {
				// 查找到第三个空白块
				if (blocks[i][j].getBlockItemIndex() == -1) {
					// 判断是否直线连接
					if (IsLined(x1, y1, i, j) && IsLined(i, j, x2, y2))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * 能否直线相连
	 */
	private static boolean IsLined(int x1, int y1, int x2, int y2) {
		// 判断是否同行同列
		int max = 0;
		int min = 0;
		boolean flag;
		// 行相同
		if (x1 == x2) {
			// 找到较大和较小者
			if (y1 > y2) {
				max = y1;
				min = y2;
			} else {
				max = y2;
				min = y1;
			}
			// Only the cells strictly between the two ends are checked, so the end cells may hold
			// tiles. A point paired with itself counts as linked, because the loop never runs.
			flag = true;
			// 判断中间是否有其它图块
			for (int i = min + 1; i < max; i++) {
				// 存在则表示不能消除
				if (blocks[x1][i].getBlockItemIndex() != -1) {
					flag = false;
					break;
				}
			}
			if (flag) {
				return true;
			}
		}
		// 列相同
		else if (y1 == y2) {
			// 找到较大和较小者
			if (x1 > x2) {
				max = x1;
				min = x2;
			} else {
				max = x2;
				min = x1;
			}
			flag = true;
			// 判断中间是否有其它图块
			for (int i = min + 1; i < max; i++) {
				// 存在则表示不能消除
				if (blocks[i][y1].getBlockItemIndex() != -1) {
					flag = false;
					break;
				}
			}
			if (flag)
				return true;
		}
		return false;
	}
}
