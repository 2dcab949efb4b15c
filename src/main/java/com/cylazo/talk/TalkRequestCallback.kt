/*
 * Routes the results of many unrelated HTTP requests through one callback class, picking behaviour
 * by the integer `type` given at construction. Each branch of `end`, `error` and `success` casts
 * `target` and `from` to whatever that request needs: an activity, a view, a model, a file, a
 * bundle or a lambda. A caller must pair each type code with the matching argument types, or the
 * cast fails at runtime with a ClassCastException. `success` applies the payload, `error` either
 * falls back to the base handling or feeds a fallback value to the same continuation, and `end`
 * clears loading indicators or starts follow-up work.
 */
package com.cylazo.talk

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import com.cylazo.R
import com.cylazo.ai.util.DialogActionListener
import com.cylazo.api.BasisApi
import com.cylazo.api.HttpCallBack
import com.cylazo.api.TalkApi
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder as AppGlobals
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.guide.ActivityDismissListener
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.dbUserDataBean
import com.cylazo.event.SubmitVocabularyEvent
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.postEvent
import com.cylazo.ext.replaceAppName
import com.cylazo.ext.toJson2
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.TrackingTask
import com.cylazo.me.fragment.ShareDialogCallback
import com.cylazo.model.AdInfo
import com.cylazo.model.ChaoTrialPopup
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.DownloadFile
import com.cylazo.model.Lesson
import com.cylazo.model.ShareData
import com.cylazo.model.StudyFadeIn
import com.cylazo.model.StudyNext
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.model.UploadFile
import com.cylazo.model.User
import com.cylazo.model.VocabularySubmit
import com.cylazo.review.adapter.UploadResultCallback
import com.cylazo.setting.FeedBackActivity
import com.cylazo.setting.StudySettingActivity
import com.cylazo.talk.adapter.TalkFollowAdapter
import com.cylazo.talk.view.FollowListView
import com.cylazo.util.AdPopupManager
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.VocabularyResultActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.AiTimeOutDialogBinding
import app.binding2.FollowListBinding2 as FollowListBinding
import util.DensityUtils
import app.callback2.FeedBackCallback
import anim.HashUtil as Md5Util
import app.config.LessonHelper
import app.checkin.DialogDismissListener as DismissClickListener
import ui.ViewUtils
import java.io.File
import java.util.Locale
import org.json.JSONObject
import kotlin.text.toIntOrNull

/**
 * `type`, `target` and `from` are set once in the constructor and never reassigned, so an instance
 * takes the same branch in every callback it receives.
 */
class TalkRequestCallback : HttpCallBack<Any?> {
    /**
     * A type code with no branch in a method falls through to the `HttpCallBack` behaviour, except
     * in `success(t)`, where it does nothing.
     */
    val type: Int
    /**
     * Declared as `Any?` because its meaning differs per type, for example a chat activity for 0,
     * a `User` for 1, and a lambda for 7 and 10.
     */
    val target: Any?
    val from: Any?

    constructor(type: Int, target: CylaZoBaseActivity, from: Any?) : super(target) {
        this.type = type
        this.target = target
        this.from = from
    }

    /**
     * Only type 0 and unlisted types reach `super.end()`; the other listed types replace the base
     * cleanup with their own.
     */
    override fun end() {
        when(type) {
            0 -> {
                (target as QaChatActivity).binding.qaChatRefreshLayout.isRefreshing = false
                super.end()
            }
            // Stops the pull-to-refresh spinner and clears the view's `requesting` flag.
            2 -> {
                (from as FollowListBinding).followListRefreshLayout.isRefreshing = false
                (target as FollowListView).requesting = false
            }
            // Type 7 runs `from` here on completion, while its `success` runs `target`.
            7 -> {
                (from as () -> Unit).invoke()
            }
            5 -> {
                (target as LotteryShareActivity).dismissLoadingDialog()
            }
            4 -> {
                (target as VocabularyStudyActivity).dismissLoadingDialog()
            }
            12 -> {
                (target as StudySettingActivity).dismissLoadingDialog()
            }
            // Type 11 chains a second request: if a file was supplied it is uploaded with a
            // `FeedBackCallback`, otherwise the feedback is submitted straight away.
            11 -> {
                val file = from as File?
                if (file != null) {
                    BasisApi.uploadFile(file, FeedBackCallback(target as FeedBackActivity, 1))
                } else {
                    (target as FeedBackActivity).submitFeedback()
                }
            }
            else -> {
                super.end()
            }
        }
    }

    /**
     * Calls the no-argument base constructor, so no activity is passed to `HttpCallBack`.
     */
    constructor(type: Int, target: Any?, from: Any?) : super() {
        this.type = type
        this.target = target
        this.from = from
    }

