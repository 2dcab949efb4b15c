/*
 * Shows a study-time panel inflated from its binding. refresh passes this view and the stored
 * study time divided by 60 to a StudyProgressAction run through LauncherIconUtil.getAppConfig.
 */
package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.StudyTimeViewBinding
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.main.util.LauncherIconUtil

/**
 * Today's study minutes against the daily plan.
 */
class StudyTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = StudyTimeViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun refresh() {
        LauncherIconUtil.getAppConfig(StudyProgressAction(this, dbGetUserStudyTime() / 60))
    }

    /**
     * start is only another name for refresh.
     */
    fun start() = refresh()
}
