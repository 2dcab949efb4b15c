/*
 * Serves as the click handler for two different activities. The mode given at construction decides
 * both which activity type the owner is cast to and what the click does. Mode 0 toggles pinyin on
 * the essay detail screen, and any other mode closes the image recognition screen.
 */
package com.cylazo.ai;

import android.app.Activity;
import android.view.View;

import com.cylazo.R;
import com.cylazo.base.CylaZoBaseActivity;
import com.cylazo.util.PreferenceUtil;

public final class AiActivityClickListener implements View.OnClickListener {
    public final CylaZoBaseActivity owner;
    public final int mode;

    public AiActivityClickListener(CylaZoBaseActivity cylaZoBaseActivity, int i) {
        this.mode = i;
        this.owner = cylaZoBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The owner is cast according to mode, so pairing a mode with the wrong activity type
        // throws ClassCastException on the first click.
        switch (this.mode) {
            case 0:
                AiEssayDetailActivity aiEssayDetailActivity = (AiEssayDetailActivity) this.owner;
                // Toggle pinyin display and remember the choice
                if (PreferenceUtil.getBoolean("showPinYin", true)) {
                    PreferenceUtil.putBoolean("showPinYin", false);
                    aiEssayDetailActivity.getBinding().topBarLayout.iconRight.setImageResource(R.mipmap.pinyin_n);
                    aiEssayDetailActivity.getBinding().aiRevisedFlowLayout.setPinyinVisible(false);
                } else {
                    PreferenceUtil.putBoolean("showPinYin", true);
                    aiEssayDetailActivity.getBinding().topBarLayout.iconRight.setImageResource(R.mipmap.pinyin_y);
                    aiEssayDetailActivity.getBinding().aiRevisedFlowLayout.setPinyinVisible(true);
                }
                return;
            default:
                Activity activity = (AiImageRecognitionActivity) this.owner;
                activity.finish();
                return;
        }
    }
}
