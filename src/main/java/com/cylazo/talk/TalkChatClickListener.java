/*
 * Handles clicks on the chat page by kind. Kind 0 picks a photo, 1 takes a photo, 2 opens chat
 * settings for this session, and any other kind shows the gift dialog. Each branch delegates to
 * the activity or to a helper.
 */
package com.cylazo.talk;

import android.view.View;

import com.cylazo.talk.util.TalkDialogs;
import ui.ViewUtils;

/**
 * 对话聊天页点击。
 * kind=0：选取图片；kind=1：启动 create 中的协程任务；kind=2：打开聊天设置页；
 * 其余：弹出对话框，结果交给 TalkGiftOrTopicCallback。
 */
public final class TalkChatClickListener implements View.OnClickListener {

    public final int kind;
    public final TalkChatActivity activity;

    public TalkChatClickListener(TalkChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        TalkChatActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.getPhoto();
                return;
            case 1:
                // Kind 1 calls takePhoto on the activity.
                activity.takePhoto();
                return;
            case 2:
                // The session id is passed under the "sessionId" extra, so the settings page knows
                // which session to edit.
                ViewUtils.startWithExtra(activity, "sessionId", activity.sessionId, TalkChatSettingActivity.class);
                return;
            default:
                // The two nulls go to the dialog helper unchanged. The choice is routed to
                // TalkGiftOrTopicCallback with kind 0.
                TalkDialogs.showGiftDialog(activity,
                        null, null,
                        new TalkGiftOrTopicCallback(activity, 0));
                return;
        }
    }
}
