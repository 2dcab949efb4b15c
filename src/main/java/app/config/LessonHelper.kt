/*
 * Singleton that runs lesson bookmarking, the navigation that follows a finished lesson step, and
 * the checks on study fade-in data. Every request here is built the same way. The code builds auth
 * params, adds the request fields, signs the map, sets the API path and the params log on the
 * callback, and then subscribes. isCollecting lets only one add or remove run at a time, and
 * CollectCallBack clears it when the request ends. studyNext holds the pending next step, which
 * handleStudyNext consumes and then clears. studyFadeIn is read by shouldShowStudyFadeIn and
 * findAiItemId.
 */
package app.config

import android.widget.ImageView
import callback2.HttpResultHandler
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.UnitActivity
import com.cylazo.event.UpdateLessonData
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson
import com.cylazo.main.MainActivity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.StudyFadeIn
import com.cylazo.model.StudyNext
import com.cylazo.model.SubmitModel
import com.cylazo.talk.TalkRequestCallback
import com.cylazo.util.AliyunLogger
import stack.ActivityStack
import ui.ViewUtils

object LessonHelper {
    // Set while an add or remove collect request is in flight.
    @JvmField
    var isCollecting = false

    /**
     * Set to null at the end of every handleStudyNext call, so a step is acted on at most once.
     */
    @JvmField
    var studyNext: StudyNext? = null

    @JvmField
    var studyFadeIn: StudyFadeIn? = null

    /** studyNext under the name the request callbacks use. */
    var pendingNext: StudyNext?
        get() = studyNext
        set(value) {
            studyNext = value
        }

    /** studyFadeIn under the name the request callbacks use. */
    var fadeInData: StudyFadeIn?
        get() = studyFadeIn
        set(value) {
            studyFadeIn = value
        }

    /**
     * collect and cancelCollect are thin aliases, so the same busy guard applies to them.
     */
    fun collect(type: String, entity: LessonWordGrammarEntity, actionCollect: ImageView) = addCollect(type, entity, actionCollect)

    fun cancelCollect(entity: LessonWordGrammarEntity, actionCollect: ImageView) = removeCollect(entity, actionCollect)

