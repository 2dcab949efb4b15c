/*
 * Handles a navigation click for two screens that share one class. Index 0 treats the activity as
 * a PinyinResultActivity and runs a result task through runWithCheck. Any other index treats it as
 * a PinyinTableActivity and finishes it.
 */
package com.cylazo.course.pinyin;

import android.app.Activity;
import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;

public final class PinyinNavClickListener implements View.OnClickListener {
    public final int index;
    public final CylaZoBaseActivity activity;

    public PinyinNavClickListener(CylaZoBaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        CylaZoBaseActivity baseActivity = this.activity;
        if (i == 0) {
            // The cast requires index 0 to be paired with a PinyinResultActivity; any other type
            // throws ClassCastException on click.
            PinyinResultActivity resultActivity = (PinyinResultActivity) baseActivity;
            int i2 = PinyinResultActivity.DEFAULT_FLAG3;
            PinyinResultCallback callback = new PinyinResultCallback(resultActivity, 2);
            // Set before runWithCheck, so clickHandled is already true when the task is handed
            // over.
            resultActivity.clickHandled = true;
            resultActivity.runWithCheck(new PinyinResultTask(resultActivity, callback, 0));
        } else {
            // Any non-zero index lands here, and the activity must then be a PinyinTableActivity.
            Activity tableActivity = (PinyinTableActivity) baseActivity;
            int i3 = PinyinTableActivity.DEFAULT_FLAG4;
            tableActivity.finish();
        }
    }
}
