package com.cylazo.vocabulary

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.VocabularyListBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings
import ui.ViewUtils

/**
 * The words of one vocabulary lesson ("vid", "stage"); DispatchHttpCallBack kind 9 fills the list
 * and wires the study, test and VIP buttons.
 */
class VocabularyListActivity : CylaZoBaseActivity() {

    val binding: VocabularyListBinding by lazy { ActivityBindingInitializer(this, 17).invoke() as VocabularyListBinding }

    val isDarkMode: Boolean get() = AppSettings.nightMode == true

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadData()
    }

    override fun isAiCustomCreateActivity(): Boolean = true

    /** A payment unlocks the lesson's words: the list is loaded again, with the study button for a member. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.PaySuccessEvent) = loadData()

    fun loadData() {
        val params = ApiClient.buildAuthParams()
        params["vid"] = ListIntentSource(this, 0).invoke() as String
        params["stage"] = ListIntentSource(this, 1).invoke() as String
        params["type_code"] = ViewUtils.stringExtra(intent, "type_code")
        ApiClient.signParams(params)
        val back = DispatchHttpCallBack(this, 9)
        back.setApi("/discover/vocabulary/data")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getVocabularyData(params))
    }
}
