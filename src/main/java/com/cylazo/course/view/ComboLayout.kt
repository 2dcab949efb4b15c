package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ComboLayoutBinding

/**
 * Pops up the coins earned for an answer, with the combo badge while answers run in a row, and
 * hides itself a second later.
 */
class ComboLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = ComboLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val hideAction = Runnable { ComboLayoutAction(this, 1).invoke() }

    /**
     * reward: coins earned; limit: the combo count reached; combo: whether the combo badge shows;
     * music: whether the combo animation plays.
     */
    fun showReward(reward: Int, limit: Int, combo: Boolean, music: Boolean) {
        binding.coinView.text = "+$reward"
        binding.comboView.text = "x$limit"
        binding.comboContentLayout.visibility = if (combo) VISIBLE else GONE
        if (combo && music) binding.animationView.playAnimation()
        visibility = VISIBLE
        removeCallbacks(hideAction)
        postDelayed(hideAction, 1000)
    }

    fun showCoin(reward: Int, limit: Int, combo: Boolean, music: Boolean) = showReward(reward, limit, combo, music)

    fun addCoin(reward: Int, limit: Int, combo: Boolean, music: Boolean) = showReward(reward, limit, combo, music)
}
