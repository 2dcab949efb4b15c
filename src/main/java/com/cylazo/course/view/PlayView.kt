/*
 * The same animated audio button as PlayPinYinView, extended with a speed mode and with adapters
 * that turn several listener types into its own OnActionListener. A tap first reports onTap. If
 * the view is enabled, the tap then runs play, which starts the animation, reports the new play
 * state, posts the speed and hands the view to a BaseAudioActivity. applySpeed sets isSpeed, speed
 * and the idle icon together. The one-line speed setters forward to it, and stop calls it again to
 * restore the idle icon.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalvemex.library.extension.inflate
import com.jalvemex.library.util.ViewClickHelper
import com.cylazo.R
import app.ui.click.Recorder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.PlaySpeedEvent
import com.cylazo.ext.postEventFromView as sendEvent

open class PlayView : RelativeLayout, Recorder {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Called from init, before subclass property initializers have run, so an override must not
     * depend on subclass state.
     */
    open fun getLayoutId() = R.layout.view_play


    /**
     * Holds one listener at a time; each setOnActionListener overload replaces whatever was set
     * before.
     */
    var onActionListener: OnActionListener? = null
        private set

    fun setOnActionListener(listener: OnActionListener?) {
        onActionListener = listener
    }

    /** A playback listener: onPrepared when playing starts, onCompleted when it stops. */
    fun setOnActionListener(listener: app.ui.click.PlaybackListener) {
        // Adapts a PlaybackListener: true maps to onPrepared and false to onCompleted, while taps
        // are ignored.
        onActionListener = object : OnActionListener {
            override fun onPlayChanged(boolean: Boolean) {
                if (boolean) listener.onPrepared() else listener.onCompleted()
            }
            override fun onTap() {}
        }
    }

    /** The practice-voice callback: onPlay when playing starts. */
    fun setOnActionListener(listener: player.PlayListener) {
        // Only the start of playing is forwarded; a false state is dropped.
        onActionListener = object : OnActionListener {
            override fun onPlayChanged(boolean: Boolean) {
                if (boolean) listener.onPlay()
            }
            override fun onTap() {}
        }
    }

    /** A tap action only (the play state is not reported). */
    fun setOnActionListener(tap: () -> Unit) {
        onActionListener = object : OnActionListener {
            override fun onPlayChanged(boolean: Boolean) {}
            override fun onTap() = tap()
        }
    }

    var playing = false

    var duration = 0
    var mPath: String = ""
    override fun getPath(): String = mPath

    /**
     * Alias of duration; both names share one value.
     */
    var mDuration: Int get() = duration;set(value) {duration = value}

    /**
     * Remembered so stop can restore the idle icon that matches the current mode.
     */
    var isSpeed = false

    var enable = true

    var userPlay: Boolean = false

    override fun getFromUser() = userPlay

    override fun setFromUser2(fromUser: Boolean) {
        userPlay = fromUser
    }

    /**
     * Only the length is kept; start is ignored.
     */
    override fun setRange(duration: Int, start: Int) {
        this.duration = duration
    }

    override fun isRecording() = playing

    override fun reset() {}

    override fun start() = startAnimation()

    lateinit var imageView : ImageView
    /**
     * 1f at normal speed and 0.7f when slowed, as set by applySpeed.
     */
    var speed = 1f

    interface OnActionListener {
        fun onPlayChanged(boolean: Boolean)
        fun onTap()
    }


    init {
        initView()
    }

    private fun initView() {
        val v = context.inflate(getLayoutId(), this)
        imageView = v.findViewById(R.id.image)
        addView(v)
        bindClick()
    }

    private fun bindClick(){
        setOnClickListener {v->
            onActionListener?.onTap()
            if(isEnable()){
                if(canPlay()){
                    play(true)
                }else{
                    ViewClickHelper.onViewClick(v, false)
                    if(isPlaying()) stop() else startAnimation()
                    onActionListener?.onPlayChanged(isPlaying())
                    if(!TextUtils.isEmpty(mPath)){
                        val context = context
                        if(context is BaseAudioActivity){
                            context.switchView(this)
                        }
                    }
                }
            }
        }
    }

    fun play(fromUser: Boolean) {
        this.userPlay = fromUser
        // Re-registers the same click handler, replacing the current one.
        bindClick()
        startAnimation()
        // Sent after startAnimation, so listeners get the state it left, normally true.
        onActionListener?.onPlayChanged(isPlaying())
        sendEvent(PlaySpeedEvent(speed))
        val context = context
        if(context is BaseAudioActivity){
            context.switchView(this)
        }
    }

    /** Plays as the lesson does, not as a tap of the learner. */
    fun play() = play(false)

    /** isSpeed: the slowed button; speedSelect: the learner chose the slowed speed. */
    fun setup(isSpeed: Boolean, speedSelect: Boolean) = applySpeed(isSpeed || speedSelect)

    fun canPlay(): Boolean {
        return true
    }

    // Switches between slowed (0.7x) and normal speed, updating the icon and notifying listeners
    fun applySpeed(boolean: Boolean){
        this.isSpeed = boolean
        if(boolean){
            speed = 0.7f
            imageView.setImageResource(R.mipmap.icon_voice_slow_normal)
        }else{
            speed = 1f
            imageView.setImageResource(R.mipmap.icon_voice_fast_normal)
        }
        // Posted on every call, even when the speed did not change.
        sendEvent(PlaySpeedEvent(speed))
    }

    fun isEnable() = enable

    fun isPlaying(): Boolean {
        return playing
    }

    open fun startAnimation(){
        imageView.let {
            // The current drawable must be an AnimationDrawable, or this cast throws. A running
            // animation is not restarted.
            val animationDrawable = it.drawable as AnimationDrawable
            if(!animationDrawable.isRunning){
                animationDrawable.start()
                playing = true
            }
        }
    }

    override fun stop() {
        imageView.let {
            val animationDrawable = it.drawable as AnimationDrawable
            if(animationDrawable.isRunning){
                animationDrawable.stop()
                // applySpeed swaps in the idle icon for the current mode and posts PlaySpeedEvent
                // again.
                applySpeed(isSpeed)
                playing = false
            }
        }
    }

    /**
     * A property view of userPlay. The JvmName accessors keep its JVM getter and setter from
     * clashing with the declared setFromUser2 method.
     */
    var fromUser2: Boolean
        @JvmName("readFromUser2") get() = userPlay
        @JvmName("assignFromUser2") set(value) = setFromUser2(value)

    /** Idle icon for the slowed (true) or normal speed. */
    fun updateDrawables(isSpeed: Boolean) = applySpeed(isSpeed)

    /**
     * Like the neighbouring setters, this only forwards to applySpeed, where true means 0.7f.
     */
    fun setCirclePlay(isSpeed: Boolean) = applySpeed(isSpeed)

    fun setSpeedMode(isSpeed: Boolean) = applySpeed(isSpeed)

    fun refreshState(isSpeed: Boolean) = applySpeed(isSpeed)

    /** The slowed (true) or normal speed, as the lesson settings' switch sets it. */
    fun setSlowMode(isSpeed: Boolean) = applySpeed(isSpeed)

    /**
     * Java callers see this method as applySpeedSetting.
     */
    @JvmName("applySpeedSetting")
    fun setSpeed(isSpeed: Boolean) = applySpeed(isSpeed)

    fun onSwitchChanged(isSpeed: Boolean) = applySpeed(isSpeed)

    /**
     * Disabling blocks play, but onTap is still reported because the tap handler calls it before
     * checking enable.
     */
    fun setActive(active: Boolean) {
        enable = active
    }
}
