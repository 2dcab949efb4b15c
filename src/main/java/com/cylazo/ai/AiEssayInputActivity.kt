/*
 * Lets the user type an essay or dictate it through SparringHelper before submitting it. Every
 * button goes to AiEssayInputClickListener with its own code from 0 to 6, and each edit runs
 * updateSubmitState, which redraws the count and the submit alpha. Keyboard visibility changes go
 * through KeyboardVisibilityListener to AiEssayInputVisibilityHandler. The essay config is read
 * through AiEssayInputCallBack at start and again after a purchase. A permission grant for request
 * code 10 starts recording, and the recorder is released when the screen is destroyed.
 */
package com.cylazo.ai

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.binding2.AiEssayInputBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.base.KeyboardVisibilityListener
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.getRecordDir
import com.cylazo.sparring.util.SparringHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

/** AI essay correction: the essay is typed or dictated, then submitted for correction. */
class AiEssayInputActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 3))
    @get:JvmName("binding")
    val binding get() = bindingLazy.value as AiEssayInputBinding
    fun getBinding() = binding

    /**
     * 5 and 500 are the starting limits that updateSubmitState checks, and maxWords is shown as
     * the denominator of the count.
     */
    var minWords = 5
    var maxWords = 500
    /** The text typed before recording, which recognised speech is appended to. */
    var beforeText = ""
    /**
     * One recorder serves the whole screen, and onDestroy releases it.
     */
    val recorder = SparringHelper()

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.iconRight.setOnClickListener(AiEssayInputClickListener(0, this))
        binding.aiInputClearView.setOnClickListener(AiEssayInputClickListener(1, this))
        binding.aiInputOkView.setOnClickListener(AiEssayInputClickListener(2, this))
        binding.updateChaoView.setOnClickListener(AiEssayInputClickListener(3, this))
        binding.aiEssaySubmitView.setOnClickListener(AiEssayInputClickListener(4, this))
        binding.aiInputRecordingView.setOnClickListener(AiEssayInputClickListener(5, this))
        binding.aiInputRecordView.setOnClickListener(AiEssayInputClickListener(6, this))
        // Each edit, typed or set from code, recounts the text and updates the submit alpha.
        binding.aiEssayEditText.doAfterTextChanged { updateSubmitState() }
        // The listener gets the root view and a new BooleanRef. Each visibility change it reports
        // goes to AiEssayInputVisibilityHandler with code 1.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(binding.root, Ref.BooleanRef()) { AiEssayInputVisibilityHandler(1, this).invoke(it) }
        )
        // Runs once before any input, so the count starts at "0/500" and the submit alpha at 0.5.
        updateSubmitState()
        loadConfig()
    }

    fun loadConfig() {
        val call = AiEssayInputCallBack(0, this)
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v2/ai/essay/config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiEssayConfig(params))
    }

    /** The submit button is enabled (alpha 1) only for an essay between minWords and maxWords long. */
    fun updateSubmitState() {
        // The length counts characters after trimming. For example, " 你好世界 " gives 4, so the view
        // shows "4/500" and the alpha is 0.5, because 4 is below 5.
        val length = binding.aiEssayEditText.text.toString().trim().length
        binding.aiEssayNumText.text = "$length/$maxWords"
        binding.aiEssaySubmitView.alpha = if (length in minWords..maxWords) 1.0f else 0.5f
    }

    fun startRecording() {
        binding.aiInputRecordingView.visibility = View.VISIBLE
        // The current milliseconds in the file name give each recording its own wav file in the
        // record directory.
        val path = "${getRecordDir()}essay_${System.currentTimeMillis()}.wav"
        // When startSpeech returns false, the recording view it just showed is hidden again.
        if (!recorder.startSpeech(path, this, UiLogSink(this, 0), 60L)) {
            binding.aiInputRecordingView.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 10 with a granted first result starts recording; an empty result array
        // gives null, so nothing happens.
        if (requestCode == 10 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startRecording()
    }

    /** After a purchase the config is read again, so the quota views follow the new membership. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) = loadConfig()

    override fun onDestroy() {
        // The recorder is released before the activity's own teardown.
        recorder.release()
        super.onDestroy()
    }
}
