/*
 * Text watcher that shows how far an edit field runs past a maximum length, writing the overrun
 * into the activity's number view on each change.
 */
package app.callback2;

import com.cylazo.setting.EditActivity;

import anim.SimpleTextWatcher;

public final class EditLimitWatcher extends SimpleTextWatcher {

    public final int maxLength;
    public final EditActivity activity;

    public EditLimitWatcher(int maxLength, EditActivity activity) {
        this.maxLength = maxLength;
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence value, int start, int before, int count) {
        int length = value != null ? value.length() : 0;
        // Within the limit the counter is blanked; past it the negative difference is shown, e.g.
        // maxLength 20 and 23 characters give "-3", and null text counts as length 0.
        int remaining = maxLength - length;
        EditActivity activity = this.activity;

        if (remaining >= 0) {
            int o = EditActivity.$stable;
            activity.binding().numberView.setText("");
        } else {
            int o2 = EditActivity.$stable;
            activity.binding().numberView.setText(String.valueOf(remaining));
        }
    }
}
