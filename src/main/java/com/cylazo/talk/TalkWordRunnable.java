/*
 * Runs one of three UI actions on the word page by kind. Kind 0 redraws the word view. Kind 1
 * shows the exit dialog with the network error message. Any other kind shows the activity's
 * current word.
 */
package com.cylazo.talk;

import com.cylazo.R;
import com.cylazo.talk.util.TalkDialogs;

/**
 * 词卡页 Runnable：刷新词卡视图 / 网络错误时弹出退出对话框 / 显示当前词。
 */
public final class TalkWordRunnable implements Runnable {

    public final int kind;
    public final TalkWordActivity activity;

    public TalkWordRunnable(TalkWordActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TalkWordActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.getBinding().talkWordView.refresh();
                return;
            case 1:
                // This true is passed as the dialog helper's second argument.
                boolean z = true;
                // The dialog's result goes to TalkWordResultCallback with kind 5.
                TalkWordResultCallback x = new TalkWordResultCallback(activity, 5);
                TalkDialogs.showTalkExitDialog(activity, z,
                        activity.getString(R.string.network_error_msg), "", x);
                return;
            default:
                // The word is read when run, not when the Runnable is built, so the latest
                // currentWord is shown.
                activity.getBinding().talkWordView.setWord(activity.currentWord);
                return;
        }
    }
}
