/*
 * Plays a lesson video in ExoPlayer and lists the dialogue's sentences under it, with pinyin drawn
 * line by line. onViewCreated sizes the layout and builds the player, then setupFromArguments
 * loads the model, creates the progress runnable, prepares the player and renders the sentences,
 * in that order. While the view exists, the runnable re-posts itself every 50 ms, updating the
 * seek bar and time labels and finding the sentence that matches the playback position. The player
 * listener, the play button and touches on the video switch between playing and paused states;
 * each shows or hides the custom controls. Settings events redraw the sentences between EventBus
 * registration in onViewCreated and unregistration in onDestroyView.
 */
package com.cylazo.course

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.ui3.hide
import app.ui3.show
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.view.LessonWordItem
import com.cylazo.course.view.PinyinLayoutSentence
import com.cylazo.ext.delayLaunch
import com.cylazo.ext.url
import com.cylazo.model.TextBookDetail
import app.binding2.TextbookDialogueBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job

class TextBookDialogueFragment : Fragment() {
    /**
     * Built in onViewCreated and released in onDestroyView, so it lives for one view lifetime.
     */
    lateinit var player: SimpleExoPlayer
    /**
     * Set to 11/12 of the screen width; it sizes the video and controls and is also the width
     * given to each pinyin row.
     */
    private var videoWidth = 0
    /**
     * The pending 2 s hide of the controls; it is cancelled before a new one starts and on pause,
     * so only the latest timer can fire.
     */
    private var job: Job? = null
    /**
     * Set when playback reaches the end, so the next play tap restarts from 0; resumePlayback
     * clears it.
     */
    private var ended = false

    /**
     * Starts at 0; the runnable calls highlightSentence only when the matching index differs from
     * this one.
     */
    private var currentSentenceIndex = 0
    // Formats playback positions, so it must not shift them by the device time zone
    val timeFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Assigned in initProgressRunnable, which runs before setupPlayer attaches the listener that
     * posts it.
     */
    lateinit var runnable: Runnable

