/*
 * Wraps a single BottomSheetDragHandleView reference that is set once in the constructor.
 */
package app.ui;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleHolder{
    public final BottomSheetDragHandleView handle;

    public DragHandleHolder(BottomSheetDragHandleView handle) {
        this.handle = handle;
    }
}
