package com.cylazo.sparring

import android.os.Bundle
import android.view.View
import app.binding2.SparringSentenceTestBinding
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.model.LessonSentence

/** Speaking test over the sentences in "list": each is heard, spoken and scored in turn. */
class SparringSentenceTestActivity : SpeechBaseActivity() {
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 6))
    val binding get() = bindingLazy.value as SparringSentenceTestBinding

    @Suppress("UNCHECKED_CAST")
    val list by lazy { intent.getSerializableExtra("list") as? ArrayList<LessonSentence> ?: ArrayList() }
    var mIndex = 0
    var sentence: LessonSentence? = null
    /** The evaluation id passed with each recording. */
    var recordOption = ""
    val evaluatorListener = SparringSentenceRecordHandler(this)

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(SparringSentenceTestClickHandler(this, 0))
        binding.actionPanelSpeak.setOnClickListener(SparringSentenceTestClickHandler(this, 1))
        binding.continueBtn.setOnClickListener(SparringClickHandler(this, list, 2))
        binding.pageCountView.text = "/${list.size}"
        list.firstOrNull()?.let(::showSentence)
    }

    fun showSentence(item: LessonSentence) {
        sentence = item
        binding.pageCurrentView.text = "${mIndex + 1}"
        binding.sentenceFlowLayout.setData(19, item.text, item.pinyin)
        binding.sentenceTrView.text = item.translation?.text ?: ""
        binding.actionPanelListen.mPath = item.audio ?: ""
        binding.actionPanelListenSpeed.mPath = item.audio ?: ""
        binding.scoreLayout.visibility = View.GONE
        binding.actionPanelLayout.visibility = View.VISIBLE
    }

    /** Stops what is playing before the microphone opens. */
    fun prepareRecord() = stopPlayer()

    /** Ends the recording: the engine stops (its result then arrives) and the panel closes. */
    fun finishRecord() {
        onPanelClick()
        binding.recordingPanel.visibility = View.GONE
        binding.waveLayoutSVGA.visibility = View.GONE
        binding.actionPanelLayout.visibility = View.VISIBLE
    }

    /** Every sentence has been spoken. */
    fun onTestFinished() {
        binding.continueBtn.visibility = View.GONE
    }
}
