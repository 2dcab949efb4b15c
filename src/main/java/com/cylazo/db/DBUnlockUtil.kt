/*
 * Reads lesson directory entries from a JSON list cached in preferences under
 * "apiOffLineDirectory", and reads and writes unlock records in the local database. The directory
 * list is parsed again on every lookup. unlock() and unlockNext() resolve a directory entry and
 * pass its id as the record's lid and its lid as unit_id to the private unlock(), which inserts or
 * replaces a record. Queries match the lid or unit id together with the cached uid and the "lang"
 * preference. On exceptions they log the stack trace and return null or an empty list.
 */
package com.cylazo.db

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.AppContextHolder
import com.cylazo.character.CharacterHelper
import com.cylazo.db.bean.LessonBean
import com.cylazo.db.gen.UnlockLessonRecordDao
import com.cylazo.db.model.UnlockLessonRecord
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJsonArray
import com.cylazo.model.LessonOfflineDirectory
import com.cylazo.model.LessonViewUnit
import com.cylazo.util.AppSettings

object DBUnlockUtil {
    fun getDirectoryByLid(lid: String?): LessonOfflineDirectory? {
        return PrefsHelper.getString(0, "CylaZo", "apiOffLineDirectory", "")?.let {
            if (it.isNotEmpty()) {
                it.toJsonArray(LessonOfflineDirectory::class.java)?.firstOrNull { item ->
                    item.id == lid ?: "-1"
                }
            } else {
                null
            }
        }
    }

    fun getNextDirectoryByLid(lid: String?): LessonOfflineDirectory? {
        val json = PrefsHelper.getString(0, "CylaZo", "apiOffLineDirectory", "")
        if (json.isNullOrEmpty()) {
            this.logMessage("未找到本地课程目录数据")
        } else {
            json.toJsonArray(LessonOfflineDirectory::class.java)?.let { directories ->
                val index = directories.indexOfFirst { item ->
                    item.id == lid ?: "-1"
                }
                // Excludes -1 (not found) and the last entry. For example, with 5 entries, index 4
                // has no next entry and index 3 yields directories[4].
                if (index in 0 until directories.size - 1) {
                    val nextIndex = index + 1
                    val nextDirectory = directories[nextIndex]
                    this.logMessage("已找到下一课离线数据:lid:${nextDirectory?.lid} id:${nextDirectory?.id}")
                    return nextDirectory
                } else {
                    this.logMessage("未找到当前lid:$lid 的下一个数据lid")
                }
            }
        }
        this.logMessage("未找到下一课离线数据")
        return null
    }

    fun getNextLessonByLid(lid: String?): LessonBean? {
        return getNextDirectoryByLid(lid)?.run {
            dbLessonBean(id)
        }
    }

