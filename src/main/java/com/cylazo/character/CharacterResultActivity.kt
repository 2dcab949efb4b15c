package com.cylazo.character

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LambdaBindingAdapter
import app.binding2.CharacterResultBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.model.CharacterSubmit
import com.cylazo.model.QuestUserCompleteReport

/**
 * A character lesson's report: the stars, accuracy and answered count of the submitted practice
 * (VocabularyCache.characterSubmit) and the ways on (ResultClickListener: next lesson, again, out),
 * each passing the task and ranking checks of ResultContinueAction first.
 */
class CharacterResultActivity : BaseAudioActivity() {

    val binding by lazy { CharacterResultBinding.inflate(layoutInflater) }

    var submit: CharacterSubmit? = null
    var taskModel: QuestUserCompleteReport? = null
    var taskShown = false
    var rankingShown = false
    @JvmField
    var actionRequested = false
    var actionStarted = false
    @JvmField
    var nextAction: Function0<*>? = null

    override fun initView() {
        setContentView(binding.root)
        binding.closeView.setOnClickListener(ResultClickListener(3, this))
        binding.reportClickContinueView.setOnClickListener(ResultClickListener(0, this))
        binding.bottomNextView.setOnClickListener(ResultClickListener(1, this))
        binding.bottomTryView.setOnClickListener(ResultClickListener(2, this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        submit = VocabularyCache.characterSubmit
        val stars = submit?.stars ?: 0
        listOf(binding.reportStar1View, binding.reportStar2View, binding.reportStar3View)
            .forEachIndexed { index, view -> view.isSelected = index < stars }
        binding.boxAccuracyView.text = "${submit?.accuracy ?: "0"}%"
        binding.boxExrView.text = "${submit?.exr_correct_count ?: "0"}/${submit?.exr_count ?: "0"}"
        binding.reportRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.reportRecyclerView.adapter = (ResultStepAction(0, this).invoke() as LambdaBindingAdapter).apply { replaceItems(VocabularyCache.wrongCharacters) }
    }

    /** The report's "see all" click: scrolls to the character list. */
    fun onReportClick(view: View?) {
        binding.scrollView.smoothScrollTo(0, binding.itemsLayout.top)
    }

    /** Runs a way on; this screen knows no super membership, so the task check always applies. */
    fun runAction(action: (Any?) -> Unit) {
        action.invoke(false)
    }

    fun startAction(action: (Any?) -> Unit) = runAction(action)

    fun openReport(name: String) {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, name)
    }

    companion object {
        const val FLAGS = 0
    }
}