    /**
     * The parameter order differs from the other constructors (target, lambda, type), and `null`
     * is passed to the base.
     */
    constructor(target: Any?, from: Function1<*, *>, type: Int) : super(null) {
        this.type = type
        this.target = target
        this.from = from
    }

    /**
     * The listed types turn a failure into the same continuation their `success` uses, so callers
     * resume either way.
     */
    override fun error(code: Int, msg: String) {
        when(type) {
            // Type 3 reports `true` to the same callback that `success` calls with `true` when no
            // ad data arrives.
            3 -> {
                (from as (Boolean) -> Unit).invoke(true)
            }
            // Type 4 still opens the result screen with request code 12 and finishes the study
            // screen on failure, but the bundle carries no "nextLesson".
            4 -> {
                from as Bundle
                ViewUtils.startActivityWithBundle(target as VocabularyStudyActivity, VocabularyResultActivity::class.java, from as Bundle, 12)
                (target as VocabularyStudyActivity).finish()
            }
            6 -> {
                (from as () -> Unit).invoke()
            }
            // `pendingNext` is cleared before the callback receives null, so stale next-lesson
            // data from an earlier success is not kept.
            9 -> {
                LessonHelper.pendingNext = null
                (from as (StudyNext?) -> Unit).invoke(null)
            }
            // Type 10 runs the base error handling and then the `target` lambda, so the caller
            // continues just as after a successful download.
            10 -> {
                super.error(code, msg)
                (target as () -> Unit).invoke()
            }
            else -> {
                super.error(code , msg)
            }
        }
    }

    /**
     * Paged variant of `success`; only type 2 uses the paging flag.
     */
    override fun success(t: Any?, hasMore: Boolean, code: Int) {
        when(type) {
            2 -> {
                val list = t as ArrayList<User>
                val view = target as FollowListView
                // Load-more follows `hasMore` first; an empty first page overrides this at the
                // next branch.
                view.loadMoreWrapper.setLoadMoreEnabled(hasMore)
                // `loaded` is false on the first page, so items are replaced; later pages are
                // appended.
                if (view.loaded) {
                    view.adapter.addItems(list)
                } else {
                    if (list.isEmpty()) view.loadMoreWrapper.setLoadMoreEnabled(false)
                    view.adapter.setItems(list)
                }
                // `loaded` mirrors `hasMore`, so once a page reports no more data, the next result
                // replaces the list instead of appending to it.
                view.loaded = hasMore
            }
            else -> {
                super.success(t, hasMore, code)
            }
        }
    }

