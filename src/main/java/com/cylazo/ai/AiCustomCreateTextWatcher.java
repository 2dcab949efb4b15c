/*
 * Watches text fields on the custom-create screen and, after any edit, calls the activity's static
 * onInputChanged with that activity. The mode chosen at construction only tells instances apart.
 * Every mode takes the same action in each callback, and the before-change and during-change
 * callbacks do nothing.
 */
package com.cylazo.ai;

import android.text.Editable;
import android.text.TextWatcher;

public final class AiCustomCreateTextWatcher implements TextWatcher {
    public final AiCustomCreateActivity activity;
    public final int mode;

    public AiCustomCreateTextWatcher(AiCustomCreateActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                AiCustomCreateActivity.onInputChanged(this.activity);
                return;
            case 1:
                AiCustomCreateActivity.onInputChanged(this.activity);
                return;
            default:
                AiCustomCreateActivity.onInputChanged(this.activity);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    private final void onTextEventA(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextEventB(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextEventC(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextEventD(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextEventE(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextEventF(int start, int before, int count, CharSequence charSequence) {
    }
}
