/*
 * Stores a country list response as JSON in preferences, under a key prefixed with tag, so each
 * tag keeps its own cache. Both modes run the same steps.
 */
package com.cylazo.me

import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2

class CountryCacheCallBack(activity: LoginBaseActivity?, private val tag: Int, private val mode: Int) : HttpCallBack<Any?>(activity) {
    override fun success(any: Any?) {
        when (mode) {
            0 -> {
                val datas = any as ArrayList<*>
                // For tag 3 the key is 3apiDataCacheCountry.
                val key = "${tag}apiDataCacheCountry"
                com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", key, datas.toJson2())
            }
            else -> {
                val datas = any as ArrayList<*>
                val key = "${tag}apiDataCacheCountry"
                com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", key, datas.toJson2())
            }
        }
    }
}
