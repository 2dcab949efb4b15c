package com.cylazo.discover

import android.os.Bundle
import android.os.SystemClock
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.discover.view.StudyItemView
import com.cylazo.model.Lesson
import com.cylazo.model.LessonWordGrammarEntity
import com.ralrato.SkEgnManager
import app.binding2.DiscoverStudyBinding
import app.ui3.setVisibleOrGone
import ui.ViewUtils

/**
 * Study of one extension lesson ("coll_id"): its words and sentences one after another, each read
 * aloud and recorded, then submitted together (DiscoverStudyActionHandler type 0). Without
 * membership a lesson with strategy 2 can be tried up to "try_position" percent of its items.
 */
class DiscoverStudyActivity : SpeechBaseActivity() {

    companion object {
        const val INSTANCE: Int = 0

        /** Starts the study on the first item once the lesson's items are shown. */
        @JvmStatic
        fun startPlayStudyServer(activity: DiscoverStudyActivity, scrollAction: Int) {
            activity.beginTime = System.currentTimeMillis() / 1000
            activity.startTimer()
            activity.currentIndex = 0
            activity.refreshCurrent(scrollAction)
        }

        @JvmStatic
        fun updateItems(activity: DiscoverStudyActivity, scrollAction: Int) = activity.refreshCurrent(scrollAction)
    }

    val binding by lazy { ActivityBindingInflater(this, 11).invoke() as DiscoverStudyBinding }
    fun binding() = binding

    val strategy = lazy(DiscoverStudyExtraProvider(this, 0))
    val tryPercent = lazy(DiscoverStudyExtraProvider(this, 1))
    val collId by lazy { DiscoverStudyExtraProvider(this, 2).invoke() as String }
    val studyItemViews = ArrayList<StudyItemView>()
    var currentLesson: Lesson? = null
    var currentIndex = 0
    var showAll = false
    var isVisibility = false
    /** Start of the study in epoch seconds, and the seconds studied while the screen was shown. */
    var beginTime = 0L
    var studyDuration = 0L
    private var timerStart = 0L
    /** The file of the last recording, sent with a feedback report. */
    var recordPath = ""
    val localFileDir = ""

    /** The lesson's words, kept for the result screen. */
    val words: ArrayList<LessonWordGrammarEntity>
        get() = ArrayList(currentLesson?.entities?.mapNotNull { it.enrichment_word_entity } ?: emptyList())

    fun discoverId(): String = collId

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener { DiscoverStudyActionHandler(this, 1).invoke(null) }
        binding.moreView.setOnClickListener(DiscoverNavClickListener(this, 2))
        binding.preView.setOnClickListener(StudyControlClickListener(this, 0))
        binding.recordingView.setOnClickListener(StudyControlClickListener(this, 1))
        binding.recordView.setOnClickListener(StudyControlClickListener(this, 2))
        binding.showView.setOnClickListener(StudyControlClickListener(this, 3))
        binding.pinyinView.setOnClickListener(StudyControlClickListener(this, 4))
        binding.nextView.setOnClickListener(NextStudyClickListener(this))
        binding.submitView.setClickListener { DiscoverStudyActionHandler(this, 0).invoke(null) }
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DiscoverStudyActionHandler(this@DiscoverStudyActivity, 1).invoke(null)
            }
        })
        showLoadingDialog()
        val callBack = DispatchCallBack(this, 22)
        val params = ApiClient.buildAuthParams(true)
        params["coll_id"] = collId
        callBack.setApi("/discover/v2/extension/data")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().discoverExtensionData(params))
    }

    /** Makes the item at currentIndex the active one and scrolls to it (DiscoverLayoutTask [scrollAction]). */
    fun refreshCurrent(scrollAction: Int) {
        studyItemViews.forEachIndexed { index, item -> item.current = index == currentIndex }
        val item = studyItemViews.getOrNull(currentIndex) ?: return
        item.setActive(true, true, isVisibility)
        updateRecordView(false, item.recordInfo != null)
        binding.scrollView.post(DiscoverLayoutTask(this, scrollAction))
    }

    /**
     * The bottom controls: the recording panel while recording, else record, previous and next,
     * and the submit button on the last item once it has been recorded.
     */
    fun updateRecordView(recording: Boolean, recorded: Boolean) {
        binding.recordingView.setVisibleOrGone(recording)
        binding.waveLayoutSVGA.setVisibleOrGone(recording)
        binding.recordView.setVisibleOrGone(!recording)
        binding.preView.setVisibleOrGone(!recording && currentIndex > 0)
        val last = currentIndex >= studyItemViews.size - 1
        binding.nextView.setVisibleOrGone(!recording && !last)
        binding.submitView.setVisibleOrGone(!recording && last && recorded)
        if (recorded) {
            recordPath = studyItemViews.getOrNull(currentIndex)?.recordInfo?.path ?: recordPath
        }
    }

    fun showRecordFailed(code: Int) {
        ViewUtils.showToast(this, R.string.network_error_msg)
        updateRecordView(false, false)
    }

    override fun stopRecord() {
        SkEgnManager.getInstance(applicationContext).stopRecord()
    }

    override fun stopAudio() {
        studyItemViews.forEach {
            it.binding.audioPlayView.stop()
            it.binding.userPlayView.stop()
        }
    }

    fun pauseAudio() = stopAudio()

    fun pauseStudy() = pauseTimer()

    fun startTimer() {
        if (beginTime > 0 && timerStart == 0L) timerStart = SystemClock.elapsedRealtime()
    }

    fun pauseTimer() {
        if (timerStart > 0) {
            studyDuration += (SystemClock.elapsedRealtime() - timerStart) / 1000
            timerStart = 0L
        }
    }

    fun stopTimer() = pauseTimer()

    override fun onResume() {
        super.onResume()
        isVisibility = true
        startTimer()
    }

    override fun onPause() {
        isVisibility = false
        pauseTimer()
        super.onPause()
    }

    override fun onDestroy() {
        stopAudio()
        super.onDestroy()
    }
}
