/*
 * Wraps the moment, tag, comment, like, banner and config endpoints so that callers get plain
 * lambdas instead of writing ApiCallback subclasses. Most public functions pass their arguments
 * straight to MomentApi along with a small nested callback. That callback turns success into the
 * data (or true) and turns any error into null or false, dropping the error code and message. The
 * config is cached in this singleton for the life of the process, guarded by a loading flag that
 * loadConfig sets and ConfigCallback clears. loadMomentIndex, the tags-and-images publishMoment
 * and fetchQuestions build and sign their own parameter maps and subscribe through ApiClient
 * directly.
 */
package com.cylazo.talk.util

import android.view.View
import android.content.Context
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiClient
import com.cylazo.api.MomentApi
import com.cylazo.model.MomentBanner
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentConfig
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentTag
import com.cylazo.model.MomentTypeModel
import com.cylazo.model.MomentZan

object TalkMomentHelper {

    // --- Callbacks ---

    class ZanListCallback(private val back: (list: ArrayList<MomentZan>?, hasMore: Boolean) -> Unit) : ApiCallback<ArrayList<MomentZan>>() {
        override fun success(t: ArrayList<MomentZan>, hasMore: Boolean, index: Int) {
            back(t, hasMore)
        }
        override fun error(code: Int, msg: String) {
            back(null, false)
        }
    }

    class TagListCallback(private val back: (tagList: ArrayList<MomentTag>?, hasMore: Boolean) -> Unit) : ApiCallback<ArrayList<MomentTag>>() {
        override fun success(t: ArrayList<MomentTag>, hasMore: Boolean, index: Int) {
            back(t, hasMore)
        }

        override fun error(code: Int, msg: String) {
            back(null, false)
        }
    }

