package com.cylazo.main.util

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.db.DBCachePageUtil
import com.cylazo.ext.parseJson
import com.cylazo.ext.parseJsonArray
import com.cylazo.ext.toJson
import com.cylazo.model.LessonOfflineDirectory
import com.cylazo.model.LevelIndex
import com.cylazo.model.LessonViewUnit

/**
 * The level index (/v3/level/index), kept in the page cache so the level list shows at once, and
 * the offline directory last loaded, whose lessons the home units count.
 */
object LevelIndexCache {

    val pending = ArrayList<LessonOfflineDirectory>()

    fun getCachedLevelIndex(): LevelIndex? {
        val page = DBCachePageUtil.getCachePage("levelIndex", "levelIndex") ?: return null
        return try {
            parseJson(LevelIndex::class.java, page.json ?: return null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchLevelIndex(onError: () -> Unit, onSuccess: (LevelIndex) -> Unit) {
        val callBack = object : HttpCallBack<LevelIndex>() {
            override fun success(any: LevelIndex) {
                DBCachePageUtil.saveOrReplaceCachePage("levelIndex", "levelIndex", any.toJson())
                onSuccess(any)
            }

            override fun error(code: Int, msg: String) {
                onError()
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v3/level/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getLevelIndex(params))
    }

    /**
     * The offline units of a level: the cached copy ("offLineIndex", per level) first, then the
     * one loaded from /v7/offline/index, which replaces the cached copy.
     */
    fun offlineIndex(id: String, back: (List<LessonViewUnit>) -> Unit) {
        DBCachePageUtil.getCachePage("offLineIndex", id)?.let {
            try {
                parseJsonArray(LessonViewUnit::class.java, it.json ?: "")?.let(back)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val callBack = object : HttpCallBack<ArrayList<LessonViewUnit>>() {
            override fun success(any: ArrayList<LessonViewUnit>) {
                DBCachePageUtil.saveOrReplaceCachePage("offLineIndex", id, any.toJson())
                back(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        callBack.setApi("/v7/offline/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getOfflineIndex(params))
    }
}
