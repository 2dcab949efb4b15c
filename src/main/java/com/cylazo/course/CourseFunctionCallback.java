/*
 * One-argument callback for a CourseActivity that always returns Unit.INSTANCE and whose behaviour
 * depends on $r8$classId. Id 0 takes a UserAppConfig and may turn translationSwitchOn on. Any
 * other id takes a StudyNext value and continues to the next study step at the current lesson's
 * level.
 */
package com.cylazo.course;

import com.cylazo.model.LessonStart;
import com.cylazo.model.LessonStartLesson;
import com.cylazo.model.StudyNext;
import com.cylazo.model.UserAppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.config.LessonHelper;

public final /* synthetic */ class CourseFunctionCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CourseActivity activity;

    public /* synthetic */ CourseFunctionCallback(CourseActivity courseActivity, int i) {
        this.$r8$classId = i;
        this.activity = courseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        CourseActivity courseActivity = this.activity;
        switch (i) {
            case 0:
                UserAppConfig it = (UserAppConfig) obj;
                // Only a non-null config whose translation_switch equals 1 sets the flag. Null, 0
                // or any other value leaves translationSwitchOn unchanged, since this code never
                // sets it to false.
                if (it != null) {
                    Integer translation_switch = it.getTranslation_switch();
                    if (translation_switch != null && translation_switch.intValue() == 1) {
                        courseActivity.translationSwitchOn = true;
                        break;
                    }
                }
                break;
            default:
                StudyNext it2 = (StudyNext) obj;
                LessonStart lessonStart = courseActivity.lessonStart;
                // A null lessonStart, lesson or level each yields a null level string; otherwise
                // level 3, for example, becomes "3". The 4 passed to continueStudyNext is fixed
                // for this branch.
                LessonStartLesson lesson = lessonStart == null ? null : lessonStart.getLesson();
                Integer level = lesson == null ? null : lesson.getLevel();
                LessonHelper.continueStudyNext(courseActivity, level == null ? null : String.valueOf(level.intValue()), 4);
                break;
        }
        return Unit.INSTANCE;
    }
}
