/*
 * A tappable audio button that shows an animated speaker icon and acts as a Recorder for an
 * audio-playing activity. Construction inflates the layout, finds the icon and installs the click
 * handler. A tap on an enabled view goes through play, which starts the icon animation and posts
 * the current speed as a PlaySpeedEvent. Inside a BaseAudioActivity, play also hands this view to
 * switchView. The playing flag follows the animation: startAnimation sets it, stop clears it, and
 * isRecording reports it.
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

open class PlayPinYinView: RelativeLayout, Recorder {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Open so subclasses can inflate another layout. It is called from init, before any subclass
     * property initializers have run, so an override must not rely on subclass state.
     */
    open fun getLayoutId() = R.layout.view_play_pinyin

    var onActionListener: OnActionListener? = null
        private set

    fun setOnActionListener(listener: OnActionListener?) {
        onActionListener = listener
    }

    var playing = false

    var duration = 0
    var mPath: String = ""
    override fun getPath(): String = mPath

    /**
     * Alias of duration, so reading or writing either one touches the same value.
     */
    var mDuration: Int get() = duration;set(value) {duration = value}

    var enable = true

    lateinit var imageView : ImageView

    /**
     * Sent unchanged with every play, and nothing in this class moves it from 1f.
     */
    var speed = 1f

    /** Whether a tap plays (ClickDispatcher kind 0 marks the play as the user's then). */
    var clickToPlay = true

    interface OnActionListener {
        fun onPlayChanged(boolean: Boolean)
    }

    init {
        initView()
    }

    private fun initView() {
        val v = context.inflate(getLayoutId(), this)
        imageView = v.findViewById(R.id.image)
        addView(v)
        // Installed from init, so taps work as soon as the view is constructed.
        bindClick()
    }

    private fun bindClick(){
        setOnClickListener {
            // A disabled view ignores taps entirely.
            if(isEnable()){
                if(canPlay()){
                    play(true)
                }else{
                    ViewClickHelper.onViewClick(it, false)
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

    /**
     * fromUser is kept in userPlay and later returned by getFromUser: true for a tap, false for a
     * programmatic play.
     */
    fun play(fromUser: Boolean) {
        this.userPlay = fromUser
        // Re-registers the same click handler, replacing the one already set.
        bindClick()
        startAnimation()
        sendEvent(PlaySpeedEvent(speed))
        val context = context
        if(context is BaseAudioActivity){
            context.switchView(this)
        }
    }

    fun canPlay(): Boolean {
        return true
    }

    fun isEnable() = enable

    fun isPlaying(): Boolean {
        return playing
    }

    var userPlay: Boolean = false

    override fun getFromUser() = userPlay

    override fun setFromUser2(fromUser: Boolean) {
        userPlay = fromUser
    }

    /**
     * Only the length is kept; start is not stored anywhere.
     */
    override fun setRange(duration: Int, start: Int) {
        this.duration = duration
    }

    override fun isRecording() = playing

    override fun reset() {}

    override fun start() = startAnimation()

    open fun startAnimation(){
        imageView.let {
            // The icon's drawable must be an AnimationDrawable, or this cast throws. An already
            // running animation is left alone, so repeated calls do not change playing.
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
                // playing is cleared only when an animation was actually running; otherwise stop
                // changes nothing.
                it.setImageResource(R.mipmap.icon_voice_normal)
                playing = false
            }
        }
    }

    /** Acts as a tap on the button (plays its audio). */
    fun click() = performClick()
}
