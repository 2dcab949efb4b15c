package com.cylazo.ailesson.view;

/**
 * A marker type with no members.
 */
public interface AiLessonViewTag {}
