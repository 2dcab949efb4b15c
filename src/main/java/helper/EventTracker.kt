package helper

import android.view.View
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack

/** The knowledge search and the discover course's enter events. */
object EventTracker {

    /** Searches the knowledge points for [text] (of [knowlType] when given); [back] gets the result. */
    @JvmStatic
    fun search(text: String, knowlType: String?, back: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams()
        params["text"] = text
        if (!knowlType.isNullOrEmpty()) {
            params["knowl_type"] = knowlType
        }
        ApiClient.signParams(params)
        back.setApi("/v6/knowl/search")
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().searchKnowl(params))
    }

    /** The course detail's enter (or enter-fail) event: the course, how it was entered and when. */
    @JvmStatic
    fun yxDiscover2CourseEnterEvent(
        view: View,
        event: String,
        item: Any?,
        lesson: Any?,
        lid: Int?,
        strategy: Int?,
        sourceModule: String?,
        pageClass: String?,
        columnCollId: Int?,
        extensionColumnName: String?,
        sourceClickEventId: String?,
        entryMode: String?,
        time: Long?,
        failReason: String?,
        taskId: Int?,
        mask: Int
    ): String = analytics.EventTracker.trackEvent(
        view, event, item, lesson, lid, strategy, sourceModule, pageClass, columnCollId,
        extensionColumnName, sourceClickEventId, entryMode, time, failReason, taskId, mask
    )
}
