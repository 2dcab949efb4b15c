/*
 * Non-keyed grid item holding a row, a column and a new CellBounds constructed from the given
 * offset.
 */
package app.grid;

import items.BaseItem;

import algebra.CellBounds;

public final class GridSpacer extends BaseItem {
    public final int columnIndex;
    public final CellBounds offset;
    public final int rowIndex;

    public GridSpacer(int rowIndex, int columnIndex, CellBounds offset) {
        super(false);
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.offset = new CellBounds(offset);
    }
}
