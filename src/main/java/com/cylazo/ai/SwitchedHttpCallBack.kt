/*
 * Routes the results of many unrelated HTTP requests through one HttpCallBack subclass. The
 * integer caseId chosen at construction decides which cast and which screen update runs inside
 * each of end, success, show and error. The target and payload fields carry whatever that case
 * needs, such as an activity, view, fragment, model, string or callback. Each branch casts them to
 * the type it expects, so a caller must pair a caseId with matching object types or the cast
 * throws ClassCastException. Ids not listed in end, show or error fall back to the base class,
 * while success sends any id outside 0 to 28 to its final prompt-list branch.
 */
package com.cylazo.ai

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.checkin.ClockDialogs
import com.cylazo.R
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.ailesson.view.AiRecordTextStatusView
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.CharacterMainActivity
import com.cylazo.character.LessonViewBuilder
import com.cylazo.course.TextBookActivity
import com.cylazo.course.template.ActionDispatcher
import com.cylazo.course.template.SwitchCallback
import com.cylazo.course.template.guide.ClickActionListener
import com.cylazo.course.template.guide.RecordGuideView
import com.cylazo.course.template.guide.ShareOptionListener
import com.cylazo.course.view.LoadingView
import com.cylazo.course.view.TranslationLayout
import com.cylazo.db.DBCachePageUtil
import com.cylazo.db.dbDeletePinYinResult
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.bean.LevelTestDataBean
import com.cylazo.db.bean.PinYinRecordBean
import com.cylazo.db.bean.UserDataBean
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.encourage.EncourageActivity
import com.cylazo.event.SubmitReviewEvent
import com.cylazo.event.UpdateLessonData
import com.cylazo.event.UpdatePinYinData
import com.cylazo.ext.AppUtils
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson
import com.cylazo.main.fragment.MainTabFragment
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.me.CheckInHistoryActivity
import com.cylazo.me.LoginBaseActivity
import com.cylazo.me.LoginTypeActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.me.vip.adapter.ExchangeGiftAdapter
import com.cylazo.model.AiConfig
import com.cylazo.model.AiRecognitionConfig
import com.cylazo.model.AiRecognitionSubmit
import com.cylazo.model.AiSessionPrompt
import com.cylazo.model.AiWenda
import com.cylazo.model.CharacterLessons
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ClockIndex
import com.cylazo.model.ClockInfo
import com.cylazo.model.Essay
import com.cylazo.model.ExchangeModel
import com.cylazo.model.ExchangeSuccessModel
import com.cylazo.model.ExternalPaymentCreate
import com.cylazo.model.ExternalPaymentItem
import com.cylazo.model.LanguageTranslation
import com.cylazo.model.LessonLoading
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.OauthData
import com.cylazo.model.ShareData
import com.cylazo.model.SubmitModel
import com.cylazo.model.User
import com.cylazo.model.UserBaseConfig
import com.cylazo.model.VisitorEntryModel
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.sparring.adapter.SparringTipsAdapter
import com.cylazo.talk.QAPushActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.QaChatUiCallback
import com.cylazo.talk.TalkActionClickListener
import com.cylazo.talk.adapter.ChatAssistAdapter
import com.cylazo.talk.fragment.TalkFragmentCallback
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import app.binding2.TranslationTextBinding as LayoutTranslationTextBinding
import app.binding2.LoginTypeBinding2 as LoginTypeBinding
import util.dpToPx as toPx
import kotlin.jvm.internal.Ref
import app.ui3.setTextOrHide as bindText
import app.ui3.setTextOrHide as fillText
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import ui.showToast
import ui.openActivity as startActivityForResult

/**
 * One HTTP callback shared by many screens; [caseId] selects which screen's handling runs.
 */
class SwitchedHttpCallBack : HttpCallBack<Any> {

    /**
     * Read by every override. In success, ids 0 to 28 have their own branches and any other value
     * reaches the final else branch; end, show and error list only some ids.
     */
    val caseId: Int
    /**
     * Its runtime type depends on caseId, for example an activity in case 2, a String in case 11
     * or a SwitchCallback in case 20. Some cases keep their activity in payload instead, so check
     * each branch before reusing an id.
     */
    val target: Any?
    val payload: Any?

