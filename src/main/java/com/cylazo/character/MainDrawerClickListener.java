/*
 * Single-click handler for CharacterMainActivity. Mode 0 opens CharacterIntroActivity, and any
 * other mode opens the drawer held by the activity's binding.
 */
package com.cylazo.character;

import android.view.View;

import anim.SingleClickListener;

import ui.ViewUtils;

public final class MainDrawerClickListener extends SingleClickListener {
    public final int mode;
    public final CharacterMainActivity activity;

    public MainDrawerClickListener(CharacterMainActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (mode) {
            case 0: {
                ViewUtils.launch(activity, CharacterIntroActivity.class, false);
                return;
            }
            default: {
                int i = CharacterMainActivity.FLAGS;
                // 5 is Gravity.END: the level menu slides in from the end side.
                activity.getBinding().drawerLayout.openDrawer(5);
            }
        }
    }
}
