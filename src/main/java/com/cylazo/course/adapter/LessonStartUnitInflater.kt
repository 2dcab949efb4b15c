/*
 * Exposes the inflate function of AdapterLessonStartUnitBinding as one shared function object.
 */
package com.cylazo.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AdapterLessonStartUnitBinding

internal object LessonStartUnitInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> AdapterLessonStartUnitBinding by AdapterLessonStartUnitBinding::inflate
