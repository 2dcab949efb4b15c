package com.cylazo.ranking

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding2.RankingRewardReceiveBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.model.RankingRewardInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.ViewUtils

/**
 * The ranking treasure opening: its title and text, then it is received on the server and the
 * coins it gave count up; continue closes the screen.
 */
class RankingRewardReceiveActivity : CylaZoBaseActivity() {

    val binding: RankingRewardReceiveBinding by lazy { ActivityBindingInflater(this, 18).invoke() as RankingRewardReceiveBinding }

    val model by lazy { intent.getSerializableExtra("model") as? RankingRewardInfo }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleTextView.text = model?.title ?: ""
        binding.contentTextView.text = model?.content ?: ""
        binding.continueBtn.setOnClickListener(RankingClickListener(this, 2))
        binding.root.post { RankingRewardInvoker(this, 0).invoke() }
    }

    /** The opening plays, the reward is received, and its coins are shown from the reply. */
    fun receive(index: Int) {
        lifecycleScope.launch {
            binding.receiveLottieAnimationView.playAnimation()
            delay(300L * (index + 1))
            val back = object : HttpCallBack<RankingRewardInfo>(this@RankingRewardReceiveActivity) {
                override fun success(any: RankingRewardInfo) {
                    ViewUtils.show(binding.coinOffsetLayout)
                    binding.coinOffsetView.text = "+${any.coin ?: 0}"
                    binding.coinView.text = "${any.coin ?: 0}"
                    setResult(RESULT_OK)
                }
            }
            val params = ApiClient.buildAuthParams(true)
            back.setApi("/v2/rank/reward/receive")
            ApiClient.signParams(params)
            back.setParamsLog(params)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().receiveRankReward(params))
        }
    }
}
