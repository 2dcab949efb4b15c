/*
 * Text watcher for the education application form that re-runs the activity's static input handler
 * on every text change.
 */
package app.callback2;

import com.cylazo.setting.EduApplyActivity;

import anim.SimpleTextWatcher;

public final class EduApplyWatcher extends SimpleTextWatcher {

    public final int step;
    public final EduApplyActivity activity;

    public EduApplyWatcher(EduApplyActivity activity, int step) {
        super();
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EduApplyActivity activity = this.activity;

        // Every step value, 0 through 2 and any other, makes the same call, so step does not
        // change what happens.
        switch (step) {
            case 0:
                EduApplyActivity.onInputChanged(activity);
                break;
            case 1:
                EduApplyActivity.onInputChanged(activity);
                break;
            case 2:
                EduApplyActivity.onInputChanged(activity);
                break;
            default:
                EduApplyActivity.onInputChanged(activity);
                break;
        }
    }
}
