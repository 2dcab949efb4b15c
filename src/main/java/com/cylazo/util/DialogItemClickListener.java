package com.cylazo.util;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Turns a row tap into a callback with that row's own index, then closes the dialog.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogResultCallback callback;
    public final ArrayList items;
    public final Dialog dialog;

    public DialogItemClickListener(DialogResultCallback callback, ArrayList items, Dialog dialog) {
        this.callback = callback;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Each position in items must hold a ShareItem. The reported value is the item's
        // getIndex(), not the row position. If row 2 holds an item whose index is 5, onSelected
        // gets 5.
        int index = ((ShareItem) this.items.get(position)).getIndex();
        Dialog dialog = this.dialog;
        // The callback runs before dismiss, so it still sees the dialog open.
        this.callback.onSelected(dialog, index);
        dialog.dismiss();
    }

}
