/*
 * Prepares the recording guide page for one LessonGuide. It stretches the content to the scroll
 * view's measured height and fills in the first sentence's text, pinyin, translation and voice
 * control in a coroutine on the guide view. It then wires the skip, wave, stop and speak buttons.
 */
package com.cylazo.course.template.guide

import com.cylazo.R
import com.cylazo.course.LessonGuideActivity
import com.cylazo.ext.launchInViewScope as launchMain
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonGuide
import kotlin.jvm.internal.Ref

class GuideLayoutRunnable(val activity: LessonGuideActivity,
                                   val guideView: RecordGuideView,
                                   val lessonGuide: LessonGuide) : Runnable {

    override fun run() {
        // measuredHeight stays zero until the scroll view has been measured, so this line is
        // useful only after layout has run.
        guideView.binding.contentLayout.minimumHeight = guideView.binding.scrollView.measuredHeight
        guideView.launchMain {
            val sentence = lessonGuide.sentences?.get(0)
            guideView.binding.recyclerFlowLayout.addTextViewOfResultChiVox(13, sentence?.text)
            guideView.binding.recyclerFlowLayout.setWordColor(R.color.dy_record_result)
            sentence?.run {
                guideView.binding.pinyinView.text = pinyin
                guideView.binding.translationView.text = translation?.text?.withRtlMark()
                guideView.binding.voiceRecord.setData(sentence, guideView.pageTag)
            }
        }
        // Each run makes a fresh flag that only the skip listener holds, so that listener
        // continues the lesson at most once.
        val ref = Ref.BooleanRef().apply { element = true }
        guideView.binding.skipView.setOnClickListener(GuideClickListener(activity, ref, guideView))
        guideView.binding.waveLayoutSVGA.setOnClickListener(AiRetryRunnable(activity, guideView, 0))
        guideView.binding.actionPanelClickStopView.setOnClickListener(AiRetryRunnable(activity, guideView, 1))
        guideView.binding.actionPanelSpeak.setOnClickListener(GuideClickListener(activity, guideView, lessonGuide))
    }
}
