/*
 * Shows a video in a frame of fixed ratio, with a play mark, a seek bar, time labels and a volume
 * toggle, all driving one lazily built player. loadVideo builds an HLS or other media source from
 * dir and url, registers playerListener and prepares the player. play and startPlayback begin
 * playback and post a runnable that re-posts itself every 50 ms to refresh the seek bar, the
 * labels and progressUpdate. playerListener shows or hides the controls and the background as the
 * state changes; on end or error it sets canRestart so the next play starts from 0.
 * onDetachedFromWindow unregisters the listener and removes the runnable.
 */
package com.cylazo.me.vip.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.m1_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.d_2
import com.google.android.exoplayer2.w1_2
import ui.hide as gone
import ui.show as visible
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.ext.mediaPath
import com.cylazo.ext.runDelayed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.android.synthetic.main.in_chao_video.view.*
import kotlinx.coroutines.Job

import util.dpToPx

import v4.h0_2
import v4.t_2

class ChaoVideoView : FrameLayout {

    /**
     * Kotlin runs the property initializers below before this body, so viewLazy, playerLazy and
     * playerListener already exist here. Reading view and player in this body inflates the layout
     * and builds the player during construction. For h, a w of 644 gives 190 * 644 / 322 = 380,
     * and integer division drops any remainder.
     */
    constructor(context: Context) : super(context) {
        val w = App.screenWidth() - context.dpToPx(40)
        // video area keeps a 322:190 aspect ratio
        val h = 190 * w / 322
        view.videoLayout.layoutParams.width = w
        view.videoLayout.layoutParams.height = h
        view.playerView.player = player
        view.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        view.playerView.useController = false
        player.r(false)
        // Playback starts first and playClickListener is told afterwards, so the listener sees the
        // state after play.
        view.playMarkImage.setOnClickListener {
            play()
            playClickListener?.onClick(this)
        }
        view.appCompatSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags reach X; the values the progress runnable writes into the seek
                // bar on each tick arrive with fromUser false, so they don't loop back into the
                // player.
                if (fromUser){
                    player.X(progress.toLong())
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // Cancelling job stops a pending two-second hide from removing the controls shown here.
        // Returning false leaves the touch unconsumed, so playerView still gets it.
        view.playerView.setOnTouchListener { v, event ->
            if (controlsEnabled) {
                job?.cancel()
                try {
                    view.playerView.B()
                    player.r(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                view.playMarkImage.setImageResource(R.mipmap.icon_play_btn6)
                view.playMarkImage.visible()
                view.mediaControllerLayout.visible()
            }
            false
        }
        view.volumeView.setOnClickListener {
            // tag starts as null, so the first tap takes the else branch: volume goes to 0, the
            // second icon shows and tag becomes 1. The next tap restores 1f and sets tag back to
            // 0.
            if (view.volumeView.tag == 1) {
                setVolume(1f)
                view.volumeView.setImageResource(R.mipmap.icon_play_btn)
                view.volumeView.tag = 0
            } else {
                setVolume(0f)
                view.volumeView.setImageResource(R.mipmap.icon_play_btn2)
                view.volumeView.tag = 1
            }
        }
        addView(view)
    }
    /**
     * Repeats the first constructor's setup for inflation from XML, so a change to either body has
     * to be copied to the other.
     */
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        val w = App.screenWidth() - context.dpToPx(40)
        // video area keeps a 322:190 aspect ratio
        val h = 190 * w / 322
        view.videoLayout.layoutParams.width = w
        view.videoLayout.layoutParams.height = h
        view.playerView.player = player
        view.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        view.playerView.useController = false
        player.r(false)
        view.playMarkImage.setOnClickListener {
            play()
            playClickListener?.onClick(this)
        }
        view.appCompatSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    player.X(progress.toLong())
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        view.playerView.setOnTouchListener { v, event ->
            if (controlsEnabled) {
                job?.cancel()
                try {
                    view.playerView.B()
                    player.r(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                view.playMarkImage.setImageResource(R.mipmap.icon_play_btn6)
                view.playMarkImage.visible()
                view.mediaControllerLayout.visible()
            }
            false
        }
        view.volumeView.setOnClickListener {
            if (view.volumeView.tag == 1) {
                setVolume(1f)
                view.volumeView.setImageResource(R.mipmap.icon_play_btn)
                view.volumeView.tag = 0
            } else {
                setVolume(0f)
                view.volumeView.setImageResource(R.mipmap.icon_play_btn2)
                view.volumeView.tag = 1
            }
        }
        addView(view)
    }

    /**
     * Holds the delayed hide of the play mark and controller that starts when the ready state
     * arrives with playWhenReady; it is cancelled on touch, on the next such ready state and on
     * detach.
     */
    private var job:Job?=null
    var playClickListener:OnClickListener?= null
    private val viewLazy = lazy { LayoutInflater.from(context).inflate(R.layout.in_chao_video, this, false) }
    private val view by viewLazy
    private var dir = ""
    private var url = ""
    private val playerLazy = lazy { w1_2.b_2(context).w() }
    private val player by playerLazy
    private val runnableLazy = lazy { createProgressRunnable() }
    private val runnable by runnableLazy
    /**
     * Stays true until startPlayback runs. play reads it to decide whether to pass 0 to X first,
     * and the end and error paths set it back to true.
     */
    private var canRestart = true
    /**
     * Gates the touch handler, the state reset in the error path and the seek to 0 in play.
     */
    private var controlsEnabled = true
    private var timeFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Called on each tick of the progress runnable with the same value that is formatted into
     * currentTime.
     */
    var progressUpdate: (Long) -> Unit = { }
    /**
     * Called when playback ends with playWhenReady set, and on a playback error while
     * controlsEnabled holds.
     */
    var playFinished: () -> Unit = {}

    /**
     * Recomputed on every read from the current dir and url, so it reflects the latest loadVideo
     * call.
     */
    private val playPath get() = mediaPath(dir, url)

    private val playerListener = object : m1_2.a_2 {

        // The runnable is removed whatever controlsEnabled is, so after an error the labels and
        // seek bar stop refreshing.
        override fun C(error: ExoPlaybackException) {
            if (controlsEnabled){
                canRestart = true
                playFinished()
                view.playMarkImage.setImageResource(R.mipmap.ic_played_play)
                view.playMarkImage.visible()
            }
            this@ChaoVideoView.removeCallbacks(runnable)
            error.printStackTrace()
        }

        override fun L(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            when (playbackState) {
                // ready
                3 -> {
                    if(playWhenReady){
                        this@ChaoVideoView.post(runnable)
                        job?.cancel()
                        // Cancelling before replacing keeps only one pending hide, so the controls
                        // disappear two seconds after the latest ready state.
                        job = runDelayed(2000){
                            view.playMarkImage.gone()
                            view.mediaControllerLayout.gone()
                        }
                    }else{
                        this@ChaoVideoView.post {
                            view.playMarkImage.setImageResource(R.mipmap.icon_play_btn6)
                            view.playMarkImage.visible()
                        }
                    }
                    this@ChaoVideoView.post {
                        view.videoBackground.gone()
                    }
                }
                // buffering
                2 -> {
                    this@ChaoVideoView.post {
                        // videoBackground stays hidden while a poster from setBgView is showing,
                        // so buffering doesn't cover it.
                        if(view.playerBgView.visibility != View.VISIBLE){
                            view.videoBackground.visible()
                        }
                    }
                }
                // ended
                4 -> if (playWhenReady) {
                    // With canRestart true, the next play also passes 0 to X before starting, on
                    // top of the X(0) call below.
                    canRestart = true
                    playFinished()
                    view.playMarkImage.setImageResource(R.mipmap.ic_played_play)
                    view.playMarkImage.visible()
                    this@ChaoVideoView.removeCallbacks(runnable)
                    player.X(0)
                    view.playerView.B()
                    player.r(false)
                }
                else -> {
                }
            }
        }
    }

    private fun createMediaSource(path: String): t_2 {
        val originFactory = d_2(context,"selviVio")
        // Any path that contains ".m3u8", even inside a query string, goes to HlsMediaSource.
        // Every other path goes through h0_2's factory with the same origin factory.
        return if (path.contains(".m3u8")) {
            HlsMediaSource.Factory(originFactory).a(Uri.parse(path))
        }else {
            v4.h0_2
                    .b_2(originFactory)
                    .a(Uri.parse(path))
        }
    }

    private fun setVolume(volume: Float) {
        player.T0(volume)
    }

    private fun formatTime(ms: Long): String {
        // Integer division truncates, so 59999 ms shows "00:59".
        val totalSeconds = ms / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    private fun createProgressRunnable(): Runnable {
        return object : Runnable {
            override fun run() {
                try {
                    if (player.F()){
                        view.appCompatSeekBar.max = player.V().toInt()
                        view.appCompatSeekBar.progress = player.O().toInt()
                        // The millisecond position is shown as total minutes and seconds, so a
                        // position of 125000 shows "02:05" and minutes keep counting past 59.
                        view.currentTime.text = formatTime(player.O())
                        view.durationTime.text = formatTime(player.V())
                        progressUpdate(player.O())
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Re-posts itself after 50 ms even when F() is false or an exception was caught,
                // so only removeCallbacks ends the loop.
                this@ChaoVideoView.postDelayed(this,50)
            }
        }
    }

    private fun startPlayback() {
        canRestart = false
        // Removing before posting keeps a single copy of the loop running when play is called
        // repeatedly.
        ChaoVideoView@this.removeCallbacks(runnable)
        ChaoVideoView@this.post(runnable)
        view.playerView.C()
        view.playerBgView.gone()
        player.X(player.currentPosition)
        player.r(true)
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        // Passes playerListener to m, pairing with the K call that loadVideo makes with the same
        // listener.
        player.m(playerListener)
        player.Y()
        player.K0()
        ChaoVideoView@this.removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    fun play(){
        view.playMarkImage.gone()
        view.mediaControllerLayout.gone()
        // The first play after construction, end or error passes 0 to X. Once startPlayback clears
        // canRestart, later calls go straight on from the current position.
        if (canRestart && controlsEnabled){
            player.X(0)
        }
        startPlayback()
    }

    fun loadVideo(url: String?, autoPlay: Boolean = false, dir : String?= null) {
        try {
            // A null dir keeps the dir from an earlier call, and a null url becomes an empty
            // string.
            if(dir != null){
                this.dir = dir
            }
            this.url = url ?: ""
            // K is called on every load, each time with the same listener.
            player.K(playerListener)

            val mediaSource = createMediaSource(playPath)
            player.O0(mediaSource)
            player.prepare()
            view.videoBackground.gone()
            view.pinyinLayout.gone()
            view.tr.visible()
            if (autoPlay) play()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * playerView stays hidden until showPlayer is called; startPlayback hides playerBgView again
     * but does not show playerView.
     */
    fun setBgView(path: String){
        view.playerView.gone()
        view.videoBackground.gone()
        view.playerBgView.loadImage(path)
        view.playerBgView.visible()
    }

    fun showPlayer(){
        view.playerView.visible()
    }

    /**
     * Unlike the touch handler, this leaves the play mark and controller as they are and does not
     * change canRestart or cancel job.
     */
    fun stop(){
        ChaoVideoView@this.removeCallbacks(runnable)
        try {
            view.playerView.B()
            player.r(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVideoWidth(w:Int){
        view.videoLayout.layoutParams.width = w
        // The math is in floats and then truncated: a w of 1000 gives 190000 / 322 ≈ 590.06,
        // stored as 590. requestLayout then applies the new size.
        view.videoLayout.layoutParams.height = (w * 190f / 322f).toInt()
        requestLayout()
    }
}
