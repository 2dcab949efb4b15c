/*
 * Routes callbacks from many unrelated screens, adapters and speech components through one
 * listener class. Each instance pairs a target object with an integer kind. Every callback casts
 * target to the type it expects, and where several callers share a callback it picks its branch by
 * kind. The creator must supply a matching target and kind, because a mismatch fails at the cast
 * with a ClassCastException. Apart from these two fields it keeps no state; whatever it changes
 * lives on the target or in app-wide objects such as ApiClient, TalkSocket and the App instance.
 */
package com.cylazo.course.template

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.datastore.preferences.AnalyticsTracker
import androidx.recyclerview.widget.RecyclerView
import auth.AuthManager
import com.jalvemex.library.view.observablescrollview.ObservableScrollViewCallbacks
import com.jalvemex.library.view.observablescrollview.ScrollState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack as UploadCallback
import com.cylazo.ai.adapter.AppDataHttpCallBack as ActivityCallBack
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.api.UploadApi
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder as AppProvider
import com.cylazo.base.StateChangeListener
import com.cylazo.course.adapter.ItemSelectListener
import com.cylazo.course.adapter.LessonStartClickListener
import com.cylazo.course.playview.PlayViewParent.PlayActionListener as VoiceClickListener
import com.cylazo.course.template.guide.GuessingGuideLayout
import com.cylazo.course.template.guide.GuideBtnRepeat
import com.cylazo.course.template.guide.RecordRepeatGuideLayout
import com.cylazo.course.view.BoxClickListener
import com.cylazo.course.view.BoxItem
import com.cylazo.course.view.ScreenshotTask
import com.cylazo.course.template.CallbackDispatcher as ScrollYCallback
import com.cylazo.course.adapter.ItemClickListener2 as WordClickListener
import com.cylazo.course.view.PinYinData as WordData
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.ecnu.ECNUStartActivity
import com.cylazo.ecnu.ECNUUnitActivity
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJson
import com.cylazo.ext.DictWordHelper as WordDialogExt
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.util.CallBackBridge
import com.cylazo.main.util.HomeCache
import com.cylazo.me.LoginStartActivity
import com.cylazo.me.CollectBaseActivity as UserCollectAdapter
import com.cylazo.me.UserInfoActivity
import com.cylazo.model.ExerciseType
import com.cylazo.model.GrammarSentence
import com.cylazo.model.LessonStart
import com.cylazo.review.adapter.KnowledgeAdapter as VocabListAdapter
import com.cylazo.review.fragment.ReviewLessonListFragment
import com.cylazo.setting.FeedBackActivity
import com.cylazo.setting.debug.DebugExerciseTypeActivity
import com.cylazo.setting.debug.adapter.ExerciseTypeClickListener
import com.cylazo.sparring.ChaoMainActivity
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.sparring.adapter.SparringChatViewHolder as SwipeViewHolder
import com.cylazo.sparring.speech.coordinator.CoordinatorTask
import com.cylazo.sparring.speech.coordinator.SpeechCoordinator
import com.cylazo.talk.MomentDetailCallback
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.util.TalkSocketManager as TalkSocket
import com.cylazo.talk.view.AnswerScrollListener
import com.cylazo.talk.view.QAnswerListView
import com.cylazo.util.DialogResultCallback as DialogSelectListener
import com.cylazo.util.AppSettings as UserPrefs
import app.binding2.MainV2ViewBinding as FragmentMainV2Binding
import app.binding2.CollectItemBinding as ItemCollectBinding
import app.binding2.TktWordBinding as ItemTktWordBinding
import app.binding2.TktSimpleBinding as TemplateTktBinding
import ui.ViewUtils as ContextExt
import app.adapter.SingleBindingHolder as BindingViewHolder
import java.io.File
import com.cylazo.main.util.UserInfoData as SessionCache
import session.SessionListener
import com.facebook.login.LoginManager as SocialLogin
import swipe.SwipeItemListener
import timing.TimePoint

