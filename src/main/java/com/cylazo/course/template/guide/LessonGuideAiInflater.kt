/*
 * Exposes LessonGuideAiBinding::inflate as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package com.cylazo.course.template.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.LessonGuideAiBinding

internal object LessonGuideAiInflater : (LayoutInflater, ViewGroup?, Boolean) -> LessonGuideAiBinding by LessonGuideAiBinding::inflate
