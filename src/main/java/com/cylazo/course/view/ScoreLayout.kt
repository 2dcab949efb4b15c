package com.cylazo.course.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ScoreResultBinding

/**
 * Score of one recording: the number on a tinted pill, coloured by the same three levels as the
 * word detail (80 and up green, 60 to 79 grey, below 60 red).
 */
class ScoreLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = ScoreResultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows score. A list given collects the scores of a multi-part recording; once end is true
     * the average of the collected scores is shown instead.
     */
    fun setSourceInt(score: Int, scoreList: ArrayList<Int>? = null, end: Boolean = false) {
        scoreList?.add(score)
        val shown = if (end && !scoreList.isNullOrEmpty()) scoreList.average().toInt() else score
        val (text, tint) = when (WordRecordDetailView.scoreLevel(shown)) {
            1 -> 0xFF5CD47A.toInt() to 0x265CD47A
            WordRecordDetailView.defaultLevel -> 0xFF999999.toInt() to 0x26999999
            else -> 0xFFFF6969.toInt() to 0x26FF6969
        }
        binding.scoreTextView.text = shown.toString()
        binding.scoreTextView.setTextColor(text)
        binding.scoreTextView.background = GradientDrawable().apply { setColor(tint); cornerRadius = 1000f }
        binding.scoreMessageTagView.visibility = GONE
        binding.scoreMessageView.background = null
        binding.scoreMessageView.text = ""
    }

    /** The pill's size in px and the number's text size in sp. */
    fun setScoreSize(size: Int, textSize: Float) {
        binding.scoreTextLayout.layoutParams.width = size
        binding.scoreTextLayout.layoutParams.height = size
        binding.scoreTextView.textSize = textSize
    }

    fun showScore(score: Int, scoreList: ArrayList<Int>?) = setSourceInt(score, scoreList)

    fun setScore(score: Int, scoreList: ArrayList<Int>? = null) = setSourceInt(score, scoreList)

    /** Shown when show, else gone. */
    fun toggle(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }

    /** The pill's tap. */
    fun action(block: () -> Unit) {
        setOnClickListener { block() }
    }

    /** Whether the pill offers to play (true) or shows a recording playing (false): playing dims the number. */
    fun setAction(canPlay: Boolean) {
        binding.scoreTextView.alpha = if (canPlay) 1f else 0.5f
    }
}
