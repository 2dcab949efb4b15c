package com.cylazo.talk.util

import android.content.Context
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiClient
import com.cylazo.model.LanguageTranslationSimple
import com.cylazo.model.StsToken
import com.cylazo.model.TalkModel
import com.cylazo.model.TalkMomentGift
import com.cylazo.model.User
import com.cylazo.util.LocalDataUtil

/**
 * Talk requests whose results go to a function: a failed request passes null (and no more pages).
 */
object TalkUserApi {

    @JvmField
    var newsLoading = false

    @JvmField
    val pendingList = ArrayList<Any?>()

    /**
     * Passes the user, or null when the request fails.
     */
    @JvmStatic
    fun loadUserView(uid: String, back: (User?) -> Unit) {
        val callBack = object : ApiCallback<User>() {
            override fun success(any: User) {
                back(any)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["tid"] = uid
        callBack.setApi("/v1/talk/user-view")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkUserView(params))
    }

    /** [loadUserView] for a callback that returns a value (the radar's user tap). */
    @JvmStatic
    fun loadUser(uid: String, back: (User?) -> Any?) = loadUserView(uid) { back(it) }

    /**
     * The chat settings' block button (/v1/talk/user-block for the user [uid]): passes the user's
     * block state the server answers ("1" blocked, "0" not), or null when the request fails.
     * [block] is the state asked for; the request carries only the user, as the endpoint toggles.
     */
    @JvmStatic
    fun blockUser(context: Context, uid: String?, back: (String?) -> Unit, block: Boolean) {
        val callBack = object : ApiCallback<String>(context) {
            override fun success(any: String) {
                back(any)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["target_uid"] = uid ?: ""
        callBack.setApi("/v1/talk/user-block")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().blockTalkUser(params))
    }

    @JvmStatic
    fun setUserBlocked(context: Context, uid: String?, back: (String?) -> Unit, block: Boolean) = blockUser(context, uid, back, block)

    @JvmStatic
    fun setBlockUser(context: Context, uid: String?, back: (String?) -> Unit, block: Boolean) = blockUser(context, uid, back, block)


    /**
     * Translates [text] from Chinese into the app's language; passes the translation, or null
     * when the request fails.
     */
    @JvmStatic
    fun translateText(text: String, back: (String?) -> Unit) {
        val callBack = object : ApiCallback<LanguageTranslationSimple>() {
            override fun success(any: LanguageTranslationSimple) {
                back(any.translation)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["text"] = text
        params["from"] = "zh"
        params["to"] = LocalDataUtil.getLang()
        callBack.setApi("/v1/translate/text")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().translateTextSimple(params))
    }

    /**
     * Joins the topic room [topicId] (/v1/talk/topic-join); passes the room, or null when the
     * request fails.
     */
    @JvmStatic
    fun joinTopic(context: Context, topicId: String, back: (TalkModel?) -> Unit) {
        val callBack = object : ApiCallback<TalkModel>(context) {
            override fun success(any: TalkModel) {
                back(any)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["topic_id"] = topicId
        callBack.setApi("/v1/talk/topic-join")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().joinTalkTopic(params))
    }

    @JvmStatic
    fun fetchStsToken(back: (StsToken?) -> Unit) {
        val callBack = object : ApiCallback<StsToken>() {
            override fun success(any: StsToken) {
                back(any)
            }

            override fun error(code: Int, msg: String) {
                back(null)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/talk/sts-token")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkStsToken(params))
    }

    fun getGiftUsers(page: Int, momentId: String, back: (list: ArrayList<TalkMomentGift>?, hasMore: Boolean, total: Int) -> Unit) {
        val callBack = object : ApiCallback<ArrayList<TalkMomentGift>>() {
            override fun success(any: ArrayList<TalkMomentGift>, nextPage: Boolean, total: Int) {
                back(any, nextPage, total)
            }

            override fun error(code: Int, msg: String) {
                back(null, false, 0)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["moment_id"] = momentId
        params["page"] = page.toString()
        params["per-page"] = "20"
        callBack.setApi("/v3/talk/moment-gifts")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkMomentGifts(params))
    }

    fun getWatchUsers(page: Int, groupId: String, back: (list: ArrayList<User>?, hasMore: Boolean) -> Unit) {
        val callBack = object : ApiCallback<ArrayList<User>>() {
            override fun success(any: ArrayList<User>, nextPage: Boolean, total: Int) {
                back(any, nextPage)
            }

            override fun error(code: Int, msg: String) {
                back(null, false)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["group_id"] = groupId
        params["page"] = page.toString()
        params["per-page"] = "20"
        callBack.setApi("/v1/talk/group-users")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().talkGroupUsers(params))
    }

    fun reportUser(uid: String, type: String, groupId: String, content: String, back: (message: String) -> Unit) {
        val callBack = object : ApiCallback<String>() {
            override fun success(any: String) {
                back(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["target_uid"] = uid
        params["group_id"] = groupId
        params["content"] = content
        callBack.setApi("/v1/talk/report")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().reportTalk(params))
    }

    /**
     * Marks the talk profile's first-time guide as done (POST /v1/talk/user-config, is_guide), with
     * the [avatar] picked there when there is one.
     */
    @JvmStatic
    fun markGuide(avatar: String?, isGuide: Int) {
        val callBack = object : ApiCallback<String>() {}
        val params = ApiClient.buildAuthParams(true)
        params["is_guide"] = isGuide.toString()
        if (!avatar.isNullOrEmpty()) params["avatar"] = avatar
        callBack.setApi("/v1/talk/user-config")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().updateTalkUserConfig(params))
    }

    /** Sets the talk profile's avatar to the uploaded [avatar] (POST /v1/talk/user-config); [back] tells whether it took. */
    @JvmStatic
    fun updateAvatar(avatar: String, back: (Boolean) -> Unit) = updateProfile(avatar, "", "", back)

    /**
     * Saves the talk profile of the first-time guide (POST /v1/talk/user-config): the [avatar], and
     * the [gender] and [nationalityId] when picked; [back] tells whether it took.
     */
    @JvmStatic
    fun updateProfile(avatar: String, gender: String, nationalityId: String, back: (Boolean) -> Unit) {
        val callBack = object : ApiCallback<String>() {
            override fun success(any: String) {
                back(true)
            }

            override fun error(code: Int, msg: String) {
                back(false)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        if (avatar.isNotEmpty()) params["avatar"] = avatar
        if (gender.isNotEmpty()) params["gender"] = gender
        if (nationalityId.isNotEmpty()) params["nationality_id"] = nationalityId
        callBack.setApi("/v1/talk/user-config")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().updateTalkUserConfig(params))
    }
}
