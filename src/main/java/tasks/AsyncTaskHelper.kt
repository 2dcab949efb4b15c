package tasks

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.QuestUserCompleteReport
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work off the main thread, one task after another; fetches the day's quest report for the result pages. */
object AsyncTaskHelper {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    /** The quest report handed to [back] (the sparring result's task card). */
    @JvmStatic
    fun execute(back: (Any?) -> Any?) = fetchReport { back(it) }

    /** Loads the user's quest completion report (/v1/quest/user/complete-report); [back] gets it once it arrives. */
    @JvmStatic
    fun fetchReport(back: (QuestUserCompleteReport?) -> Unit) {
        val call = object : HttpCallBack<QuestUserCompleteReport>() {
            override fun success(any: QuestUserCompleteReport) {
                back(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        call.setApi("/v1/quest/user/complete-report")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getQuestCompleteReport(params))
    }
}
