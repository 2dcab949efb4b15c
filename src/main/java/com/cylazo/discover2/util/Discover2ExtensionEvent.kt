/*
 * Holds one extension event and turns it into an ordered key-value map for a request, using the
 * same snake_case keys that Gson's SerializedName annotations give its JSON form. Every field is
 * mutable and has a default, so an event can start empty and be filled in before toRequestMap
 * reads it.
 */
package com.cylazo.discover2.util

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/*
 * Discover2 扩展事件，这里集中字段映射；toRequestMap 只放入非空的可选字段。
 */
data class Discover2ExtensionEvent(
    @JsonName("event_id")
    var eventId: String = "",
    @JsonName("event_name")
    var eventName: String = "",
    @JsonName("event_time")
    var eventTime: Long = 0L,
    var lid: Int? = null,
    @JsonName("task_id")
    var taskId: Int? = null,
    @JsonName("source_module")
    var sourceModule: String? = null,
    var strategy: Int? = null,
    @JsonName("source_click_event_id")
    var sourceClickEventId: String? = null,
    @JsonName("page_view_id")
    var pageViewId: String? = null,
    @JsonName("column_id")
    var columnId: Int? = null,
    @JsonName("column_name")
    var columnName: String? = null,
    @JsonName("entry_type")
    var entryType: String? = null,
    @JsonName("entered_at")
    var enteredAt: Long? = null,
    @JsonName("fail_reason")
    var failReason: String? = null,
    @JsonName("block_reason")
    var blockReason: String? = null,
    @JsonName("target_page")
    var targetPage: String? = null
) : Serializable {

    /**
     * The linked map keeps insertion order, so keys come out in the order written here. Each
     * optional field is skipped when null, because the map's values must be non-null, while the
     * first three keys always appear, even at their "" or 0 defaults. Example: with only lid = 3
     * set, the map holds event_id, event_name, event_time and lid.
     */
    fun toRequestMap(): Map<String, Any> = linkedMapOf<String, Any>().apply {
        put("event_id", eventId)
        put("event_name", eventName)
        put("event_time", eventTime)
        lid?.let { put("lid", it) }
        taskId?.let { put("task_id", it) }
        sourceModule?.let { put("source_module", it) }
        strategy?.let { put("strategy", it) }
        sourceClickEventId?.let { put("source_click_event_id", it) }
        pageViewId?.let { put("page_view_id", it) }
        columnId?.let { put("column_id", it) }
        columnName?.let { put("column_name", it) }
        entryType?.let { put("entry_type", it) }
        enteredAt?.let { put("entered_at", it) }
        failReason?.let { put("fail_reason", it) }
        blockReason?.let { put("block_reason", it) }
        targetPage?.let { put("target_page", it) }
    }
}