    /**
     * Payload variant; `t` is cast per type, and unlisted types are ignored.
     */
    override fun success(t: Any?) {
        when(type) {
            0 -> {
                val list = t as ArrayList<ChatMessageModel>
                val session = from as TalkSessionGenerate?
                val activity = target as QaChatActivity
                val uploader = activity.ossUploader
                val adapter = activity.adapter
                // The message count before adding, used below to keep the reading position when
                // older history loads.
                val before = adapter.messages.size
                adapter.addMessages(list)
                // The intro message and the optional auto-sent image happen only on the first load
                // of a session.
                if (activity.isFirstLoad) {
                    activity.isFirstLoad = false
                    if (session?.is_auto != "1") {
                        adapter.addIntroMessage()
                    }
                    // The image is auto-sent only when the activity asks for it, a path exists,
                    // and the session's `auto_image` is "1".
                    if (activity.sendImageOnStart && activity.imagePath.length > 0 && session?.auto_image == "1") {
                        val imagePath = activity.imagePath
                        val action = TalkInvokeTask(0, activity, session)
                        val localId = com.alibaba.fastjson.parser.Builders.newLocalId("toString(...)")
                        val content = ChatMessageContent(image = imagePath)
                        // The image message is shown locally at once under a new local id, before
                        // any network call returns.
                        adapter.addMessage(
                            ChatMessageModel(
                                sessionId = activity.sessionId,
                                localId = localId,
                                content = content,
                                type = "image",
                                fromUser = adapter.currentUser
                            )
                        )
                        val json = JSONObject()
                        // The remote file name is the lowercase MD5 of the local path, a dot, and
                        // a segment taken from the path split on dots.
                        val fileName = Md5Util.md5(imagePath).lowercase(Locale.ROOT) + "." +
                            androidx.camera.camera2.pipe.StringUtil.itemFromEnd(1, imagePath.split("."))
                        val path = androidx.camera.camera2.pipe.StringUtil.concat(uploader.stsToken?.talkPath, fileName)
                        json.put("content", "${uploader.stsToken?.prefix}$path")
                        // The message carries the final remote URL, built from the STS token and
                        // the MD5 name, so it can be sent before the upload at the next line
                        // starts.
                        TalkApi.sendMessage(activity.sessionId, 0L, json.toString(), "0", "image", null, "0", null, null, null, MessageSendCallback(action, 4), 1408)
                        uploader.upload(imagePath, UploadResultCallback(1), false)
                        activity.binding.qaChatRecyclerView.smoothScrollToPosition(adapter.messages.size)
                        // Hides the soft keyboard so the newly sent image stays visible.
                        val inputManager = activity.getSystemService("input_method") as InputMethodManager
                        inputManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                    } else {
                        // Without an auto-sent image, the activity gets the session to continue
                        // its own setup.
                        activity.onSessionLoaded(session)
                    }
                    activity.binding.qaChatRecyclerView.smoothScrollToPosition(adapter.messages.size)
                    // An empty history leaves `markLastReply` uncalled.
                    if (list.isNotEmpty()) {
                        // newest message that was not sent by the current user
                        val lastReply = list.lastOrNull {
                            // `lastOrNull` scans from the newest message back and returns the
                            // first whose sender uid differs from the stored uid.
                            val fromUid = it.fromUser?.uid
                            // Refills an empty cached uid from preferences inside the predicate,
                            // so the comparison never runs against an empty value twice.
                            if (AppPrefs.uid.length == 0) {
                                AppPrefs.uid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                            }
                            fromUid != AppPrefs.uid
                        }
                        activity.markLastReply(lastReply?.id)
                    }
                } else {
                    // Scrolls to size minus `before`: with 20 shown and 10 older loaded, it
                    // scrolls to position 10.
                    activity.binding.qaChatRecyclerView.scrollToPosition(adapter.messages.size - before)
                }
                // Also cleared in `end` for type 0, so the spinner stops even if `end` is skipped.
                activity.binding.qaChatRefreshLayout.isRefreshing = false
            }
            // Type 1 toggles the follow state locally; the server result itself is not read.
            1 -> {
                val obj = target as User
                // A missing or non-numeric fan count is treated as 0.
                var fans = obj.fans?.toIntOrNull() ?: 0
                if (obj.followed == null || obj.followed != 1) {
                    obj.followed = 1
                    fans++
                } else {
                    obj.followed = 0
                    fans--
                }
                // Clamped at zero: unfollowing with "0" fans gives -1, which is stored as "0".
                obj.fans = (if(fans>=0) fans else 0).toString()
                (from as TalkFollowAdapter).notifyDataSetChanged()
            }
            // The ad is stored globally before deciding; the callback gets `false` when an ad is
            // shown and `true` when there is nothing to show.
            3 -> {
                val info = t as AdInfo
                val callback = from as (Boolean) -> Unit
                AdPopupManager.currentAd = info
                AdPopupManager.adShowCount = info.showCount ?: 0
                if (!info.data.isNullOrEmpty()) {
                    (target as ((AdInfo) -> Unit)?)?.invoke(info)
                    callback(false)
                } else {
                    callback(true)
                }
            }
            // Type 5 shares the local image file `from` with the server-provided link, or an empty
            // link if none is returned.
            5 -> {
                val share = from as File
                val share_data = t as ShareData
                val activity = target as LotteryShareActivity
                var url = share_data.link ?: ""
                VocabularyCache.shareLink = ""
                val title = activity.getString(R.string.share_msg_invite).replaceAppName()
                val default = BitmapFactory.decodeFile(share.absolutePath)
                val dialog = AppPrefs.showShareDialog(
                    activity,
                    true,
                    null,
                    androidx.compose.ui.text.ShareChannelCallback(default, activity, share, title, url, 5),
                    ShareDialogCallback(9)
                )
                // Dismissing the share dialog is handed to a listener bound to the activity.
                val callback = ActivityDismissListener(activity, 3)
                dialog.setOnDismissListener(callback)
            }
            6 -> {
                t as ChaoTrialPopup
                // Any status other than 1 skips the dialog and runs the `from` continuation
                // instead.
                if (t.status != 1) {
                    (from as () -> Unit).invoke()
                    return
                }
                val activity = target as MainActivity
                val binding = AiTimeOutDialogBinding.inflate(LayoutInflater.from(activity), null, false)
                val dialog = Dialog(activity)
                // The discount badge is styled only when there is text to show.
                if (!t.discount_text.isNullOrEmpty()) {
                    val discountTextView = binding.aiTimeOutDiscountView
                    ViewUtils.showText(discountTextView, t.discount_text)
                    val colors = intArrayOf(Color.parseColor("#1BECE9"), Color.parseColor("#3796FF"))
                    val radius = DensityUtils.dp(activity, 9).toFloat()
                    val discountBackground = GradientDrawable()
                    discountBackground.setColors(colors)
                    discountBackground.setGradientType(0)
                    discountBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                    // `GradientDrawable` takes eight values, an x and y radius for each of the
                    // four corners, so all corners get 9dp.
                    discountBackground.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
                    discountTextView.background = discountBackground
                }
                binding.aiTimeOutTitleView.text = t.title ?: ""
                binding.aiTimeOutContentView.text = t.content ?: ""
                binding.aiTimeOutUpdateMsgView.text = t.`continue` ?: ""
                // The update button gets a dark fill with 13dp rounded corners.
                val updateRadius = DensityUtils.dp(activity, 13)
                val updateBackground = com.huawei.hms.adapter.PrefsHelper.createDrawable("#090E13", "color")
                updateBackground.setColor(Color.parseColor("#090E13"))
                updateBackground.setCornerRadius(updateRadius.toFloat())
                binding.aiTimeOutUpdateView.background = updateBackground
                binding.aiTimeOutUpdateView.setOnClickListener(DialogActionListener(0, dialog, activity))
                binding.aiTimeOutGiveUpView.text = t.cancel ?: ""
                binding.aiTimeOutGiveUpView.setOnClickListener(androidx.media3.ui.u_2(1, binding, t, activity, dialog))
                binding.aiTimeOutCloseView.setOnClickListener(DismissClickListener(dialog, 4))
                DialogUtil.setupDialog(activity, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, 80, false)
                // Avoids showing a window over an activity that is finishing or already destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            7 -> {
                (target as () -> Unit).invoke()
            }
            // Unlike its error path, type 4 forwards the next lesson to the result screen under
            // "nextLesson" when the server sends one.
            4 -> {
                from as Bundle
                val result = t as VocabularySubmit
                val activity = target as VocabularyStudyActivity
                // The event is posted before the screen finishes.
                activity.postEvent(SubmitVocabularyEvent())
                result.next?.let { (from as Bundle).putSerializable("nextLesson", it) }
                ViewUtils.startActivityWithBundle(activity, VocabularyResultActivity::class.java, from as Bundle, 12)
                activity.finish()
            }
            8 -> {
                val result = t as StudyFadeIn
                // Stored globally for later lesson screens; nothing is invoked.
                LessonHelper.fadeInData = result
                AliyunLogger.logDebug("studyFadeIn", "获取到FadeIn:${target} from=${from} ${result.toJson2()}")
            }
            9 -> {
                val result = t as StudyNext
                AliyunLogger.logDebug("studyFadeIn", "获取到FadeIn:${target} ${result.toJson2()}")
                // Stored before the callback runs, so code the callback triggers can already read
                // it.
                LessonHelper.pendingNext = result
                (from as (StudyNext) -> Unit).invoke(result)
            }
            10 -> {
                val courseData = t as Lesson
                val onCall: () -> Unit = target as () -> Unit
                val datas = courseData.collections
                val download = from as DownloadFile
                when {
                    // Only a lesson with a non-empty collection is saved; otherwise the
                    // continuation runs without touching the database.
                    datas != null && !datas.isEmpty() -> {
                        val entity = download.bean
                        entity?.run {
                            // Inside `run`, `type` resolves to the entity's property, not this
                            // callback's `val type`.
                            type = download.type
                            dataVer = download.dataVer
                            data = courseData.toJson2()
                            // `insertOrReplace` overwrites any stored row with the same key, so a
                            // newer data version replaces the old one.
                            AppGlobals.getApp().daoSession.lessonBeanDao.insertOrReplace(entity)
                        }
                        try {
                            // After fresh content is saved, the user's stored data for this lesson
                            // id is deleted, each entry's results before the entry itself.
                            dbUserDataBean(courseData.id.toString())?.apply {
                                data?.forEach {
                                    it.result?.forEach {
                                        dbDeleteUserResult(it)
                                    }
                                    dbDeleteUserData(it)
                                }
                            }
                        } catch (e: Exception) {
                            // Failures here are only printed, so `onCall` still runs.
                            e.printStackTrace()
                        }
                        onCall()
                    }
                    else -> onCall()
                }
            }
            11 -> {
                // Type 11 records the uploaded file URL on the feedback screen, whose `end` branch
                // starts the upload or submits the feedback.
                val data = t as UploadFile
                (target as FeedBackActivity).uploadUrl = data.url
            }
            12 -> {
                val callback = TrackingTask(from as String, 2)
                val config = LauncherIconUtil.config
                // A cached config is used unless it is missing or marked expired; otherwise the
                // config is fetched from "/v1/user/app-config".
                if (config != null && !LauncherIconUtil.expired) {
                    callback.invoke(config)
                } else {
                    val apiCallBack = ApiCallBack(callback, 0)
                    com.huawei.hms.adapter.PrefsHelper.subscribe(com.huawei.hms.adapter.PrefsHelper.userAppConfigRequest(true, apiCallBack, "/v1/user/app-config"), apiCallBack)
                }
                (target as StudySettingActivity).updateViews()
            }
            else -> {
            }
        }
    }
}
