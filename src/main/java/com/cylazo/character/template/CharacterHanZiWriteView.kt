package com.cylazo.character.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.WriteViewBinding
import com.cylazo.util.AppSettings
import hanzi.writing.HanziWritingCharacterSpec
import hanzi.writing.WriteDone

/**
 * The writing board of a character exercise: the character's strokes from its data JSON, the
 * outline toggle (CharacterWriteClickListener), and the exercise told through writeFinished once
 * the character is written.
 */
class CharacterHanZiWriteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    val binding = WriteViewBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField var writing = false
    @JvmField var hintShown = false
    @JvmField var pendingReset = false
    @JvmField var resetDone = false
    @JvmField var outlineVisible = true
    var autoStart = true
    /** Hides the guide strokes. */
    var hide = false
    var writeFinished: (Boolean) -> Unit = {}

    init {
        binding.writeHintView.setOnClickListener(CharacterWriteClickListener(this, 2))
        binding.writeComposeView.onEvaluation = {
            if (it == WriteDone) {
                writing = false
                writeFinished(true)
            }
        }
    }

    /**
     * Shows the character; with start its strokes are played at once (the stroke order), else it
     * waits for the learner to write it (tracing and writing exercises, their callers' writeFinished).
     */
    fun setCharacterData(dataJson: String, start: Boolean) {
        binding.writeComposeView.applyCharacter(
            spec = HanziWritingCharacterSpec("", null, dataJson, if (autoStart || start) 1 else 0),
            boardSize = 295f,
            nightMode = AppSettings.nightMode == true,
            outlineVisible = !hide,
            allowHandwriting = !start
        )
        if (!start) writing = true
    }

    fun startWrite() {
        writing = true
        binding.writeComposeView.startWriting()
    }

    fun startAnimationDelayed(delay: Long) {
        postDelayed({ binding.writeComposeView.playAnimation() }, delay)
    }

    fun setData(dataJson: String, start: Boolean) = setCharacterData(dataJson, start)

    fun start() = startAnimationDelayed(0L)

    /** A finished writing that asks for playback replays the strokes, as the word writing board does. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.WriteFinished) {
        if (event.isPlay) binding.writeComposeView.playAnimation()
    }
}