    fun getUnlockByLid(lid: String?): UnlockLessonRecord? {
        // Null or empty lid returns null without touching the database.
        if (lid == null || lid.isEmpty()) return null
        return try {
            if (AppSettings.cachedUid.isEmpty()) {
                AppSettings.cachedUid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
            }
            val query = AppContextHolder.getApp().daoSession.unlockLessonRecordDao.queryBuilder()
                .where(
                    UnlockLessonRecordDao.Properties.Lid.eq(lid)
                    ,UnlockLessonRecordDao.Properties.Uid.eq(AppSettings.cachedUid)
                    ,UnlockLessonRecordDao.Properties.Lang.eq(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("lang", "") ?: "")
                )
                .limit(1)
                .list()
            // Null when no row matches lid, uid and lang together.
            query.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getUnlockByUnitId(unitId: String?): UnlockLessonRecord? {
        if (unitId == null || unitId.isEmpty()) return null
        return try {
            if (AppSettings.cachedUid.isEmpty()) {
                AppSettings.cachedUid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
            }
            val query = AppContextHolder.getApp().daoSession.unlockLessonRecordDao.queryBuilder()
                .where(
                    UnlockLessonRecordDao.Properties.Unit_id.eq(unitId)
                    ,UnlockLessonRecordDao.Properties.Uid.eq(AppSettings.cachedUid)
                    ,UnlockLessonRecordDao.Properties.Lang.eq(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("lang", "") ?: "")
                )
                .limit(1)
                .list()
            query.firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据unitId获取解锁记录列表（按lid去重，同一lid保留最后插入的记录）
     */
    fun getUnlockListByUnitId(unitId: String?): List<UnlockLessonRecord> {
        if (unitId == null || unitId.isEmpty()) return emptyList()
        return try {
            if (AppSettings.cachedUid.isEmpty()) {
                AppSettings.cachedUid = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
            }
            val query = AppContextHolder.getApp().daoSession.unlockLessonRecordDao.queryBuilder()
                .where(
                    UnlockLessonRecordDao.Properties.Unit_id.eq(unitId)
                    ,UnlockLessonRecordDao.Properties.Uid.eq(AppSettings.cachedUid)
                    ,UnlockLessonRecordDao.Properties.Lang.eq(AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getString("lang", "") ?: "")
                )
                .orderAsc(UnlockLessonRecordDao.Properties.Id)
                .list()
            // 按lid去重，保留最后插入的记录
            val seen = mutableMapOf<String, UnlockLessonRecord>()
            // Records with a null lid are skipped entirely.
            query.forEach { record ->
                val lid = record.lid ?: return@forEach
                seen[lid] = record
            }
            // mutableMapOf keeps the position of a key's first insert even when its value is
            // replaced. For example, ids 1(lid a), 2(lid b), 3(lid a) give [3, 2].
            seen.values.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun hasUnlockRecord(lid: String?): Boolean {
        return getUnlockByLid(lid) != null
    }

    fun unlock(lid: String?, finished: Int, accuracy: Int, directory: LessonOfflineDirectory? = null): Boolean {
        // A directory passed by the caller skips re-parsing the preference list.
        val target = directory ?: getDirectoryByLid(lid)
        if (target != null) {
            return unlock(target.id, target.lid, finished, accuracy)
        }
        return false
    }

    fun unlockNext(lid: String?): Boolean {
        val next = getNextDirectoryByLid(lid)
        if (next != null) {
            // Passing -1 leaves finished and accuracy unchanged on an existing record.
            return unlock(next.id, next.lid, -1, -1)
        }
        return false
    }

    fun hasUnlockRecord(model: LessonViewUnit?): Boolean {
        // A null model or lid becomes the text "null", which getUnlockByLid queries like any other
        // lid. The result is true if the unit itself has a record or unlock == 1, or if any child
        // does.
        var unlock = hasUnlockRecord(model?.lid.toString()) || model?.unlock == 1
        model?.children?.let { list ->
            for (child in list) {
                if (hasUnlockRecord(child.lid) || child.unlock == 1) {
                    unlock = true
                    break
                }
            }
        }
        return unlock
    }

    private fun unlock(lid: String?, unit_id: String?, finished: Int, accuracy: Int): Boolean {
        if (lid != null) {
            // Reusing the existing record makes insertOrReplace overwrite that row instead of
            // adding another one. Negative finished or accuracy keep the stored value, or the
            // entity's default for a new record.
            val record = getUnlockByLid(lid) ?: UnlockLessonRecord()
            if (finished >= 0) record.finished = finished
            if (accuracy >= 0) record.accuracy = accuracy
            record.lid = lid
            record.unit_id = unit_id
            // uid and lang come from different preference helpers than the cached uid and lang
            // used by the lookups.
            record.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            record.lang = CharacterHelper.getPreferences(0, "lang", "key", "CylaZo").getString("lang", "") ?: ""
            val id = AppContextHolder.getApp().daoSession.unlockLessonRecordDao.insertOrReplace(record)
            // insertOrReplace returns the row id, so a positive id counts as success.
            return id > 0
        }
        return false
    }
}
