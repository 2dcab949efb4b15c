package com.cylazo.course.playview

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.click.ProgressListener
import app.ui.click.Recorder
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity

open class PlayViewParent : RelativeLayout, Recorder {
    var mPath: String = ""
    var userPlay: Boolean = false
    internal var durationCallBack: (Int) -> Unit = {}
    var speed = 1f
    internal var speedMode = false

    var mDuration = 0
    private var enabled = true
    fun setEnable(isEnable:Boolean) {
        enabled = isEnable
    }
    fun setSpeed(isSpeed:Boolean) {
        speedMode = isSpeed
    }
    var onActionListener: PlayActionListener? = null
        private set

    fun setOnActionListener(listener: PlayActionListener) {
        onActionListener = listener
    }

    /** A playback listener: onPrepared when playing starts, onCompleted when it stops. */
    fun setOnActionListener(listener: app.ui.click.PlaybackListener) {
        actionListener = listener
        onActionListener = object : PlayActionListener {
            override fun onPlayStateChanged(playing: Boolean) {
                if (playing) listener.onPrepared() else listener.onCompleted()
            }
        }
    }

    /** The practice-voice callback: onPlay when playing starts. */
    fun setOnActionListener(listener: player.PlayListener) {
        onActionListener = object : PlayActionListener {
            override fun onPlayStateChanged(playing: Boolean) {
                if (playing) listener.onPlay()
            }
        }
    }

    /** hook answers on each tap whether the view goes on to play; null always plays. */
    private var clickHook: (() -> Boolean)? = null

    fun setOnActionListener(hook: (() -> Boolean)?) {
        clickHook = hook
    }

    fun applySpeed(isSpeed: Boolean) = setSpeed(isSpeed)

    /** Plays as the page does (the automatic play), not as a tap of the learner. */
    fun play() = play(false)

    /** isSpeed: the slowed button; speedSelect: the learner chose the slowed speed; either shows and plays the slowed form. */
    fun setup(isSpeed: Boolean, speedSelect: Boolean) = updateDrawables(isSpeed || speedSelect)

    fun setSpeedMode(isSpeed: Boolean) {
        speedMode = isSpeed
    }

    fun setPlayListener(listener: ProgressListener?) {
        playListener = listener
    }

    fun setPlayListener(onFinished: () -> Unit) {
        playListener = object : ProgressListener {
            override fun onStart() {}
            override fun onStop() = onFinished()
        }
    }

    fun setDurationCallBack(callBack: (Int) -> Unit) {
        durationCallBack = callBack
    }
    internal var playListener: ProgressListener? = null
    var playing: Boolean = false

    /** Whether a tap plays (false: the tap only reports to actionListener). */
    var clickToPlay = true

    /** Whether the view is playing now. */
    val isPlaying: Boolean
        get() = playing

    /** The playback listener given to setOnActionListener(PlaybackListener). */
    var actionListener: app.ui.click.PlaybackListener? = null

    override fun getPath(): String = mPath

    override fun getFromUser() = userPlay

