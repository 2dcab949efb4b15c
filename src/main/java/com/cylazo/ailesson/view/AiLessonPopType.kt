package com.cylazo.ailesson.view

/** The three buttons of AiLessonPopView. */
enum class AiLessonPopType {
    IN,
    GIVEUP,
    NORECOMMENDED
}
