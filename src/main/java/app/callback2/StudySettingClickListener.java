/*
 * Click handler for the study settings screen selected by an action code: codes 0 and 1 both
 * delegate to the activity's settings handler, code 2 opens the font settings screen, and any
 * other code flips the play-my-audio switch.
 */
package app.callback2;

import android.view.View;

import com.cylazo.setting.FontSettingActivity;
import com.cylazo.setting.StudySettingActivity;

import ui.ViewUtils;

public final class StudySettingClickListener implements View.OnClickListener {

    public final int action;
    public final StudySettingActivity activity;

    public StudySettingClickListener(StudySettingActivity activity, int kind) {
        this.action = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        StudySettingActivity activity = this.activity;

        switch (action) {
            case 0:
                int i = StudySettingActivity.$stable;
                activity.handleSettingClick();
                break;
            case 1:
                int j = StudySettingActivity.$stable;
                activity.handleSettingClick();
                break;
            case 2:
                int k = StudySettingActivity.$stable;
                ViewUtils.startActivity(activity, FontSettingActivity.class, false);
                break;
            default:
                int l = StudySettingActivity.$stable;
                // The switch is toggled by reading its current checked state and writing the
                // inverse, so checked becomes unchecked and unchecked becomes checked; binding()
                // is called once for the set and once for the read.
                activity.binding().playMyAudioSwitchButton.setChecked(!activity.binding()
                    .playMyAudioSwitchButton.isChecked());
                break;
        }
    }
}
