/*
 * A single callback that a lesson view invokes. AiLessonActivityCallback maps it to stopping the
 * recording.
 */
package com.cylazo.ailesson.view;

public interface AiLessonViewListener {
    void onAction();
}
