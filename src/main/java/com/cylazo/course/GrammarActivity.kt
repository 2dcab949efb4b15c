package com.cylazo.course

import android.os.Bundle
import app.binding2.GrammarBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.LessonWordGrammarEntity

/** One grammar point of a lesson: its explanation and example sentences. */
class GrammarActivity : BaseAudioActivity() {

    val binding: GrammarBinding by lazy { ActivityBindingInflater(this, 2).invoke() as GrammarBinding }

    var model: LessonWordGrammarEntity? = null

    override fun initView() {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.actionMoreView.setOnClickListener(CourseClickListener(2, this, GrammarSettingListener(this)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        model = intent.getSerializableExtra("model") as? LessonWordGrammarEntity
        model?.let { binding.actionImage.setOnClickListener(CourseClickListener(3, it, this)) }
    }

    fun showSetting(listener: GrammarSettingListener, isTest: Boolean) {
        com.cylazo.util.DialogUtil.showSettingOptionsDialog(this, listener, isTest)
    }
}