    constructor(caseId: Int, activity: CylaZoBaseActivity?, payload: Any?) : super(activity) {
        // Stores the activity as target and also hands it to the base constructor. Cases whose
        // branches cast target to an activity type can use this form.
        this.caseId = caseId
        this.target = activity
        this.payload = payload
    }

    /**
     * Form for callers with nothing to give the base constructor. Here target may be any object,
     * including a view, fragment, string, list or callback.
     */
    constructor(caseId: Int, target: Any?, payload: Any?) : super() {
        this.caseId = caseId
        this.target = target
        this.payload = payload
    }

    /**
     * Fixed to case 13, with the translation layout as target and the animator as payload. end
     * then cancels the animator, while success fills the layout and error resets it.
     */
    constructor(layout: TranslationLayout?, animator: ObjectAnimator?, context: Context?) : super(context) {
        this.caseId = 13
        this.target = layout
        this.payload = animator
    }

    /**
     * Per-case cleanup hook. A listed id replaces the base behaviour entirely, because none of
     * these branches calls super.end(); any other id runs only super.end().
     */
    override fun end() {
        when (caseId) {
            0 -> (payload as AiEssayDetailActivity).dismissLoadingDialog()
            // Hides the record view's loading indicator. The case 4 success branch shows the
            // translated text and the button.
            4 -> (target as AiRecordTextStatusView).binding.aiLessonRecordLoadingView.hide()
            13 -> (payload as ObjectAnimator).cancel()
            14 -> (target as DiscoverStudyActivity).dismissLoadingDialog()
            17 -> (payload as TalkFragmentCallback).invoke()
            // For case 18, only swipe-back is turned off here. The list update itself happens in
            // success.
            18 -> (target as CheckInHistoryActivity).isSwipeBackEnabled = false
            19 -> (target as LoginBaseActivity).let { activity ->
                activity.isSwipeBackEnabled = false
                activity.dismissLoadingDialog()
                // The user config request starts only after the loading dialog has been dismissed.
                activity.requestUserConfig()
            }
            // In case 20 the login activity sits in payload, while target holds the SwitchCallback
            // that success calls with the config.
            20 -> (payload as LoginBaseActivity).requesting = false
            // ReviewCourseActivity comes from payload here. The case 26 success branch reads
            // target as a UserDataBean instead.
            26 -> (payload as ReviewCourseActivity).postEvent(SubmitReviewEvent())
            27 -> (payload as SparringChatActivity).apply {
                // Hides the tips progress view. Success for case 27 then shows the tips list, and
                // error shows the error view.
                binding.recordingTipsProgressView.hide()
            }
            else -> super.end()
        }
    }

