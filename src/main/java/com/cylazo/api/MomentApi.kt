/*
 * Holds the talk moment requests: the feed, tags, likes, comments, publishing and config. Each
 * public method builds the auth params, adds its fields and hands them to send together with a
 * lambda that picks the interface call. send fixes the order for every request: endpoint name on
 * the callback, signing, the parameter log, then the request built from the signed map. Optional
 * text fields go through putIfSet, so null and empty values never reach the map.
 */
package com.cylazo.api

import retrofit2.Response
import rx.Observable

/**
 * Requests of the talk moments (the feed, tags, likes, comments), each signed and answered to the
 * given callback. Parameters left null are not sent.
 */
object MomentApi {

    /**
     * The request lambda is called only after signParams, so the observable is built from the map
     * as signing leaves it. The answer goes to the same callback that got the endpoint name.
     */
    private fun <T> send(
        call: HttpCallBack<*>,
        api: String,
        params: HashMap<String, String>,
        request: (HashMap<String, String>) -> Observable<Response<T>>
    ) {
        call.setApi(api)
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, request(params))
    }

    private fun HashMap<String, String>.putIfSet(key: String, value: String?) {
        // Null and "" are both skipped; putIfSet("age", "") adds nothing, while putIfSet("age",
        // "20") adds age=20.
        if (!value.isNullOrEmpty()) this[key] = value
    }

    fun getZanList(page: Int, type: String, targetId: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["page"] = page.toString()
        // Likers are paged 20 at a time, and page is sent as its decimal string.
        params["per-page"] = "20"
        params["target_id"] = targetId
        send(call, "/v1/talk/zan-users", params) { ApiClient.getApiInterface().andnewsTalkZanUsers(it) }
    }

    fun getHotTags(cache: String?, offset: String?, call: HttpCallBack<*>) {
        // Same endpoint as getTags but with no page key; cache and offset are sent only when set.
        val params = ApiClient.buildAuthParams(true)
        params.putIfSet("cache", cache)
        params.putIfSet("offset", offset)
        send(call, "/v3/talk/tags", params) { ApiClient.getApiInterface().getTalkTags(it) }
    }

    fun getTags(page: Int, cache: String?, offset: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // getTags adds a page number on top of getHotTags' optional cache and offset.
        params["page"] = page.toString()
        params.putIfSet("cache", cache)
        params.putIfSet("offset", offset)
        send(call, "/v3/talk/tags", params) { ApiClient.getApiInterface().getTalkTags(it) }
    }

    fun getTag(name: String, offset: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["name"] = name
        params.putIfSet("offset", offset)
        send(call, "/v2/talk/tag/detail", params) { ApiClient.getApiInterface().getTalkTagDetail(it) }
    }

    fun publishMoment(
        content: String,
        type: String,
        moment_id: String?,
        topic_id: String?,
        title: String?,
        resources: String?,
        ids: String?,
        is_ai: String,
        call: HttpCallBack<*>
    ) {
        // content, type and is_ai are always sent. The five optional ids and texts are added only
        // when not empty.
        val params = ApiClient.buildAuthParams(true)
        params["content"] = content
        params["type"] = type
        params.putIfSet("moment_id", moment_id)
        params.putIfSet("topic_id", topic_id)
        params.putIfSet("title", title)
        params.putIfSet("resources", resources)
        params.putIfSet("ids", ids)
        params["is_ai"] = is_ai
        send(call, "/v2/talk/moment/publish", params) { ApiClient.getApiInterface().publishTalkMoment(it) }
    }

    fun getMoments(
        page: Int,
        current_id: String?,
        type: String,
        topic_id: String?,
        ids: String?,
        title: String?,
        moment_id: String?,
        nationality: String?,
        age: String?,
        gender: String?,
        words: String?,
        call: HttpCallBack<*>
    ) {
        // Only page and type are required. The other nine filters are each added only when they
        // hold text, so an unfiltered call sends just page and type.
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["type"] = type
        params.putIfSet("current_id", current_id)
        params.putIfSet("topic_id", topic_id)
        params.putIfSet("ids", ids)
        params.putIfSet("title", title)
        params.putIfSet("moment_id", moment_id)
        params.putIfSet("nationality", nationality)
        params.putIfSet("age", age)
        params.putIfSet("gender", gender)
        params.putIfSet("words", words)
        send(call, "/v2/talk/moment/index", params) { ApiClient.getApiInterface().getTalkMoments(it) }
    }

    fun setTopState(id: String, state: Int, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["moment_id"] = id
        // The state integer is sent as text, e.g. 1 gives "1".
        params["is_top"] = state.toString()
        send(call, "/v2/talk/moment/update", params) { ApiClient.getApiInterface().updateTalkMoment(it) }
    }

    fun getMomentTypes(call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        send(call, "/v2/talk/moment/types", params) { ApiClient.getApiInterface().getTalkMomentTypes(it) }
    }

    fun deleteMoment(id: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["moment_id"] = id
        // Deletes by moment_id through the moment/del endpoint.
        send(call, "/v2/talk/moment/del", params) { ApiClient.getApiInterface().andnewsTalkMomentDel(it) }
    }

    fun postMoment(
        content: String,
        keyword_type: String?,
        keyword_id: String?,
        topic_id: String?,
        quote_id: String?,
        is_ai: Int,
        call: HttpCallBack<*>
    ) {
        // Uses the same publish endpoint as publishMoment, but sends keyword and quote fields
        // instead of type and resources. is_ai is an Int here, turned into its string.
        val params = ApiClient.buildAuthParams(true)
        params["content"] = content
        params.putIfSet("keyword_type", keyword_type)
        params.putIfSet("keyword_id", keyword_id)
        params.putIfSet("topic_id", topic_id)
        params.putIfSet("quote_id", quote_id)
        params["is_ai"] = is_ai.toString()
        send(call, "/v2/talk/moment/publish", params) { ApiClient.getApiInterface().publishTalkMoment(it) }
    }

    /** Takes back the mark MomentLikeTask sets (is_true 1). */
    fun unlikeMoment(id: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["moment_id"] = id
        // is_true "0" clears the mark on the same moment/true endpoint.
        params["is_true"] = "0"
        send(call, "/v2/talk/moment/true", params) { ApiClient.getApiInterface().momentTrue(it) }
    }

    fun loadConfig(call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // Sends only the auth parameters.
        send(call, "/v2/talk/moment/config", params) { ApiClient.getApiInterface().talkMomentConfig(it) }
    }

    fun getMomentDetail(id: String, type: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["moment_id"] = id
        params["type"] = type
        send(call, "/v2/talk/moment/detail", params) { ApiClient.getApiInterface().talkMomentDetail(it) }
    }

    fun followTag(tagId: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["tag_id"] = tagId
        send(call, "/v3/talk/follow-tag", params) { ApiClient.getApiInterface().talkFollowTag(it) }
    }

    /** The quick questions offered for a knowledge item. */
    fun getKnowledgeWords(text: String, knowl_type: String, call: HttpCallBack<*>) {
        // Both the text and knowl_type are required and sent as given.
        val params = ApiClient.buildAuthParams(true)
        params["text"] = text
        params["knowl_type"] = knowl_type
        send(call, "/v2/talk/moment/fast-questions", params) { ApiClient.getApiInterface().momentFastQuestions(it) }
    }

    fun getComments(page: Int, id: String, current_id: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // Unlike getZanList, this request sends no per-page. current_id is optional.
        params["page"] = page.toString()
        params["moment_id"] = id
        params.putIfSet("current_id", current_id)
        send(call, "/v1/talk/comments", params) { ApiClient.getApiInterface().getTalkComments(it) }
    }

    fun toggleZan(type: String, targetId: String, handle: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["target_id"] = targetId
        // handle is passed through unchanged; the caller picks the like or unlike value.
        params["handle"] = handle
        send(call, "/v2/talk/moment/zan", params) { ApiClient.getApiInterface().zanTalkMoment(it) }
    }

    fun removeComment(id: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // Removes a comment by its own id, not by the moment id.
        params["id"] = id
        send(call, "/v1/talk/comment-del", params) { ApiClient.getApiInterface().talkCommentDel(it) }
    }

    fun addComment(content: String, momentId: String, current_id: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // content and moment_id are always sent; current_id only when set.
        params["content"] = content
        params["moment_id"] = momentId
        params.putIfSet("current_id", current_id)
        send(call, "/v1/talk/comment", params) { ApiClient.getApiInterface().addTalkComment(it) }
    }

    fun loadBanners(type: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // The banner type is the only request field.
        params["type"] = type
        send(call, "/v3/talk/ads", params) { ApiClient.getApiInterface().talkAds(it) }
    }
}
