package com.cylazo.course

import android.os.Bundle
import app.binding2.CourseResultBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.LessonReportModel

/** The report of a finished lesson's collections. */
class CourseResultActivity : BaseLessonStartActivity() {

    val binding: CourseResultBinding by lazy { ActivityBindingInflater(this, 1).invoke() as CourseResultBinding }

    override fun initView() {
        binding.quitStudy.setOnClickListener { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        (intent.getSerializableExtra("model") as? LessonReportModel)?.data?.let { CourseResultAction(0, this, it).invoke() }
    }
}
