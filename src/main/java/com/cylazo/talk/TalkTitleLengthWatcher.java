/*
 * Shows how many characters the title still allows, and turns the counter red-style when the limit
 * is passed. The count is maxTitleLength minus the current text length; a negative result uses
 * errorColor and any other result uses normalColor.
 */
package com.cylazo.talk;

import anim.SimpleTextWatcher;

/**
 * 标题输入框变化时计算剩余字数，剩余字数小于 0 时用 errorColor 提示，否则用 normalColor。
 */
public final class TalkTitleLengthWatcher extends SimpleTextWatcher {

    public final TalkTopicCreateActivity activity;
    public final int errorColor;
    public final int normalColor;

    public TalkTitleLengthWatcher(TalkTopicCreateActivity activity, int errorColor, int normalColor) {
        this.activity = activity;
        this.errorColor = errorColor;
        this.normalColor = normalColor;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A null sequence counts as length 0, so the full maximum is shown. For example, a maximum
        // of 30 with 32 characters gives -2, shown in errorColor.
        int remaining = activity.maxTitleLength
                - (charSequence != null ? charSequence.length() : 0);
        if (remaining < 0) {
            activity.getBinding().createTitleLengthView.setTextColor(errorColor);
        } else {
            activity.getBinding().createTitleLengthView.setTextColor(normalColor);
        }
        // The number is shown even when negative, so the user sees how far over the limit the
        // title is.
        activity.getBinding().createTitleLengthView.setText(String.valueOf(remaining));
    }
}
