/*
 * Keeps the user's study records in the local database and reports finished ones to the server. A
 * record stays open, with status other than 1, while addDuration adds time to it. finish marks it
 * 1, stamps the end time, stores it and uploads it, so the next lookup for the same type and
 * target starts a new record. deleteRecords later removes the closed records of a target. Lesson
 * records are found by a uuid built from the level and user, and the short methods at the end are
 * other names for these.
 */
package app.config

import com.cylazo.api.ApiClient
import com.cylazo.base.AppContextHolder
import com.cylazo.character.CharacterHelper
import com.cylazo.db.bean.UserStudyRecord
import com.cylazo.db.gen.UserStudyRecordDao
import com.cylazo.talk.util.TalkDataCallback
import com.cylazo.util.AppSettings
import java.util.UUID

object StudyRecordManager {
    
    /**
     * Returns the open record for this user, type and target, or a new one with begin_at in
     * seconds that is not stored until the caller saves it.
     */
    fun findOrCreateRecord(type: String, targetId: String?): UserStudyRecord {
        val userStudyRecordDao =
            AppContextHolder.getApp().daoSession
                .getUserStudyRecordDao()
        return userStudyRecordDao.queryBuilder()
                .limit(1)
                .where(
                    UserStudyRecordDao.Properties.Type.eq(type),
                    UserStudyRecordDao.Properties.Uid.eq(AppSettings.uid),
                    UserStudyRecordDao.Properties.Target_id.eq(targetId),
                    UserStudyRecordDao.Properties.Status.notEq(1)
                )
                .unique() ?: UserStudyRecord().apply {
                this.begin_at = System.currentTimeMillis() / 1000
                this.uid = AppSettings.uid
                this.type = type
                this.target_id = targetId
            }
    }
    
    fun addDuration(duration: Long, type: String, targetId: String?) {
        try {
            val record = findOrCreateRecord(type, targetId)
            // Added to whatever the open record already holds; finish divides by 1000 when
            // uploading, so 90500 in total is sent as "90".
            record.duration += duration
            AppContextHolder.getApp().daoSession
                .getUserStudyRecordDao()
                .insertOrReplace(record)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun finish(type: String, targetId: String) {
        try {
            val record = findOrCreateRecord(type, targetId)
            // Status 1 closes the record, so findOrCreateRecord no longer returns it and
            // deleteRecords can remove it.
            record.status = 1
            record.over_at = System.currentTimeMillis() / 1000
            AppContextHolder.getApp().daoSession
                .getUserStudyRecordDao()
                .insertOrReplace(record)
            uploadRecord(
                record.type,
                (record.duration / 1000).toString(),
                record.uuid,
                record.target_id,
                record.over_at.toLong(),
                record.begin_at.toLong()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Only closed records of the current user for this target are deleted, in one transaction;
     * errors are printed and ignored.
     */
    fun deleteRecords(targetId: String?) {
        try {
            AppContextHolder.getApp().daoSession
                .getUserStudyRecordDao()
                .queryBuilder()
                .where(
                    UserStudyRecordDao.Properties.Uid.eq(AppSettings.uid),
                    UserStudyRecordDao.Properties.Target_id.eq(targetId),
                    UserStudyRecordDao.Properties.Status.eq(1)
                )
                .list()?.let { list ->
                    AppContextHolder.getApp().daoSession
                        .getUserStudyRecordDao()
                        .deleteInTx(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /** The form with the uuid and flag left unset (null): a fresh uuid, and flag as by default. */
    fun uploadRecord(type: String, value: String, uuid: String?, targetId: String?, overAt: Long, beginAt: Long, flag: Boolean?) =
        uploadRecord(type, value, uuid ?: UUID.randomUUID().toString(), targetId, overAt, beginAt, flag ?: true)

    /**
     * Sends one study record; uuid fills both ticker and record_uuid, and a fresh random uuid is
     * used when none is given.
     */
    fun uploadRecord(type: String, value: String, uuid: String = UUID.randomUUID().toString(), targetId: String? = null, overAt: Long = 0L, beginAt: Long = 0L, flag: Boolean = true, id: Long? = null, extra: String? = null) {
                val callback = TalkDataCallback(flag, type, id, targetId)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["value"] = value
        params["ticker"] = uuid
        params["record_uuid"] = uuid
        // Times of 0 or less, the defaults, are left out of the request.
        if (overAt > 0) {
            params["over_at"] = overAt.toString()
        }
        if (beginAt > 0) {
            params["begin_at"] = beginAt.toString()
        }
        // Null or empty target and extra are left out as well.
        if (!targetId.isNullOrEmpty()) {
            params["target_id"] = targetId
        }
        if (!extra.isNullOrEmpty()) {
            params["extra"] = extra
        }
        callback.api = "/v2/user/study/record"
        // Signing comes after every field is set, so any new field belongs above this call.
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().recordUserStudy(params))
    }


    fun findOrCreateLessonRecord(lessonId: Int, levelId: Int): UserStudyRecord {
        val type = "finished_extension_lesson_mvp"
        val userId = AppSettings.uid
        val scene = lessonId.toString()
        // A name-based UUID from the level and user: the same pair always gives the same uuid, so
        // repeated calls find the same open record.
        val uuid = UUID
                .nameUUIDFromBytes(CharacterHelper.concatWithInt(levelId, userId, ":").toByteArray(Charsets.UTF_8))
                .toString()
        // The match ignores target_id, so lessonId only fills target_id when a new record is
        // created.
        val record = AppContextHolder.getApp().daoSession.getUserStudyRecordDao().queryBuilder()
                .limit(1)
                .where(
                    UserStudyRecordDao.Properties.Type.eq(type),
                    UserStudyRecordDao.Properties.Uid.eq(userId),
                    UserStudyRecordDao.Properties.Uuid.eq(uuid),
                    UserStudyRecordDao.Properties.Status.notEq(1)
                )
                .unique()
                ?: UserStudyRecord().also {
                    it.begin_at = System.currentTimeMillis() / 1000
                    it.uid = userId
                    it.type = type
                    it.target_id = scene
                    it.uuid = uuid
                }
            return record
        }

    /** The lesson's open record (findOrCreateLessonRecord) under the names the discover callers use. */
    fun findRecord(lessonId: Int, levelId: Int): UserStudyRecord = findOrCreateLessonRecord(lessonId, levelId)

    /**
     * Same as findRecord.
     */
    fun getRecord(lessonId: Int, levelId: Int): UserStudyRecord = findOrCreateLessonRecord(lessonId, levelId)

    /** Finishes and uploads the record of the type and target (finish). */
    fun logEvent(type: String, targetId: String) = finish(type, targetId)

    /**
     * Same as logEvent: finishes and uploads the record.
     */
    fun track(type: String, targetId: String) = finish(type, targetId)

    /** Deletes the target's finished records (deleteRecords). */
    fun clear(targetId: String?) = deleteRecords(targetId)
}
