package com.cylazo.ailesson.view;

/**
 * The listener of AiLessonPopView's buttons.
 */
public interface AiLessonViewTag {
    /** Called with the button of AiLessonPopView that was pressed. */
    void invoke(AiLessonPopType type);
}
