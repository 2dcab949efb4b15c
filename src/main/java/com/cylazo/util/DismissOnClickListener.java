/*
 * Closes its dialog on every click; type is kept but plays no part in onClick.
 */
package com.cylazo.util;

import android.app.Dialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DismissOnClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

}
