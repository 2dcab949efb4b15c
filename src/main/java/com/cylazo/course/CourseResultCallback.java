/*
 * No-argument callback that downcasts its BaseLessonStartActivity according to $r8$classId and
 * always returns Unit.INSTANCE. Id 0 expects a CourseResultActivity and reports the "unit_report"
 * event. Any other id expects a StartActivity, shows its loading dialog and then calls
 * loadStartData.
 */
package com.cylazo.course;

import com.cylazo.base.CylaZoBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CourseResultCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseLessonStartActivity activity;

    public /* synthetic */ CourseResultCallback(BaseLessonStartActivity baseLessonStartActivity, int i) {
        this.$r8$classId = i;
        this.activity = baseLessonStartActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        BaseLessonStartActivity baseLessonStartActivity = this.activity;
        switch (i) {
            // Each cast throws ClassCastException if the activity is not the subtype its id
            // expects, so id and activity must be paired correctly at construction.
            case 0:
                ((CylaZoBaseActivity) ((CourseResultActivity) baseLessonStartActivity)).reportEvent("unit_report");
                return Unit.INSTANCE;
            default:
                StartActivity startActivity = (StartActivity) baseLessonStartActivity;
                startActivity.showLoadingDialog();
                ((StartActivity) baseLessonStartActivity).loadStartData();
                return Unit.INSTANCE;
        }
    }
}
