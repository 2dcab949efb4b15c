package com.cylazo.course

import android.os.Bundle
import app.binding2.CourseResultBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.LessonReportModel

/** The report of a finished unit's lessons (HttpResultHandler 22's "model"): Continue goes on to what follows, Quit back to the study home. */
class CourseResultActivity : BaseLessonStartActivity() {

    val binding: CourseResultBinding by lazy { ActivityBindingInflater(this, 1).invoke() as CourseResultBinding }

    var reportModel: LessonReportModel? = null

    fun viewBinding(): CourseResultBinding = binding

    override fun initView() {
        binding.nextOne.setOnClickListener(CourseResultClickListener(this, 0))
        binding.quitStudy.setOnClickListener(CourseResultClickListener(this, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        reportModel = intent.getSerializableExtra("model") as? LessonReportModel
        reportModel?.data?.let {
            binding.lessonTitle.text = "L${it.lesson?.level}-${it.lesson?.num}"
            CourseResultAction(0, this, it).invoke()
        }
    }
}
