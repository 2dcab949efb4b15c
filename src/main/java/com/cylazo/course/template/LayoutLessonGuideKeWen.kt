/*
 * Shows a lesson text video together with its sentences: construction inflates the layout, sizes
 * the video area and prepares a media source built from the local path and the guide's video name,
 * choosing HLS or progressive loading by URL. A self-reposting runnable, posted when playback
 * becomes ready or resumes, refreshes the seek bar and time labels every 50 ms and switches the
 * displayed sentence, with pinyin and an optional translation, to the one whose time range covers
 * the current position. Touching the video shows the play button and controls, which a delayed job
 * hides again once playback is ready. The end of playback or an error stops the runnable and sets
 * the ended flag, so the next play tap restarts from zero. The continue button hands control to
 * the GuideStepListener, and detaching cancels the job and unregisters the player listener.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.jalvemex.library.extension.gone
import com.jalvemex.library.extension.show
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.listener.GuideStepListener
import com.cylazo.ext.buildPath
import com.cylazo.ext.runDelayed as launchDelayed
import com.cylazo.ext.normalizeText
import com.cylazo.model.LessonGuide
import com.cylazo.util.PreferenceHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.android.synthetic.main.layout_lesson_guide_kewen.view.*
import kotlinx.coroutines.Job

/**
 * 课文的讲解
 */
@SuppressLint("ViewConstructor")
class LayoutLessonGuideKeWen(context: Context, val localPath:String, private val lessonGuide: LessonGuide, val listener: GuideStepListener?) : FrameLayout(context) {

    var view: View

    val player by lazy{ SimpleExoPlayer.Builder(context).build() }

    /**
     * Kept so onDetachedFromWindow can unregister the same instance that initVideo added.
     */
    var playerListener: Player.EventListener? = null

    /**
     * Index of the sentence currently on screen; it starts at 0 to match the setContent(0) call in
     * initLayout, and the progress runnable compares against it so the text is redrawn only when
     * the index changes.
     */
    private var currentIndex = 0
    private var videoWidth=0

