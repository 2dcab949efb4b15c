/*
 * Shows a playback progress bar and a frame animation for a recording at mPath, and implements
 * Recorder so a BaseAudioActivity host can drive it. A tap while enabled calls play(true) when
 * userPlay is false, or reset() when it is true. play sets the host's volume to 1, records who
 * started playback and starts the animation before handing the view to the host's switchView. The
 * host then reports position through setRange and ends playback with stop.
 */
package com.cylazo.course.playview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.binding2.PlayViewGuideBinding
import app.ui.click.ActionListener
import app.ui.click.Recorder
import com.cylazo.base.BaseAudioActivity
import ui.hide as gone
import ui.show as visible

/**
 * guide方式引导，根据资源的时长
 */
open class PlayViewGuide @JvmOverloads constructor(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), Recorder {
    var mDuration = 0
    var userPlay: Boolean = false
    var mPath: String = ""
    private var enabled = true

    // The binding is created through its static inflate method and attached by hand
    /** Whether a tap plays (ClickDispatcher kind 1 then shows the playing image). */
    var clickToPlay = true

    /**
     * Kotlin runs initializers in text order, so the binding exists before the init block below
     * colours progressView. Because attachToRoot is false, the root is added here by hand.
     */
    val binding = (PlayViewGuideBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(getContext()), this, false) as PlayViewGuideBinding)
        .also { addView(it.root) }

    override fun getPath(): String = mPath

    override fun getFromUser() = userPlay

    override fun setFromUser2(fromUser: Boolean) {
        userPlay = fromUser
    }

    fun setEnable(isEnable:Boolean) {
        enabled = isEnable
    }

    init {
        binding.progressView.progressColor = Color.parseColor("#FEAC2B")
        binding.progressView.bgColor = Color.parseColor("#EEEFF2")
        // A disabled view ignores taps entirely. While userPlay is true, a tap goes to reset
        // instead of playing again.
        setOnClickListener {
            if (enabled) {
                if (userPlay) {
                    reset()
                } else {
                    play(true)
                }
            }
        }
    }

    fun play(fromUser: Boolean) {
        (getContext() as? BaseAudioActivity)?.setVolume(1f)
        this.userPlay = fromUser
        // The listener is set again with the same logic, so the next tap sees the userPlay value
        // just stored.
        setOnClickListener {
            if (enabled) {
                if (this.userPlay) {
                    reset()
                } else {
                    play(true)
                }
            }
        }
        // The animation starts before switchView hands this view to the host activity.
        start()
        (getContext() as? BaseAudioActivity)?.switchView(this)
    }

    override fun setRange(duration: Int, start: Int) {
        // Progress is start as a percentage of duration, truncated; for example, duration 200 and
        // start 50 gives 25.
        if (duration > 0) {
            binding.progressView.setProgress((start * 100f / duration).toInt())
        } else if (duration == 0) {
            binding.progressView.setProgress(0)
        } else {
            // A negative duration clears the progress, shows the replay image and hides the
            // animated one.
            binding.progressView.setProgress(0)
            binding.imageRePlay.visible()
            binding.image.gone()
        }
    }

    open fun setDuration(duration: Int) {
        this.mDuration = duration
    }

    open fun getDuration(): Int {
        return this.mDuration
    }

    override fun start() {
        (binding.image.drawable as? AnimationDrawable)?.let {
            // Only an animation that is not already running is started.
            if (!it.isRunning) {
                (binding.image.drawable as AnimationDrawable).start()
            }
        }
    }

    override fun reset() {
    }

    override fun stop() {
        (binding.image.drawable as? AnimationDrawable)?.let {
            // Only a running animation is stopped; otherwise nothing happens.
            if (it.isRunning) {
                (binding.image.drawable as AnimationDrawable).stop()
            }
        }
    }

    override fun isRecording(): Boolean {
        // Always reports true, whatever the playback state.
        return true
    }

    fun getOnActionListener(): ActionListener? {
        return null
    }

    fun setOnActionListener(actionListener: ActionListener?) {
    }

    fun setPlaying(isPlay: Boolean) {
    }

    companion object {
        const val STATE_NONE = 0 // 无
    }
}