    /**
     * Overrides the single-argument success, so unlike TagListCallback it carries no paging flag.
     */
    class HotTagListCallback(private val back: (tagList: ArrayList<MomentTag>?) -> Unit) : ApiCallback<ArrayList<MomentTag>>() {
        override fun success(t: ArrayList<MomentTag>) {
            back(t)
        }

        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    class TagCallback(private val back: (tag: MomentTag?) -> Unit) : ApiCallback<MomentTag>() {
        override fun success(t: MomentTag) {
            back(t)
        }

        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    class PublishMomentCallback(private val back: (success: Boolean, moment: MomentModel?) -> Unit) : ApiCallback<MomentModel>() {
        override fun success(t: MomentModel) {
            back(true, t)
        }

        override fun error(code: Int, msg: String) {
            back(false, null)
        }
    }

    /**
     * hasMore is worked out from the page alone: a page of 3 moments gives true and an empty page
     * gives false. A caller that pages until false therefore makes one extra request after the
     * last page, and that request comes back empty.
     */
    class MomentFeedCallback(private val back: (list: ArrayList<MomentModel>?, hasMore: Boolean) -> Unit) : ApiCallback<ArrayList<MomentModel>>() {
        override fun success(t: ArrayList<MomentModel>) {
            val hasMore = !t.isEmpty()
            back(t, hasMore)
        }

        override fun error(code: Int, msg: String) {
            back(null, false)
        }
    }

    class SetTopCallback(private val back: (success: Boolean) -> Unit) : ApiCallback<String>() {
        override fun success(t: String) {
            back(true)
        }
        override fun error(code: Int, msg: String) {
            back(false)
        }
    }

    class MomentTypeListCallback(private val back: (list: ArrayList<MomentTypeModel>?) -> Unit) : ApiCallback<ArrayList<MomentTypeModel>>() {
        override fun success(t: ArrayList<MomentTypeModel>) {
            back(t)
        }
        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    class DeleteMomentCallback(private val back: (success: Boolean) -> Unit) : ApiCallback<String>() {
        override fun success(t: String) {
            back(true)
        }
        override fun error(code: Int, msg: String) {
            back(false)
        }
    }

    class PostMomentCallback(private val back: (success: Boolean) -> Unit) : ApiCallback<MomentModel>() {
        override fun success(t: MomentModel) {
            back(true)
        }
        override fun error(code: Int, msg: String) {
            back(false)
        }
    }

    class UnlikeMomentCallback(private val back: (success: Boolean) -> Unit) : ApiCallback<String>() {
        override fun success(t: String) {
            back(true)
        }

        override fun error(code: Int, msg: String) {
            back(false)
        }
    }

    /**
     * Stores the result in the shared config before calling back, so later loadConfig calls are
     * answered from the cache. The loading flag is cleared in end rather than in success. error is
     * empty, so on failure back is never called and config stays null.
     */
    class ConfigCallback(private val back: (MomentConfig) -> Unit) : ApiCallback<MomentConfig>() {
        override fun success(t: MomentConfig) {
            config = t
            back(t)
        }
        override fun end() {
            setLoadingConfig(false)
        }
        override fun error(code: Int, msg: String) {}
    }

    /**
     * This is the only callback here that hands a Context to the ApiCallback constructor;
     * getMomentDetail therefore requires one.
     */
    class MomentDetailCallback(context: Context?, private val back: (MomentModel?) -> Unit) : ApiCallback<MomentModel>(context) {
        override fun success(t: MomentModel) {
            back(t)
        }

        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    class FollowTagCallback(private val back: (success: Boolean) -> Unit) : ApiCallback<String>() {
        override fun success(t: String) {
            back(true)
        }

        override fun error(code: Int, msg: String) {
            back(false)
        }
    }

    class KeywordListCallback(private val back: (list: ArrayList<String>?) -> Unit) : ApiCallback<ArrayList<String>>() {
        override fun success(t: ArrayList<String>) {
            back(t)
        }

        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    /**
     * Pages like ZanListCallback: hasMore comes from the three-argument success, and an error
     * gives (null, false).
     */
    class CommentListCallback(private val back: (list: ArrayList<MomentComment>?, hasMore: Boolean) -> Unit) : ApiCallback<ArrayList<MomentComment>>() {
        override fun success(t: ArrayList<MomentComment>, hasMore: Boolean, index: Int) {
            back(t, hasMore)
        }

        override fun error(code: Int, msg: String) {
            back(null, false)
        }
    }

    class ToggleZanCallback(private val back: (success: Boolean) -> Unit) : ApiCallback<String>() {
        override fun success(t: String) {
            back(true)
        }

        override fun error(code: Int, msg: String) {
            back(false)
        }
    }

    class RemoveCommentCallback(private val back: (success: Boolean) -> Unit) : ApiCallback<String>() {
        override fun success(t: String) {
            back(true)
        }

        override fun error(code: Int, msg: String) {
            back(false)
        }
    }

    class CommentCallback(private val back: (comment: MomentComment?) -> Unit) : ApiCallback<MomentComment>() {
        override fun success(t: MomentComment) {
            back(t)
        }

        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    class BannerListCallback(
        private val back: (banners: ArrayList<MomentBanner>?) -> Unit
    ) : ApiCallback<ArrayList<MomentBanner>>() {
        override fun success(t: ArrayList<MomentBanner>) {
            back(t)
        }

        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    // --- API Functions ---

    fun getZanList(page: Int, type: String, targetId: String, back: (list: ArrayList<MomentZan>?, hasMore: Boolean) -> Unit) {
        MomentApi.getZanList(page, type, targetId, ZanListCallback(back))
    }

    /**
     * Both cache and offset default to null and are forwarded unchanged; loadTags relies on these
     * defaults.
     */
    fun getHotTags(cache: String? = null, offset: String? = null, back: (tagList: ArrayList<MomentTag>?) -> Unit) {
        MomentApi.getHotTags(cache, offset, HotTagListCallback(back))
    }

    fun getTags(page: Int, cache: String? = null, offset: String? = null, back: (tagList: ArrayList<MomentTag>?, hasMore: Boolean) -> Unit) {
        MomentApi.getTags(page, cache, offset, TagListCallback(back))
    }

    fun getTag(name: String, offset: String?, back: (tag: MomentTag?) -> Unit) {
        MomentApi.getTag(name, offset, TagCallback(back))
    }

    fun publishMoment(
        content: String,
        type: String,
        moment_id: String? = null,
        topic_id: String? = null,
        title: String? = null,
        resources: String? = null,
        ids: String? = null,
        is_ai: String = "0",
        back: (success: Boolean, moment: MomentModel?) -> Unit
    ) {
        // is_ai is a String defaulting to "0" here, whereas postMoment takes it as an Int with no
        // default.
        MomentApi.publishMoment(content, type, moment_id, topic_id, title, resources, ids, is_ai, PublishMomentCallback(back))
    }

    fun getMoments(page: Int, current_id: String?, type: String, topic_id: String?, ids: String?, title: String?, moment_id: String?, nationality: String?, age: String?, gender: String?, words: String?, back: (list: ArrayList<MomentModel>?, hasMore: Boolean) -> Unit) {
        // Paging goes through MomentFeedCallback, so hasMore means only that this page was
        // non-empty.
        MomentApi.getMoments(page, current_id, type, topic_id, ids, title, moment_id, nationality, age, gender, words, MomentFeedCallback(back))
    }


    // --- Static cache ---

    private var config: MomentConfig? = null
    /**
     * Stays true from the moment loadConfig starts a network request until ConfigCallback.end
     * resets it. Both fields belong to the singleton and are shared by every caller.
     */
    private var loadingConfig = false

    fun setTopState(id: String, state: Int, back: (Boolean) -> Unit) {
        MomentApi.setTopState(id, state, SetTopCallback(back))
    }

    fun getMomentTypes(back: (ArrayList<MomentTypeModel>?) -> Unit) {
        MomentApi.getMomentTypes(MomentTypeListCallback(back))
    }

    fun deleteMoment(id: String, back: (Boolean) -> Unit) {
        MomentApi.deleteMoment(id, DeleteMomentCallback(back))
    }

    fun postMoment(
        content: String,
        keyword_type: String?,
        keyword_id: String?,
        topic_id: String?,
        quote_id: String?,
        is_ai: Int,
        back: (Boolean) -> Unit
    ) {
        // Only a success flag reaches the caller; the MomentModel the server returns is discarded
        // by PostMomentCallback.
        MomentApi.postMoment(content, keyword_type, keyword_id, topic_id, quote_id, is_ai, PostMomentCallback(back))
    }

    fun unlikeMoment(id: String, back: (Boolean) -> Unit) {
        MomentApi.unlikeMoment(id, UnlikeMomentCallback(back))
    }

    /**
     * Public so that ConfigCallback can clear the flag. Setting it to false while a request is
     * still running lets the next loadConfig start a second request.
     */
    fun setLoadingConfig(bool: Boolean) {
        loadingConfig = bool
    }

    fun loadConfig(back: (MomentConfig) -> Unit) {
        // while a request is running, only answer from the cached config
        if (loadingConfig) {
            // If nothing is cached yet, back is dropped rather than queued, so a caller that
            // arrives during the first request never hears back.
            config?.let {
                back(it)
            }
            return
        }
        // The flag is set before the cache is checked. On the cached path it is cleared again
        // right away below; on the network path ConfigCallback.end clears it.
        loadingConfig = true
        if (this.config != null) {
            this.config?.let {
                back(it)
            }
            setLoadingConfig(false)
        } else {
            MomentApi.loadConfig(ConfigCallback(back))
        }
    }

    fun getMomentDetail(id: String, type: String, context: Context, back: (MomentModel?) -> Unit) {
        // The context goes into MomentDetailCallback, not into MomentApi; id and type are
        // forwarded as given.
        MomentApi.getMomentDetail(id, type, MomentDetailCallback(context, back))
    }

    fun followTag(tagId: String, back: (Boolean) -> Unit) {
        MomentApi.followTag(tagId, FollowTagCallback(back))
    }

    fun getKnowledgeWords(text: String, knowl_type: String, back: (ArrayList<String>?) -> Unit) {
        MomentApi.getKnowledgeWords(text, knowl_type, KeywordListCallback(back))
    }

    @JvmStatic
    fun getComments(page: Int, id: String, current_id: String?, back: (list: ArrayList<MomentComment>?, hasMore: Boolean) -> Unit) {
        MomentApi.getComments(page, id, current_id, CommentListCallback(back))
    }

    fun toggleZan(type: String, targetId: String, handle: String, back: (Boolean) -> Unit) {
        MomentApi.toggleZan(type, targetId, handle, ToggleZanCallback(back))
    }

    fun removeComment(id: String, back: (Boolean) -> Unit) {
        MomentApi.removeComment(id, RemoveCommentCallback(back))
    }

    fun addComment(
        content: String,
        momentId: String,
        current_id: String?,
        back: (comment: MomentComment?) -> Unit
    ) {
        MomentApi.addComment(content, momentId, current_id, CommentCallback(back))
    }
    
    fun loadBanners(type: String, back: (banners: ArrayList<MomentBanner>?) -> Unit) {
        MomentApi.loadBanners(type, BannerListCallback(back))
    }
    
    /**
     * Clearing the cache first forces loadConfig onto the network path. If a request is already
     * running, loadConfig returns at the flag check with nothing cached, so no new request starts
     * and the empty lambda is never called.
     */
    fun refreshConfig() {
        config = null
        loadConfig { }
    }

    fun startDivisionFlyAway(view: View, offsetX: Float, offsetY: Float) {
        // These three helpers only forward to View extension functions, so any View can be passed;
        // they keep no state here.
        view.playFadeFlyAway(offsetX, offsetY)
    }

    fun playQuickPulse(view: View) {
        view.playQuickPulse()
    }

    fun playPressBounce(view: View) {
        view.playPressBounce()
    }

    // --- The moment list's Q&A headers and index ---

    /** The Q&A header's hot tags of the list (`wenda`); null on failure. */
    fun loadTags(type: String, back: (MomentWendaTags?) -> Unit) {
        // type does not choose which tags are fetched. The hot tags are loaded with null cache and
        // offset, and type is only stored in the MomentWendaTags that wraps a non-null list.
        getHotTags(null, null) { list -> back(list?.let { MomentWendaTags(type, it) }) }
    }

    /** The Q&A ads header of the list [type] (`wenda` = its banners); null on failure. */
    fun loadAds(type: String, back: (MomentWendaAds?) -> Unit) {
        loadBanners(type) { banners -> back(banners?.let { MomentWendaAds(it) }) }
    }

    /**
     * Uses the same non-empty rule as MomentFeedCallback: MomentIndex gets true for any non-empty
     * page and false for an empty one; an error gives null.
     */
    class MomentIndexCallback(private val back: (MomentIndex?) -> Unit) : ApiCallback<ArrayList<MomentModel>>() {
        override fun success(t: ArrayList<MomentModel>) {
            back(MomentIndex(t, t.isNotEmpty()))
        }

        override fun error(code: Int, msg: String) {
            back(null)
        }
    }

    /**
     * One page of the moment list (GET /v2/talk/moment/index): [filedId] is the id of the last
     * moment shown (the next page starts after it); empty values are not sent.
     */
    fun loadMomentIndex(
        page: Int,
        currentId: String?,
        type: String,
        sortType: String?,
        subtype: String?,
        isMyself: String?,
        tid: String?,
        filedId: String?,
        tagId: String?,
        tagName: String?,
        keyword: String?,
        back: (MomentIndex?) -> Unit
    ) {
        // page and type are always sent; every other field is optional.
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["type"] = type
        // linkedMapOf keeps insertion order, so the fields go into params in the order listed.
        // Both null and "" are skipped: sortType "" and tid null leave neither sort_type nor tid
        // in the map.
        val optional = linkedMapOf(
            "current_id" to currentId, "sort_type" to sortType, "subtype" to subtype,
            "is_myself" to isMyself, "tid" to tid, "filed_id" to filedId, "tag_id" to tagId,
            "tag_name" to tagName, "keyword" to keyword
        )
        for ((key, value) in optional) {
            if (!value.isNullOrEmpty()) params[key] = value
        }
        val call = MomentIndexCallback(back)
        call.setApi("/v2/talk/moment/index")
        // Signing happens only after every field is in the map, so a field put into params after
        // this line would not be part of what signParams saw. setParamsLog then records the signed
        // map.
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkMoments(params))
    }

    /**
     * A question (QAPushClickListener): [tags] comma-separated, the recorded [audio] with its
     * length in seconds, the [images] as a JSON array; empty values are not sent.
     */
    fun publishMoment(
        content: String,
        type: String,
        topicId: String?,
        tags: String,
        audio: String?,
        audioDuration: Int,
        images: ArrayList<String>,
        isAi: String,
        back: (success: Boolean, moment: MomentModel?) -> Unit
    ) {
        // Unlike the MomentApi-backed publishMoment, this overload builds its request here;
        // content, type and is_ai are always sent.
        val params = ApiClient.buildAuthParams(true)
        params["content"] = content
        params["type"] = type
        params["is_ai"] = isAi
        if (!topicId.isNullOrEmpty()) params["topic_id"] = topicId
        if (tags.isNotEmpty()) params["tags"] = tags
        // audio_duration is sent only together with a non-empty audio. For example, audio "" with
        // audioDuration 12 sends neither key.
        if (!audio.isNullOrEmpty()) {
            params["audio"] = audio
            params["audio_duration"] = audioDuration.toString()
        }
        // The list is sent as one JSON text field: two paths become a single string holding a
        // bracketed, quoted array. An empty list sends no images key.
        if (images.isNotEmpty()) params["images"] = org.json.JSONArray(images).toString()
        val call = PublishMomentCallback(back)
        call.setApi("/v2/talk/moment/publish")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().publishTalkMoment(params))
    }

    /**
     * Suggested questions for a filtered Q&A list (GET /v2/talk/moment/fast-questions with
     * [key]=[value]); null on failure.
     */
    fun fetchQuestions(key: String, value: String, back: (ArrayList<String>?) -> Unit) {
        // A one-off anonymous callback, since the suggested questions need no reusable adapter; an
        // error becomes null.
        val call = object : ApiCallback<ArrayList<String>>() {
            override fun success(t: ArrayList<String>) {
                back(t)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        // The caller picks the field name. A key equal to one already placed by buildAuthParams
        // replaces that value in the map before signing.
        params[key] = value
        call.setApi("/v2/talk/moment/fast-questions")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().momentFastQuestions(params))
    }
}
