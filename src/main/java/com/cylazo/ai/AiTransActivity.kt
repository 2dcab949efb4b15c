/*
 * Translates typed or spoken text between a source and a target language. initView wires the
 * buttons to AiTransClickListener by mode and requests the translate config, whose reply goes to
 * AiTransCallback2 mode 0. A translation goes through startTranslate, which checks length and free
 * quota, and then translate, which posts the text to AiTransCallback2 mode 1. Speech input records
 * through SparringHelper, which onDestroy releases.
 */
package com.cylazo.ai

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.binding2.ActivityAiTransBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.KeyboardVisibilityListener
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.getRecordDir
import com.cylazo.main.util.UserInfoData
import com.cylazo.model.AiTrans
import com.cylazo.model.AiTransLang
import com.cylazo.sparring.util.SparringHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

/** AI translation: typed or spoken text is translated between the chosen languages. */
class AiTransActivity : BaseAudioActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 11))
    @get:JvmName("binding")
    val binding get() = bindingLazy.value as ActivityAiTransBinding
    fun getBinding() = binding

    val languages = ArrayList<AiTransLang>()
    /**
     * The setters are private so that each field and its label text change together through
     * setSourceLang and setTargetLang.
     */
    var sourceLang: AiTransLang? = null
        private set
    var targetLang: AiTransLang? = null
        private set
    var currentTrans: AiTrans? = null
    /**
     * Longest trimmed text, in characters, that startTranslate accepts; 501 characters shows the
     * input_max_format toast with 500.
     */
    var maxWordsNum = 500
    /** Free translations left under the quota; a negative count means no limit. */
    var remainingCount = -1
    /**
     * translate returns early while this is true, so overlapping calls send one request.
     */
    var isTranslating = false
    /** The text typed before recording, which recognised speech is appended to. */
    var beforeText = ""
    val speechHelper = SparringHelper()

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(AiTransClickListener(this, 3))
        binding.aiInputClearView.setOnClickListener(AiTransClickListener(this, 0))
        binding.aiInputOkView.setOnClickListener(AiTransClickListener(this, 1))
        binding.aiInputRecordingView.setOnClickListener(AiTransClickListener(this, 2))
        binding.aiInputRecordView.setOnClickListener(AiTransClickListener(this, 4))
        binding.historyIcon.setOnClickListener(AiTransClickListener(this, 5))
        binding.aiTransCopyView.setOnClickListener(AiTransClickListener(this, 6))
        binding.leftLangLayout.setOnClickListener(AiTransClickListener(this, 7))
        binding.rightLangLayout.setOnClickListener(AiTransClickListener(this, 8))
        binding.langExchangeView.setOnClickListener(AiTransClickListener(this, 9))
        // Posting defers AiTransRunnable mode 0 until the current click has been handled.
        binding.aiInputEmptyView.setOnClickListener { it.post(AiTransRunnable(this, 0)) }
        // KeyboardVisibilityListener gets its own BooleanRef and reports to AiTransInputHandler
        // mode 1.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(binding.root, Ref.BooleanRef(), AiTransInputHandler(this, 1))
        )
        val call = AiTransCallback2(this, 0)
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v2/ai/translate/config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiTranslateConfig(params))
    }

    fun setSourceLang(lang: AiTransLang?) {
        sourceLang = lang
        binding.leftLangView.text = lang?.text ?: ""
    }

    fun setTargetLang(lang: AiTransLang?) {
        targetLang = lang
        binding.rightLangView.text = lang?.text ?: ""
    }

    /** A new language pair translates the current text again. */
    fun onLangChanged() {
        // Blank text sends nothing; translate trims the text itself.
        if (binding.aiTransEditText.text.toString().isNotBlank()) translate()
    }

    fun swapLanguages() {
        // The old source is kept first because setSourceLang overwrites the field before the
        // target is set; zh to en becomes en to zh.
        val source = sourceLang
        setSourceLang(targetLang)
        setTargetLang(source)
        onLangChanged()
    }

    /** The language dialog swapped its two sides; the screen follows. */
    fun refreshState() = swapLanguages()

    fun updateRemainingCount() {
        // The row shows only while the OK button's tag is not 1 and the count is not negative: 3
        // shows 3 through free_num_format, and -1 hides the row.
        if (binding.aiInputOkView.tag != 1 && remainingCount >= 0) {
            binding.freeNumView.text = getString(R.string.free_num_format).format(remainingCount)
            binding.freeNumLayout.visibility = View.VISIBLE
        } else {
            binding.freeNumLayout.visibility = View.GONE
        }
    }

    /** Checks the length and the free quota, then translates; without free uses the membership page opens. */
    fun startTranslate() {
        updateRemainingCount()
        val text = binding.aiTransEditText.text.toString().trim()
        // Empty input returns quietly, after the count row has already been refreshed.
        if (text.isEmpty()) return
        if (text.length > maxWordsNum) {
            Toast.makeText(this, getString(R.string.input_max_format).format(maxWordsNum), Toast.LENGTH_SHORT).show()
            return
        }
        // Only a count of exactly 0 blocks, and only while the OK button's tag is not 1.
        if (binding.aiInputOkView.tag != 1 && remainingCount == 0) {
            val bundle = bundleOf("from" to "AI翻译")
            com.azure.core.util.serializer.c_2.y(bundle, this, AiCreateStateHandler(11, this, bundle))
            return
        }
        closeInput()
        translate()
    }

    fun translate() {
        val text = binding.aiTransEditText.text.toString().trim()
        // Checked again here because onLangChanged calls translate directly, which skips
        // startTranslate's length and quota checks.
        if (text.isEmpty() || isTranslating) return
        isTranslating = true
        showLoadingDialog()
        val call = AiTransCallback2(this, 1)
        val params = ApiClient.buildAuthParams(true)
        params["content"] = text
        // With no language chosen, the request sends "auto" as the source and "zh" as the target.
        params["source_language"] = sourceLang?.lang ?: "auto"
        params["target_language"] = targetLang?.lang ?: "zh"
        call.setApi("/v2/ai/translate/submit")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().submitAiTranslate(params))
    }

    /** Ends editing; the text field takes focus again only through AiTransRunnable mode 0. */
    fun closeInput() {
        binding.aiTransEditText.isFocusable = false
        binding.aiTransEditText.isFocusableInTouchMode = false
    }

    fun startRecording() {
        binding.aiInputRecordingView.visibility = View.VISIBLE
        // Each recording gets a timestamped wav path under getRecordDir(), with no separator
        // added.
        val path = "${getRecordDir()}trans_${System.currentTimeMillis()}.wav"
        // When startSpeech returns false, the recording indicator is hidden again.
        if (!speechHelper.startSpeech(path, this, UiLogSink(this, 2), 60L)) {
            binding.aiInputRecordingView.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 10 with the first permission granted starts recording; a denial or an empty
        // result does nothing.
        if (requestCode == 10 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startRecording()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        UserInfoData.fetchProfile(AiTransInputHandler(this, 0))
    }

    override fun onDestroy() {
        // The speech helper is released before the base class's teardown runs.
        speechHelper.release()
        super.onDestroy()
    }
}
