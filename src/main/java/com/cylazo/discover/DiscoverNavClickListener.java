/*
 * Click handler for the back actions of three Discover screens: action 0 closes the lesson detail
 * screen, 1 closes the lesson unit screen, and any other value pauses a study session and shows
 * the lesson back dialog instead of leaving at once.
 */
package com.cylazo.discover;

import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;
import com.cylazo.course.template.CourseTemplate;
import com.cylazo.util.DialogUtil;

public final class DiscoverNavClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Cast per action in onClick, so it must be the activity type that action expects, or the
     * click throws ClassCastException.
     */
    public final CylaZoBaseActivity target;

    public DiscoverNavClickListener(CylaZoBaseActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DiscoverLessonDetailActivity detailActivity = (DiscoverLessonDetailActivity) this.target;
                int companion = DiscoverLessonDetailActivity.INSTANCE;
                detailActivity.finish();
                return;
            case 1:
                DiscoverLessonUnitActivity unitActivity = (DiscoverLessonUnitActivity) this.target;
                int companion2 = DiscoverLessonUnitActivity.INSTANCE;
                unitActivity.finish();
                return;
            // Any action other than 0 and 1 lands here.
            default:
                DiscoverStudyActivity studyActivity = (DiscoverStudyActivity) this.target;
                int companion3 = DiscoverStudyActivity.INSTANCE;
                // Audio and study are both paused before the dialog opens, so neither keeps
                // running behind it.
                studyActivity.pauseAudio();
                studyActivity.pauseStudy();
                // The CourseTemplate built with 10 answers the dialog; the two false values are
                // passed as given.
                DialogUtil.INSTANCE.showLessonBackDialogForBase(studyActivity, false, false, new CourseTemplate(studyActivity, 10));
                return;
        }
    }
}
