/*
 * Shows a flash card for a word or grammar entity with its pinyin, word, classify label and
 * translation text, and autoplays its audio 500 ms after construction when audio exists. Tapping
 * the content starts a FlipAnimation with this view as listener. flip and onFlipProgress share
 * isFlipped: flip sets it, and the first progress value at or past 0.5 swaps v1 and v2 and clears
 * it, so each animation causes one swap. The detail button opens WordActivity with a one-element
 * list.
 */
package com.cylazo.course.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ui.hide as goneView
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setTextOrHide as setTextOrGone
import app.ui3.setVisibleOrGone as setVisibleIf
import ui.show as showView
import com.cylazo.course.WordActivity
import com.cylazo.course.util.FlipAnimation
import com.cylazo.ext.runDelayed
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.LocalDataUtil
import app.binding2.LayoutFlashCardBinding

class LayoutFlashCard(context: Context, val model: LessonWordGrammarEntity) : FrameLayout(context), FlipAnimation.FlipListener  {

    private var isFlipped = false

    /**
     * Inflated without attaching, then added in init through addView.
     */
    private val binding = LayoutFlashCardBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Later progress values in the same animation skip the swap because isFlipped was cleared at
     * the first value of 0.5 or more.
     */
    override fun onFlipProgress(f: Float) {
        if (isFlipped && f >= 0.5f) {
            isFlipped = false
            if (binding.v1.visibility == View.VISIBLE) {
                binding.v1.goneView()
                binding.v2.showView()
            } else {
                binding.v1.showView()
                binding.v2.goneView()
            }
        }
    }

    init {
        addView(binding.root)
        binding.pinyin.setTextOrGone(model.pinyin)
        // Visibility comes from the stored showPinYin preference, default true, and overrides what
        // setTextOrGone just set.
        binding.pinyin.setVisibleIf(LocalDataUtil.getBoolean2("showPinYin", true))
        binding.word.setTextOrGone(model.text)
        binding.classifyLabel.setTextOrGone(model.classifyLabel)
        binding.v2.text = model.translation?.text ?: ""
        // With no audio path, the play view is left untouched and nothing plays.
        model.audio?.let {
            binding.playView.showView()
            binding.playView.setMPath(it)
            binding.playView.updateSpeed(LocalDataUtil.getBoolean2("speedSelect", false))
            runDelayed(500L) {
                binding.playView.play(false)
            }
        }
        binding.mContentRl.setOnClickListener { flip() }
        // WordActivity receives this card's entity as a one-element serializable list under the
        // key "list".
        val list = arrayListOf(model)
        binding.cardDetailView.setOnClickListener {
            context.openActivity(WordActivity::class.java, Bundle().apply {
                putSerializable("list", list)
            })
        }
    }

    private fun flip() {
        isFlipped = true
        // Width and height are read at tap time, after layout, so the rotation pivots on the
        // content's current centre.
        val centerX = binding.mContentRl.width / 2.0f
        val centerY = binding.mContentRl.height / 2.0f
        // The third argument tells FlipAnimation whether v1 is the face currently shown.
        val rotation = FlipAnimation(centerX, centerY, binding.v1.visibility == VISIBLE)
        rotation.setFlipListener(this)
        // fillAfter keeps the animation's final transform applied after it ends.
        rotation.fillAfter = true
        binding.mContentRl.startAnimation(rotation)
    }

    /**
     * Lets the host change pinyin visibility after construction, overriding the stored preference.
     */
    fun showPinyin(show: Boolean) {
        binding.pinyin.setVisibleIf(show)
    }

    fun setSpeedSelected(selected: Boolean) {
        binding.playView.updateSpeed(selected)
    }
}
