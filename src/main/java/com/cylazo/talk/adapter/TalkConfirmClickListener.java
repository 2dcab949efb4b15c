/*
 * Handles taps on an image slot of the moment editor. Kind 0 passes the file to refreshListener,
 * kind 1 passes it to clickListener, and any other kind deletes it.
 */
package com.cylazo.talk.adapter;

import android.view.View;

import com.cylazo.model.UploadFileModel;

public final class TalkConfirmClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int kind;
    public final MomentEditImageAdapter holder;
    public final UploadFileModel file;

    public TalkConfirmClickListener(MomentEditImageAdapter holder, UploadFileModel file, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                holder.refreshListener.invoke(this.file);
                return;
            }
            case 1: {
                holder.clickListener.invoke(this.file);
                return;
            }
            default: {
                // The file leaves items before deleteListener runs, so anything the listener reads
                // from items already lacks the file. refreshItems comes last so the redraw
                // reflects the removal.
                holder.items.remove(this.file);
                holder.deleteListener.invoke(this.file);
                holder.refreshItems();
            }
        }
    }
}
