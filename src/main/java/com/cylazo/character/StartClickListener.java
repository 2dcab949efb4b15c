/*
 * Click handler for CharacterStartActivity. Mode 0 closes it, mode 1 starts the course, and any
 * other mode passes a bundle and a CharacterNavigator to a helper.
 */
package com.cylazo.character;

import android.os.Bundle;
import android.view.View;

import ui.ViewUtils;

public final class StartClickListener implements View.OnClickListener {
    public final int mode;
    public final CharacterStartActivity activity;

    public StartClickListener(CharacterStartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CharacterStartActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = CharacterStartActivity.FLAGS;
                activity.finish();
                return;
            }
            case 1: {
                int i1 = CharacterStartActivity.FLAGS;
                // All extras of the starting intent are copied so the course activity receives the
                // same arguments. Request code 12 tags the result when the course returns to this
                // activity.
                Bundle bundle = new Bundle();
                Bundle extras = activity.getIntent().getExtras();
                bundle.putAll(extras);
                ViewUtils.launchForResult(activity, CharacterCourseActivity.class, bundle, 12);
                return;
            }
            default: {
                int i2 = CharacterStartActivity.FLAGS;
                // The bundle holds a single from entry, and the navigator is built from that same
                // bundle.
                Bundle bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "汉字课开始页");
                com.azure.core.util.serializer.c_2.x(bundle, activity, new CharacterNavigator(activity, bundle, 1));
            }
        }
    }
}
