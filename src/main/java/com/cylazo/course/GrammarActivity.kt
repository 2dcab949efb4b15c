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
        // "model", else the entry at "index" of the list the opener filled (VocabularyCache's one
        // hand-over list, whichever of its names the opener fills: items, grammarItems, words, reviewList)
        val index = intent.getIntExtra("index", 0)
        model = intent.getSerializableExtra("model") as? LessonWordGrammarEntity
            ?: com.cylazo.ext.VocabularyCache.items.getOrNull(index)
        model?.let { binding.actionImage.setOnClickListener(CourseClickListener(3, it, this)) }
        model?.let {
            binding.topBarLayout.topTitle.text = it.text
            binding.textBookGrammarExplain.text = listOfNotNull(it.pinyin, it.translation?.text, it.explain).joinToString("\n")
            binding.lessonView.text = it.location
            binding.hskLevelView.text = it.hsk_level
        }
    }

    fun showSetting(listener: GrammarSettingListener, isTest: Boolean) {
        com.cylazo.util.DialogUtil.showSettingOptionsDialog(this, listener, isTest)
    }
}
