/*
 * Routes the results of HTTP requests to the screens, adapters and views that asked for them. Each
 * DispatchCallBack carries a numeric case and a target object. Its end, error and both success
 * overloads switch on that case, cast the target to the type the case expects, and update that
 * target's views or state. Cases a callback does not list fall back to the HttpCallBack behaviour.
 * The larger branches of success(t) are split into private bind methods, and a file-level weak map
 * keeps the player listener last added to each player, so reloading a talk video replaces that
 * listener instead of stacking another.
 */
package com.cylazo.ai

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvemex.library.base.CallbackAdapter
import com.igexin.sdk.Tag
import com.cylazo.R
import com.cylazo.ai.adapter.AiQaReportAdapter
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.view.CharacterView
import com.cylazo.course.TextBookClickListener as CourseClickListener
import com.cylazo.course.UnitClickListener as CourseUnitClickListener
import com.cylazo.course.KnowlGrammarListActivity
import com.cylazo.course.KnowlSearchActivity
import com.cylazo.course.LevelTestActivity
import com.cylazo.course.TextBookActivity
import com.cylazo.course.TextBookDetailActivity
import com.cylazo.course.TextBookLevelListener
import com.cylazo.course.TextBookPageListener
import com.cylazo.course.UnitActivity
import com.cylazo.course.adapter.KnowlItemAdapter
import com.cylazo.course.adapter.LessonStartAdapter
import com.cylazo.course.adapter.TitlePagerAdapter
import com.cylazo.course.pinyin.MainPinyinActivity
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.pinyin.PinyinChartClickListener
import com.cylazo.course.pinyin.PinyinTableActivity
import com.cylazo.course.template.CourseTemplate
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.db.DBExpUtil
import com.cylazo.db.bean.UserStudyTime
import com.cylazo.db.dbDeleteUserStudyTime
import com.cylazo.discover.DiscoverAILessonStartActivity
import com.cylazo.discover.DiscoverAILessonUnitActivity
import com.cylazo.discover.DiscoverLessonDetailActivity
import com.cylazo.discover.DiscoverLessonUnitActivity
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.discover.DiscoverUiAction
import com.cylazo.discover.view.StudyItemView
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.discover2.Discover2LessonListActivity
import com.cylazo.discover2.adapter.Discover2FilterItem
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.discover2.model.Discover2FilterData
import com.cylazo.discover2.model.Discover2LessonDetail
import com.cylazo.discover2.util.Discover2LessonListRules
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.ecnu.ECNUMainActivity
import com.cylazo.ecnu.ECNUUnitActivity
import com.cylazo.encourage.EncourageClickListener2
import com.cylazo.event.FollowTypeEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.buildMediaItem
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson2
import com.cylazo.follow.FollowFragment
import com.cylazo.main.fragment.MeFragment
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.AiSpecialData
import com.cylazo.model.AiSpecialDetail
import com.cylazo.model.AiTrans
import com.cylazo.model.CharacterModel
import com.cylazo.model.DiscoverIndex
import com.cylazo.model.DiscoverLessonView
import com.cylazo.model.DiscoverLevel
import com.cylazo.model.KnowlModel
import com.cylazo.model.KnowlSearchModel
import com.cylazo.model.Lesson
import com.cylazo.model.Level
import com.cylazo.model.LevelTest
import com.cylazo.model.OauthData
import com.cylazo.model.PinYinTable
import com.cylazo.model.PinYinTestModel
import com.cylazo.model.TalkSessionScenes
import com.cylazo.model.TextBookDetail
import com.cylazo.model.User
import com.cylazo.util.AppSettings as AppPrefs
import app.adapter.LambdaBindingAdapter as BaseBindingAdapter
import app.binding2.AiLessonUnitInfoItemBinding as DiscoverAiLessonUnitInfoItemBinding
import app.binding2.DiscoverLessonUnitBinding as LayoutDiscoverLessonUnitBinding
import app.binding2.DiscoverLessonUnitItemBinding as LayoutDiscoverLessonUnitItemBinding
import app.binding2.MeBinding
import util.DensityUtils
import helper.EventTracker
import image.ImageLoader
import app.binding.PayActivityBase
import app.discover.sync.Discover2Store
import jp.wasabeef.glide.transformations.BlurTransformation
import ui.hide as hide_
import app.ui3.setTextColorRes as setColor
import app.ui3.setTextOrHide as setText_
import app.ui3.setVisibleOrGone as setVisible
import ui.show as show_
import app.ui3.showToast as toast
import app.ui3.inflateLayout as viewLayout
import java.util.Locale
import java.util.WeakHashMap
import java.lang.ref.WeakReference

// The listener last added to each player, so a later load can replace it.
private val playerListeners = WeakHashMap<Any, WeakReference<PlayerStateListener>>()

/**
 * Each instance serves one request: caseId picks the branch in every callback, and target is what
 * that branch casts and updates. For a case absent from end, error or the three-argument success,
 * the HttpCallBack version of that method runs; the one-argument success does nothing for such a
 * case.
 */
class DispatchCallBack : HttpCallBack<Any> {

    // Fixed at construction. The same number is read on its own by end, error and both success
    // methods, so they must agree on what the target is for it.
    val caseId: Int
    // Held as Any and cast per case; for case 4 it is the list of study-time rows, not a screen. A
    // target of the wrong type for its case throws ClassCastException at the cast.
    val target: Any?

    constructor(target: Any?, case: Int) : super() {
        this.caseId = case
        this.target = target
    }

    // The activity goes to the base class and is also stored as the target.
    constructor(target: CylaZoBaseActivity, case: Int) : super(target) {
        this.caseId = case
        this.target = target
    }

    // Always case 4. The list itself is the target, and success(t) deletes its rows whatever the
    // response body holds.
    constructor(target: CylaZoBaseActivity, data: ArrayList<*>) : super(target) {
        this.caseId = 4
        this.target = data
    }

    // Always case 28. The fragment is the target, while its Context goes to the base class.
    constructor(target: FollowFragment, activity: Context) : super(activity) {
        this.caseId = 28
        this.target = target
    }

