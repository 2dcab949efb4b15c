/*
 * Shows word cards through a VocabularyDetailView that is built on first use. initView wires the
 * stop, VIP lock and pinyin buttons to DetailClickListener kinds 0 to 2 and adds the card view.
 * initView(Bundle) then reads the start index, and refreshContent passes the cached word lists,
 * that position, the trial position and the study flag to the view. The view reports each page
 * back, which updates position and the progress bar. saveProgress writes position into the
 * intent's "index" extra.
 */
package com.cylazo.vocabulary

import android.app.Dialog
import android.os.Bundle
import app.binding2.VocabularyDetailBinding2
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.vocabulary.view.VocabularyDetailView

/**
 * The word cards of VocabularyCache.wordList from "index" on; from the study list it leads on to
 * the study (DetailActions 3), a trial position shows the VIP lock (DetailActions 4).
 */
class VocabularyDetailActivity : BaseAudioActivity() {

    val binding: VocabularyDetailBinding2 by lazy { ActivityBindingInitializer(this, 16).invoke() as VocabularyDetailBinding2 }

    /**
     * binding(), viewBinding() and the property all return the same lazily built object.
     */
    fun binding(): VocabularyDetailBinding2 = binding

    fun viewBinding(): VocabularyDetailBinding2 = binding

    /**
     * strategy, tryPosition and fromStudy are worked out by DetailActions kinds 0 to 2 only when
     * first read, and are then kept.
     */
    val strategy: Lazy<Int> = lazy { DetailActions(this, 0).invoke() as Int }
    val tryPosition: Lazy<Int> = lazy { DetailActions(this, 1).invoke() as Int }
    val fromStudy: Lazy<Boolean> = lazy { DetailActions(this, 2).invoke() as Boolean }
    val detailView by lazy { VocabularyDetailView(this) }
    var trialTip: Dialog? = null
    /**
     * Zero-based index of the word on screen.
     */
    var position = 0

    override fun initView() {
        binding.actionStop.setOnClickListener(DetailClickListener(this, 0))
        binding.vipLockView.setOnClickListener(DetailClickListener(this, 1))
        binding.actionPinyin.setOnClickListener(DetailClickListener(this, 2))
        binding.mainLayout.addView(detailView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without an "index" extra, the cards start at the first word.
        position = intent.getIntExtra("index", 0)
        refreshContent()
    }

    fun refreshContent() {
        // The word shown is the one the collect button adds or removes (TalkClickListener 20).
        detailView.selectListener = object : VocabularyDetailView.SelectListener {
            // Runs each time a word comes on screen. A non-null collect field marks the word as
            // collected and picks the icon.
            override fun onSelect(wordGrammarEntity: com.cylazo.model.LessonWordGrammarEntity) {
                binding.actionImage.setImageResource(if (wordGrammarEntity.collect != null) com.cylazo.R.mipmap.lesson_collect_yes else com.cylazo.R.mipmap.lesson_collect_no)
                binding.actionImage.setOnClickListener(com.cylazo.talk.util.TalkClickListener(20, wordGrammarEntity, this@VocabularyDetailActivity))
            }
        }
        // position stores index - 1, so the page callback's index counts from one: index 3 of
        // total 20 sets position 2 and shows 3 of 20 on the bar. The last two lambdas run
        // DetailActions 3 and 4 when the view calls them.
        detailView.initData(
            VocabularyCache.wordList, VocabularyCache.lessonWords, position, tryPosition.value,
            fromStudy.value,
            { index, total -> position = index - 1; binding.progressLayout.updateProgress(index, total) },
            { DetailActions(this, 3).invoke() },
            { DetailActions(this, 4).invoke() }
        )
    }

    /** A payment lifts the trial: the lock and its tip go. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.PaySuccessEvent) {
        ui.ViewUtils.gone(binding.vipLockView)
        trialTip?.dismiss()
    }

    fun saveProgress() {
        // Stores the current word in the intent, so a later read of "index", as initView(Bundle)
        // does, resumes at it.
        intent.putExtra("index", position)
    }
}
