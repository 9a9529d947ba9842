/*
 * Holds a mutable row and column pair for one grid cell.
 */
package app.collage.layout;

public class CellPosition {
    public int row;
    public int column;

    public CellPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
