/*
 * Keyed grid item at a row and column holding a new CellBounds constructed from the one passed in;
 * the string goes to KeyedItem.
 */
package app.grid;

import items.KeyedItem;

import algebra.CellBounds;

public final class GridCell extends KeyedItem {
    public final int columnIndex;
    public final CellBounds cellSize;
    public final int rowIndex;

    public GridCell(int rowIndex, int columnIndex, CellBounds cellSize, String str) {
        super(false, str);
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.cellSize = new CellBounds(cellSize);
    }
}
