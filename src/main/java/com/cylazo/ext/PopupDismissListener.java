/*
 * Popup dismiss callback that does nothing for type 0; for any other type it sets the shared
 * DictWordHelper.currentPopup field to null when the popup closes.
 */
package com.cylazo.ext;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int type;

    public PopupDismissListener(int type) {
        this.type = type;
    }

    private final void reset() {
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                break;
            default:
                DictWordHelper.currentPopup = null;
                break;
        }
    }
}
