/*
 * Shows the given text as a toast on the topic room page when run.
 */
package com.cylazo.talk;

import ui.ViewUtils;

/**
 * 话题房间页提示文字 Runnable。
 */
public final class TalkTopicTextRunnable implements Runnable {
    public final int kind;
    public final TalkTopicActivity activity;
    public final String text;

    public TalkTopicTextRunnable(TalkTopicActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // Both branches show the same toast, so kind does not change the result.
        switch (this.kind) {
            case 0:
                ViewUtils.showToast(activity, text);
                break;
            default:
                ViewUtils.showToast(activity, text);
                break;
        }
    }
}
