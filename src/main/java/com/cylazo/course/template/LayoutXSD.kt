/*
 * A timed exercise page built from the model's JSON data, showing a title, an optional video, the
 * subject text and an optional audio player, with an options grid added at the bottom. Setup runs
 * once in the constructor and also starts the action view's countdown timer. When audio is shown,
 * the countdown waits until the player reports a duration and then adds that many seconds. If
 * playback fails while it is still waiting, the wait is cancelled and the plain countdown starts
 * instead. showAnswer swaps in the answer subject, and detaching the view cancels any pending
 * wait.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import ui.hide as gone
import app.ui3.getWindowY as locationY
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.cylazo.base.App
import com.cylazo.course.options.OptionsLayoutGridXSD
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.ext.applyJapaneseTypeface as applyTitleStyle
import com.cylazo.ext.trackEvent as logEvent
import com.cylazo.ext.parseJson
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import app.binding2.SubjectPlayItemBinding as LayoutXsdBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LayoutXSD(
    cx: Context,
    localFileDir: String,
    private val exerciseModel: ExerciseModel,
    actionView: ExerciseActionView,
    type: Int,
    list: List<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutXsdBinding>(cx, LayoutXsdBinding::inflate, localFileDir, exerciseModel, null, list) {

    /**
     * Falls back to an empty ExerciseJson when the model has no data or parsing gives null, so
     * every later read works on a non-null object.
     */
    private val exerciseJson = exerciseModel.data?.let { parseJson(it, ExerciseJson::class.java) }?: ExerciseJson()
    /**
     * Kept so that both the playback-error callback and onDetachedFromWindow can cancel the wait
     * for the audio duration.
     */
    private var playJob: Job? = null

    init {

        // Any failure during setup is printed and swallowed, so the view keeps whatever parts were
        // set before the exception.
        try {
            showAutoHelp()
            // The value is in seconds, because it is added to the audio duration after that
            // duration is divided by 1000 below.
            val countdown = exerciseModel.type?.countdown ?: 20
            binding.title.text = exerciseModel.type?.title ?: ""
            binding.title.applyTitleStyle()
            if (!exerciseJson.video.isNullOrEmpty()) {
                binding.videoView.visible()
                binding.videoView.loadVideo(
                    exerciseJson.video,
                    true,
                    localFileDir
                )
            }
            binding.subject.text = exerciseJson.subject
            if (exerciseJson.showAudio() == true) {
                binding.play.setAudioPath(exerciseJson.audio)
                binding.play.visible()
                binding.play.prepareAudio()
                binding.play.setOnActionListener(object : PlayViewParent.PlayActionListener {
                    override fun onStartPlay() {
                        logEvent(cx, "practice_vioce")
                    }

                    override fun onStopPlay(isError: Boolean) {
                        // Restarts the timer only while the duration wait is still running; if the
                        // job has already finished, the timer is running and is left alone.
                        if (isError && playJob?.isActive == true) {
                            playJob?.cancel()
                            actionView.getTimerView()?.startCountdown(countdown)
                        }

                    }
                })
                // The countdown starts only once the audio duration is known
                playJob = GlobalScope.launch(Dispatchers.Main) {
                    // Polls every 200 ms on the main thread until the player has loaded its audio
                    // and returns a positive duration.
                    while (binding.play.getDuration() <= 0) {
                        delay(200)
                    }
                    // For example, a duration of 7500 ms with countdown 20 gives 7500 / 1000 + 20
                    // = 27 seconds, since integer division drops the remainder.
                    actionView.getTimerView()?.startCountdown(binding.play.getDuration() / 1000 + countdown)
                }
            } else {
                actionView.getTimerView()?.startCountdown(countdown)
            }

            val itemOptions = OptionsLayoutGridXSD(cx).setType(type).build()
            // Option events are sent back to this view, and gravity BOTTOM keeps the grid at the
            // foot of the item layout.
            itemOptions.setActionListener(this)
            itemOptions.gravity = Gravity.BOTTOM
            binding.itemLayout.addView(itemOptions)
            itemOptions.bindData(
                binding.itemLayout,
                exerciseJson,
                localFileDir
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showAnswer() {
        binding.subject.text = exerciseJson.answerSubject
        binding.play.gone()
        // The offset is half the screen height minus the subject's window y and its height; for
        // example, a 2000 px screen with the subject at y 300 and 200 px tall gives 1000 - 300 -
        // 200 = 500.
        AnimUtil.scaleUpAndSlide(binding.subject, (App.getScreenHeight() / 2 - binding.subject.locationY() - binding.subject.height))
    }

    override fun onAnswerChecked(correct: Boolean) {

    }

    override fun getSupportHints(): LessonHelp? {
        return exerciseModel.help
    }

    override fun onDetachedFromWindow() {
        // The job is cancelled before the view is detached, so the wait loop cannot start a timer
        // for a page that is no longer shown.
        playJob?.cancel()
        super.onDetachedFromWindow()
    }
}
