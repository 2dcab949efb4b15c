package com.cylazo.course.view.markdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.binding2.VideoViewBinding
import app.selvivio.SelviVioTask
import app.selvivio.SelviVioVisibility
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job

/**
 * Video of an exercise: a still with a play mark until tapped, then the player with its seek bar
 * and times, refreshed by the posted update task.
 */
class SelviVioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = VideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var playerLazy = lazy { SelviVioTask(this, 0).invoke() as ExoPlayer }
    val player: ExoPlayer get() = playerLazy.value
    private var url: String? = null
    private val task: Runnable by lazy { SelviVioTask(this, 1).invoke() as Runnable }

    init {
        binding.playMarkImage.setOnClickListener {
            SelviVioTask(this, 2).invoke()
            player.play()
            post(task)
        }
    }

    fun setVideo(url: String?) {
        if (url.isNullOrEmpty()) return
        this.url = url
        binding.playerView.player = player
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        SelviVioVisibility(this, 0).run()
        SelviVioVisibility(this, 1).run()
    }

    /** A page shown again gets a new player with the video it had, its old one released at detach. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!playerLazy.isInitialized()) setVideo(url)
    }

    override fun onDetachedFromWindow() {
        if (playerLazy.isInitialized()) {
            removeCallbacks(task)
            player.release()
            playerLazy = lazy { SelviVioTask(this, 0).invoke() as ExoPlayer }
        }
        super.onDetachedFromWindow()
    }

    /** video: the exercise's video, taken from localFileDir when the lesson was downloaded. */
    fun load(video: String?, localFileDir: String) {
        if (video.isNullOrEmpty()) return
        setVideo(com.cylazo.ext.resolveFilePath(localFileDir, video))
    }

    fun setVideoSource(video: String?, localFileDir: String) = load(video, localFileDir)

    fun loadVideo(video: String?, localFileDir: String) = load(video, localFileDir)

    /** The player listener's flags, as on com.cylazo.view.VideoView. */
    var firstPlay = true
    val canPlay = true
    var playJob: Job? = null

    companion object {
        /** The view's player and progress task, for the player listeners outside the class. */
        fun playerOf(view: SelviVioView): ExoPlayer = view.player

        fun runnableOf(view: SelviVioView): Runnable = view.task

        fun getPlayer(view: SelviVioView): ExoPlayer = view.player
    }
}
