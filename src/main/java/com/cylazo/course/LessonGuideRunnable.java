/*
 * Runnable that acts on a BaseAudioActivity, with $r8$classId choosing the work. Ids 0, 1 and 2
 * all treat it as a LessonGuideActivity, dismiss its loading dialog and then call
 * showReportDialogCheck. Any other id treats it as a ResultActivity and sets its scroll content's
 * minimum height to the main view's height.
 */
package com.cylazo.course;

import com.cylazo.base.BaseAudioActivity;

public final /* synthetic */ class LessonGuideRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseAudioActivity activity;

    public /* synthetic */ LessonGuideRunnable(BaseAudioActivity baseAudioActivity, int i) {
        this.$r8$classId = i;
        this.activity = baseAudioActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        BaseAudioActivity baseAudioActivity = this.activity;
        switch (i) {
            case 0:
                LessonGuideActivity lessonGuideActivity = (LessonGuideActivity) baseAudioActivity;
                // The loading dialog is dismissed first, so it is already closed when
                // showReportDialogCheck runs.
                lessonGuideActivity.dismissLoadingDialog();
                lessonGuideActivity.showReportDialogCheck();
                return;
            case 1:
                LessonGuideActivity lessonGuideActivity2 = (LessonGuideActivity) baseAudioActivity;
                lessonGuideActivity2.dismissLoadingDialog();
                lessonGuideActivity2.showReportDialogCheck();
                return;
            case 2:
                LessonGuideActivity lessonGuideActivity3 = (LessonGuideActivity) baseAudioActivity;
                lessonGuideActivity3.dismissLoadingDialog();
                lessonGuideActivity3.showReportDialogCheck();
                return;
            default:
                ResultActivity resultActivity = (ResultActivity) baseAudioActivity;
                // getMeasuredHeight is only meaningful once mainView has been measured; before a
                // layout pass it returns 0, and the minimum height is set to 0.
                resultActivity.getBinding().scrollContentLayout.setMinimumHeight(resultActivity.getBinding().mainView.getMeasuredHeight());
                return;
        }
    }
}
