package com.cylazo.discover

import android.content.Intent
import android.os.Bundle
import app.binding2.DiscoverResultBinding as ActivityDiscoverResultBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.model.DiscoverRecordSubmit
import com.cylazo.model.QuestUserCompleteReport

/**
 * Result of a submitted extension lesson ("model", a DiscoverRecordSubmit): its score, experience,
 * coins and stars. Continuing shows the quests it completed (TaskAcceptanceActivity) and the
 * ranking change once each before the screen closes.
 */
class DiscoverResultActivity : CylaZoBaseActivity() {

    companion object {
        const val INSTANCE: Int = 0
    }

    val binding by lazy { ActivityBindingInflater(this, 10).invoke() as ActivityDiscoverResultBinding }
    var taskModel: QuestUserCompleteReport? = null
    var taskAcceptanceShown = false
    var rankingChangeShown = false
    @JvmField
    var nextClicked = false

    override fun initView(savedInstanceState: Bundle?) {
        val model = intent.getSerializableExtra("model") as? DiscoverRecordSubmit
        if (model != null) {
            binding.boxScoreView.text = model.score
            binding.boxExpView.text = "+${model.exp}"
            binding.boxCoinView.text = "+${model.coin}"
            val stars = listOf(binding.reportStar1View, binding.reportStar2View, binding.reportStar3View)
            stars.forEachIndexed { index, view ->
                view.setImageResource(if (index < model.stars) R.mipmap.sparring_star_y else R.mipmap.sparring_star_n)
            }
        }
        binding.continueView.setOnClickListener(DiscoverResultClickListener(this, 0))
        binding.closeView.setOnClickListener(DiscoverResultClickListener(this, 1))
        val report = DiscoverDataCallback(this, 0)
        val callBack = object : HttpCallBack<QuestUserCompleteReport>() {
            override fun success(any: QuestUserCompleteReport) {
                report(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/quest/user/complete-report")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getQuestCompleteReport(params))
    }

    /** Runs the next-step checks; [callback] is told whether an app-store redirect took over, which this build never does. */
    fun requestConfig(callback: (Any?) -> Any?) {
        callback(false)
    }

    /** Back from the quest or ranking screen, the next step goes on where it stopped. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (nextClicked) {
            requestConfig(DiscoverResultConfigCallback(this, DiscoverResultAction(this, 2), 0))
        }
    }
}