    // Runs when a request finishes. Each listed case clears its own loading flags and indicators
    // instead of calling super.end(), so the base-class end work runs only for unlisted cases.
    override fun end() {
        when (caseId) {
            0 -> (target as AiQaReportActivity).dismissLoadingDialog()
            2 -> (target as AiTransDetailActivity).dismissLoadingDialog()
            3 -> (target as App).onTagsRequestEnd()
            5 -> (target as PayActivityBase).hideLoading()
            // Both the loading flag and the indicator are reset here, whether the request
            // succeeded or failed; case 9 below does the same for the search screen.
            8 -> {
                val target = target as KnowlGrammarListActivity
                target.loading = false
                target.hideLoading()
            }
            9 -> {
                val target = target as KnowlSearchActivity
                target.loading = false
                target.hideLoading()
            }
            12 -> (target as TextBookDetailActivity).hideLoading()
            // Stops the pull-to-refresh spinner as well as the loading view; cases 19 to 21 do the
            // same for their activities.
            18 -> {
                val target = target as DiscoverAILessonStartActivity
                target.binding.refreshLayout.isRefreshing = false
                target.hideLoading()
            }
            19 -> {
                val target = target as DiscoverAILessonUnitActivity
                target.binding.refreshLayout.isRefreshing = false
                target.hideLoading()
            }
            20 -> {
                val target = target as DiscoverLessonDetailActivity
                target.binding.refreshLayout.isRefreshing = false
                target.hideLoading()
            }
            21 -> {
                val target = target as DiscoverLessonUnitActivity
                target.binding.refreshLayout.isRefreshing = false
                target.hideLoading()
            }
            22 -> (target as DiscoverStudyActivity).hideLoading()
            23 -> {
                val target = target as Discover2LessonDetailActivity
                val preHandled = target.isScenePreHandled
                val skipTracking = target.skipEnterTracking
                val empty = target.collections.isEmpty()
                // The loading view stays up only when the scene was pre-handled, enter tracking is
                // skipped and no collections are held; if any one of these is false it is hidden.
                // isLoading is cleared in every case.
                if (!preHandled || !skipTracking || !empty) {
                    target.hideLoading()
                }
                target.isLoading = false
            }
            24 -> {
                val target = target as Discover2LessonListActivity
                // Passes FULL_PAGE as the request mode to the activity's own end handling.
                target.onRequestEnd(Discover2LessonListRules.RequestMode.FULL_PAGE)
            }
            27 -> {
                val target = target as ECNUUnitActivity
                target.hideLoading()
                target.isLoading = false
            }
            // Only the request flag is cleared; the fragment is not asked to hide any loading
            // view.
            28 -> (target as FollowFragment).isRequesting = false
            else -> super.end()
        }
    }

    // Cases 9, 23 and 29 handle failure without calling super.error, so the base-class error
    // handling is skipped for them. Case 5 runs it first and then adds its toast.
    override fun error(code: Int, msg: String) {
        when (caseId) {
            5 -> {
                super.error(code, msg)
                (target as PayActivityBase).toast(R.string.pay_error)
            }
            // A failed search shows the same empty view as a search that found nothing.
            9 -> {
                val activity = target as KnowlSearchActivity
                activity.binding.emptyView.show_()
                activity.binding.scrollView.hide_()
            }
            23 -> {
                val activity = target as Discover2LessonDetailActivity
                // Code 0 is reported as a network error and any other code as an API error; for
                // example, code 500 gives api_error.
                val reason = if (code == 0) "network_error" else "api_error"
                // The failure is tracked at most once, and never after a successful enter was
                // tracked. Setting hasTrackedEnterFail also stops bindLessonDetail from sending
                // its enter event later.
                if (!activity.hasTrackedEnter && !activity.hasTrackedEnterFail) {
                    activity.hasTrackedEnterFail = true
                    EventTracker.yxDiscover2CourseEnterEvent(
                        activity.binding.root,
                        "extension_course_enter_fail",
                        null,
                        null,
                        activity.lessonId,
                        activity.lessonDetail?.strategy,
                        activity.enterSource,
                        null,
                        null,
                        null,
                        activity.entryChannel,
                        null,
                        null,
                        reason,
                        null,
                        114118
                    )
                }
                // Views are touched only while the activity is not finishing. The error view and
                // the top bar are brought to the front so they sit over the remaining content.
                if (!activity.isFinishing) {
                    activity.binding.bottomControlLayout.hide_()
                    activity.binding.nextView.hide_()
                    activity.binding.completeLessonView.hide_()
                    activity.binding.payInterceptLayout.hide_()
                    activity.binding.visibleView.hide_()
                    activity.binding.pinyinView.hide_()
                    activity.binding.moreView.hide_()
                    activity.binding.netWorkErrorView.show_()
                    activity.binding.netWorkErrorView.bringToFront()
                    activity.binding.topBarLayout.bringToFront()
                }
            }
            29 -> {
                val fragment = target as MeFragment
                // mBinding is null when the fragment has no view, so the hide is skipped rather
                // than reaching into a missing binding.
                if (fragment.mBinding != null) {
                    fragment.binding.bindMessageLayout.hide_()
                }
            }
            else -> super.error(code, msg)
        }
    }