/**
 * Both fields are fixed at construction, and through JvmField they are read as plain public fields
 * from Java. Callbacks that ignore kind still cast target, so an instance can only serve callbacks
 * whose target type it was built with.
 */
class CourseTemplate(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : StateChangeListener, LessonStartClickListener, OnRefreshLoadMoreListener, WordClickListener,
    VoiceClickListener, DialogSelectListener, ItemSelectListener, SwipeItemListener, SessionListener,
    ExerciseTypeClickListener, AnswerScrollListener, ObservableScrollViewCallbacks, BoxClickListener {

    private fun stubL() {}
    private fun stubN() {}
    private fun stubQ() {}
    private fun stubR() {}
    private fun stubS() {}

    /**
     * Up and cancel motion events need no handling here; only the scroll offset is forwarded.
     */
    override fun onUpOrCancelMotionEvent(scrollState: ScrollState) {}

    /**
     * Reaches QADetailActivity through two hops: the list view's scrollYListener must be a
     * CallbackDispatcher whose own target is the activity. Nothing is forwarded once the view has
     * no context or no listener is set.
     */
    override fun onScrollYChanged(scrollY: Int) {
        val listView = target as QAnswerListView
        if (listView.context != null) {
            val scrollYListener = listView.scrollYListener
            if (scrollYListener != null) {
                ((scrollYListener as ScrollYCallback).target as QADetailActivity).onAnswerListScroll(scrollY)
            }
        }
    }

    /**
     * Clamps only leftward swipes; a positive dX passes through unchanged. Worked case for kind
     * 14: with a remove button 120 px wide, dX -200 becomes -120, while dX -50 stays -50.
     */
    override fun onSwipeMoved(holder: RecyclerView.ViewHolder?, dX: Float, dY: Float) {
        when (kind) {
            14 -> {
                val binding = (holder as? BindingViewHolder)?.binding as? ItemCollectBinding
                if (binding != null) {
                    // Slide no further than the width of the remove button behind the item
                    val translationX = if (dX < -binding.removeView.width) {
                        -binding.removeView.width.toFloat()
                    } else {
                        dX
                    }
                    binding.collectItemLayout.translationX = translationX
                }
            }
            else -> {
                // A holder of another type yields null here. The width then falls back to 0, and
                // the final assignment does nothing because contentView is read through the same
                // null.
                val swipeHolder = holder as? SwipeViewHolder
                var translationX = dX
                // Slide no further than the width of the action view behind the item
                if (translationX < -(swipeHolder?.actionView?.width ?: 0)) {
                    translationX = -(swipeHolder?.actionView?.width?.toFloat() ?: 0f)
                }
                swipeHolder?.contentView?.translationX = translationX
            }
        }
    }

    /**
     * Only an ai lesson whose unlock equals 1 opens AiLessonStartActivity. A locked ai lesson, a
     * null unlock or any other type falls through to ECNUStartActivity. Both launches use request
     * code 12 and replace a null lesson id with an empty string.
     */
    override fun onLessonClick(item: LessonStart) {
        val activity = target as ECNUUnitActivity
        if (item.type == "ai") {
            val unlock = item.unlock
            if (unlock != null && unlock == 1) {
                val bundle = Bundle()
                bundle.putString("id", item.id ?: "")
                bundle.putBoolean("isECNU", true)
                ContextExt.launch(activity, AiLessonStartActivity::class.java, bundle, 12)
                return
            }
        }
        val bundle = Bundle()
        // The lid value is copied from the intent that started this activity, not from the clicked
        // lesson.
        bundle.putString("lid", ContextExt.stringExtra(activity.intent, "lid"))
        bundle.putString("coll_id", item.id ?: "")
        ContextExt.launch(activity, ECNUStartActivity::class.java, bundle, 12)
    }

    /**
     * Kind 13 pages between levels of MainV2Fragment and does nothing while it is still loading.
     * Any other kind advances ReviewLessonListFragment by one page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            13 -> {
                val fragment = target as MainV2Fragment
                if (!fragment.loading) {
                    // Pulling up moves on to the next level when there is one
                    if (fragment.homeModel?.nextLevel != null) {
                        val nextLevel = fragment.homeModel?.nextLevel
                        // A nextLevel of 0 or below is treated the same as none and falls through
                        // to ending the load-more gesture.
                        if (nextLevel!! > 0) {
                            val level = fragment.homeModel?.nextLevel.toString()
                            fragment.currentLevel = level
                            // Returning here skips both finishLoadMore and the bottom bar
                            // animation below.
                            fragment.applyLevel(level)
                            return
                        }
                    }
                    (refreshLayout as SmartRefreshLayout).finishLoadMore()
                    (fragment.binding!! as FragmentMainV2Binding).bottomLayout.animation =
                        AnimationUtils.loadAnimation(fragment.context, R.anim.main_bottom_enter)
                    val bottomLayout = (fragment.binding!! as FragmentMainV2Binding).bottomLayout
                    ContextExt.show(bottomLayout)
                }
            }
            else -> {
                val fragment = target as ReviewLessonListFragment
                // The page is incremented first, so any read of it during requestLessons sees the
                // new value.
                fragment.page++
                fragment.requestLessons()
            }
        }
    }

    /**
     * Kinds 4 and 9 open a word detail dialog. Every other kind treats the tap as a request to
     * edit text in the sparring chat.
     */
    override fun onItemClick(index: Int, view: View, value: String, data: WordData) {
        when (kind) {
            4 -> {
                val label = data.pinyin
                val template = target as SubjectTemplate
                // A value of the form "word|a|b" carries its own location
                val list = value.split("|")
                if (list.size == 3) {
                    WordDialogExt.showWordDetail(
                        template.modelWord,
                        template.m.id.toString(),
                        list[1] + ":" + list[2],
                        view,
                        list[0],
                        label ?: "",
                        data,
                        null,
                        false,
                    )
                } else {
                    WordDialogExt.showWordDetail(
                        template.modelWord,
                        template.m.id.toString(),
                        "subject:" + index,
                        view,
                        value,
                        label ?: "",
                        data,
                        null,
                        false,
                    )
                }
            }
            9 -> {
                val sentence = target as GrammarSentence
                // The word is the index-th piece of the sentence text as split by splitText, or
                // empty when the sentence has no text. The index is expected to fall within that
                // split list; index 4 gives location text:4.
                val word = sentence.text?.let { ContextExt.splitText(it) }?.get(index) ?: ""
                val sentenceId = sentence.id.toString()
                val location = "text:" + index
                val label = data.pinyin
                WordDialogExt.showWordDetail(null, sentenceId, location, view, word, label ?: "", data, null, true)
            }
            else -> {
                val activity = target as SparringChatActivity
                activity.trackClick("\u70b9\u51fb\u7f16\u8f91\u6587\u672c")
                // The record state changes only while waveLayoutSVGA is not visible. While it is
                // showing, the tap is logged and nothing else happens.
                if (activity.getBinding().waveLayoutSVGA.visibility != View.VISIBLE) {
                    activity.setRecordState(1, 3)
                }
            }
        }
    }

    /**
     * The meaning of which depends on kind. For kind 10, 0 closes the screen and 1 starts
     * feedback; for kind 16, only 1 confirms logout; for the remaining kind, only 0 reloads the
     * moment detail. Other values have no effect, except that kind 16 logs its cancel event.
     */
    override fun onSelected(dialog: Dialog?, which: Int) {
        when (kind) {
            10 -> {
                val activity = target as DiscoverStudyActivity
                if (which != 0) {
                    if (which == 1) {
                        try {
                            val bundle = Bundle()
                            // The screenshot path is the cache directory followed by the current
                            // time in milliseconds and .png, so each feedback attempt normally
                            // gets its own file.
                            val file = activity.cacheDirPath() + System.currentTimeMillis() + ".png"
                            // The screenshot is written in full before its path is handed to the
                            // feedback page.
                            ScreenshotTask(1, activity, file).run()
                            bundle.putString("file", file)
                            bundle.putString("location", "\u62d3\u5c55\u8bfeid:" + activity.discoverId())
                            bundle.putString("localFileDir", activity.localFileDir)
                            bundle.putString("json", activity.currentLesson?.let { it.toJson() } ?: "")
                            bundle.putString("targetType", "Discover")
                            bundle.putString("targetId", activity.discoverId())
                            // With no recording, the feedback page opens at once with request code
                            // 12. Otherwise the bundle travels inside the upload callback.
                            if (activity.recordPath.length == 0) {
                                ContextExt.launch(activity, FeedBackActivity::class.java, bundle, 12)
                            } else {
                                // Upload the recording first, the feedback page opens afterwards
                                activity.showLoading()
                                UploadApi.upload(File(activity.recordPath), UploadCallback(14, activity, bundle))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    activity.finish()
                }
            }
            16 -> {
                val activity = target as UserInfoActivity
                // Logout runs as a fixed sequence. It closes the talk socket, sends the logout
                // request and rebinds push under the user's alias. It then clears local login
                // data, caches and sign-in providers before opening the login screen. None of the
                // local sign-out steps below depend on the logout request's result.
                if (which == 1) {
                    AnalyticsTracker.logEvent(activity, "account_logout_confirm")
                    val socket = TalkSocket
                    TalkSocket.pendingClient?.unsubscribe()
                    TalkSocket.socketClient.close()
                    socket.logMessage("====\u5173\u95ed\u8fde\u63a5")
                    val back: HttpCallBack<*> = ActivityCallBack(activity, 2, 28)
                    // The same map is built with auth parameters, signed, attached to the
                    // callback's log and then passed to andnewsLogout.
                    val map = ApiClient.buildAuthParams(true)
                    back.setApi("/v1/user/logout")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().andnewsLogout(map))
                    val app = AppProvider.getApp()
                    val userId = UserPrefs.getUid()
                    val alias = App.buildAlias(userId)
                    // All push steps are skipped when buildAlias returns null for the current uid.
                    if (alias != null) {
                        app.startPushRegistration()
                        val boundAlias = AppProvider.getApp().getSharedPreferences("CylaZo", 0)
                            .getString("pushBoundAlias", "")
                        // pushBoundAlias is written only when no value is stored yet, so an alias
                        // already stored is kept.
                        if ((boundAlias ?: "").length == 0) {
                            val sharedPreferences = AppProvider.getApp().getSharedPreferences("CylaZo", 0)
                            val editor = sharedPreferences!!.edit()
                            editor.putString("pushBoundAlias", alias)
                            editor.apply()
                        }
                        // The app's alias fields are read and written under app.lock. The cached
                        // alias is cleared only when none was cached or it equals this alias. In
                        // either case this alias is queued and boundAlias is reset, and
                        // requestPushSync runs after the lock is released.
                        synchronized(app.lock) {
                            if (!app.hasCachedAlias || app.cachedAlias == alias) {
                                app.hasCachedAlias = true
                                app.cachedAlias = null
                            }
                            app.pendingAliases.add(alias)
                            app.boundAlias = null
                        }
                        app.requestPushSync()
                    }
                    // Local data is cleared only after the push work, because that work reads the
                    // uid from UserPrefs before clearLoginData runs.
                    UserPrefs.clearLoginData()
                    HomeCache.data = null
                    SessionCache.currentUser = null
                    AuthManager.signOut(activity, null)
                    SocialLogin.getInstance()
                    SocialLogin.getInstance().logOut()
                    ContextExt.openActivity(activity, LoginStartActivity::class.java, false)
                } else {
                    AnalyticsTracker.logEvent(activity, "account_logout_cancel")
                }
            }
            else -> {
                // Shows loading and requests the moment detail again for the activity's momentId.
                // The request reports to a CallBackBridge that wraps MomentDetailCallback with
                // kind 5.
                val activity = target as QADetailActivity
                if (which == 0) {
                    activity.showLoading()
                    val momentId = activity.momentId
                    val callback = MomentDetailCallback(activity, 5)
                    val back: HttpCallBack<*> = CallBackBridge(callback, 8)
                    val map = ApiClient.buildAuthParams(true)
                    map.put("moment_id", momentId)
                    back.setApi("/v2/talk/moment/detail")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().talkMomentDetail(map))
                }
            }
        }
    }

    /**
     * Returns the row's swipeable child by id. When the holder is null or lacks that id, a new
     * detached View is built with target as its Context, so the caller receives a non-null view.
     */
    override fun getSwipeView(holder: RecyclerView.ViewHolder?): View = when (kind) {
        14 -> holder?.itemView?.findViewById<View>(R.id.collectItemLayout)
            ?: View(target as UserCollectAdapter)
        else -> holder?.itemView?.findViewById<View>(R.id.chaoMainItemView)
            ?: View(target as ChaoMainActivity)
    }

    /**
     * Only logs an analytics event and changes no state.
     */
    override fun onVoiceClick() {
        when (kind) {
            2 -> {
                val context = (target as VocabSentenceHeaderAdapter).context
                AnalyticsTracker.logEvent(context, "vocabLearn_sentence_click_voice")
            }
            6 -> {
                val guide = target as GuideBtnRepeat
                AnalyticsTracker.logEvent(guide, "guide_aidialogue_chaovoice_click", "source", GuideBtnRepeat.eventParams(guide))
            }
            7 -> {
                val guide = target as RecordRepeatGuideLayout
                AnalyticsTracker.logEvent(guide, "guide_record_repeat_click", "source", RecordRepeatGuideLayout.eventParams(guide))
            }
            8 -> {
                val guide = target as GuessingGuideLayout
                // The event name embeds the model code: with m.code abc, this logs
                // guide_guessing_abc_repeat_click.
                AnalyticsTracker.logEvent(
                    guide,
                    "guide_guessing_" + guide.m.code + "_repeat_click",
                    "source", GuessingGuideLayout.eventParams(guide),
                )
            }
            else -> AnalyticsTracker.logEvent((target as VocabListAdapter).context, "knowledgeBank_vocabList_click_voice")
        }
    }

    /**
     * Kind 13 mirrors onLoadMore using prevLevel. Any other kind restarts ReviewLessonListFragment
     * from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            13 -> {
                val fragment = target as MainV2Fragment
                if (!fragment.loading) {
                    // Pulling down goes back to the previous level when there is one
                    if (fragment.homeModel?.prevLevel != null) {
                        val prevLevel = fragment.homeModel?.prevLevel
                        if (prevLevel!! > 0) {
                            val level = fragment.homeModel?.prevLevel.toString()
                            fragment.currentLevel = level
                            fragment.applyLevel(level)
                            return
                        }
                    }
                    // With no earlier level, level 1 is reloaded in place, while any other level
                    // just ends the refresh gesture.
                    if (fragment.currentLevel == "1") {
                        fragment.applyLevel(fragment.currentLevel)
                    } else {
                        (refreshLayout as SmartRefreshLayout).finishRefresh()
                    }
                }
            }
            else -> {
                val fragment = target as ReviewLessonListFragment
                // Page and items are reset before the request, so the reloaded first page starts
                // from an empty list.
                fragment.page = 1
                fragment.adapter.items.clear()
                fragment.requestLessons()
            }
        }
    }

    /**
     * Ignored while the template is locked or when the tapped view carries no tkt_box_tag. That
     * tag must be an Int, since it becomes selectedIndex.
     */
    override fun onBoxClick(item: BoxItem) {
        val template = target as TktTemplate
        if (!template.locked) {
            val view = item.view
            if (view.getTag(R.id.tkt_box_tag) != null) {
                val box = ItemTktWordBinding.bind(view)
                // Move the highlight from the previously selected box to this one
                template.selectedBox?.tktWordCardView?.setBackgroundResource(R.drawable.bg_grid_gray)
                template.selectedBox = box
                box?.tktWordCardView?.setBackgroundResource(R.drawable.bg_grid_inset)
                template.selectedIndex = view.getTag(R.id.tkt_box_tag) as Int
                val subjectLayout = (template.binding as TemplateTktBinding).subjectLayout
                // The subject layout is always filled from the first model item, using the tapped
                // box's tag.
                val exerciseItem = template.model.items[0]
                TktTemplate.fillSubjectLayout(template, subjectLayout, exerciseItem, view.getTag(R.id.tkt_box_tag))
                val exerciseBtnLayout = (template.binding as TemplateTktBinding).exerciseBtnLayout
                // The button bar animates in only while it is not yet visible; later taps find it
                // visible and leave it as it is.
                if (exerciseBtnLayout.visibility != View.VISIBLE) {
                    exerciseBtnLayout.animation = AnimationUtils.loadAnimation(
                        exerciseBtnLayout.context,
                        com.jalvemex.library.R.anim.bottom_enter,
                    )
                    ContextExt.show(exerciseBtnLayout)
                }
            }
        }
    }

    /**
     * Opens the chosen exercise type through the debug activity's static helper, so target must be
     * that activity.
     */
    override fun onExerciseTypeClick(model: ExerciseType) {
        DebugExerciseTypeActivity.openExerciseType(target as DebugExerciseTypeActivity, model)
    }

    /**
     * Forwards the tapped position with the flag true, together with both item lists and both
     * current selections from the template's pdtModel.
     */
    override fun onItemSelected(position: Int) {
        val template = target as PdtTemplate
        val leftItems = template.pdtModel.leftItems
        template.updateSelection(
            true,
            position,
            leftItems,
            template.pdtModel.rightItems,
            template.selectedLeft,
            template.selectedRight,
        )
    }

    /**
     * A reorder during a drag goes straight to the target's adapter: kind 14 uses the collect
     * screen, and every other kind uses ChaoMainActivity.
     */
    override fun onMove(from: Int, to: Int) {
        when (kind) {
            14 -> (target as UserCollectAdapter).adapter.moveItem(from, to)
            else -> (target as ChaoMainActivity).adapter.moveItem(from, to)
        }
    }

    /**
     * Advances to the next item only when playback has stopped and the template is neither
     * finished nor paused. fromUser is not consulted, and a start of playback does nothing.
     */
    override fun onPlayStateChanged(playing: Boolean, fromUser: Boolean) {
        val template = target as AudioTemplate
        if (!template.isFinished && !playing && !template.isPaused) {
            AudioTemplate.playNext(template)
        }
    }

    /** The synthesis session's coordinator (ViewTaskRunnable kind 16): this listener's target. */
    val owner: Any get() = target

    /** A reply's speech started playing (the synthesis session's first audio): told to the recognition coordinator's listener. */
    fun dispatchSpeechAt(requestId: Long) {
        (target as? SpeechCoordinator)?.dispatchSpeechAt(requestId)
    }

    override fun onDownMotionEvent() {}

    /**
     * The throttle check, the pendingPoint write and the session read all happen under the
     * coordinator's monitor, so the posted task carries a time and session taken together. Times
     * the throttle rejects are dropped with no task posted.
     */
    override fun onTimeUpdate(time: Long) {
        val coordinator = target as SpeechCoordinator
        synchronized(coordinator) {
            if (coordinator.throttle.shouldEmit(time)) {
                coordinator.pendingPoint = TimePoint(time)
                val session = coordinator.session
                coordinator.dispatcher.post(CoordinatorTask(coordinator, time, session))
            }
        }
    }
}

/** ReviewLessonListFragment's name for this listener (kind 19: its pull to refresh and load more). */
typealias ListenerDispatcher = CourseTemplate

/** app/speech's name for the synthesis observer (SpeechSynthesizer2 hands a CourseTemplate to SpeechSynthesisSession). */
typealias SpeechSynthesisObserver = CourseTemplate