    override fun setFromUser2(fromUser: Boolean) {
        userPlay = fromUser
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        setOnClickListener {
            onActionListener?.onPlayClick()
            if (clickHook?.invoke() == false) return@setOnClickListener
            if (!clickToPlay) return@setOnClickListener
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
        (getContext() as? BaseAudioActivity)?.setVolume(speed)
        this.userPlay = fromUser
        setOnClickListener {
            onActionListener?.onPlayClick()
            if (clickHook?.invoke() == false) return@setOnClickListener
            if (!clickToPlay) return@setOnClickListener
            if (enabled) {
                if (this.userPlay) {
                    reset()
                } else {
                    play(true)
                }
            }
        }
        (getContext() as? BaseAudioActivity)?.switchView(this)
        start()
    }

    override fun setRange(duration: Int, start: Int) {
        // Only the first non-zero duration reported is kept; later setRange calls cannot overwrite
        // it.
        if (this.mDuration == 0) {
            this.mDuration = duration
        }
    }

    fun updateDrawables(isSpeed: Boolean) {
        // Mode and speed are updated together so that a later stop() restores the drawables for
        // the same mode.
        speedMode = isSpeed
        if (isSpeed) {
            // A view without an ImageView or Lottie view skips that part through the null checks.
            speed = 0.7f
            imageView?.setImageResource(drawableSpeedResId)
            lottieAnimationView?.setAnimation(drawableSpeedJson)
        } else {
            speed = 1f
            imageView?.setImageResource(drawableResId)
            lottieAnimationView?.setAnimation(drawableJson)
        }
    }

    open val drawableSpeedResId: Int
        get() = R.drawable.anim_audio_playing2

    open val drawableResId: Int
        get() = R.drawable.anim_audio_playing_white

    open val drawableJson: String
        get() = "svga_json/play_exercise.json"

    open val drawableSpeedJson: String
        get() = "svga_json/play_exercise_speed.json"

    open val imageView: ImageView?
        get() = null

    open val lottieAnimationView: LottieAnimationView?
        get() = null

    open fun setDuration(duration: Int) {
        this.mDuration = duration
        // The callback runs on every set, including when the value is 0.
        durationCallBack.invoke(duration)
    }

    open fun getDuration(): Int {
        return this.mDuration
    }

    override fun start() {
        imageView?.apply {
            if (drawable is AnimationDrawable) {
                (drawable as AnimationDrawable).run drawable@{
                    if (!isRunning) {
                        (imageView?.drawable as? AnimationDrawable)?.start()
                        playing = true
                    }
                }
            }
        }
        lottieAnimationView?.apply {
            // Loops the Lottie animation for as long as it can run, until stop() ends it.
            repeatCount = Int.MAX_VALUE
            playAnimation()
            playing = true
        }
        onActionListener?.onPlayStateChanged(true)
        playListener?.onStart()
    }

    override fun reset() {
    }

    override fun stop() {
        imageView?.apply {
            if (drawable is AnimationDrawable) {
                (drawable as AnimationDrawable).run drawable@{
                    if (isRunning) {
                        (imageView?.drawable as? AnimationDrawable)?.stop()
                        // Reloading the drawable resource after stopping puts the frame animation
                        // back to its first frame.
                        updateDrawables(speedMode)
                        playing = false
                    }
                }
            }
        }
        lottieAnimationView?.apply {
            cancelAnimation()
            // Rewinds the Lottie view to its first frame so the next start() begins from the
            // start.
            progress = 0F
            playing = false
        }

        // onStop is reported even when nothing was playing.
        onActionListener?.onPlayStateChanged(false)
        playListener?.onStop()
    }

    override fun isRecording(): Boolean {
        return true
    }

    /** Told when playback starts and stops (the form the guide marquee rows set as playListener). */
    interface PlayListener : ProgressListener

    /** Told when the view is tapped and when its playing state changes. */
    interface PlayActionListener {
        fun onPlayClick() { onAction(); onVoice(); onVoiceClick() }
        fun onPlayStateChanged(playing: Boolean) { onToggle(playing); onStateChanged(playing); onPlayStateChange(playing) }

        /** A tap that starts the learner's own practice (the speaking templates). */
        fun onPracticeVoice() {}

        /** The tap and the state change under the names other callers implement; the two above forward to them. */
        fun onAction() {}
        fun onVoice() {}
        fun onToggle(playing: Boolean) {}
        fun onVoiceClick() {}
        fun onStateChanged(playing: Boolean) {}
        fun onPlayStateChange(playing: Boolean) {}
    }

    companion object {
        const val STATE_NONE = 0 // 无
    }

    /** Whether a tap plays; false once playback has finished and the recording took over. */
    val enable: Boolean get() = enabled

    /** Puts the view in its idle state, ready to play its path. */
    fun prepare() {
        enabled = true
        updateDrawables(speedMode)
    }

    /** Shows the idle drawables again, for the normal (false) or slowed (true) speed. */
    fun refresh(isSpeed: Boolean) = updateDrawables(isSpeed)

    fun updateSpeed(isSpeed: Boolean) = updateDrawables(isSpeed)

    fun preparePlayback() = prepare()

    fun setSpeedSelect(isSpeed: Boolean) = updateDrawables(isSpeed)

    fun setSpeedSelected(isSpeed: Boolean) = updateDrawables(isSpeed)

    fun startPlay(fromUser: Boolean) = play(fromUser)

    /** false stops the play animation (and tells the listeners), true starts it. */
    fun setPlayState(playing: Boolean) {
        if (playing) start() else stop()
    }

    val duration: Int
        @JvmName("durationValue") get() = getDuration()

    /** Acts as a tap on the button. */
    fun click() = performClick()

    fun clickView() = performClick()

    var fromUser2: Boolean
        @JvmName("readFromUser2b") get() = userPlay
        @JvmName("assignFromUser2b") set(value) = setFromUser2(value)

    @JvmName("assignMPath")
    fun setMPath(path: String) {
        mPath = path
    }

    var isFromUser: Boolean
        @JvmName("readFromUser") get() = userPlay
        @JvmName("assignFromUser") set(value) = setFromUser2(value)

    var isFromUser2: Boolean
        @JvmName("readFromUser2") get() = userPlay
        @JvmName("assignFromUser2") set(value) = setFromUser2(value)
}
