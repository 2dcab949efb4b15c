/*
 * Stores lesson events in the local database, stamped with a time and user id, and uploads the
 * current user's pending events in the background. save() fills event_at and uid before inserting.
 * synchronizeData() uses the shared syncing flag so only one sync thread starts at a time. That
 * thread groups events by primary_key and posts one record per group. Each group's callback
 * deletes its rows on success, and the flag is cleared when every group has answered or when there
 * is nothing to send.
 */
package com.cylazo.db

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.db.bean.LessonEvent
import com.cylazo.db.gen.LessonEventDao
import com.cylazo.ext.toJson
import com.cylazo.model.LessonEventRecord
import com.cylazo.model.StatusModel
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import java.util.concurrent.atomic.AtomicInteger

object DBLessonEventUtil {
    var syncing = false
    @Synchronized
    fun save(model: LessonEvent) {
        // Epoch seconds, not milliseconds: 1700000000123 ms is stored as "1700000000".
        model.event_at = "${System.currentTimeMillis() / 1000}"
        // The uid preference is read only while the cached value is empty; if that preference is
        // also empty, the event is stored with an empty uid.
        if (AppSettings.cachedUid.isEmpty()) {
            AppSettings.cachedUid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
        }
        model.uid = AppSettings.cachedUid
        val insertResult = AppContextHolder.getApp().daoSession.lessonEventDao.insert(model)
        AliyunLogger.logDebug("LessonEventInsert", "${model.page_id} result:$insertResult ${model.toJson()}")
    }

    @Synchronized
    fun synchronizeData() {
        // Skips starting another thread when syncing is already true; the flag is set here before
        // the sync thread starts.
        if (syncing) return
        syncing = true
        val thread = Thread { syncPendingEvents() }
        thread.start()
    }

    private fun syncPendingEvents() {
        try {
            val dao = AppContextHolder.getApp().daoSession.lessonEventDao
            if (AppSettings.cachedUid.isEmpty()) {
                AppSettings.cachedUid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
            }

            // Ascending id plus groupBy's encounter order keeps each group's events in insertion
            // order, so head below is the oldest event of its key.
            val events = dao.queryBuilder()
                .where(LessonEventDao.Properties.Uid.eq(AppSettings.cachedUid))
                .orderAsc(LessonEventDao.Properties.Id)
                .list()
                .filter { !it.primary_key.isNullOrEmpty() }

            if (events.isEmpty()) {
                syncing = false
                return
            }

            AliyunLogger.logDebug("LessonEventList", events.toJson())

            // 按primary_key分组，每组合并为一条记录上传
            val groups = events.groupBy { it.primary_key }
            // Counts groups whose request has ended with either success or error. When it equals
            // total, syncing is reset; the atomic increment lets callbacks bump it from any
            // thread.
            val finished = AtomicInteger(0)
            val total = groups.size

            groups.values.forEach { group ->
                if (group.isEmpty()) {
                    if (finished.incrementAndGet() == total) syncing = false
                    return@forEach
                }

                // The oldest event supplies the fields that the group's events share.
                val head = group.firstOrNull() ?: return@forEach
                val model = LessonEventRecord(
                    primary_key = head.primary_key,
                    is_guide = head.is_guide,
                    begin_at = head.begin_at,
                    uid = head.uid,
                    coll_id = head.coll_id
                )

                // Detaching takes the entity out of the DAO session's identity scope, so the
                // fields nulled below change only this in-memory copy. The stored row keeps its
                // values, and the nested records are serialized without the fields already carried
                // by the outer record.
                group.forEach { event ->
                    dao.detach(event)
                    event.coll_id = null
                    event.uid = null
                    event.begin_at = null
                    event.is_guide = null
                    event.primary_key = null
                    model.records.add(event)
                }

                // Serialized only after every event in the group has been stripped.
                val body = model.toJson()

                object : HttpCallBack<Any>() {
                    override fun error(code: Int, msg: String) {
                        // On error the rows are not deleted, so the next synchronizeData call
                        // sends them again.
                        if (finished.incrementAndGet() == total) syncing = false
                    }

                    override fun success(any: Any) {
                        // Deletes only the rows uploaded in this group, by their ids, so events with
                        // the same key inserted after the query are kept.
                        dao.deleteInTx(group)
                        if (finished.incrementAndGet() == total) syncing = false
                    }
                }.apply {
                    // data is added before signParams runs, so it is among the params passed to
                    // signing.
                    val params = ApiClient.buildAuthParams(true).apply {
                        put("data", body)
                    }
                    setApi("/v2/user/lesson/event")
                    ApiClient.signParams(params)
                    setParamsLog(params)
                    val observable = ApiClient.getApiInterface().submitUserLessonEvent(params)
                    ApiClient.subscribeObservable(this, observable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reset so a later synchronizeData call can start a new thread.
            syncing = false
        }
    }
}
