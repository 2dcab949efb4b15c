package com.cylazo.task

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.CardResource

/**
 * The card rarity themes (border, buttons, animations per rarity label), fetched once from
 * /v1/card/rarity/themes and looked up by rarity label. Lookups made while the list is loading wait
 * for it; a failed load answers them with null and the next lookup tries again.
 */
object CardThemeHolder {
    var themes: ArrayList<CardResource>? = null
    private val waiting = ArrayList<Pair<String?, (CardResource?) -> Any?>>()
    private var loading = false

    fun preload() = load()

    fun getResource(label: String?, callback: (CardResource?) -> Any?) {
        val list = themes
        if (list != null) {
            callback(list.find { it.rarity_label == label })
            return
        }
        waiting.add(label to callback)
        load()
    }

    private fun load() {
        if (themes != null || loading) return
        loading = true
        val callBack = object : HttpCallBack<ArrayList<CardResource>>() {
            override fun success(any: ArrayList<CardResource>) {
                themes = any
            }

            override fun end() {
                loading = false
                val pending = ArrayList(waiting)
                waiting.clear()
                pending.forEach { (label, callback) -> callback(themes?.find { it.rarity_label == label }) }
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/card/rarity/themes")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCardRarityThemes(params))
    }
}
