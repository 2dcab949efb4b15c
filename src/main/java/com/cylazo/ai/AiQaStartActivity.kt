package com.cylazo.ai

import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.binding2.ActivityAiQaStartBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.AiSpecialDetail

/** The start page of an AI special exercise ("type" hdwt or ktsh): its role video, level and start. */
class AiQaStartActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 10))
    @get:JvmName("binding")
    val binding get() = bindingLazy.value as ActivityAiQaStartBinding
    fun getBinding() = binding

    val player by lazy { AiQaStartAction(0, this).invoke() as ExoPlayer }
    @JvmField
    var type = ""
    /** The special exercise type ("hdwt" or "ktsh") handed on to AiQaActivity. */
    val specialType get() = type
    var specialLevel = ""
    /** The level the detail shows, as DispatchCallBack 1 reads and sets it: the "level" sent with the request. */
    var levelId: String
        get() = specialLevel
        set(value) { specialLevel = value }
    /** The level the level dialog marks as the current one (AiDialogClickListener). */
    val currentLevel get() = specialLevel
    /** Set when the exercise is launched, so the detail is read again on return. */
    var started = false

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("type") ?: ""
        specialLevel = getSharedPreferences("CylaZo", 0).getString("specialLevel", "") ?: ""
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.iconRight.setOnClickListener(AiQaStartClickListener(this, 0))
        binding.updateChaoView.setOnClickListener(AiQaStartClickListener(this, 1))
        loadDetail()
    }

    fun loadDetail() {
        val call = DispatchCallBack(this, 1)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        if (specialLevel.isNotEmpty()) params["level"] = specialLevel
        call.setApi("/v2/ai/special/detail")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSpecialDetail(params))
    }

    /** The start button starts a new exercise; the continue button resumes the first unfinished one. */
    fun bindDetail(detail: AiSpecialDetail) {
        val roleId = detail.role?.id
        binding.aiQaStartView.setOnClickListener(SwitchClickListener(this, 0, null, roleId))
        val unfinished = detail.continue_specials?.firstOrNull()
        if (unfinished != null) {
            binding.aiQaContinueView.setOnClickListener(SwitchClickListener(this, 0, unfinished.special_id, roleId))
            binding.aiQaContinueView.visibility = View.VISIBLE
        } else {
            binding.aiQaContinueView.visibility = View.GONE
        }
    }

    /** A new level reads the detail again for that level. */
    fun refreshDetail(detail: AiSpecialDetail) = loadDetail()

    /** Shows the start button, which the member or free-quota state allows. */
    fun setPrice(view: View, roleId: String?, price: String) {
        view.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        if (started) {
            started = false
            loadDetail()
        }
    }

    override fun onPause() {
        super.onPause()
        player.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
