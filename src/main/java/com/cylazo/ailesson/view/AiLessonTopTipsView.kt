/*
 * A rounded tips card with two modes: showTip shows a title and content text and hides the list,
 * while setSentence puts a new AiLessonSentenceAdapter on the list and hides the text.
 * setShowTranslation acts only on the adapter that exists when it is called, so before any
 * setSentence it does nothing. The hint button runs whatever hintAction holds when it is tapped.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.AiLessonTopTipsBinding
import com.cylazo.ailesson.adapter.AiLessonSentenceAdapter
import com.cylazo.model.LessonSentence
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextOrHide as text
import ui.show as visible
import util.DensityUtils

class AiLessonTopTipsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: AiLessonTopTipsBinding =
        AiLessonTopTipsBinding.inflate(LayoutInflater.from(context), this, false)
    var sentenceAdapter: AiLessonSentenceAdapter? = null
        /**
         * Only setSentence replaces it, with a new adapter on each call.
         */
        private set
    /**
     * Empty by default, so the hint button does nothing until this is assigned.
     */
    var hintAction: () -> Unit = { }

    init {
        addView(binding.root)
        val isNight = AppPrefs.isNight()
        val bgColor = Color.parseColor(if (isNight) "#333333" else "#EEEEEE")
        // In night mode both colours are #333333; by day they are #EEEEEE and #FFFFFF.
        val bgColor2 = Color.parseColor(if (!isNight) "#FFFFFF" else "#333333")
        binding.tipsLayout.background = AppPrefs.createDefaultGradientLayerDrawable(
            bgColor,
            bgColor,
            bgColor2,
            DensityUtils.dip(context, 17).toFloat(),
            DensityUtils.dip(context, 1),
            8
        )
        binding.tipsHintView.setOnClickListener {
            hintAction()
        }
    }

    fun showTip(title: String, content: String) {
        binding.apply {
            tipsTitleView.text = title
            // Shown again because setSentence leaves the title invisible.
            tipsTitleView.visible()
            tipsContentView.text(content)
            tipsRecyclerView.gone()
        }
    }

    fun setCloseResId(resId: Int) {
        binding.tipsHintView.setImageResource(resId)
    }

    /** Whether the sentences of the list show their translation (the "trShowOrHint" setting). */
    fun setShowTranslation(show: Boolean) {
        sentenceAdapter?.let {
            it.showTranslation = show
            // Rebinds every row so the visible sentences pick up the new flag.
            it.notifyDataSetChanged()
        }
    }

    fun setSentence(sentences: List<LessonSentence>) {
        sentenceAdapter = AiLessonSentenceAdapter(sentences)
        binding.tipsRecyclerView.adapter = sentenceAdapter
        binding.tipsRecyclerView.visible()
        binding.tipsTitleView.invisible()
        binding.tipsContentView.gone()
    }
}
