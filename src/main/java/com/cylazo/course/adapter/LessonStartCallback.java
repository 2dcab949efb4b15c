/*
 * Single-method callback that hands one LessonStart to its implementer.
 */
package com.cylazo.course.adapter;

import com.cylazo.model.LessonStart;

public interface LessonStartCallback {
    void onLessonStartSelected(LessonStart lesson);
}
