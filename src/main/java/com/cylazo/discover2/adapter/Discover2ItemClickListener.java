/*
 * Turns a tap on a list item into one of the adapter's callbacks, chosen by the action code fixed
 * at construction; each callback receives the item the listener was built for.
 */
package com.cylazo.discover2.adapter;

import android.view.View;

import com.cylazo.discover2.model.Discover2Entity;

public final class Discover2ItemClickListener implements View.OnClickListener {
    public final int action;
    public final Discover2EntityAdapter adapter;
    public final Discover2Entity entity;

    public Discover2ItemClickListener(Discover2EntityAdapter adapter, Discover2Entity entity, int action) {
        this.action = action;
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * This two-argument form always uses action 3, which falls through to the default branch.
     */
    public Discover2ItemClickListener(Discover2Entity entity, Discover2EntityAdapter adapter) {
        this.action = 3;
        this.entity = entity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 call their callback unconditionally; any other code, such as 3, calls
        // the user-play callback only after the URL check below.
        switch (this.action) {
            case 0:
                this.adapter.onPlay.invoke(this.entity);
                return;
            case 1:
                this.adapter.onRecord.invoke(this.entity);
                return;
            case 2:
                this.adapter.onPlayUser.invoke(this.entity);
                return;
            default:
                // Only play the user's recording when one exists
                String displayUserAudioUrl = this.entity.displayUserAudioUrl();
                if (displayUserAudioUrl != null && displayUserAudioUrl.length() != 0) {
                    this.adapter.onPlayUser.invoke(this.entity);
                    return;
                }
                return;
        }
    }
}
