package com.cylazo.course.template;

/**
 * An empty interface that declares no methods.
 */
public interface PracticeListener {
}
