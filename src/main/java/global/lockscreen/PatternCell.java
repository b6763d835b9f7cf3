package global.lockscreen;

/**
 * One dot of the 3x3 pattern grid.
 */
public class PatternCell {
	/**
	 * LockPatternView only creates cells with row and column from 0 to 2.
	 */
	public final int row;
	public final int column;

	public PatternCell(int row, int column) {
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