    private val playerListener = object : Player.Listener {
        // Nothing happens while playWhenReady is false, so state changes during a pause neither
        // start the hide timer nor mark the end.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playWhenReady) {
                when (playbackState) {
                    // ready: start progress updates and hide the controls after a delay
                    3 -> {
                        // Starts the progress loop; when playback returns to ready after
                        // buffering, the old hide job is cancelled and a fresh 2 s timer begins.
                        view?.post(runnable)
                        job?.cancel()
                        job = delayLaunch(2000L) {
                            view?.findViewById<ImageView>(R.id.play)?.hide()
                            view?.findViewById<LinearLayout>(R.id.mediaControllerLayout)?.hide()
                        }
                    }
                    // ended
                    4 -> {
                        ended = true
                        view?.findViewById<ImageView>(R.id.play)?.setImageResource(R.mipmap.icon_video_play)
                        view?.findViewById<ImageView>(R.id.play)?.show()
                        // Stops the progress loop, so the seek bar and labels keep their last
                        // values.
                        view?.removeCallbacks(runnable)
                    }
                }
            }
        }

        // Shows the same play button as the end state, but ended stays false, so a tap resumes
        // from the current position instead of from 0.
        override fun onPlayerError(error: PlaybackException) {
            view?.findViewById<ImageView>(R.id.play)?.setImageResource(R.mipmap.icon_video_play)
            view?.findViewById<ImageView>(R.id.play)?.show()
            view?.removeCallbacks(runnable)
        }
    }


    /**
     * A progressive source plays a single media file; "kewen" is the user-agent string handed to
     * the data source factory.
     */
    private fun createMediaSource(url: String): MediaSource {
        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(requireContext(), "kewen")).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    private fun setupFromArguments(view: View) {
        // The "model" argument is used first, then the host activity's textBookDetail; if neither
        // is a TextBookDetail, nothing is prepared or rendered.
        val model = (arguments?.getSerializable("model") ?: (activity as? TextBookDetailActivity)?.textBookDetail) as? TextBookDetail ?: return
        if (context == null) return
        initProgressRunnable(model)
        // A null video becomes an empty string before url() turns it into the address to play.
        setupPlayer(view, model.video ?: "")
        renderSentences(view, model)
    }

    private fun renderSentences(view: View, model: TextBookDetail) {
        // Without sentences, the sentence layout is never shown.
        if (model.sentences.isEmpty()) return
        view.findViewById<LinearLayout>(R.id.sentenceLayout).show()
        model.sentences.forEachIndexed { index, sentence ->
            val chineseLines = sentence.text.toString().split("\n|\r\n".toRegex())
            val pinyinLines = sentence.pinyin.toString().split("\n|\r\n".toRegex())
            val sentenceView = LayoutInflater.from(context).inflate(R.layout.item_text_book_sentence, null)
            view.findViewById<LinearLayout>(R.id.sentenceLayout).addView(sentenceView)
            // The index lets the dialog open on this sentence.
            sentenceView.setOnClickListener(SentenceClickListener(index, this, view, model))
            if (chineseLines.size == pinyinLines.size) {
                chineseLines.forEachIndexed { i, chinese ->
                    val sentenceLayout = PinyinLayoutSentence(context!!)
                    sentenceView.findViewById<LinearLayout>(R.id.sentenceContent).addView(sentenceLayout)
                    sentenceLayout.setContent(chinese, pinyinLines[i], videoWidth, LessonWordItem(model.sentence_words, sentence.sid.toString()))
                }
            } else {
                val sentenceLayout = PinyinLayoutSentence(context!!)
                sentenceView.findViewById<LinearLayout>(R.id.sentenceContent).addView(sentenceLayout)
                sentenceLayout.setContent(sentence.text.toString(), sentence.pinyin.toString(), videoWidth, LessonWordItem(model.sentence_words, sentence.sid.toString()))
            }
        }
    }

    private fun setupPlayer(rootView: View, video: String) {
        rootView.findViewById<PlayerView>(R.id.playerView).setPlayer(player)
        // The built-in controller is off; the fragment's own play button, seek bar and time labels
        // drive playback.
        rootView.findViewById<PlayerView>(R.id.playerView).setUseController(false)
        player.addListener(playerListener)
        // Only prepares; playback waits until resumePlayback sets playWhenReady.
        player.prepare(createMediaSource(video.url()))
        rootView.findViewById<ImageView>(R.id.play).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if(ended)  player.seekTo(0L)
                resumePlayback()
                rootView.findViewById<ImageView>(R.id.play).hide()
                rootView.findViewById<LinearLayout>(R.id.mediaControllerLayout).hide()
            }
        })

        rootView.findViewById<AppCompatSeekBar>(R.id.appCompatSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is in milliseconds because the runnable sets max to the duration. The
                // runnable's own updates arrive with fromUser false, so they never seek.
                if(fromUser) player.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        rootView.findViewById<PlayerView>(R.id.playerView).setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                pausePlayback()
                // Returning false leaves the touch unconsumed, so any touch pauses and the event
                // still reaches the view.
                return false
            }
        })
    }

    private fun initProgressRunnable(model: TextBookDetail) {
        runnable = object : Runnable {
            override fun run() {

                try {
                    // While paused the body is skipped, but the loop keeps re-posting.
                    if (player.isPlaying) {
                        view?.findViewById<AppCompatSeekBar>(R.id.appCompatSeekBar)?.max = player.duration.toInt()
                        view?.findViewById<AppCompatSeekBar>(R.id.appCompatSeekBar)?.progress = player.currentPosition.toInt()
                        // Date plus the UTC formatter turns milliseconds into minutes and seconds:
                        // 83000 ms shows as "01:23".
                        view?.findViewById<TextView>(R.id.currentTime)?.text = timeFormat.format(Date(player.currentPosition))
                        view?.findViewById<TextView>(R.id.durationTime)?.text = timeFormat.format(Date(player.duration))

                        // the last sentence whose time range contains the current position
                        var index = currentSentenceIndex
                        // Later matches override earlier ones, and a time with one element is
                        // open-ended. Example: with [0,5000] and [4000,9000], position 4500
                        // matches both and picks index 1. Sentences without time are skipped; with
                        // no match, the index and highlight stay as they were.
                        model.sentences.forEachIndexed { i, sentence ->
                            if (sentence.time != null &&
                                sentence.time!![0] <= player.currentPosition &&
                                (if (sentence.time!!.size == 2) sentence.time!![1] >= player.currentPosition else true)
                                ) {
                                index = i
                            }
                        }
                        if (index != currentSentenceIndex) {
                            currentSentenceIndex = index
                            highlightSentence(index, model)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Re-posting through view?. ends the loop once the view is gone; removeCallbacks
                // also ends it.
                view?.postDelayed(this, 50)
            }
        }
    }

    private fun pausePlayback() {
        // Cancelling the hide timer keeps the controls visible while paused.
        job?.cancel()
        try {
            view?.findViewById<PlayerView>(R.id.playerView)?.onPause()
            player.setPlayWhenReady(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        view?.findViewById<ImageView>(R.id.play)?.setImageResource(R.mipmap.icon_video_pause)
        view?.findViewById<ImageView>(R.id.play)?.show()
        view?.findViewById<LinearLayout>(R.id.mediaControllerLayout)?.show()
    }

    fun resumePlayback() {
        ended = false
        // Removing before posting keeps a single 50 ms chain running even if one was already
        // queued.
        view?.removeCallbacks(runnable)
        view?.post(runnable)
        view?.findViewById<PlayerView>(R.id.playerView)?.onResume()
        player.seekTo(player.currentPosition)
        player.setPlayWhenReady(true)
    }

    /** The player screen's binding when the page was built from it; this page looks its views up. */
    var binding: TextbookDialogueBinding? = null

    var playJob: Job? = null

    var isPlaying = false

    val isDestroyed: Boolean
        get() = isRemoving || isDetached

    fun highlightSentence(i: Int, model: TextBookDetail) {
        if(model.sentences.isEmpty()) return
        val sentence = model.sentences[i]
    }


    /** A display setting (pinyin, translation) changed: the dialogue's sentences are drawn again. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.SettingChangeEvent) {
        // Events can only arrive while registered, between onViewCreated and onDestroyView;
        // without a view there is nothing to redraw.
        val view = view ?: return
        val model = (arguments?.getSerializable("model") ?: (activity as? TextBookDetailActivity)?.textBookDetail) as? TextBookDetail ?: return
        // Clearing first keeps the rows from being added twice.
        view.findViewById<LinearLayout>(R.id.sentenceLayout).removeAllViews()
        renderSentences(view, model)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout params come from the layout file alone.
        return inflater.inflate(R.layout.fragment_text_book_dialogue, null)
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in onViewCreated, so no event reaches a
        // released player or a destroyed view.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        player.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground pauses playback and shows the controls.
        pausePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        videoWidth = App.screenWidth * 11 / 12
        // Integer math keeps the 332:187 shape: screen 1080 gives width 990 and height 990*187/332
        // = 557.
        var videoHeight = videoWidth * 187 / 332
        view.findViewById<RelativeLayout>(R.id.videoLayout).layoutParams.width = videoWidth
        view.findViewById<RelativeLayout>(R.id.videoLayout).layoutParams.height = videoHeight
        view.findViewById<LinearLayout>(R.id.mediaControllerLayout).layoutParams.width = videoWidth
        view.findViewById<LinearLayout>(R.id.sentenceLayout).layoutParams.width = videoWidth
        // Must be built before setupFromArguments, which attaches and prepares it.
        player = SimpleExoPlayer.Builder(view.context).build()
        setupFromArguments(view)
        // Registered after setup, so a settings event always finds rendered sentences to replace.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }
}
