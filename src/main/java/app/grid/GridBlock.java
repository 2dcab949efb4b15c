/*
 * Immutable grid item placed at a row and column that keeps two algebra inputs, start and end
 * sizes and a CellBounds. It derives two more values from those inputs at construction.
 */
package app.grid;

import androidx.compose.foundation.lazy.grid.q;

import com.bumptech.glide.e_2;

import items.BaseItem;

import algebra.CellBounds;
import algebra.GaloisField;
import algebra.GfPolynomial;
import algebra.LayoutSize;

public final class GridBlock extends BaseItem {
    public final int columnIndex;
    public final CellBounds dim1;
    public final GaloisField dim2;
    public final GfPolynomial dim3;
    public final LayoutSize end;
    public final int rowIndex;
    public final LayoutSize start;
    public final CellBounds starts;
    public final GfPolynomial[] styles;

    public GridBlock(int rowIndex, int columnIndex, GaloisField dim2, GfPolynomial dim3, LayoutSize start, LayoutSize end, CellBounds starts) {
        super(true);
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.dim2 = dim2;
        this.dim3 = dim3;
        this.starts = starts;
        this.start = start;
        this.end = end;
        // dim1 and styles are both computed from dim2 and dim3 alone, so they match those final
        // fields for the life of the object.
        this.dim1 = e_2.g(dim2, dim3);
        this.styles = (GfPolynomial[]) new q(dim2, dim3).e;
    }
}
