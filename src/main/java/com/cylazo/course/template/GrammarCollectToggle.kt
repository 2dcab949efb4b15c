/*
 * Sends the grammar card's collect toggle to the server. An empty collectId means nothing is
 * collected yet, so an add goes out with the entry's type and id; otherwise the stored collectId
 * is removed. Either request is built, signed, logged and subscribed with a
 * GrammarCollectCallBack, whose end() clears the requesting flag set here.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.api.ApiClient

/** Collect toggle of the grammar explanation card: adds it, or removes the collected one. */
class GrammarCollectToggle(private val owner: GrammarExplainTemplate, private val context: Context) {
    fun collection(done: (CollectOutcome) -> Unit) {
        // One request at a time, shared with the status query.
        if (owner.requesting) return
        owner.requesting = true
        val params = ApiClient.buildAuthParams(true)
        // Type 2 or 3 tells the callback whether, on success, to store the new collect_id or to
        // clear collectId.
        if (owner.collectId.isEmpty()) {
            val back = GrammarCollectCallBack(owner, context, 2, done)
            params["type"] = owner.m.entity_type.toString()
            params["target_id"] = owner.m.entity_id.toString()
            back.setApi("/v1/collect/add")
            ApiClient.signParams(params)
            back.setParamsLog(params)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().addCollect(params))
        } else {
            val back = GrammarCollectCallBack(owner, context, 3, done)
            params["id"] = owner.collectId
            back.setApi("/v1/collect/remove")
            ApiClient.signParams(params)
            back.setParamsLog(params)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().removeCollect(params))
        }
    }
}
