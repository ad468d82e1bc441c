package me.lc.linklinkchrist.entity;

/**
 * A cell of the board, 0-based: row 0 is the bottom row, column 0 the left column.
 */
public class Location {
	private int row;
	private int column;

	public Location(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
