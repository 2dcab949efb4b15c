/*
 * Parses the text of a debug input field into a long on the activity's debug settings each time
 * the text changes, with the target field chosen by type. Null or empty text writes nothing.
 */
package com.cylazo.setting.debug;

import com.cylazo.setting.DebugActivity;
import anim.SimpleTextWatcher;

public final class DebugTextWatcher extends SimpleTextWatcher {
    // 0: duration input, otherwise pay duration input
    public final int type;

    public final DebugActivity activity;

    public DebugTextWatcher(DebugActivity debugActivity, int type) {
        this.type = type;
        this.activity = debugActivity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (type) {
            case 0:
                if (text != null && text.length() > 0) {
                    try {
                        // Text that is not a whole number, or is out of Long range, makes
                        // parseLong throw; the exception is printed and the old value stays.
                        // Typing 1500 stores 1500.
                        activity.getDebugSettings().duration = Long.parseLong(String.valueOf(text));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                if (text != null && text.length() > 0) {
                    try {
                        activity.getDebugSettings().payDuration = Long.parseLong(String.valueOf(text));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
