/*
 * Shows a level test's outcome. initView(savedInstanceState) writes the intent's "score" (0 when
 * missing) and runs LevelTestResultCallback with id 1, and showGrade maps a grade code to its
 * label. The beforeExit overloads mark exitRequested, then run the next step.
 */
package com.cylazo.course

import android.os.Bundle
import app.binding2.LevelTestResultBinding
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.QuestUserCompleteReport

/** The level test's result: the score and the level it chooses ("jj", "jh", "shk", "jg"). */
open class LevelTestResultActivity : BaseAudioActivity() {

    val binding: LevelTestResultBinding by lazy { ActivityBindingInflater(this, 7).invoke() as LevelTestResultBinding }

    /**
     * JvmField exposes this as a plain field to Java callers, with no getter or setter.
     */
    @JvmField var resultVisible = true
    var grade = ""
    var exitRequested = false
    var taskShown = false
    var rankingShown = false
    var taskReport: QuestUserCompleteReport? = null

    override fun initView() {
        binding.topBarLayout.back.setOnClickListener(LevelTestResultClickListener(this, 0))
        binding.reTest.setOnClickListener(LevelTestResultClickListener(this, 1))
        binding.topBarLayout.share.setOnClickListener(LevelTestResultClickListener(this, 3))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.scoreView.text = intent.getIntExtra("score", 0).toString()
        LevelTestResultCallback(this, 1).invoke()
    }

    fun showGrade(grade: String) {
        this.grade = grade
        // Codes outside the map leave the label empty rather than failing.
        val names = mapOf("jj" to R.string.level_test_jj, "jh" to R.string.level_test_jh, "shk" to R.string.level_test_shk, "jg" to R.string.level_test_jg)
        binding.levelView.text = names[grade]?.let { getString(it) } ?: ""
    }

    fun beforeExit(next: () -> Any) {
        exitRequested = true
        // next's return value is discarded.
        next()
    }

    /** The exit chain's first step gets whether a dialog was shown on leaving: none is here. */
    fun beforeExit(next: (Any?) -> Unit) {
        exitRequested = true
        // Always passes false, since this screen shows no dialog on leaving.
        next(false)
    }
}
