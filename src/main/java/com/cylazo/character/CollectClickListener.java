/*
 * Click handler for a CharacterCollectActivity. Mode 0 closes the activity, and any other mode
 * starts CharacterSearchActivity through ViewUtils.launch.
 */
package com.cylazo.character;

import android.view.View;

import ui.ViewUtils;

public final class CollectClickListener implements View.OnClickListener {
    public final int mode;
    public final CharacterCollectActivity activity;

    public CollectClickListener(CharacterCollectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CharacterCollectActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = CharacterCollectActivity.REQUEST_CODE;
                activity.finish();
                return;
            }
            default: {
                int i1 = CharacterCollectActivity.REQUEST_CODE;
                // The collect activity is the launching context, and the third argument is passed
                // as false.
                ViewUtils.launch(activity, CharacterSearchActivity.class, false);
            }
        }
    }
}
