/*
 * Routes a click on the moment detail page by the kind fixed at construction. Kind 0 sends the
 * typed comment, kind 1 opens the QA chat page for this moment, and any other kind passes the
 * click to the adapter's MomentView. The listener only reads the activity's binding, adapter and
 * moment id; the activity does the work.
 */
package com.cylazo.talk;

import android.os.Bundle;
import android.view.View;

import com.cylazo.talk.view.MomentView;
import ui.ViewUtils;

/**
 * 朋友圈详情页点击：发送评论 / 打开问答对话页 / 交给 MomentView 处理。
 */
public final class MomentDetailClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for send, 1 for QA chat, anything else for the MomentView.
     */
    public final int kind;
    public final MomentDetailActivity activity;

    public MomentDetailClickListener(MomentDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MomentDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                // 发送按钮不透明时才可发送
                if (activity.getBinding().momentDetailSendView.getAlpha() == 1.0F) {
                    activity.sendComment();
                }
                return;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("target_id", activity.momentId);
                // The moment id travels as "target_id", and the page is started with request code
                // 12.
                ViewUtils.startForResult(activity, QaChatActivity.class, bundle, 12);
                return;
            default:
                MomentView momentView = activity.getAdapter().momentView;
                // If the adapter has no MomentView yet, the click is dropped.
                if (momentView != null) {
                    momentView.handleClick();
                    return;
                }
                return;
        }
    }
}
