/*
 * Sends a click to one of four actions on a PinyinActivity, chosen by the index given at
 * construction. Index 0 shows support hints through GiftSender, 1 calls onActionClick(false), 2
 * calls onSecondaryClick, and any other index calls onExtraClick.
 */
package com.cylazo.course.pinyin;

import android.view.View;

import com.cylazo.course.template.ExerciseTemplateView;
import com.cylazo.util.GiftSender;

public final class PinyinClickListener implements View.OnClickListener {
    public final int index;
    public final PinyinActivity activity;

    public PinyinClickListener(PinyinActivity pinyinActivity, int i) {
        this.index = i;
        this.activity = pinyinActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PinyinActivity pinyinActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PinyinActivity.DEFAULT_FLAG;
                GiftSender giftSender = GiftSender.INSTANCE;
                ExerciseTemplateView exerciseTemplateView = pinyinActivity.templateView;
                // templateView may be null. In that case null is passed as the hints instead of
                // being dereferenced.
                GiftSender.showSupportHints(pinyinActivity,
                        exerciseTemplateView != null ? exerciseTemplateView.getSupportHints() : null);
                return;
            case 1:
                int i3 = PinyinActivity.DEFAULT_FLAG;
                pinyinActivity.onActionClick(false);
                return;
            case 2:
                int i4 = PinyinActivity.DEFAULT_FLAG;
                pinyinActivity.onSecondaryClick();
                return;
            // Every index other than 0 to 2, negatives included, ends here.
            default:
                int i5 = PinyinActivity.DEFAULT_FLAG;
                pinyinActivity.onExtraClick();
                return;
        }
    }
}
