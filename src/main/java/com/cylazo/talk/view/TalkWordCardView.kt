package com.cylazo.talk.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.TalkWordCardBinding
import com.cylazo.model.TalkWord
import com.cylazo.util.RxTimerUtil
import com.fasterxml.jackson.annotation.TalkUtil
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.show as visible

/**
 * The card of one word in the word room: the describer sees the word, the guesser sees its back
 * until the card is opened.
 */
class TalkWordCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    val binding: TalkWordCardBinding = TalkWordCardBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    var word: TalkWord? = null
    var textColor = Color.parseColor("#333333")
    var isOpen = false

    /** True for the user who describes the word. */
    var role = false
        @JvmName("changeRole") set(value) {
            field = value
            applyRole()
        }

    var describe: Boolean
        get() = role
        set(value) {
            setRole(value)
        }

    /** The running countdown, if any. */
    var sub: CountdownSubscriber? = null

    fun setRole(role: Boolean) {
        this.role = role
    }

    private fun applyRole() {
        if (role) {
            binding.respondentLayout.gone()
            binding.describeLayout.visible()
        } else {
            binding.describeLayout.gone()
            binding.respondentLayout.visible()
            if (!isOpen) {
                binding.respondentImageView.visible()
                binding.respondentAnswerLayout.gone()
            }
        }
    }

    fun bindWord(word: TalkWord) {
        this.word = word
        val trans = TalkUtil.pickTrans(word.trans)?.title ?: ""
        binding.cardPinYinView.text = word.pinyin ?: ""
        binding.cardTextView.text = word.title ?: ""
        binding.cardContentView.text = trans
        binding.cardAnswerPinYinView.text = word.pinyin ?: ""
        binding.cardAnswerTextView.text = word.title ?: ""
        binding.cardAnswerContentView.text = trans
        WordCardAnimator(this, 0).invoke()
    }

    /** The word is shown to the guesser too. */
    fun open() {
        isOpen = true
        if (!role) {
            WordCardAnimator(this, 1).invoke()
        }
    }

    /** Counts three seconds down on the card's ring, then runs [onFinish]. */
    fun startCountdown(onFinish: () -> Unit) {
        sub?.unsubscribe()
        binding.timeProgress.visible()
        binding.timeProgressText.visible()
        val subscriber = CountdownSubscriber(Ref.BooleanRef(), this, Ref.LongRef(), onFinish)
        sub = subscriber
        RxTimerUtil.startMillisTimer(40L, subscriber)
    }

    fun finishCountdown() {
        sub = null
        binding.timeProgress.gone()
        binding.timeProgressText.gone()
    }
}
