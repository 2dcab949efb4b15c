package analytics

import loader.DescriptorInitializer
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.AiConfig
import com.cylazo.sparring.adapter.SparringCallback

/**
 * AI Config loader
 * Requests the AI configuration and queues callers while a request is running
 */
object AiConfigLoader {
    var config: AiConfig? = null
    var isLoading = false
    @set:JvmName("setLoadingValue")
    var loading: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }
    val pendingCallbacks = mutableListOf<(AiConfig) -> Unit>()

    /** The loader itself, for callers that reach it as AiConfigLoader.instance. */
    val instance: AiConfigLoader
        get() = this

    /** Drops the cached config and requests it again (after a purchase changed what the user may use). */
    fun refresh() {
        config = null
        loadConfig()
    }

    /**
     * Load AI config (only one request at a time)
     */
    fun loadConfig(back: (AiConfig) -> Unit = {}) {
        val endBack = DescriptorInitializer(2)
        pendingCallbacks.add(back)
        // A request is already running; the callback waits in the queue
        if (isLoading) {
            return
        }
        isLoading = true
        val call: HttpCallBack<*> = SparringCallback(endBack)
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v1/ai/config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiConfig(params))
    }

    /**
     * Get AI config (ensure it is loaded)
     */
    fun fetchConfig(back: (AiConfig) -> Unit) {
        val cached = config
        if (cached == null) {
            // If there is no cache, load it first
            loadConfig(back)
        } else {
            // Callback immediately if the cache exists
            back(cached)
        }
    }
}
