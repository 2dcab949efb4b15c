/*
 * Memberless marker interface, used only to tag implementing types.
 */
package com.cylazo.course.options;

public interface OptionsTagH {}
