/*
 * Shows a listening exercise card. On construction it fills in the title, an optional video and
 * the subject text. If showAudio() is true, it also wires the play button and starts the action
 * view's countdown inside a coroutine job; otherwise it starts the countdown at once. Once layout
 * is queued, the model's elements are rendered. On success the subject switches to the answer text
 * and grows while sliding down the screen. The pending countdown job is cancelled when the view
 * detaches.
 */
package com.cylazo.course.template

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import com.cylazo.base.App
import com.cylazo.course.view.SubjectPlayAudioLayout
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.ext.launchInViewScope as launch
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import app.binding2.SubjectPlayItemBinding
import kotlinx.coroutines.Job
import app.ui3.getWindowY as getTextHeight
import ui.hide as hideQuietly
import ui.show

/**
 * Listening subject.
 */
@SuppressLint("ViewConstructor")
class ChoiceAudioTemplate(
        context: Context,
        localFileDir: String,
        val entity: LessonEntity?,
        val m: ExerciseModel,
        actionView: ExerciseActionView,
        color: Int,
        existAudio: List<*>?
) : BaseCardView<SubjectPlayItemBinding>(context, SubjectPlayItemBinding::inflate, localFileDir, entity, m, null, existAudio) {
    /**
     * Holds the coroutine that starts the countdown when audio is shown, so onDetachedFromWindow
     * can cancel it if the card leaves the window first.
     */
    private var job: Job? = null

    init {
        try {
            showDelayed()
            // Uses 20 when the type or its countdown is null.
            val countdown = m.type?.countdown ?: (20)
            binding.title.text = m.type?.title ?: ""
            binding.title.applyJapaneseTypeface()
            // The comparison with true makes a null video behave like an empty one, so the video
            // view is neither shown nor given a source.
            if (model.video?.isNotEmpty()==true){
                binding.videoView.show()
                binding.videoView.setVideoSource(model.video,localFileDir)
            }
            binding.subject.text = model.subject
            model.apply {
                // Both branches set the same countdown; with audio the call runs inside the
                // launched job, without audio it runs immediately.
                if (showAudio()) {
                    binding.play.setAudioPath(model.audio)
                    binding.play.show()
                    SubjectPlayAudioLayout.prepare(binding.play)
                    binding.play.setOnActionListener(PracticeVoiceCallback(context, 4))
                    job = this@ChoiceAudioTemplate.launch {
                        actionView.timerView?.setCountdown(countdown)
                    }
                } else {
                    actionView.apply {
                        timerView?.setCountdown(countdown)
                    }
                }
            }


            // Posted to itemLayout, so the outer try cannot catch failures from showElement; the
            // inner catch keeps them from escaping the posted runnable.
            binding.itemLayout.post {
                try {
                    model.showElement(model.audio, localFileDir, this)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSuccess(){
        binding.subject.text = model.answerSubject
        //隐藏播放按钮
        binding.play.hideQuietly()
        // Half the screen height minus the value returned by getTextHeight and the subject's
        // height. For example, 2000 / 2 - 600 - 100 gives a 300 px downward move; a negative
        // result moves the subject up.
        val translation = (App.screenHeight/2 - binding.subject.getTextHeight() - binding.subject.height).toFloat()
        val scaleXBig = ObjectAnimator.ofFloat(binding.subject, "scaleX", 1f, 1.5f)
        val scaleYBig = ObjectAnimator.ofFloat(binding.subject, "scaleY", 1f, 1.5f)
        val enlarge = arrayOf(
                PropertyValuesHolder.ofFloat("translationY", 0f, translation)
        )
        val anim = ObjectAnimator.ofPropertyValuesHolder(binding.subject, *enlarge)

        // Scale and translation share one 400 ms set, so they start and end together.
        AnimatorSet().apply {
            duration = 400
            playTogether(scaleXBig, scaleYBig, anim)
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the countdown cannot start on a detached card.
        job?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onTemplateReady(show: Boolean) {

    }

    override fun getSupportHints(): LessonHelp? = m.help
}