    /**
     * data is also typed by caseId, so every branch casts it first. A wrong pairing surfaces as
     * ClassCastException inside this callback.
     */
    override fun success(data: Any) {
        when (caseId) {
            0 -> {
                val res = data as ChatMessageContent
                (target as Essay).apply {
                    // The revised translation is written onto the Essay model in target and also
                    // shown in the activity from payload, so both stay in step.
                    revised_translation = res.translation
                }
                (payload as AiEssayDetailActivity).apply {
                    binding.aiRevisedTrView.bindText(res.translation)
                }
            }
            // target is itself invoked as a function with the recognition result.
            1 -> (target as ImageRecognitionResultHandler)(data as AiRecognitionSubmit)
            2 -> {
                val res = data as AiRecognitionConfig
                val user = payload as User
                val activity = target as AiImageRecognitionActivity
                // When the response leaves out a size, the defaults are 500 for width and 800 for
                // height.
                activity.imageWidth = res.image_width ?: 500
                activity.imageHeight = res.image_height ?: 800
                // The free-count banner is hidden only for a user with is_chao 1 when strategy is
                // not 1. Otherwise it shows only when free_num is above 0. For example, is_chao 1,
                // strategy 1 and free_num 3 shows the formatted 3, while free_num null counts as 0
                // and hides it.
                if (user.is_chao == 1 && res.strategy != 1) {
                    activity.binding.freeNumLayout.hide()
                } else {
                    val num = res.free_num ?: 0
                    if (num > 0) {
                        activity.binding.freeNumView.text =
                            String.format(activity.getString(R.string.free_num_format2), num)
                        activity.binding.freeNumLayout.show()
                    } else {
                        activity.binding.freeNumLayout.hide()
                    }
                }
            }
            3 -> {
                val res = data as LessonWordGrammarEntity
                val activity = payload as AiImageRecognitionDetailActivity
                val word = target as LessonWordGrammarEntity

                // 更新数据
                if (word.pinyin.isNullOrEmpty()) {
                    // Each field is filled only when the word lacks it, so values already on the
                    // word are not overwritten by the response.
                    word.pinyin = res.pinyin
                }
                if (word.translation?.text.isNullOrEmpty()) {
                    res.translation?.text?.let {
                        if (it.isNotEmpty()) {
                            word.translation = res.translation
                            // The adapter is told about the word only when a non-empty translation
                            // was actually copied in.
                            activity.wordAdapter.updateWordData(word)
                        }
                    }
                }
                if (word.sentences.isNullOrEmpty()) {
                    if (!res.sentences.isNullOrEmpty()) {
                        word.sentences = res.sentences
                    }
                }

                // 更新UI显示
                if (activity.currentWord == word) {
                    // Only the word currently on screen is redrawn. If it still has no sentences,
                    // AiBackgroundTask case 2 is scheduled for it after 3000 ms and the display is
                    // not updated now.
                    if (word.sentences.isNullOrEmpty()) {
                        nextAction(3000L, AiBackgroundTask(2, activity, word))
                    } else {
                        activity.updateWord(word, false)
                    }
                }
            }
            4 -> {
                val res = data as ChatMessageContent
                (target as AiRecordTextStatusView).apply {
                    // The payload string is both the cache key and the text shown in the
                    // other-language view. A missing participle is stored as an empty string.
                    translationCache[payload as String] = res
                    participle = res.participle ?: ""
                    binding.aiLessonRecordTextTrFlowLayout.setData(fontSize, res.participle, res.pinyin)
                    binding.aiLessonRecordTextTrFlowLayout.setTextColor(defaultTextColor, true)
                    binding.aiLessonRecordTextTrFlowLayout.show()
                    binding.aiLessonRecordTextOtherLangView.bindText(payload as String)
                    binding.aiLessonRecordBtnView.show()
                }
            }
            5 -> {
                // A null action becomes an empty URL before routing, paired with the payment value
                // from the payload item.
                val url = (data as ExternalPaymentCreate).action.orEmpty()
                AppUtils.routeUriDefaultFrom(
                    url,
                    target as CylaZoBaseActivity,
                    (payload as ExternalPaymentItem).payment,
                )
            }
            6 -> {
                val history = payload as PinYinRecordBean
                // Child rows are deleted before their parents: each item's results first, then the
                // item, then the record itself. Only after that is UpdatePinYinData posted.
                history.data.forEach { item ->
                    item.result.forEach {
                        it.dbDeletePinYinResult()
                    }
                    item.delete()
                }
                history.delete()
                (target as CylaZoBaseActivity).postEvent(UpdatePinYinData())
            }
            7 -> {
                val res = data as SubmitModel
                // The local level-test record in payload is deleted before UpdateLessonData
                // carries the server response to listeners.
                AppContextHolder.get().daoSession.levelTestDataBeanDao.delete(payload as LevelTestDataBean)
                (target as CylaZoBaseActivity).postEvent(UpdateLessonData(res))
            }
            8 -> {
                val res = data as ArrayList<Any>
                val sub = payload as View?
                if (res.isNotEmpty()) {
                    sub?.show()
                    sub?.setOnClickListener(ActionClickListener(7, res, target as CylaZoBaseActivity))
                }
            }
            9 -> {
                val res = data as CharacterLessons
                val activity = target as CharacterMainActivity
                (payload as String?)?.let { activity.themeColor = it }
                VocabularyCache.characterLessons = res
                // The IntRef starts at 0 and is handed to LessonViewBuilder together with sizes
                // converted from 80, 60, 100 and 2 dp.
                val viewWidth = Ref.IntRef()
                val textSize = activity.toPx(80)
                val textSize2 = activity.toPx(60)
                val lineHeight = activity.toPx(100)
                val span = activity.toPx(2)
                val bg = AppPrefs.createDefaultGradientLayerDrawable(
                    Color.WHITE,
                    Color.WHITE,
                    Color.parseColor(payload as String? ?: activity.themeColor),
                    lineHeight,
                    span,
                    8
                )
                // post queues the builder on the view's message queue, so it runs later on the UI
                // thread rather than inside this callback.
                activity.binding.itemsLayout.post(
                    LessonViewBuilder(
                        res,
                        activity,
                        bg,
                        lineHeight,
                        viewWidth,
                        textSize,
                        textSize2,
                        0
                    )
                )
            }
            10 -> {
                val res = data as ArrayList<LessonWordGrammarEntity>
                (target as TextBookActivity).apply {
                    // When the activity has no adapter yet, the response and the payload records
                    // string are dropped.
                    adapter?.let {
                        it.dataList = res
                        it.records = payload as String
                        it.refresh()
                    }
                }
            }
            11 -> {
                val res = data as ShareData
                val audio = target as String
                val view = payload as RecordGuideView
                // The audio string from target is attached to the share data. The two Ref holders
                // are shared by the share listener and the click listener, so both see the same
                // file and bitmap.
                res.audio = audio
                val ref = Ref.ObjectRef<java.io.File?>()
                val otherRef = Ref.ObjectRef<android.graphics.Bitmap?>()
                (view.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
                AppPrefs.showShareDialog(
                    view.context,
                    true,
                    res,
                    ShareOptionListener(otherRef, view, ref),
                    ClickActionListener(2, ref, otherRef)
                )
            }
            12 -> {
                val res = data as LessonLoading
                val msg = payload as String?
                (target as LoadingView).apply {
                    // The model is always applied, but the payload message is set only while the
                    // view is visible. Case 12 in error follows the same visibility rule.
                    setModel(res)
                    if (visibility == View.VISIBLE) {
                        setMessage(msg)
                    }
                }
            }
            13 -> {
                val res = data as LanguageTranslation
                (target as TranslationLayout).run {
                    // count goes up on every successful translation.
                    count++
                    binding.apply {
                        // Old lines are removed first, so repeated successes do not stack
                        // translations. Null entries in the list are skipped.
                        translationList.removeAllViews()
                        res.translation?.forEach {
                            it?.run {
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // Inside this run block, gravity resolves to the
                                // TranslationLayout's own property, so every line takes the
                                // layout's gravity.
                                params.gravity = gravity
                                LayoutTranslationTextBinding.inflate(
                                    LayoutInflater.from(translationList.context),
                                    translationList,
                                    false
                                ).apply {
                                    translationList.addView(root)
                                    root.layoutParams = params
                                    translationTextView.text = it
                                    root.requestLayout()
                                }
                            }
                        }
                        translationContent.show()
                        translationLoading.hide()
                        // The callback gets true here and false from the case 13 error branch.
                        callback?.invoke(true)
                    }
                }
            }
            // Success and error both open FeedBackActivity with the payload bundle and request
            // code 12.
            14 -> (target as DiscoverStudyActivity).startActivityForResult(
                FeedBackActivity::class.java,
                payload as Bundle,
                12
            )
            15 -> {
                val model = data as ClockInfo
                val monkeyMeal = payload as String
                val activity = target as EncourageActivity
                // The payload string is passed on in the object built for the dialog, alongside
                // the activity's checkInExtra.
                activity.showCheckInDialog(
                    model,
                    activity.checkInExtra,
                    com.fasterxml.jackson.databind.introspect.h0_2(29, activity, monkeyMeal)
                )
            }
            16 -> {
                val response = data as ArrayList<*>
                val language = target as String
                // The response is cached as JSON under the offLineIndex page and the target
                // language before the callback receives the same list.
                DBCachePageUtil.saveOrReplaceCachePage("offLineIndex", language, response.toJson())
                (payload as SwitchCallback)(response)
            }
            // Case 17 only triggers a profile fetch here. Its end branch invokes the
            // TalkFragmentCallback from payload.
            17 -> UserSync.fetchProfile(target as MainTabFragment)
            18 -> {
                val model = data as ClockIndex
                val lastDate = payload as String
                val activity = target as CheckInHistoryActivity

                // minTime is multiplied by 1000 before formatting. The formatted text and payload
                // lastDate are both parsed with toInt, so a dateFormat producing non-digits throws
                // NumberFormatException. Loading more stays enabled while lastDate is numerically
                // greater than the formatted minTime.
                val formatDate = activity.dateFormat.format(model.minTime * 1000)
                val format = formatDate.toInt()
                activity.loadMoreWrapper.setLoadMoreEnabled(lastDate.toInt() > format)
                model.items.forEach {
                    // Durations are keyed by date, so a repeated date overwrites the earlier
                    // value.
                    activity.adapter.durations[it.date] = it.duration
                }
                // total grows by pageSize for each page, whatever the number of items returned.
                activity.adapter.total += activity.pageSize
                activity.adapter.refresh()
            }
            // The dispatcher in payload is passed as the completion function for saving the user.
            19 -> AppPrefs.saveUserInfo(data as User, (payload as ActionDispatcher)::invoke)
            20 -> (target as SwitchCallback)(data as UserBaseConfig)
            21 -> {
                val res = data as ArrayList<OauthData>
                val activity = target as LoginTypeActivity
                val text = payload as String
                // Only providers with a non-empty type that appears in the activity's oauthTypes
                // get a row. Each row is inflated into contentLayout.
                res.filter {
                    !it.type.isNullOrEmpty() && activity.oauthTypes.contains(it.type)
                }.forEach {
                    LoginTypeBinding.inflate(
                        LayoutInflater.from(activity.binding.contentLayout.context),
                        activity.binding.contentLayout,
                        false
                    ).run {
                        activity.binding.contentLayout.addView(root)
                        // The cached night-mode flag wins. When it is null, the stored nightSwitch
                        // value is read with false as its default, and the flag picks the
                        // background colour.
                        val isNightMode = AppPrefs.nightModeCache
                            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                        val currentColor = if (isNightMode) "#303132" else "#F5F6F7"
                        val radius = activity.toPx(13)
                        val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(currentColor, "color")
                        com.huawei.hms.adapter.PrefsHelper.setRoundBackground(currentColor, drawable, radius, loginTypeItemView, drawable)
                        loginTypeIconView.loadImage(it.icon, 0, 0)
                        // payload is a format string that receives the provider name, with null
                        // names becoming empty.
                        loginTypeTextView.text = String.format(text, it.name.orEmpty())
                        loginTypeItemView.setOnClickListener(ClickDispatchListener(16, activity, it))
                    }
                }
                // The layout is shown even when no provider passed the filter. The case 21 error
                // branch shows it too.
                activity.showOauthLayout()
            }
            22 -> {
                val switchCallback = target as SwitchCallback
                val res = data as VisitorEntryModel
                val user = payload as LoginTypeActivity
                // An empty or null user list hides the visitor entry and reports false. Otherwise
                // the first user fills the entry and true is reported.
                if (res.users.isNullOrEmpty()) {
                    user.binding.visitorLayout.hide()
                    switchCallback.invoke(false)
                } else {
                    res.users?.getOrNull(0)?.let {
                        user.binding.apply {
                            visitorAvatar.loadUserAvatar(it.avatar)
                            visitorName.bindText(it.nickname)
                            visitorLayout.setOnClickListener(ClickDispatchListener(17, user, it))
                            visitorLayout.show()
                        }
                    }
                    switchCallback.invoke(true)
                }
            }
            23 -> {
                val activity = target as UserDataActivity
                // Toggles the follow state. A fans string that is null or not numeric counts as 0,
                // and the count is clamped at 0. For example, fans "0" with followed 1 becomes -1
                // and then 0.
                var fans = activity.user?.fans?.toIntOrNull() ?: 0
                if (activity.user?.followed == 1) {
                    activity.user?.followed = 0
                    fans--
                } else {
                    activity.user?.followed = 1
                    fans++
                }
                if (fans < 0) fans = 0
                activity.user?.fans = "$fans"
                // The counts are changed on activity.user, but the redraw is passed the User from
                // payload.
                activity.refreshUser(payload as User)
            }
            24 -> {
                val res = data as ExchangeModel
                val activity = payload as CoinFragment
                val context = target as Context
                // Analytics events fire when any listed item has type 2 or type 3, one event for
                // each type found.
                val adapter = ExchangeGiftAdapter(context, res.list)

                if (res.list?.filter { it.type == 2 }?.isNotEmpty() == true) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "redeemMonkeyCoins_firstshare")
                }
                if (res.list?.filter { it.type == 3 }?.isNotEmpty() == true) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "redeemMonkeyCoins_firstredeem")
                }