    // Paged responses. more says whether another page exists, and count feeds the totals shown for
    // cases 13 and 28.
    override fun success(t: Any, more: Boolean, count: Int) {
        when (caseId) {
            8 -> {
                val target = target as KnowlGrammarListActivity
                val data = t as KnowlModel
                // Load-more follows the server's more flag; on a replacing load with no items it
                // is forced off just below.
                target.loadMoreWrapper.setLoadMoreEnabled(more)
                // isPull is true only after a response that reported more pages, so the next
                // result appends. Otherwise the list is replaced, as on a first load.
                if (target.isPull) {
                    target.adapter.addListAll(data.items)
                } else {
                    if (data.items.isNullOrEmpty()) {
                        target.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    // sentenceWords is set before setListAll so the adapter already has it when
                    // the new items are bound.
                    target.adapter.sentenceWords = data.sentence_words
                    target.adapter.setListAll(data.items)
                }
                // The next response appends only if this one reported more pages.
                target.isPull = more
            }
            13 -> {
                val target = target as UnitActivity
                val data = t as ArrayList<User>
                // An empty list leaves the classmates row and the avatars exactly as they were.
                if (data.isNotEmpty()) {
                    // The count is capped for display: 1200 shows as 999+, while 42 shows as 42.
                    val text = if (count >= 999) "999+" else "$count"
                    // The row and its click handler appear only for a positive count; the avatars
                    // below are rebuilt from data either way.
                    if (count > 0) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(target, "studyUnit_classmates")
                        target.binding.lessonUsersLayout.show_()
                        target.binding.lessonUsersLayout.setOnClickListener(
                            CourseUnitClickListener(target, 2)
                        )
                    } else {
                        target.binding.lessonUsersLayout.hide_()
                    }
                    target.binding.lessonUsersMessage.text = text
                    // All sizes come from dimension resources. layoutWith is each avatar's square
                    // side, and width_ and margin_ are the start offsets for the second and third
                    // avatar positions.
                    val width_ = target.resources.getDimension(R.dimen.unit_user1)
                    val margin_ = target.resources.getDimension(R.dimen.unit_user2)
                    val layoutWith = target.resources.getDimension(R.dimen.unit_user2).toInt()
                    var leftWith = 0
                    // Old avatars are removed first so a repeated response does not stack them.
                    target.binding.lessonUsersLayoutImage.removeAllViews()
                    // At most three avatars are drawn, starting with the highest data index. In a
                    // RelativeLayout later children draw on top, so data[0], added last with no
                    // margin, sits leftmost and on top.
                    when {
                        data.size == 1 -> {
                            val imageview = target.viewLayout(R.layout.main_user_3) as ImageView
                            val params = RelativeLayout.LayoutParams(layoutWith, layoutWith)
                            params.addRule(RelativeLayout.CENTER_VERTICAL)
                            target.binding.lessonUsersLayoutImage.addView(imageview, params)
                            if (!TextUtils.isEmpty(data[0].avatar)) {
                                imageview.loadImage(data[0].avatar, 0, 0)
                            }
                            // With one avatar the message starts at half its width; a 40 px avatar
                            // gives a 20 px left margin.
                            leftWith = layoutWith / 2
                        }
                        data.size == 2 -> {
                            val imageview = target.viewLayout(R.layout.main_user_3) as ImageView
                            val params = RelativeLayout.LayoutParams(layoutWith, layoutWith)
                            val startMargin = width_.toInt()
                            params.marginStart = startMargin
                            params.addRule(RelativeLayout.CENTER_VERTICAL)
                            target.binding.lessonUsersLayoutImage.addView(imageview, params)
                            if (!TextUtils.isEmpty(data[1].avatar)) {
                                imageview.loadImage(data[1].avatar, 0, 0)
                            }
                            val imageview2 = target.viewLayout(R.layout.main_user_3) as ImageView
                            val params2 = RelativeLayout.LayoutParams(layoutWith, layoutWith)
                            params2.addRule(RelativeLayout.CENTER_VERTICAL)
                            target.binding.lessonUsersLayoutImage.addView(imageview2, params2)
                            if (!TextUtils.isEmpty(data[0].avatar)) {
                                imageview2.loadImage(data[0].avatar, 0, 0)
                            }
                            // The message starts at the middle of the rightmost avatar: with
                            // layoutWith 40 and startMargin 24 that is 20 + 24 = 44 px.
                            leftWith = layoutWith / 2 + startMargin
                        }
                        data.size > 2 -> {
                            val imageview = target.viewLayout(R.layout.main_user_3) as ImageView
                            val params = RelativeLayout.LayoutParams(layoutWith, layoutWith)
                            val startMargin = margin_.toInt()
                            params.marginStart = startMargin
                            params.addRule(RelativeLayout.CENTER_VERTICAL)
                            target.binding.lessonUsersLayoutImage.addView(imageview, params)
                            if (!TextUtils.isEmpty(data[2].avatar)) {
                                imageview.loadImage(data[2].avatar, 0, 0)
                            }
                            val imageview2 = target.viewLayout(R.layout.main_user_3) as ImageView
                            val params2 = RelativeLayout.LayoutParams(layoutWith, layoutWith)
                            params2.marginStart = width_.toInt()
                            params2.addRule(RelativeLayout.CENTER_VERTICAL)
                            target.binding.lessonUsersLayoutImage.addView(imageview2, params2)
                            if (!TextUtils.isEmpty(data[1].avatar)) {
                                imageview2.loadImage(data[1].avatar, 0, 0)
                            }
                            val imageview3 = target.viewLayout(R.layout.main_user_3) as ImageView
                            val params3 = RelativeLayout.LayoutParams(layoutWith, layoutWith)
                            params3.addRule(RelativeLayout.CENTER_VERTICAL)
                            target.binding.lessonUsersLayoutImage.addView(imageview3, params3)
                            if (!TextUtils.isEmpty(data[0].avatar)) {
                                imageview3.loadImage(data[0].avatar, 0, 0)
                            }
                            leftWith = layoutWith / 2 + startMargin
                        }
                    }
                    // The margin is applied only when the message layout's params are
                    // RelativeLayout params; otherwise no shift is made.
                    val layout = target.binding.lessonUsersMessageLayout.layoutParams
                    if (layout is RelativeLayout.LayoutParams) {
                        layout.leftMargin = leftWith
                    }
                }
            }
            28 -> {
                val data = t as ArrayList<Any?>
                val target = target as FollowFragment
                // The follow tab label gets the total in parentheses; for example, count 12 posts
                // "(12)" together with the fragment's type.
                target.context?.postEvent(FollowTypeEvent(target.type, "($count)"))
                target.loadMoreWrapper?.setLoadMoreEnabled(more)
                // A page is appended only if the adapter already holds a list; a null mData drops
                // the page.
                if (target.isPull) {
                    val adapter = target.adapter
                    val list = adapter.mData as ArrayList<Any?>?
                    if (list != null) {
                        list.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    val adapter = target.adapter
                    // A replacing load puts the response list itself into the adapter.
                    adapter.mData = data
                    adapter.notifyDataSetChanged()
                }
                target.isPull = more
            }
            else -> super.success(t, more, count)
        }
    }

    // Single-result responses. Each case casts t to its expected model, cases from 21 on hand off
    // to the private bind methods, and unlisted cases do nothing here.
    override fun success(t: Any) {
        when (caseId) {
            0 -> {
                val target = target as AiQaReportActivity
                val data = t as AiSpecialData
                target.binding.reportContentLayout.show_()
                // Missing rewards show as +0.
                target.binding.aiQaReportExpView.text = "+${data.exp_num ?: 0}"
                target.binding.aiQaReportCoinView.text = "+${data.coin_num ?: 0}"
                target.binding.aiQaReportTitleView.text = data.title ?: ""
                // The list is bound only when items exist; without items, any earlier adapter
                // stays in place.
                data.items?.let {
                    target.binding.aiQaReportRecyclerView.adapter =
                        AiQaReportAdapter(it, AiCreateStateHandler(9, data, target))
                }

                // The runnable is posted only for a report that is not from history and whose
                // score ratio is at least 0.8. Each item scores S 6, A 5, B 3, C 2 and anything
                // else 0. The sum is divided by five points per exercise: 4 exercises graded A, A,
                // B, S give 19 / 20 = 0.95, so it is posted. A zero or missing total stops the
                // check before any division.
                if (
                    !target.intent.getBooleanExtra("isHistory", false) &&
                    ((data.total_exercise ?: 0) * 5) > 0 &&
                    ((data.items?.sumOf {
                        val response = when (it.grade?.text) {
                            "A" -> 5
                            "B" -> 3
                            "C" -> 2
                            "S" -> 6
                            else -> 0
                        }
                        response
                    }?.toDouble() ?: 0.0) / ((data.total_exercise ?: 0) * 5)) >= 0.8
                ) {
                    // Posting defers the runnable to the view's message queue, after the current
                    // binding pass.
                    target.binding.fallView.post(AiReportRunnable(0, target))
                }

                // Slide the continue button in only if it is not visible yet
                val continueView = target.binding.aiQaReportContinueView
                // Checking visibility first keeps a repeated success from replaying the enter
                // animation.
                if (continueView.visibility != View.VISIBLE) {
                    continueView.startAnimation(
                        AnimationUtils.loadAnimation(continueView.context, com.jalvemex.library.R.anim.bottom_enter)
                    )
                    continueView.visibility = View.VISIBLE
                }
            }
            1 -> {
                val target = target as AiQaStartActivity
                val detail = t as AiSpecialDetail
                // With no role, the video, the top sentence and the played flag are all left
                // unchanged.
                detail.role?.let { role ->
                    val video = role.special_talk?.video
                    // The loop start defaults to 0 and is handed to the new state listener.
                    val time = role.special_talk?.video_loop_start ?: 0L
                    target.binding.aiQaPlayerView.useController = false
                    target.binding.aiQaPlayerView.resizeMode =
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    target.binding.aiQaPlayerView.player = target.player
                    // Removes the listener an earlier load attached to this same player, then
                    // records the new one, so each load leaves a single PlayerStateListener on the
                    // player.
                    playerListeners[target.player]?.get()?.let { target.player.removeListener(it) }
                    val listener = PlayerStateListener(target, time)
                    target.player.addListener(listener)
                    playerListeners[target.player] = WeakReference(listener)
                    // A missing video becomes a media item built from an empty string.
                    target.player.setMediaItem((video ?: "").buildMediaItem())
                    // The player is prepared, rewound to 0 and set to start as soon as it is
                    // ready, with repeat turned off.
                    target.player.repeatMode = Player.REPEAT_MODE_OFF
                    target.player.prepare()
                    target.player.seekTo(0L)
                    target.player.playWhenReady = true
                    // Remember that this role's video has been played
                    val key = "ai_play_video_" + (role.id ?: "0")
                    val sharedPreferences =
                        AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean(key, true)
                    editor.apply()

                    role.special_talk?.let { talk ->
                        target.binding.aiQaTopFlowLayout.setData(
                            16,
                            talk.participle,
                            talk.pinyin
                        )
                        target.binding.aiQaTopFlowLayout.setTextColor(R.color.dy_txt_white, true)
                        target.binding.aiQaTopTrView.setText_(talk.translation)
                    }
                }

                // The beta badge is visible only when the name is non-empty.
                target.binding.aiQaNameView.setText_(detail.name)
                target.binding.aiQaTitleView.setText_(detail.title)
                target.binding.aiQaDescriptionView.setText_(detail.description)
                target.binding.aiQaBetaView.setVisible(!detail.name.isNullOrEmpty())
                // Keeps the previously chosen level if the response still has it, and otherwise
                // takes the first. For example, levelId "3" with levels 1, 2, 3 keeps 3, while "9"
                // picks 1. The chosen id is then written back to levelId.
                val currentLevel = detail.levels?.firstOrNull { it.id.toString() == target.levelId }
                    ?: detail.levels?.firstOrNull()
                currentLevel?.let { level ->
                    target.binding.levelLayout.show_()
                    target.levelId = level.id.toString()
                    target.binding.currentLevelView.text = level.name ?: ""
                    // AppPrefs.nightMode wins when it is set; otherwise the stored nightSwitch
                    // flag decides, and day mode is the default.
                    val nightMode = AppPrefs.nightMode
                        ?: AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                            .getBoolean("nightSwitch", false)
                    val color = if (nightMode) "#303132" else "#F7F8F8"
                    // Pill background with a 17 dp corner radius, converted to pixels for this
                    // screen.
                    val corner = DensityUtils.dp2px(target, 17)
                    val drawable = GradientDrawable()
                    drawable.setColor(Color.parseColor(color))
                    drawable.cornerRadius = corner.toFloat()
                    target.binding.levelLayout.background = drawable
                    target.binding.levelLayout.setOnClickListener(AiDialogClickListener(2, target, detail))
                }
                // bindDetail runs after the header views are filled, and the user lookup is queued
                // last.
                target.bindDetail(detail)
                UserSync.withUser(AiLevelCallback(detail, target))
            }
            2 -> {
                val target = target as AiTransDetailActivity
                val data = t as AiTrans
                target.aiTrans = data
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the result text is 17 sp.
                target.binding.aiTransResultView.setTextSize(2, 17f)
                target.binding.sourceView.text = data.source ?: ""
                target.binding.aiTransResultView.text = data.translation ?: ""
                // Segmented words with pinyin take priority over the plain translation. When there
                // is neither, both views keep their previous visibility.
                if (!data.participle.isNullOrEmpty()) {
                    target.binding.aiTransResultFlowLayout.setData(
                        19,
                        data.participle,
                        data.pinyin,
                        null,
                        false
                    )
                    target.binding.aiTransResultFlowLayout.show_()
                    target.binding.aiTransResultView.hide_()
                } else if (!data.translation.isNullOrEmpty()) {
                    target.binding.aiTransResultView.show_()
                    target.binding.aiTransResultFlowLayout.hide_()
                }
                target.binding.aiTransPlayView.canContinue = true
                // Server audio is used when present. Without it, target languages other than zh
                // and zh-Hant hide the play button, while zh and zh-Hant keep it and attach an
                // action listener built from the activity and the result.
                when {
                    !data.audio.isNullOrEmpty() -> {
                        // Clears any listener left from an earlier result before setting the audio
                        // path.
                        target.binding.aiTransPlayView.setOnActionListener(null)
                        target.binding.aiTransPlayView.show_()
                        target.binding.aiTransPlayView.mPath = data.audio
                    }
                    data.target_language != "zh" && data.target_language != "zh-Hant" -> {
                        target.binding.aiTransPlayView.hide_()
                    }
                    else -> {
                        target.binding.aiTransPlayView.show_()
                        target.binding.aiTransPlayView.setOnActionListener(
                            com.fasterxml.jackson.databind.introspect.h0_2(7, target, data)
                        )
                    }
                }
                target.binding.aiTransBtnView.show_()
            }
            3 -> {
                val app = target as App
                // Empty names are dropped, and the executor task runs only when at least one tag
                // remains.
                val tags = ArrayList<Tag>()
                for (name in t as ArrayList<String>) {
                    if (name.length > 0) {
                        val tag = Tag()
                        tag.setName(name)
                        tags.add(tag)
                    }
                }
                if (tags.isNotEmpty()) {
                    app.executor.execute(com.facebook.appevents.codeless.a_2(14, app, tags))
                }
            }
            // The response body is ignored. Every UserStudyTime row in the list given to the
            // constructor is deleted once the request succeeds; a failed request leaves them.
            4 -> {
                (target as ArrayList<*>).forEach {
                    dbDeleteUserStudyTime(it as UserStudyTime)
                }
            }
            5 -> {
                val target = target as PayActivityBase
                target.postEvent(PaySuccessEvent())
                target.toast(R.string.pay_success)
            }
            6 -> {
                // Replaces the adapter's items as a whole with the response list.
                val target = target as BaseBindingAdapter
                val data = t as ArrayList<Any>
                target.replaceItems(data)
            }
            7 -> {
                val target = target as CharacterView
                val data = t as CharacterModel
                target.setData(data, true)
            }
            9 -> {
                val target = target as KnowlSearchActivity
                val data = t as KnowlSearchModel
                // The empty view shows only when both lists are null or empty. Otherwise each
                // section shows only if its own list is non-null.
                if (data.words.isNullOrEmpty() && data.grammar.isNullOrEmpty()) {
                    target.binding.emptyView.show_()
                    target.binding.scrollView.hide_()
                } else {
                    target.binding.emptyView.hide_()
                    target.binding.scrollView.show_()
                    // Both lists are hidden first, so a section missing from this response does
                    // not keep showing stale results.
                    target.binding.recyclerViewWord.hide_()
                    target.binding.recyclerViewGrammar.hide_()
                    data.words?.let {
                        // A new adapter is created on every search, built with 0 for words and 1
                        // for grammar.
                        target.adapterWords = KnowlItemAdapter(target, 0)
                        target.adapterWords?.let { adapter ->
                            adapter.isShowGrammar = false
                            adapter.setListAll(it)
                            target.binding.recyclerViewWord.adapter = adapter
                            target.binding.recyclerViewWord.show_()
                        }
                    }
                    data.grammar?.let {
                        target.adapterGrammar = KnowlItemAdapter(target, 1)
                        target.adapterGrammar?.let { adapter ->
                            adapter.isShowGrammar = false
                            adapter.setListAll(it)
                            target.binding.recyclerViewGrammar.adapter = adapter
                            target.binding.recyclerViewGrammar.show_()
                        }
                    }
                }
            }
            10 -> {
                val target = target as LevelTestActivity
                val data = t as LevelTest
                target.levelTest = data
                // Null texts show as empty, and the ready panel appears once the test is stored.
                target.binding.readyTitle.text = target.levelTest?.title ?: ""
                target.binding.titlePageContentTitle.text = target.levelTest?.subtitle ?: ""
                target.binding.titlePageContent.text = target.levelTest?.description ?: ""
                target.binding.ready.show_()
            }
            11 -> {
                val data = t as ArrayList<Level>
                val target = target as TextBookActivity
                // Selects the level whose id matches the saved "level" preference, which defaults
                // to "1". No match gives -1, which is clamped to 0; for example, a saved "4" with
                // ids 1, 2, 3 selects index 0.
                target.levelSelected = data.indexOfFirst {
                    it.id.toString() == (AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                        .getString("level", "1") ?: "")
                }
                if (target.levelSelected < 0) {
                    target.levelSelected = 0
                }
                // With an empty list nothing is indexed and no textbooks are loaded.
                if (data.isNotEmpty()) {
                    target.binding.levelView.setText_(data[target.levelSelected].title)
                    TextBookActivity.loadTextBooks(target, data[target.levelSelected].id.toString())
                }

                // When mAdapter is null, the level list, listener and selection are all skipped.
                target.mAdapter?.addListAll(data, target.levelSelected)

                val adapter = target.mAdapter
                if (adapter != null) {
                    adapter.onClickLevel = TextBookLevelListener(target)
                }
                if (adapter != null) {
                    adapter.selectedIndex = target.levelSelected
                }
                target.binding.levelView.setOnClickListener(CourseClickListener(target, 2))
            }
            12 -> {
                val target = target as TextBookDetailActivity
                val data = t as TextBookDetail
                target.textBookDetail = data
                // For example, level 2, num 5 and title Greetings give "L2-5 Greetings".
                target.binding.textBookTitleView.text = "L${data.level}-${data.num} ${data.title}"
                data.num?.let {
                    // The analytics event is logged only when num is present.
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(target, "textBooksDetail_Level_${data.level}_$it")
                }
                // Each label is "key|title". The dialogue tab always exists, and the word and
                // grammar tabs appear only when their lists are non-empty, so there are one to
                // three tabs.
                val labels: ArrayList<String> = ArrayList()
                labels.add("dialogue|${target.getString(R.string.textbook)}")
                if (data.word.isNotEmpty()) {
                    labels.add("characters|${target.getString(R.string.word)}")
                }
                if (data.grammar.isNotEmpty()) {
                    labels.add("grammar|${target.getString(R.string.course_grammar)}")
                }
                // Fragments from an earlier load are removed at once, before the new pager adapter
                // is set, so old pages do not linger. commitNowAllowingStateLoss lets this run
                // even after the activity's state was saved.
                val fragments = target.supportFragmentManager.fragments
                if (fragments.isNotEmpty()) {
                    val transaction = target.supportFragmentManager.beginTransaction()
                    for (fragment in fragments) {
                        transaction.remove(fragment)
                    }
                    transaction.commitNowAllowingStateLoss()
                }
                val adapter = TitlePagerAdapter(target.supportFragmentManager, labels)
                target.binding.viewPager.adapter = adapter
                // A limit of 3 keeps every tab alive, since there are at most three.
                target.binding.viewPager.offscreenPageLimit = 3
                target.binding.viewPager.addOnPageChangeListener(TextBookPageListener(labels, target))
                target.binding.slidingTabLayout.setCustomTabView(
                    R.layout.tab_indicator,
                    R.id.tab_indicator_value
                )
                target.binding.slidingTabLayout.setSelectedIndicatorColors(
                    ContextCompat.getColor(
                        target,
                        R.color.dy_theme
                    )
                )
                target.binding.slidingTabLayout.setTabTextColors(
                    R.color.dy_theme,
                    R.color.dy_txt_l1
                )
                target.binding.slidingTabLayout.setSelectedIndicatorHeight(2)
                // Each tab's indicator line is 46/360 of the screen wide, and the rest is split
                // into two margins per tab. On a 1080 px screen with 3 tabs that gives 138 px
                // lines and (1080 - 414) / 6 = 111 px margins, using integer division throughout.
                val margin_ = (App.screenWidth * 46 / 360)
                target.binding.slidingTabLayout.setSelectedLineMargin((App.screenWidth - (labels.size * margin_)) / (labels.size * 2))
                target.binding.slidingTabLayout.setViewPager(target.binding.viewPager)
            }
            14 -> {
                val data = t as ArrayList<com.cylazo.model.PinYinModel>
                // The list is cached as JSON under apiDataCachePinYinHome before it is shown;
                // apply writes it asynchronously.
                val json = data.toJson2()
                AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).edit()
                    .putString("apiDataCachePinYinHome", json).apply()
                val target = target as MainPinyinActivity
                target.binding.mainLayout.setData(target.pinyinType, data)
            }
            15 -> {
                val target = target as PinyinActivity
                val pinYinLesson = t as PinYinTestModel
                target.pinYinTestModel = pinYinLesson
                target.binding.actionStop.show_()
                // The task id and exercise count are copied into the record model, and both page
                // counts start at the number of exercises.
                target.pinyinModel.record.task_id = pinYinLesson.task_id
                target.pinyinModel.exerciseCount = pinYinLesson.exercises.size
                target.playerData.put(0, "test")
                target.pageCount2 = pinYinLesson.exercises.size
                target.pageCount = target.pageCount2
                // Both timestamps are set to the same moment, so elapsed time starts at zero.
                target.endTime = System.currentTimeMillis()
                target.startTime = System.currentTimeMillis()
                target.hideLoading()
                // The exercises are set as lesson JSON before playList starts them.
                target.setLessonJson(pinYinLesson.exercises.toJson2())
                target.playList()
            }
            16 -> {
                val target = target as PinyinTableActivity
                val data = t as PinYinTable
                // Opens on tone1. The five buttons, pinyinAll and pinyin1 to pinyin4, each get a
                // listener with the same table and the indices 0 to 4 in that order.
                PinyinTableActivity.showTone(target, data.tone1)
                target.binding.pinyinAll.setOnClickListener(PinyinChartClickListener(target, data, 0))
                target.binding.pinyin1.setOnClickListener(PinyinChartClickListener(target, data, 1))
                target.binding.pinyin2.setOnClickListener(PinyinChartClickListener(target, data, 2))
                target.binding.pinyin3.setOnClickListener(PinyinChartClickListener(target, data, 3))
                target.binding.pinyin4.setOnClickListener(PinyinChartClickListener(target, data, 4))
            }
            17 -> {
                val list = t as ArrayList<Int>
                val target = target as ExerciseTemplateView<*>
                // Scores are appended to any existing list before the view resets.
                target.scoreList.addAll(list)
                target.reset()
            }
            18 -> {
                val target = target as DiscoverAILessonStartActivity
                val data = t as TalkSessionScenes
                target.binding.refreshLayout.show_()
                UserSync.withUser(androidx.camera.camera2.adapter.h_2(21, data, target))
            }
            19 -> {
                val target = target as DiscoverAILessonUnitActivity
                val data = t as DiscoverLessonView
                target.binding.imageView.loadImage(data.image, 0, 0)

                // contentLayout and infoLayout are both cleared before refilling, so repeated
                // loads do not stack views.
                target.binding.contentLayout.removeAllViews()
                target.binding.titleTextView.text = data.title ?: ""
                target.binding.contentTextView.text = data.intro ?: ""
                // A star value of 1 to 3 fills that many stars and leaves the rest empty; any
                // other value, including 0 or null, hides the row.
                when (data.star) {
                    1 -> {
                        target.binding.starLayout.show_()
                        target.binding.star1View.setImageResource(R.mipmap.sparring_star_y)
                        target.binding.star2View.setImageResource(R.mipmap.sparring_star_n)
                        target.binding.star3View.setImageResource(R.mipmap.sparring_star_n)
                    }
                    2 -> {
                        target.binding.starLayout.show_()
                        target.binding.star1View.setImageResource(R.mipmap.sparring_star_y)
                        target.binding.star2View.setImageResource(R.mipmap.sparring_star_y)
                        target.binding.star3View.setImageResource(R.mipmap.sparring_star_n)
                    }
                    3 -> {
                        target.binding.starLayout.show_()
                        target.binding.star1View.setImageResource(R.mipmap.sparring_star_y)
                        target.binding.star2View.setImageResource(R.mipmap.sparring_star_y)
                        target.binding.star3View.setImageResource(R.mipmap.sparring_star_y)
                    }
                    else -> {
                        target.binding.starLayout.hide_()
                    }
                }
                target.binding.infoLayout.removeAllViews()
                // An info row is added only for a non-empty user role, AI role and user task, in
                // that order.
                data.rpg_start?.let { rpgStart ->
                    if (!rpgStart.info?.user_role.isNullOrEmpty()) {
                        val binding = inflateInfoItem(target.binding.infoLayout)
                        binding.iconView.setImageResource(R.mipmap.role_user)
                        binding.titleView.setText(R.string.you_role)
                        binding.contentView.text = rpgStart.info?.user_role
                    }
                    if (!rpgStart.info?.ai_role.isNullOrEmpty()) {
                        val binding = inflateInfoItem(target.binding.infoLayout)
                        binding.iconView.setImageResource(R.mipmap.role_ai)
                        binding.titleView.setText(R.string.ai_role)
                        binding.contentView.text = rpgStart.info?.ai_role
                    }
                    if (!rpgStart.info?.user_task.isNullOrEmpty()) {
                        val binding = inflateInfoItem(target.binding.infoLayout)
                        binding.iconView.setImageResource(R.mipmap.ai_task)
                        binding.titleView.setText(R.string.your_task)
                        binding.contentView.text = rpgStart.info?.user_task
                    }
                }

                // The rpg_start lookup is queued only when rpg_start exists, and always before the
                // lookup for the whole view; refreshLayout is shown last.
                data.rpg_start?.let { rpgStart ->
                    UserSync.withUser(androidx.camera.camera2.adapter.h_2(24, rpgStart, target))
                }
                UserSync.withUser(androidx.camera.camera2.adapter.h_2(23, data, target))
                target.binding.refreshLayout.show_()
            }
            20 -> {
                val target = target as DiscoverLessonDetailActivity
                val data = t as DiscoverIndex
                val isNightMode = AppPrefs.nightMode
                    ?: AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                        .getBoolean("nightSwitch", false)
                // In night mode night_cover is preferred, falling back to cover when it is null.
                target.binding.imageView.loadImage(if (isNightMode) data.night_cover ?: data.cover else data.cover, 0, 0)
                target.binding.titleView.text = data.name ?: ""
                target.binding.contentView.text = data.intro ?: ""
                target.binding.contentLayout.removeAllViews()
                // One unit card per lesson, added in list order after the old cards are cleared.
                data.lessons?.forEach { item ->
                    val contentLayout = target.binding.contentLayout
                    // Binding is created through its static inflate(LayoutInflater, ViewGroup, boolean)
                    val inflated = LayoutDiscoverLessonUnitBinding::class.java
                        .getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .invoke(null, LayoutInflater.from(contentLayout.context), contentLayout, false)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.LayoutDiscoverLessonUnitBinding")
                    val binding = inflated as LayoutDiscoverLessonUnitBinding
                    contentLayout.addView(binding.root)
                    binding.root.setOnClickListener(
                        LessonClickHandler(8, target, item)
                    )
                    binding.unitImageView.loadImage(item.image, 0, 0)
                    binding.unitTitleView.text = item.title ?: ""
                    binding.unitContentView.text = item.intro ?: ""
                    binding.unitLevelView.text = item.level_name ?: ""
                    // The finished mark shows only for finished == 1.
                    binding.finishedView.setVisible(item.finished == 1)
                    // Strategy 3 shows both the free label and its icon; every other value hides
                    // them.
                    if (item.strategy == 3) {
                        binding.unitFreeView.show_()
                        binding.unitFreeIcon.show_()
                    } else {
                        binding.unitFreeView.hide_()
                        binding.unitFreeIcon.hide_()
                    }
                }
            }
            21 -> bindUnitInfo(t)
            22 -> bindStudyEntities(t)
            23 -> bindLessonDetail(t)
            24 -> bindFilterData(t)
            25 -> bindLesson(t)
            26 -> bindLevels(t)
            27 -> bindUnitView(t)
            29 -> bindMeBindMessage(t)
            else -> {
            }
        }
    }

