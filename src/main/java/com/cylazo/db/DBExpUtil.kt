/*
 * Keeps a log of experience grants and derives lesson rewards from it. Each entry is stamped with
 * the time in seconds, the user and lang from the "CylaZo" preferences, and study language "zh".
 * The read methods count or sum the current user's entries from the last 24 hours, by type or by
 * lesson id, and then delete that user's older entries of the same kind. getECNUExp uses the
 * per-lesson count to shrink a lesson's reward as the lesson is repeated.
 */
package com.cylazo.db

import android.content.Context
import com.cylazo.base.AppContextHolder
import com.cylazo.db.gen.ExpRecordDao
import com.cylazo.db.model.ExpRecord
import com.cylazo.model.LessonStart

object DBExpUtil {

    /**
     * 添加经验记录
     */
    @Synchronized
    fun addExpRecord(type: String, exp: Double, lid: String?) {
        val bean = ExpRecord()
        // Stored in seconds, the unit the 24-hour thresholds below are computed in.
        bean.createTime = System.currentTimeMillis() / 1000
        bean.exp = exp
        bean.lang = AppContextHolder.getApp()
            .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getString("lang", "") ?: ""
        bean.studyLang = "zh"
        bean.uid = AppContextHolder.getApp()
            .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getString("uid", "") ?: ""
        bean.type = type
        if (lid != null) {
            bean.lid = lid
        }
        AppContextHolder.getApp().daoSession.expRecordDao.insertOrReplace(bean)
    }

