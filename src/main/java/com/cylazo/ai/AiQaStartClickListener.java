/*
 * Click handler for the QA start screen. Mode 0 opens the history list for the activity's type,
 * and any other mode hands a bundle tagged with its origin to c_2.y.
 */
package com.cylazo.ai;

import android.os.Bundle;
import android.view.View;

public final class AiQaStartClickListener implements View.OnClickListener {
    public final AiQaStartActivity activity;
    public final int mode;

    public AiQaStartClickListener(AiQaStartActivity aiQaStartActivity, int i) {
        this.mode = i;
        this.activity = aiQaStartActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                navigation.ActivityLauncher.startWithExtra(this.activity, "type", this.activity.type, AiHistoryActivity.class);
                return;
            default:
                Bundle bundle = new Bundle();
                // The from value is a fixed prefix followed by the type, so each type yields its
                // own origin label.
                bundle.putString("from", "AI\u4e13\u9879" + this.activity.type);
                com.azure.core.util.serializer.c_2.y(bundle, this.activity, new AiCreateStateHandler(10, this.activity, bundle));
                return;
        }
    }
}
