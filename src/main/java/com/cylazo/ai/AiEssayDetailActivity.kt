/*
 * Shows one AI-corrected essay. It takes the "essay" extra as it is, or else fetches the essay by
 * id through AiEssayDetailCallBack with code 0, and pull-to-refresh goes through AiDetailCallback.
 * showEssay either shows the loading views and requests the essay config with code 1, or fills the
 * advice, the corrected text and the revised word flow. The pinyin icon and the flow's pinyin
 * visibility both read the "showPinYin" preference of the "CylaZo" store, which defaults to true.
 */
package com.cylazo.ai

import android.os.Bundle
import android.view.View
import app.binding2.AiEssayDetailBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.Essay

/** A corrected essay: the advice and the revised text with pinyin, translation and audio. */
class AiEssayDetailActivity : BaseAudioActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 2))
    /**
     * The property's getter would also compile to getBinding(), clashing with the function below,
     * so it is renamed binding() on the JVM.
     */
    @get:JvmName("binding")
    val binding get() = bindingLazy.value as AiEssayDetailBinding
    fun getBinding() = binding

    /**
     * This holds the last essay shown; requestEssay takes its id from here first.
     */
    var essay: Essay? = null
    /** Seconds between two reads of an essay that is still being corrected. */
    var interval = 5

    /**
     * The no-argument initView is left empty; all setup is in the Bundle overload.
     */
    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        // pinyin_y is shown when "showPinYin" is true or missing, pinyin_n when it is false.
        binding.topBarLayout.iconRight.setImageResource(
            if (getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)) R.mipmap.pinyin_y else R.mipmap.pinyin_n
        )
        binding.topBarLayout.iconRight.setOnClickListener(AiActivityClickListener(this, 0))
        binding.swipeRefreshLayout.setOnRefreshListener(AiDetailCallback(this, 0))
        // A passed essay is shown with no request and no loading dialog; otherwise the essay is
        // fetched.
        val given = intent.getSerializableExtra("essay") as? Essay
        if (given != null) showEssay(given) else refreshData()
    }

    fun refreshData() {
        // The loading dialog is shown before the request; nothing in this class dismisses it.
        showLoadingDialog()
        requestEssay()
    }

    fun requestEssay() {
        val call = AiEssayDetailCallBack(0, this)
        val params = ApiClient.buildAuthParams(true)
        // The id falls back from the current essay, to the "id" extra, to "".
        params["id"] = essay?.id ?: intent.getStringExtra("id") ?: ""
        call.setApi("/v2/ai/essay/detail")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiEssayDetail(params))
    }

    /** An essay without a revision is still being corrected: it is read again after the configured interval. */
    fun showEssay(essay: Essay) {
        // The essay is stored first, so a later requestEssay reuses its id even while the revision
        // is missing.
        this.essay = essay
        binding.userContentView.text = essay.content ?: ""
        // A null or empty revision shows the loading views and returns early, so the advice, the
        // text and the play views keep whatever they showed before.
        if (essay.revised.isNullOrEmpty()) {
            binding.aiLoadingIconView.visibility = View.VISIBLE
            binding.aiLoadingMessageView.visibility = View.VISIBLE
            val call = AiEssayDetailCallBack(1, this)
            val params = ApiClient.buildAuthParams(true)
            call.setApi("/v2/ai/essay/config")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiEssayConfig(params))
            return
        }
        binding.aiLoadingIconView.visibility = View.GONE
        binding.aiLoadingMessageView.visibility = View.GONE
        binding.aiAdviceView.text = essay.advice ?: ""
        binding.aiContentView.text = essay.correct ?: ""
        // The flow's pinyin visibility follows the same preference as the top-bar icon.
        binding.aiRevisedFlowLayout.setPinyinVisible(getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true))
        binding.aiRevisedFlowLayout.setData(19, essay.revised_participle, essay.revised_pinyin)
        binding.aiRevisedBtnLayout.visibility = View.VISIBLE
        // Both play views get the same audio path, or "" when there is none.
        binding.aiEssayPlayView.mPath = essay.revised_audio ?: ""
        binding.aiEssayPlaySpeedView.mPath = essay.revised_audio ?: ""
        // The translation view is written only when a translation exists; otherwise it keeps its
        // earlier text.
        if (!essay.revised_translation.isNullOrEmpty()) binding.aiRevisedTrView.text = essay.revised_translation
        // Each listener gets this essay; code 0 goes on the translate view and code 1 on the copy
        // view.
        binding.aiEssayTrView.setOnClickListener(AiDialogClickListener(0, this, essay))
        binding.aiEssayCopyView.setOnClickListener(AiDialogClickListener(1, this, essay))
    }
}