    /**
     * 清除指定时间以前的数据
     */
    @Synchronized
    fun delExpRecord24Hour(type: String, cTime: Long) {
        // The bound is strict less-than, so an entry created exactly at cTime survives, matching
        // the ge bound used when counting. Only the current uid and study language "zh" are
        // filtered; lang is stored but not filtered.
        val beans = AppContextHolder.getApp().daoSession.expRecordDao
            .queryBuilder()
            .where(
                ExpRecordDao.Properties.Uid.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("uid", "") ?: ""
                ),
                ExpRecordDao.Properties.Type.eq(type),
                ExpRecordDao.Properties.CreateTime.lt(cTime),
                ExpRecordDao.Properties.StudyLang.eq("zh")
            )
            .list()
        // Deletes the matching entries one entity at a time.
        beans?.forEach { AppContextHolder.getApp().daoSession.expRecordDao.delete(it) }
    }

    /**
     * 清除指定时间以前的数据
     */
    @Synchronized
    fun delExpRecord24HourByLid(lid: String, cTime: Long) {
        val beans = AppContextHolder.getApp().daoSession.expRecordDao
            .queryBuilder()
            .where(
                ExpRecordDao.Properties.Uid.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("uid", "") ?: ""
                ),
                ExpRecordDao.Properties.Lid.eq(lid),
                ExpRecordDao.Properties.CreateTime.lt(cTime),
                ExpRecordDao.Properties.StudyLang.eq("zh")
            )
            .list()
        beans?.forEach { AppContextHolder.getApp().daoSession.expRecordDao.delete(it) }
    }

    // 获取该课程的exp数量
    fun getECNUExp(m: LessonStart): Int {
        var counts = 0
        val exp = m.exp
        if (exp != null) {
            var expValue = exp.toDouble()
            // The truncated whole part gates the reward, so an exp below 1, such as 0.7, returns
            // 0.
            val baseExp = expValue.toInt()
            if (baseExp > 0) {
                val lid = m.realId()
                if (lid != null) {
                    // Counts this lesson's entries from the last 24 hours; the call also deletes
                    // older entries for this lid.
                    counts = getRecordSize24HourAndClearOldByLid(lid)
                    if (m.study != "new") {
                        // A study other than "new" is scaled by learned_param only when a lid
                        // exists; a missing exp_params makes the product 0.
                        expValue *= m.exp_params?.learned_param ?: 0.0
                    }
                }
                // Worked cases with exp 10. Study "new" with no recent entries gives 10. Study
                // "new" with 2 entries gives 10 / 4 = 2.5, truncated to 2. Another study with
                // learned_param 0.5 and 1 entry gives 5 / 2, truncated to 2; the same case with no
                // entries gives 5.
                if (m.study != "new" || counts > 0) {
                    return if (counts > 0) (expValue / (counts * 2)).toInt() else expValue.toInt()
                }
                // Reached only for study "new" with no recent entries for the lesson.
                return baseExp
            }
        }
        return 0
    }

    /**
     * 获取24小时的经验值总和，并清除更早的记录
     */
    @Synchronized
    fun getExpRecord24HourAndClearOld(type: String): Double {
        // The window starts at the current time in seconds minus 86400.
        val time = System.currentTimeMillis() / 1000 - 24 * 60 * 60L
        val beans = AppContextHolder.getApp().daoSession.expRecordDao
            .queryBuilder()
            .where(
                ExpRecordDao.Properties.Uid.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("uid", "") ?: ""
                ),
                ExpRecordDao.Properties.Type.eq(type),
                ExpRecordDao.Properties.CreateTime.ge(time),
                ExpRecordDao.Properties.StudyLang.eq("zh")
            )
            .list()
        var result = 0.0
        if (beans != null) {
            for (bean in beans) {
                // An entry with a null exp adds 0 to the sum.
                result += bean.exp ?: 0.0
            }
        }
        // Runs after the sum is taken and uses the same threshold, so only entries outside the
        // counted window are removed.
        delExpRecord24Hour(type, time)
        return result
    }

    /**
     * 获取24小时的经验值总和，并清除更早的记录
     */
    @Synchronized
    fun getExpRecord24HourAndClearOldByLid(lid: String): Double {
        val time = System.currentTimeMillis() / 1000 - 24 * 60 * 60L
        val beans = AppContextHolder.getApp().daoSession.expRecordDao
            .queryBuilder()
            .where(
                ExpRecordDao.Properties.Uid.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("uid", "") ?: ""
                ),
                ExpRecordDao.Properties.Lid.eq(lid),
                ExpRecordDao.Properties.CreateTime.ge(time),
                ExpRecordDao.Properties.StudyLang.eq("zh")
            )
            .list()
        var result = 0.0
        if (beans != null) {
            for (bean in beans) {
                result += bean.exp ?: 0.0
            }
        }
        delExpRecord24HourByLid(lid, time)
        return result
    }

    /**
     * 获取24小时内的记录数，并清除更早的记录
     */
    @Synchronized
    fun getRecordSize24HourAndClearOld(type: String): Int {
        val time = System.currentTimeMillis() / 1000 - 24 * 60 * 60L
        val beans = AppContextHolder.getApp().daoSession.expRecordDao
            .queryBuilder()
            .where(
                ExpRecordDao.Properties.Uid.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("uid", "") ?: ""
                ),
                ExpRecordDao.Properties.Type.eq(type),
                ExpRecordDao.Properties.CreateTime.ge(time),
                ExpRecordDao.Properties.StudyLang.eq("zh")
            )
            .list()
        var result = 0
        // A null result list counts as 0 entries.
        beans?.let { result = it.size }
        delExpRecord24Hour(type, time)
        return result
    }

    /**
     * 获取24小时内的记录数，并清除更早的记录
     */
    @Synchronized
    fun getRecordSize24HourAndClearOldByLid(lid: String): Int {
        // Uses the same window and deletion as the type-based count, keyed by lesson id;
        // getECNUExp depends on this count.
        val time = System.currentTimeMillis() / 1000 - 24 * 60 * 60L
        val beans = AppContextHolder.getApp().daoSession.expRecordDao
            .queryBuilder()
            .where(
                ExpRecordDao.Properties.Uid.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("uid", "") ?: ""
                ),
                ExpRecordDao.Properties.Lid.eq(lid),
                ExpRecordDao.Properties.CreateTime.ge(time),
                ExpRecordDao.Properties.StudyLang.eq("zh")
            )
            .list()
        var result = 0
        beans?.let { result = it.size }
        delExpRecord24HourByLid(lid, time)
        return result
    }
}
