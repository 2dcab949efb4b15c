/*
 * Caches page JSON per type and page id, scoped to the uid and lang currently stored in the
 * "CylaZo" preferences. Saving looks up the row for the same four values and overwrites it. Both
 * methods lock this object, and the nested getCachePage call re-enters that lock.
 */
package com.cylazo.db

import android.content.Context
import com.cylazo.base.AppContextHolder
import com.cylazo.db.gen.CachePageDataDao
import com.cylazo.db.model.CachePageData

object DBCachePageUtil {

    @Synchronized
    fun getCachePage(type: String, pageId: String): CachePageData? {
        // Returns null when no row matches; limit(1) keeps unique() to at most one result.
        return AppContextHolder.getApp().daoSession.cachePageDataDao
            .queryBuilder()
            .limit(1)
            .where(
                CachePageDataDao.Properties.Type.eq(type),
                CachePageDataDao.Properties.PageId.eq(pageId),
                CachePageDataDao.Properties.Uid.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("uid", "") ?: ""
                ),
                CachePageDataDao.Properties.Lang.eq(
                    AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getString("lang", "") ?: ""
                )
            )
            .unique()
    }

    @Synchronized
    fun saveOrReplaceCachePage(type: String, pageId: String, json: String) {
        // Reusing the found entity keeps its key, so insertOrReplace overwrites that row instead
        // of adding a second one.
        var data = getCachePage(type, pageId)
        if (data == null) {
            data = CachePageData()
        }
        data.type = type
        data.json = json
        data.pageId = pageId
        data.uid = AppContextHolder.getApp()
            .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getString("uid", "") ?: ""
        data.lang = AppContextHolder.getApp()
            .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            .getString("lang", "") ?: ""
        AppContextHolder.getApp().daoSession.cachePageDataDao.insertOrReplace(data)
    }
}
