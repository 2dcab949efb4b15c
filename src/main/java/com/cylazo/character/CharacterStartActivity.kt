package com.cylazo.character

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.CharacterStartBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.CharacterData
import com.cylazo.util.AppSettings
import util.DensityUtils

/**
 * A character lesson's start page ("num", "lesson_id"): the lesson's characters and the start or
 * VIP button (CharacterHttpCallback kind 0, CharacterStartVipCallback).
 */
class CharacterStartActivity : BaseAudioActivity() {

    val binding by lazy { CharacterStartBinding.inflate(layoutInflater) }

    var characterData: CharacterData? = null

    val nightMode: Boolean get() = AppSettings.nightMode == true

    fun dp(value: Int): Int = DensityUtils.dpToPx(this, value)

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.back.setOnClickListener(StartClickListener(this, 0))
        binding.topTitle.text = "${intent.getStringExtra("num") ?: ""}"
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        loadData()
    }

    fun loadData() {
        showLoadingDialog()
        val params = ApiClient.buildAuthParams()
        params["lesson_id"] = IntentArgSupplier(this, 2).invoke() as String
        ApiClient.signParams(params)
        val back = CharacterHttpCallback(this, 0)
        back.setApi("/discover/hanzi/data")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCharacterData(params))
    }

    /** A payment unlocks the lesson: its start page is loaded again, with the start button for a member. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.PaySuccessEvent) = loadData()

    companion object {
        const val FLAGS = 0
    }
}
