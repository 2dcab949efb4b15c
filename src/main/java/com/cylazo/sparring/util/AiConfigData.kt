package com.cylazo.sparring.util

import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiService2
import com.cylazo.model.AiConfig

object AiConfigData {

    private var cachedConfig: AiConfig? = null
    private val pendingCallbacks = ArrayList<(AiConfig) -> Unit>() // 等待回调
    private var loading = false

    /**
     * 清空缓存数据
     */
    fun clearConfig() {
        cachedConfig = null
    }

    /**
     * 若有数据即刻返回，若无回等待数据加载完后再返回
     *
     * @param back 回调函数
     */
    fun whenConfigReady(back: (AiConfig) -> Unit) {
        val b = cachedConfig
        if (b == null) {
            loadConfig(back)
        } else {
            back.invoke(b)
        }
    }

    /**
     * 加载数据
     *
     * @param back 数据返回时的callback
     * @param endBack 结束返回时的callback
     */
    fun loadConfig(back: ((AiConfig) -> Unit) = {}, endBack: (() -> Unit) = {}) {
        pendingCallbacks.add(back)
        // A request is already running, so this back waits for that request's result, but this
        // endBack fires immediately.
        if (loading) {
            endBack.invoke()
            return
        }
        loading = true
        ApiService2.aiConfig(ConfigLoadCallback(endBack))
    }

    class ConfigLoadCallback(private val endBack: () -> Unit) : ApiCallback<AiConfig>() {

        override fun success(t: AiConfig) {
            cachedConfig = t
        }

        override fun end() {
            val config = cachedConfig
            if (config != null) {
                // Index over the list itself, so a callback queued by a callback being invoked
                // here gets this config too before the list is cleared.
                var i = 0
                while (i < pendingCallbacks.size) {
                    pendingCallbacks[i++].invoke(config)
                }
            }
            // When the request fails and nothing is cached, the waiting callbacks are dropped
            // without ever being invoked.
            pendingCallbacks.clear()
            // Reset before endBack, so an endBack that loads again starts a new request.
            loading = false
            endBack.invoke()
        }
    }
}