    private lateinit var runnable: Runnable
    private var job : Job?=null
    /**
     * UTC keeps a millisecond position from being shifted by the device time zone, so 75000 ms
     * formats as 01:15.
     */
    var format = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Set when playback ends or fails; the play button then restarts from position 0 instead of
     * resuming.
     */
    private var ended=false
    init {
        layoutParams=FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_guide_kewen,null)
        addView(view)
        player.A(true)
        playerView.player = player
        playerView.useController = false
        // initLayout must run after playerView receives the player, because initVideo, which it
        // calls, registers the listener and loads the media source.
        initLayout()
        // Captured by the click lambda, so listener.next() fires at most once for this view,
        // however often continue is tapped.
        var enableNext = true
        view.continueView.setOnClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
        }
        view.volumeView.setOnClickListener {
            // The tag acts as the mute state: while it is anything other than 1, a tap sets volume
            // 0 and stores 1, and the next tap restores volume 1 and stores 0.
            if(view.volumeView.tag==1){
                setVolume(1f)
                view.volumeView.setImageResource(R.drawable.icon_media_volume_normal)
                view.volumeView.tag=0
            }else{
                setVolume(0f)
                view.volumeView.setImageResource(R.drawable.icon_media_volume_mute)
                view.volumeView.tag=1
            }
        }
    }

    private fun createMediaSource2(url: String): MediaSource {
        val factory = DefaultDataSourceFactory(context, "kewen")
        // The choice rests only on the URL containing ".m3u8"; every other path, local files
        // included, gets a progressive source.
        val mediaSource = if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(factory).createMediaSource(Uri.parse(url))
        } else {
            ProgressiveMediaSource.Factory(factory).createMediaSource(
                Uri.parse(url)
            )
        }
        return mediaSource
    }


    /**
     * Must run before initVideo, because the player listener and resumePlayback post and remove
     * the lateinit runnable.
     */
    private fun createProgressRunnable() {
        runnable = object : Runnable {
            override fun run() {
                try {
                    if (player.i()) {
                        view.appCompatSeekBar.max = player.V().toInt()
                        view.appCompatSeekBar.progress = player.C().toInt()
                        view.currentTime.text = format.format(Date(player.C()))
                        view.durationTime.text = format.format(Date(player.V()))

                        // The last matching sentence wins because later indices overwrite earlier
                        // ones: with ranges [0,3000] and [3000,6000] at position 3000 both match
                        // and index 1 is chosen. A sentence with a single time entry matches once
                        // its start has passed. If nothing matches, the current index is kept.
                        var playingIndex = currentIndex
                        lessonGuide.sentences?.forEachIndexed { index, sentence ->
                            if (sentence.time != null && sentence.time!![0] <= player.C()) {
                                if (sentence.time!!.size == 2) {
                                    if (sentence.time!![1] >= player.C()) {
                                        playingIndex = index
                                    }
                                } else {
                                    playingIndex = index
                                }
                            }
                        }
                        if (playingIndex != currentIndex) {
                            currentIndex = playingIndex
                            setContent(currentIndex)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are swallowed so that the repost below still happens and updates
                    // continue on the next tick.
                    e.printStackTrace()
                }
                // Reposts itself unconditionally, so the loop runs until removeCallbacks is called
                // with this runnable.
                this@LayoutLessonGuideKeWen.postDelayed(this, 50)
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVideo() {
        resetPlaybackSpeed()

        playerListener = object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, @Player.State playbackState: Int) {
                // State changes are ignored unless playWhenReady is true.
                if (playWhenReady) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            this@LayoutLessonGuideKeWen.post(runnable)

                            job?.cancel()
                            // Cancelling the previous job first leaves at most one pending hide;
                            // after the 2000 delay the play button and controls are hidden.
                            job = launchDelayed(2000){
                                view.play.gone()
                                view.mediaControllerLayout.gone()
                            }
                            view.videoBackground.gone()
                        }
                        Player.STATE_ENDED -> {
                            ended = true
                            view.play.setImageResource(R.drawable.icon_video_play)
                            view.play.show()
                            removeCallbacks(runnable)
                        }
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                ended=true
                view.play.setImageResource(R.drawable.icon_video_play)
                view.play.show()
                removeCallbacks(runnable)
            }
        }.apply {
            player.s(this)
        }


        val mediaSource2: MediaSource =
            createMediaSource2(buildPath(localPath,lessonGuide.video))
        player.O0(mediaSource2)
        player.prepare()
        // Playback initially starts at the first sentence's start time, or at 0 when there are no
        // sentences or no times.
        player.X(lessonGuide.sentences?.firstOrNull()?.time?.firstOrNull()?.toLong()?:0L)
        view.play.setOnClickListener {
            if(ended){
                // After an end or error the media is prepared again and rewound to 0 before
                // resuming.
                player.prepare()
                player.X(0)
                resumePlayback()
                view.play.gone()
                view.mediaControllerLayout.gone()
            }else {
                playWithControls()
            }
        }
        view.appCompatSeekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the runnable's programmatic progress updates arrive with
                // fromUser false and so cause no seek loop.
                if(fromUser){
                    player.X(progress.toLong())
                }
            }
        })
        //点击视频
        playerView.setOnTouchListener { _, _ ->
            job?.cancel()
            try {
                view.playerView.B()
                player.A(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            view.play.setImageResource(R.drawable.icon_video_pause)
            view.play.show()
            view.mediaControllerLayout.show()

            // Returning false leaves the touch unconsumed, so the player view still receives the
            // event.
            false
        }
    }


    private fun setVolume(i: Float) {
        player.T0(i)
    }

    private fun playWithControls() {
        try {
            resumePlayback()
            view.play.gone()
            view.mediaControllerLayout.gone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resumePlayback() {
        resetPlaybackSpeed()
        ended=false
        // Removing before posting ensures this path never leaves a second copy of the runnable
        // queued.
        removeCallbacks(runnable)
        post(runnable)
        view.playerView.C()
        player.X(player.currentPosition)
        player.A(true)
    }

    private fun resetPlaybackSpeed() {
        playerView.player?.setPlaybackParameters(PlaybackParameters(1f))
    }


    fun initLayout():LayoutLessonGuideKeWen {
        try {
            // For example, a 1080 px screen gives width 990 and height 990 * 182 / 322 = 559 after
            // integer division; the controller bar shares that width.
            videoWidth = App.screenWidth() * 11 / 12
            val videoHeight = videoWidth * 182 / 322
            view.playerView.layoutParams.width = videoWidth
            view.playerView.layoutParams.height = videoHeight
            view.playerViewImage.layoutParams.width = videoWidth
            view.playerViewImage.layoutParams.height = videoHeight
            view.videoBackground.layoutParams.width = videoWidth
            view.videoBackground.layoutParams.height = videoHeight
            view.mediaControllerLayout.layoutParams.width = videoWidth
            // The translation row is shown unless the "trShowOrHint" preference is false; the
            // default is to show it.
            if(PreferenceHelper.helper.getBoolean("trShowOrHint",true)){
                view.tr.show()
            }else{
                view.tr.gone()
            }
            setContent(0)
            createProgressRunnable()
            initVideo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun setContent(index: Int){
        // Indices at or beyond the list size, or a null or empty list, leave the current text
        // unchanged.
        if(lessonGuide.sentences!=null && lessonGuide.sentences?.isNotEmpty() == true && index < (lessonGuide.sentences?.size?:0)) {
            val sentence = lessonGuide.sentences?.get(index)
            view.recyclerFlowLayout.showPinyinText(13, sentence?.text?.normalizeText(),sentence?.pinyin)
            view.recyclerFlowLayout.setTextColor(2131100054)
            view.tr.text = sentence?.translation?.text?.normalizeText()
        }
    }

    fun pausePlayback(){
        try {
            view.playerView.B()
            player.A(false)
            // Stops the progress loop, so the seek bar and sentence stop updating until playback
            // resumes.
            removeCallbacks(runnable)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun onDetachedFromWindow() {
        // Cancelling the job keeps the delayed hide from touching views after detachment.
        job?.cancel()
        playerListener?.let {player.w(it)}
        player.Y()
        player.K0()
        super.onDetachedFromWindow()
    }

}
