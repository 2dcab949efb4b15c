package com.cylazo.sparring

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding2.SparringChatResultBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.TalkSessionReport
import com.cylazo.sparring.adapter.SparringChatResultAdapter
import java.io.Serializable

/** The report of a sparring session ("session_id"): its stars, scores, rewards and messages. */
class SparringChatResultActivity : BaseAudioActivity() {
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 2))
    val binding get() = bindingLazy.value as SparringChatResultBinding

    /** The user's own messages in the session, at least 1. */
    var myMessageCount = 1L
    /** The quest report of this study, shown once on the task acceptance screen. */
    var taskModel: Serializable? = null
    /** The same quest report as course/template/SwitchCallback 15 stores it. */
    var report: QuestUserCompleteReport?
        get() = taskModel as? QuestUserCompleteReport
        set(value) { taskModel = value }
    var isTaskShown = false
    var isRankingShown = false
    val resultAdapter = SparringChatResultAdapter()

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeView.setOnClickListener(ChatResultClickListener(this, 0))
        binding.reportRecyclerView.adapter = resultAdapter
        openReport("ai_scene_report")
        loadTaskReport()
    }

    /** Reads the session's report; SparringCallBack shows it, or retries while the session is not over. */
    fun openReport(type: String) {
        showLoadingDialog()
        val call = SparringCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = intent.getStringExtra("session_id") ?: ""
        params["type"] = type
        call.setApi("/v2/ai/session/report")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSessionReport(params))
    }

    private fun loadTaskReport() {
        val call = object : HttpCallBack<QuestUserCompleteReport>() {
            override fun success(any: QuestUserCompleteReport) {
                taskModel = any
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        call.setApi("/v1/quest/user/complete-report")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getQuestCompleteReport(params))
    }

    /** Shows the session's stars, its perfect, good and missed sentences, the rewards and the messages. */
    fun showReport(report: TalkSessionReport) {
        val session = report.session ?: return
        binding.loadingAnimationView.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        val stars = listOf(binding.reportStar1View, binding.reportStar2View, binding.reportStar3View)
        stars.forEachIndexed { index, view ->
            view.setImageResource(if (index < (session.star ?: 0)) R.mipmap.sparring_star_y else R.mipmap.sparring_star_n)
        }
        binding.sparringChatResultDialogNumView.text = (session.dialogue_num ?: myMessageCount).toString()
        binding.sparringChatResultPerfectView.text = (session.perfect_num ?: 0).toString()
        binding.sparringChatResultGoodView.text = (session.good_num ?: 0).toString()
        binding.sparringChatResultMissView.text = (session.miss_num ?: 0).toString()
        binding.reportExpTextView.text = "+${session.exp_num ?: 0}"
        binding.reportCoinTextView.text = "+${session.coin_num ?: 0}"
        binding.reportCoinExpLayout.visibility =
            if ((session.exp_num ?: 0) + (session.coin_num ?: 0) > 0) View.VISIBLE else View.GONE
        report.messages?.let(resultAdapter::prependNewItems)
        resultAdapter.notifyDataSetChanged()
        binding.bottomFinishView.setOnClickListener(SparringClickHandler(this, report, 0))
        binding.reportClickContinueView.setOnClickListener(SparringClickHandler(this, report, 0))
    }

    /** The continue button: a pending task and the ranking come first, then the screen closes. */
    fun onReportClick(report: TalkSessionReport, view: View?) {
        checkTodayFinished(ResultTaskCallback(this, { finish() }, 0))
    }

    /** Starts the same scene again. */
    fun retryChat() {
        startActivity(Intent(this, SparringChatActivity::class.java).putExtras(intent))
        finish()
    }

    fun showExitDialog(action: ChatResultAction) {
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_ok)
            .setPositiveButton(R.string.ok) { _, _ -> action.invoke() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