                adapter.exchangeHandler = com.google.common.util.concurrent.c0_2(activity, 9, context, res)
                activity.binding.recyclerView.adapter = adapter
                activity.binding.coinView.text = res.coin.toString()
                // The rule button is shown and wired only when a rule exists. Otherwise its
                // visibility is left as it was.
                res.rule?.let {
                    activity.binding.ruleView.show()
                    activity.binding.ruleView.setOnClickListener(SwitchClickListener(activity, 20, context, it))
                }
            }
            25 -> {
                val exchangeSuccessModel = data as ExchangeSuccessModel
                val activity = target as CoinFragment
                // The payload string, when present, becomes the suffix of the logged event name.
                activity.showExchangeSuccess(exchangeSuccessModel, false)
                (payload as String?)?.let {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "redeemMonkeyCoins_success_${it}")
                }
            }
            26 -> {
                // Despite its name, this value is the UserDataBean from target. When it is null
                // nothing is deleted; otherwise results go before their data rows, then the bean
                // itself.
                val exchangeSuccessModel = target as UserDataBean?
                exchangeSuccessModel?.data?.forEach { item ->
                    item.result.forEach {
                        it.dbDeleteUserResult()
                    }
                    item.dbDeleteUserData()
                }
                exchangeSuccessModel?.delete()
            }
            27 -> {
                val list = data as ArrayList<com.cylazo.model.TalkSessionTips>
                val key = target as String
                val activity = payload as SparringChatActivity
                // An empty key skips caching, but the tips are still shown.
                if (key.isNotEmpty()) {
                    activity.tipsCache[key] = list
                }
                activity.binding.apply {
                    recordingTipsRecyclerView.adapter = SparringTipsAdapter(list, 1)
                    recordingTipsRecyclerView.show()
                }
            }
            28 -> {
                val aiWenda = data as AiWenda
                val activity = target as QAPushActivity
                val config = payload as AiConfig
                // The AI view and its animation both follow show_wenda_ai being exactly the string
                // "1".
                activity.binding.qaPushAiView.setVisible(config.show_wenda_ai == "1")
                activity.binding.aiPushAnimation.setVisible(config.show_wenda_ai == "1")
                activity.aiWenda = aiWenda

                // When AI is off, the click button is shown and the switch unchecked. When AI is
                // on, only the click button is hidden.
                if (activity.isAiEnabled()) {
                    activity.binding.qaPushAiSwitchClickButton.hide()
                } else {
                    activity.binding.qaPushAiSwitchClickButton.show()
                    activity.binding.qaPushAiSwitchButton.isChecked = false
                }

                // 邀请信息
                val radius = activity.toPx(8)
                val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#1A19B0F8", "color")
                com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#1A19B0F8", drawable, radius, activity.binding.aiWendaInfoLayout, drawable)
                // Null counts are read as 0, and the invite count must lie between 0 and the
                // bought count. For example, invite 2 with buy 5 passes, while invite 6 with buy 5
                // hides the info layout.
                val isInviteNumInRange = (aiWenda.ai_wenda_invite_num ?: 0) >= 0 &&
                    (aiWenda.ai_wenda_invite_num ?: 0) <= (aiWenda.ai_wenda_buy_num ?: 0)
                if (isInviteNumInRange){
                    // Integer division by 3600 truncates, so 5400 gives 1.
                    val aiWendaInviteTime = ((aiWenda.ai_wenda_invite_time ?: 0L) / 3600).toInt()
                    val aiWendaInviteNum = aiWenda.ai_wenda_invite_num ?: 0
                    // Users with is_chao "1" see the first message only when chao_num is 0 or
                    // less, null counting as 0. Everyone else sees the second message.
                    if (aiWenda.is_chao == "1") {
                        if ((aiWenda.chao_num?:0) <= 0){
                            activity.binding.aiWendaInfoMessageView.fillText(
                                String.format(
                                    activity.getString(R.string.ai_wenda_msg1),
                                    aiWendaInviteTime,
                                    aiWendaInviteNum
                                )
                            )
                            activity.binding.aiWendaInfoLayout.show()
                        }else{
                            activity.binding.aiWendaInfoLayout.hide()
                        }
                    } else {
                        activity.binding.aiWendaInfoMessageView.fillText(
                            String.format(
                                activity.getString(R.string.ai_wenda_msg2),
                                aiWendaInviteTime,
                                aiWendaInviteNum
                            )
                        )
                        activity.binding.aiWendaInfoLayout.show()
                    }
                    // The listener is attached whenever the count is in range, including when the
                    // layout was just hidden.
                    activity.binding.aiWendaInfoLayout.setOnClickListener(
                        TalkActionClickListener(
                            1,
                            aiWenda,
                            activity
                        )
                    )
                }else{
                    activity.binding.aiWendaInfoLayout.hide()
                }

            }
            else -> {
                // Fallback for every id not matched above. The fixed strings from target come
                // first, then the returned prompts, with null prompts becoming empty strings, and
                // an empty response adds nothing.
                val list = data as ArrayList<AiSessionPrompt>
                val activity = payload as QaChatActivity
                val list2 = ArrayList<Any>()
                list2.addAll(target as ArrayList<String>)
                list.takeIf { it.isNotEmpty() }
                    ?.map { it.prompt ?: "" }
                    ?.let {
                        list2.addAll(it)
                    }
                activity.binding.qaChatAssistRecyclerView.apply {
                    show()
                    adapter = ChatAssistAdapter(list2, false, QaChatUiCallback(activity, 5))
                }
            }
        }
    }

    /**
     * Only cases 19 and 25 replace the base message display; all other ids use super.show.
     */
    override fun show(code: Int, msg: String) {
        when (caseId) {
            19 -> {
                val activity = (target as LoginBaseActivity)
                activity.dismissLoadingDialog()
                // The dialog is dismissed before the toast dialog is stored in loadingDialog3.
                activity.loadingDialog3 = DialogUtil.showToast(activity, msg)
            }
            // A fragment without a context shows nothing.
            25 -> (target as CoinFragment).context?.showToast(msg)
            else -> super.show(code, msg)
        }
    }

    /**
     * Per-case failure handling. Unlisted ids fall back to super.error.
     */
    override fun error(code: Int, msg: String) {
        when (caseId) {
            // payload is invoked as a function; the AiRetryAction type is the only hint to what it
            // does.
            1 -> (payload as AiRetryAction)()
            3 -> (payload as AiImageRecognitionDetailActivity).apply {
                // The empty view replaces the word detail view.
                binding.currentWordDetailEmptyView.show()
                binding.currentWordDetailView.hide()
            }
            12 -> (target as LoadingView).apply {
                if (visibility == View.VISIBLE) {
                    // As in success, the payload message is set only while the view is visible.
                    setMessage(payload as String?)
                }
            }
            13 -> {
                val activity = (target as TranslationLayout)
                // The loading area is made clickable and shows the translation error string. A
                // null context leaves the text null.
                activity.binding.translationLoading.isClickable = true
                activity.binding.translationMessage.text = activity.context?.getString(R.string.translation_error)
                activity.callback?.invoke(false)
            }
            14 -> (target as DiscoverStudyActivity).startActivityForResult(
                FeedBackActivity::class.java,
                payload as Bundle,
                12
            )
            // The oauth layout is shown on failure as well, with no provider rows added.
            21 -> (target as LoginTypeActivity).showOauthLayout()
            22 -> {
                val activity = (payload as LoginTypeActivity)
                // Mirrors the empty-list path of success: the visitor entry is hidden and false is
                // reported.
                activity.binding.visitorLayout.hide()
                (target as SwitchCallback).invoke(false)
            }
            27 -> {
                (payload as SparringChatActivity).apply {
                    // The error view appears; the progress view is hidden by end.
                    binding.recordingTipsErrorView.show()
                }
            }
            28 -> {
                (target as QAPushActivity).apply {
                    // Resets the AI controls to the same off state that success uses when AI is
                    // disabled, and hides both AI views.
                    binding.qaPushAiSwitchClickButton.show()
                    binding.qaPushAiSwitchButton.isChecked = false
                    binding.qaPushAiView.hide()
                    binding.aiPushAnimation.hide()
                }
            }
            else -> super.error(code, msg)
        }
    }


}
