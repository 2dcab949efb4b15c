package analytics

import android.view.View
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.discover2.model.Discover2Column
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.discover2.model.Discover2EventResult
import com.cylazo.discover2.model.Discover2LessonDetail
import com.cylazo.discover2.util.Discover2EventBatch
import com.cylazo.discover2.util.Discover2ExtensionEvent
import com.google.gson.Gson
import java.util.UUID

/**
 * The discover courses' extension events: each call makes one event (a new id, the event name and
 * time, the course's lid and strategy, where it came from) and posts it to
 * /v1/discover/extension/events; the event's id is returned so later events can point back to it.
 */
object EventTracker {

    /**
     * [item], [lesson] or [collection] name the course (a course card, the course detail, a
     * collection); [strategy] wins over theirs. [mask] is the positional callers' last value and
     * is not used.
     */
    @JvmStatic
    fun trackEvent(
        view: View,
        event: String,
        item: Any? = null,
        lesson: Any? = null,
        collection: Any? = null,
        strategy: Int? = null,
        sourceModule: String? = null,
        pageClass: String? = null,
        columnCollId: Int? = null,
        extensionColumnName: String? = null,
        parentEventId: String? = null,
        entryMode: String? = null,
        time: Long? = null,
        failReason: String? = null,
        taskId: Int? = null,
        mask: Int = 0
    ): String {
        val record = Discover2ExtensionEvent(
            eventId = UUID.randomUUID().toString().replace("-", ""),
            eventName = event,
            eventTime = System.currentTimeMillis() / 1000
        )
        for (source in listOf(item, lesson, collection)) {
            when (source) {
                is Discover2Course -> {
                    record.lid = record.lid ?: source.lid
                    record.strategy = record.strategy ?: source.strategy
                    record.columnId = record.columnId ?: source.columnId
                    record.columnName = record.columnName ?: source.columnName
                }
                is Discover2LessonDetail -> {
                    record.lid = record.lid ?: source.lid
                    record.strategy = record.strategy ?: source.strategy
                    record.taskId = record.taskId ?: source.taskId
                    record.columnId = record.columnId ?: source.columnId
                    record.columnName = record.columnName ?: source.columnName
                }
                is Discover2Column -> {
                    record.columnId = record.columnId ?: source.columnId
                    record.columnName = record.columnName ?: source.name
                }
                is Discover2Collection -> Unit
                is Int -> record.lid = record.lid ?: source
            }
        }
        strategy?.let { record.strategy = it }
        sourceModule?.let { record.sourceModule = it }
        pageClass?.let { record.pageViewId = it }
        columnCollId?.let { record.columnId = it }
        extensionColumnName?.let { record.columnName = it }
        parentEventId?.let { record.sourceClickEventId = it }
        entryMode?.let { record.entryType = it }
        time?.let { record.enteredAt = it }
        failReason?.let { record.failReason = it }
        taskId?.let { record.taskId = it }
        submit(record)
        return record.eventId
    }

    /** Posts [event] as a batch of one. */
    @JvmStatic
    fun submit(event: Discover2ExtensionEvent) {
        val batch = Discover2EventBatch(events = arrayListOf(event))
        val params = ApiClient.buildAuthParams(true)
        params["ticker"] = batch.ticker
        params["created_at"] = batch.createdAt.toString()
        params["events"] = Gson().toJson(batch.events.map { it.toRequestMap() })
        val back = object : HttpCallBack<Discover2EventResult>() {}
        back.setApi("/v1/discover/extension/events")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().submitDiscoverExtensionEvents(params))
    }
}