    // Used for each of the three info rows in case 19. It finds the binding's static
    // inflate(LayoutInflater, ViewGroup, boolean), inflates without attaching, then adds the root
    // to infoLayout itself and returns the binding for the caller to fill. A null result from
    // inflate throws NullPointerException.
    private fun inflateInfoItem(infoLayout: LinearLayout): DiscoverAiLessonUnitInfoItemBinding {
        val inflated = DiscoverAiLessonUnitInfoItemBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, LayoutInflater.from(infoLayout.context), infoLayout, false)
            ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.DiscoverAiLessonUnitInfoItemBinding")
        val binding = inflated as DiscoverAiLessonUnitInfoItemBinding
        infoLayout.addView(binding.root)
        return binding
    }

    // Case 21: fills the unit page with a cover and its blurred copy, a formatted learner count, a
    // title row, one card per collection and an optional AI tutor entry.
    private fun bindUnitInfo(t: Any) {
        val data = t as DiscoverLessonView
        val target = target as DiscoverLessonUnitActivity
        target.binding.imageView.loadImage(data.image, 0, 0)

        // The same image, resolved through the cached-file lookup, is drawn blurred behind the
        // content.
        Glide.with(target).load(AppUtils.resolveCachedFile(data.image ?: "")).apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(
                    1,
                    50
                )
            )
        ).into(target.binding.imageViewBackground)
        // Counts from 1000 on are shown in thousands, e.g. "1.5k" or "2k"
        target.binding.unitUserCountView.text = "${data.user_number ?: 0}".let {
            // Locale.ENGLISH keeps a dot as the decimal separator so the ".0" removal works. For
            // example, 12345 becomes 12.345, formatted "12.3" and shown as "12.3k". Below 1000 the
            // plain number is used, and a null count is treated as 0.
            if ((data.user_number ?: 0) >= 1000) {
                "${
                    String.format(Locale.ENGLISH, "%.1f", (data.user_number ?: 0) / 1000.0).replace(".0", "")
                }k"
            } else {
                it
            }
        }

        target.binding.contentLayout.removeAllViews()
        // Title row sized wrap_content (-2) both ways at 19 sp. The bottom margin is set on the
        // params object after it is assigned, and still applies because it is the same object.
        TextView(target).run {
            text = data.title ?: ""
            setColor(R.color.dy_txt_l1)
            textSize = 19f
            val params = LinearLayout.LayoutParams(
                -2,
                -2
            )
            layoutParams = params
            params.bottomMargin = DensityUtils.dp2px(target, 17)
            target.binding.contentLayout.addView(this)
        }
        // Read once for all cards; vip is true only when the stored vip value is 1.
        val vip = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getInt("vip", 0) == 1
        data.collections?.forEach { item ->
            val contentLayout = target.binding.contentLayout
            // Binding is created through its static inflate(LayoutInflater, ViewGroup, boolean)
            val inflated = LayoutDiscoverLessonUnitItemBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, LayoutInflater.from(contentLayout.context), contentLayout, false)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.LayoutDiscoverLessonUnitItemBinding")
            val binding = inflated as LayoutDiscoverLessonUnitItemBinding
            contentLayout.addView(binding.root)
            binding.root.setOnClickListener(
                LessonClickHandler(9, item, target)
            )
            binding.iconView.setData(item.type, item.icon)
            binding.unitItemTitleView.text = item.title ?: ""
            // Finished items show the tick and never the plus badge. Unfinished items show the
            // plus badge only when the user is not VIP and the item is not free.
            if (item.finished == 1) {
                binding.unitItemFinishedView.show_()
                binding.unitItemPlusView.hide_()
            } else {
                binding.unitItemFinishedView.hide_()
                if (vip || item.isFree()) {
                    binding.unitItemPlusView.hide_()
                } else {
                    binding.unitItemPlusView.show_()
                }
            }
            // The card background follows the page's own night flag, not the global setting.
            val color = if (target.pageIsNightMode) "#303132" else "#FFFFFF"
            val corner = DensityUtils.dp2px(target, 15)
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor(color))
            drawable.cornerRadius = corner.toFloat()
            binding.root.background = drawable
        }
        // The AI tutor entry appears only when tutor_id is non-empty, and then gets a black
        // rounded background and a click handler.
        if (data.tutor?.tutor_id.isNullOrEmpty()) {
            target.binding.aiLessonView.hide_()
        } else {
            target.binding.aiLessonView.show_()
            val corner = DensityUtils.dp2px(target, 15)
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor("#000000"))
            drawable.cornerRadius = corner.toFloat()
            target.binding.aiLessonView.background = drawable
            target.binding.aiLessonView.setOnClickListener(
                LessonClickHandler(10, target, data)
            )
        }
    }

    // Case 22: keeps the lesson and adds a StudyItemView for each enrichment word or sentence
    // entity; other entity types get no view.
    private fun bindStudyEntities(t: Any) {
        val data = t as Lesson
        val target = target as DiscoverStudyActivity
        target.currentLesson = data
        // index is the position in the full entities list, so it can skip numbers when other types
        // are filtered out; if entities 0 and 1 are other types, the first view gets index 2.
        data.entities?.forEachIndexed { index, item ->
            if (item.entity_type == "enrichment_word" || item.entity_type == "enrichment_sentence") {
                val itemView = StudyItemView(target)
                target.binding.itemsLayout.addView(itemView)
                itemView.bind(item, true)
                target.studyItemViews.add(itemView)
                itemView.setItemClickListener(DiscoverUiAction(target, index, 0))
            }
        }
        // Playback starts only after all views are added.
        DiscoverStudyActivity.startPlayStudyServer(target, 3)
    }

    // Case 23: the lesson either goes to handleAccess with its action, or binds as a normal
    // session with its collections, falling to an empty state when it has none.
    private fun bindLessonDetail(t: Any) {
        val data = t as Discover2LessonDetail
        val target = target as Discover2LessonDetailActivity
        // Reverses what error() did for this case: the error view is hidden and the header
        // controls are shown again.
        target.binding.netWorkErrorView.hide_()
        target.binding.visibleView.show_()
        target.binding.pinyinView.show_()
        target.binding.moreView.show_()
        val adapter = target.mAdapter
        val collections = target.collections
        target.lessonDetail = data
        // A non-blank action hands control to handleAccess and returns before any lesson content
        // is bound; an action of only whitespace counts as none.
        val action = data.action?.trim().orEmpty()
        if (action.isNotEmpty()) {
            target.isNormalSession = false
            // Pre-handling starts only on a first load, when no collections are held yet and it
            // has not already started; it then clears the animating and preparing flags.
            if (collections.isEmpty() && !target.isScenePreHandled) {
                target.isScenePreHandled = true
                target.isScenePreAnimating = false
                target.isScenePrePreparing = false
            }

            // The third argument is true unless a preparation is still under way, so right after
            // the block above it is true.
            target.handleAccess(action, true, !target.isScenePrePreparing)
            return
        }
        // Normal session: all scene pre-handling flags and the pending fallback runnable are
        // cleared before handleAccess is called with an empty action.
        target.isNormalSession = true
        target.isScenePreHandled = false
        target.isScenePreAnimating = false
        target.isScenePrePreparing = false
        target.binding.root.removeCallbacks(target.scenePreStartFallbackRunnable)
        target.handleAccess("", false, false)
        // A missing taskId keeps the current one, and only a positive id records a session and
        // starts polling.
        target.taskId = data.taskId ?: target.taskId
        if (target.taskId > 0) {
            val session = Discover2Store.sessionStore.recordSession(target.lessonId, target.taskId, data.studyConfig)
            target.discoverSession = session
            target.perfectView = session.target
            target.startPolling()
        }

        // Any strategy other than 0 counts as having a strategy.
        target.hasStrategy = data.strategy != 0
        target.binding.titleView.text = data.title ?: ""
        target.binding.introView.text = data.intro ?: ""
        ImageLoader.load(
            target.binding.coverView,
            data.coverImage,
            DensityUtils.dp2px(target, 18)
        )

        // collections is the activity's own list; it is refilled in place and then copied into the
        // adapter.
        collections.clear()
        collections.addAll(data.collections ?: arrayListOf())
        target.updateBottomControlsVisibility()
        // After justFinished the index is 0. Otherwise it is the position of lastCollId, or 0 if
        // that id is absent; for ids 11, 12, 13, lastCollId 13 gives 2 and 99 gives 0.
        target.currentCollIndex = if (target.justFinished) 0 else collections.indexOfFirst { it.collId == data.lastCollId }.takeIf { it >= 0 } ?: 0
        if (collections.isNotEmpty()) {
            // The session start time is set only once, so reloads keep the first value.
            if (target.sessionStartMs <= 0L) {
                target.sessionStartMs = System.currentTimeMillis()
            }

            val index = target.currentCollIndex
            adapter.mData.clear()
            adapter.mData.addAll(collections)
            adapter.selectedIndex = index
            adapter.notifyDataSetChanged()
            target.updateCheckpointSelection(target.currentCollIndex, scrollToCenter = true)
            // The enter event fires at most once, never after a tracked failure and never when
            // skipped. Its mode is restart after justFinished, resume when lastCollId is positive,
            // and new otherwise; the timestamp is in seconds.
            if (!target.hasTrackedEnter && !target.hasTrackedEnterFail && !target.skipEnterTracking && collections.isNotEmpty()) {
                target.hasTrackedEnter = true
                val entryMode = when {
                    target.justFinished -> "restart"
                    (data.lastCollId ?: 0) > 0 -> "resume"
                    else -> "new"
                }

                EventTracker.yxDiscover2CourseEnterEvent(
                    target.binding.root,
                    "extension_course_enter",
                    null,
                    data,
                    null,
                    data.strategy,
                    target.enterSource,
                    null,
                    null,
                    null,
                    target.entryChannel,
                    entryMode,
                    System.currentTimeMillis() / 1000L,
                    null,
                    target.taskId,
                    94666
                )
            }

            // Returning here skips the empty-state reset below.
            return
        }
        // No collections: the entity index, adapter list and selection are reset to empty before
        // the empty state shows.
        target.entityIndex = 0
        val emptyCollections = emptyList<Discover2Collection>()
        adapter.mData.clear()
        adapter.mData.addAll(emptyCollections)
        adapter.selectedIndex = 0
        adapter.notifyDataSetChanged()

        target.entityAdapter.updateData2(target.entityIndex, null, emptyList())
        target.showEmptyState()
    }

    // Case 24: builds the column and difficulty filter lists, each led by an All entry with id 0
    // unless the server already sent an item with id 0.
    private fun bindFilterData(t: Any) {
        val data = t as Discover2FilterData
        val target = target as Discover2LessonListActivity
        val columnItems = arrayListOf<Discover2FilterItem>()
        data.columns?.forEach {
            columnItems.add(
                Discover2FilterItem(
                    id = it.columnId ?: 0,
                    name = it.name ?: ""
                )
            )
        }
        // All is inserted at the front whenever no item has id 0, which includes an empty list.
        columnItems.takeIf { it.isEmpty() || it.none { item -> item.id == 0 } }?.let {
            it.add(
                0,
                Discover2FilterItem(
                    id = 0,
                    name = target.getString(R.string.all)
                )
            )
        }
        // A selected column that no longer exists resets to 0, the All entry. For example, 7 with
        // ids 0, 3, 5 becomes 0, while 3 stays; 0 always stays.
        target.selectLabel = target.selectLabel.takeUnless { it != 0 && it !in columnItems.map { item -> item.id }.toHashSet() } ?: 0
        val difficultyItems = arrayListOf<Discover2FilterItem>()
        data.difficulties?.forEach {
            difficultyItems.add(
                Discover2FilterItem(
                    id = it.difficulty ?: 0,
                    name = it.name ?: ""
                )
            )
        }
        difficultyItems.takeIf { it.isEmpty() || it.none { item -> item.id == 0 } }?.let {
            it.add(
                0,
                Discover2FilterItem(
                    id = 0,
                    name = target.getString(R.string.all)
                )
            )
        }

        // selectDifficulty is passed through without the check applied to selectLabel.
        target.adapter.updateList(columnItems, target.selectLabel)
        target.mAdapter.updateList(difficultyItems, target.selectDifficulty)
    }

    // Case 25: the lesson is stored and its JSON set before startCourse runs.
    private fun bindLesson(t: Any) {
        val data = t as Lesson
        val target = target as ECNUCourseActivity
        target.lesson = data
        target.setLessonJson(data.toJson2())
        target.hideLoading()
        target.startCourse()
    }

    // Case 26: a null items list keeps the current levels, and the level select button is shown
    // either way.
    private fun bindLevels(t: Any) {
        val data = t as DiscoverLevel
        val target = target as ECNUMainActivity
        target.binding.actionLevelSelect.show_()
        val levelAdapter = target.levelAdapter
        val items = data.items
        val list = levelAdapter.mData
        if (items != null) {
            list.clear()
            list.addAll(items)
            levelAdapter.notifyDataSetChanged()
        }
    }

    // Case 27: fills the unit header, sums experience over the collections and attaches a new
    // start adapter.
    private fun bindUnitView(t: Any) {
        val data = t as DiscoverLessonView
        val target = target as ECNUUnitActivity
        val mTemplate = CourseTemplate(target, 12)
        target.binding.image.loadImage(data.image, 0, 0)

        // Location and title are joined with no separator between them.
        target.binding.unitTitle.setText_("${data.location}${data.title}")
        // The duration row is only ever shown here, never hidden.
        if (!data.durationLabel.isNullOrEmpty()) {
            target.binding.timeLayout.show_()
            target.binding.timeView.setText_(data.durationLabel)
        }
        // Experience is summed as doubles and truncated for display; 12.5 + 8.0 shows as 20.
        var exp = 0.0
        data.collections?.forEach {
            exp += DBExpUtil.getECNUExp(it).toDouble()
        }
        target.binding.expLayout.show_()
        target.binding.expView.setText_("${exp.toInt()}")
        val mAdapter = LessonStartAdapter(target, mTemplate, CallbackAdapter(22))
        target.binding.recyclerView.adapter = mAdapter
        // The adapter receives the collections through this call, after it is attached to the
        // recycler view.
        mAdapter.hasZeroStrategyLessons(data.collections)
    }

    // Case 29: shows the account-binding message when need_bind is "1" and hides it otherwise; a
    // null mBinding skips both.
    private fun bindMeBindMessage(t: Any) {
        val data = t as OauthData
        val target = target as MeFragment
        if (target.mBinding != null) {
            if (data.need_bind == "1") {
                val bindMessageLayout = (target.mBinding!! as MeBinding).bindMessageLayout
                val nightMode = AppPrefs.nightMode
                    ?: AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                        .getBoolean("nightSwitch", false)
                // The background colour depends on night mode, resolved the same way as elsewhere
                // in this class.
                bindMessageLayout.setBackgroundColor(Color.parseColor(if (nightMode) "#393123" else "#FFF9EE"))
                (target.mBinding!! as MeBinding).bindMessageView.text = data.content ?: ""
                (target.mBinding!! as MeBinding).bindMessageLayout.post(
                    com.google.android.material.button.b(target, 27)
                )
                (target.mBinding!! as MeBinding).bindMessageLayout.show_()
                (target.mBinding!! as MeBinding).bindMessageLayout.setOnClickListener(
                    EncourageClickListener2(1)
                )
                // Returning here means the hide below runs only when no binding is needed.
                return
            }
            (target.mBinding!! as MeBinding).bindMessageLayout.hide_()
        }
    }
}