    fun addCollect(type: String, entity: LessonWordGrammarEntity, actionCollect: ImageView) {
        // A second tap while a request is in flight returns silently, with no dialog and no
        // request.
        if (this.isCollecting) {
            return
        }
        (actionCollect.context as? CylaZoBaseActivity)?.showLoadingDialog()
        this.isCollecting = true
        // An entity without an id sends an empty target_id.
        var targetId = ""
        if (entity.id != null) {
            targetId = entity.id.toString()
        }
        val callBack = CollectCallBack(
            0,
            actionCollect.context,
            actionCollect,
            entity
        )
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        params["target_id"] = targetId
        callBack.setApi("/v1/collect/add")
        // All fields are in the map before it is signed, and the log records the signed map.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(
            callBack,
            ApiClient.getApiInterface().addCollect(params)
        )
    }

    /**
     * Removal goes by the collect record's id, not the entity id; this id is set by a type 0 or 2
     * success.
     */
    fun removeCollect(entity: LessonWordGrammarEntity, actionCollect: ImageView) {
        if (this.isCollecting) {
            return
        }
        this.isCollecting = true
        (actionCollect.context as? CylaZoBaseActivity)?.showLoadingDialog()
        // An empty id is sent when the entity has no collect record.
        var id = ""
        if (entity.collect?.id != null) {
            id = entity.collect?.id.toString()
        }
        val callBack = CollectCallBack(
            1,
            actionCollect.context,
            actionCollect,
            entity
        )
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        callBack.setApi("/v1/collect/remove")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(
            callBack,
            ApiClient.getApiInterface().removeCollect(params)
        )
    }

    /**
     * Chooses add or delete from whether entity.collect is null. A null entity does nothing. vid
     * and stage are sent only when non-empty. With a null actionCollect, only the entity is
     * updated.
     */
    fun toggleCollect(
        entity: LessonWordGrammarEntity?,
        actionCollect: ImageView? = null,
        vid: String? = null,
        stage: String? = null
    ) {
        if (entity == null) {
            return
        }
        if (entity.collect == null) {
            var targetId = entity.id.toString()
            val callback: HttpCallBack<*> = CollectCallBack(entity, actionCollect, 2)
            val params = ApiClient.buildAuthParams(true)
            if (!vid.isNullOrEmpty()) {
                params["vid"] = vid
            }
            if (!stage.isNullOrEmpty()) {
                params["stage"] = stage
            }
            if ("word".isNotEmpty()) {
                params["type"] = "word"
            }
            params["target_id"] = targetId
            callback.setApi("/discover/vocabulary/collect")
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(
                callback,
                ApiClient.getApiInterface().addVocabularyCollect(params)
            )
        } else {
            // The delete endpoint takes the single id under the key "ids".
            val id: String = entity.collect?.id.toString()
            val callback2: HttpCallBack<*> = CollectCallBack(entity, actionCollect, 3)
            val params2 = ApiClient.buildAuthParams(true)
            params2["ids"] = id
            callback2.setApi("/discover/vocabulary/collect-del")
            ApiClient.signParams(params2)
            callback2.setParamsLog(params2)
            ApiClient.subscribeObservable(
                callback2,
                ApiClient.getApiInterface().deleteVocabularyCollect(params2)
            )
        }
    }

    /**
     * Without a lid this opens StartActivity plainly, and otherwise passes the lid as the "lid"
     * extra; the calling activity is then always finished. A null activity makes the whole call do
     * nothing.
     */
    fun openLessonPage(
        activity: CylaZoBaseActivity?,
        lid: String?
    ) {
        if (lid.isNullOrEmpty()) {
            activity?.let {
                ViewUtils.startActivity(
                    it,
                    StartActivity::class.java,
                    false
                )
            }
        } else {
            activity?.let {
                ViewUtils.startActivityWithParam(
                    it,
                    "lid",
                    lid,
                    StartActivity::class.java
                )
            }
        }
        activity?.finish()
    }

    fun handleStudyNext(
        activity: CylaZoBaseActivity?,
        next: StudyNext?,
        lid: String?
    ) {
        // Closes any open AI start, start and unit screens first, so the screen opened next does
        // not stack on earlier copies.
        ActivityStack.instance().finishActivity(AiLessonStartActivity::class.java)
        ActivityStack.instance().finishActivity(StartActivity::class.java)
        ActivityStack.instance().finishActivity(UnitActivity::class.java)
        // A null next or an unknown action falls to the else branch, which opens the start page.
        when (next?.action) {
            "start" -> {
                // Only an "ai" step with a non-empty lid goes to AiLessonStartActivity, under the
                // "id" key; other "start" steps use openLessonPage.
                if (next?.data?.type == "ai" && !next?.data?.lid.isNullOrEmpty()) {
                    activity?.let {
                        ViewUtils.startActivityWithParam(
                            it,
                            "id",
                            "${next?.data?.lid}",
                            AiLessonStartActivity::class.java
                        )
                    }
                } else {
                    openLessonPage(activity, next?.data?.lid)
                }
            }
            "lesson_view" -> {
                activity?.let {
                    ViewUtils.startActivityWithParam(
                        it,
                        "lid",
                        "${next?.data?.lid}",
                        UnitActivity::class.java
                    )
                }
                activity?.finish()
            }
            "home" -> {
                activity?.let {
                    // A level that is not numeric or is missing becomes -1; for example, "3" gives
                    // 3 and "abc" gives -1.
                    it.postEvent(UpdateLessonData(SubmitModel(next?.data?.level?.toIntOrNull() ?: -1)))
                }
                // Unlike the other branches, "home" does not finish the calling activity.
                activity?.let { ViewUtils.startActivity(it, MainActivity::class.java, false) }
            }
            "lesson_report" -> {
                // The report is looked up by the step's lid, with an empty string when it is
                // absent. The caller's lid and the step go to HttpResultHandler, which receives
                // the result.
                activity?.showLoadingDialog()
                val reportLid = next?.data?.lid ?: ""
                val callBack = HttpResultHandler(activity, next, lid)
                val params = ApiClient.buildAuthParams(true)
                params["lid"] = reportLid
                callBack.setApi("/v9/study/report")
                ApiClient.signParams(params)
                callBack.setParamsLog(params)
                ApiClient.subscribeObservable(
                    callBack,
                    ApiClient.getApiInterface().getStudyReport(params)
                )
            }
            else -> openLessonPage(activity, next?.data?.lid)
        }
        // Runs after every branch, including the asynchronous report request.
        studyNext = null
    }

    fun findAiItemId(): String? {
        AliyunLogger.logDebug("studyFadeIn", "showAiId " + (studyFadeIn?.let { it.toJson() } ?: "null"))
        if (!shouldShowStudyFadeIn()) {
            return null
        }
        // Returns the id of the item whose no equals studyFadeIn.no and whose type is "ai"; it
        // returns null when no item matches or the fade-in should not show.
        return studyFadeIn?.items?.firstOrNull { it.no == studyFadeIn?.no && it.type == "ai" }?.id
    }

    fun shouldShowStudyFadeIn(): Boolean {
        AliyunLogger.logDebug("studyFadeIn", "showStudyFadeIn:" + (studyFadeIn?.let { it.toJson() } ?: "null"))
        val type = studyFadeIn?.type
        // For example, type "2" with 3 items gives true, type "1" with 1 item gives false, and a
        // null studyFadeIn gives false.
        return (type == "1" || type == "2") && (studyFadeIn?.items?.size ?: 0) >= 2
    }

    fun fetchNextStudy(
        lid: String,
        skip: String,
        from: String,
        action: (StudyNext) -> Any?
    ) {
        // The lid is sent as both lid and coll_id; action is handed to TalkRequestCallback with
        // kind 9.
        val wrapper = TalkRequestCallback(lid, action, 9)
        val params = ApiClient.buildAuthParams(true)
        params["lid"] = lid
        params["coll_id"] = lid
        params["skip"] = skip
        params["from"] = from
        wrapper.setApi("/v9/study/next")
        ApiClient.signParams(params)
        wrapper.setParamsLog(params)
        ApiClient.subscribeObservable(wrapper, ApiClient.getApiInterface().getNextStudy(params))
    }

    fun continueStudyNext(activity: CylaZoBaseActivity?, lid: String? = "") {
        // Uses the stored step, so calling this twice without a new step takes the default branch
        // the second time.
        handleStudyNext(activity, studyNext, lid)
        studyNext = null
    }

    /** [continueStudyNext] for Java callers, which pass the compiled call's defaults mask as [flags]. */
    @JvmStatic
    fun continueStudyNext(activity: CylaZoBaseActivity?, lid: String?, flags: Int) = continueStudyNext(activity, lid)

    /** Loads the study fade-in of the lesson (/v9/study/fadein) into studyFadeIn (TalkRequestCallback kind 8). */
    fun pollFadeIn(lid: String, from: String) {
        val wrapper = TalkRequestCallback(8, lid, from)
        val params = ApiClient.buildAuthParams(true)
        params["lid"] = lid
        params["from"] = from
        wrapper.setApi("/v9/study/fadein")
        ApiClient.signParams(params)
        wrapper.setParamsLog(params)
        ApiClient.subscribeObservable(wrapper, ApiClient.getApiInterface().getStudyFadeIn(params))
    }
}
