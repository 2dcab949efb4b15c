/*
 * Keyed grid item at a row and column that stores a GaloisField, a GfPolynomial and offsets. It
 * derives gridLayout and resolver from the first two when built.
 */
package app.grid;

import androidx.compose.foundation.lazy.grid.q;

import com.bumptech.glide.e_2;

import items.KeyedItem;

import algebra.CellBounds;
import algebra.GaloisField;
import algebra.GfPolynomial;
import algebra.LayoutSize;

public final class GridCellEntry extends KeyedItem {
    public final int columnIndex;
    public final GfPolynomial dim2;
    public final CellBounds gridLayout;
    public final GaloisField length;
    public final LayoutSize offsets;
    public final GfPolynomial[] resolver;
    public final int rowIndex;

    public GridCellEntry(int rowIndex, int columnIndex, GaloisField length, GfPolynomial dimensions, LayoutSize offsets, String str) {
        super(true, str);
        // bounds is computed before any field is set, from the same length and dimensions that
        // resolver uses below.
        CellBounds bounds = e_2.g(length, dimensions);
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.length = length;
        this.dim2 = dimensions;
        this.gridLayout = bounds;
        this.offsets = offsets;
        this.resolver = (GfPolynomial[]) new q(length, dimensions).e;
    }
}
