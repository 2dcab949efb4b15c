/*
 * Routes the results of several HTTP requests to the screen or completion request that made them.
 * Each constructor fixes `kind` and stores the receiver in `target`, and `success`, `end` and
 * `error` switch on `kind` to cast `target` and the response to the types that branch expects. The
 * meaning of `flag` depends on the kind: whether to force a level reload, which countdown to
 * start, whether to refresh a list or open a review, and, for completion submissions, whether a
 * retryable result was seen. For completion requests, state is shared through CompletionUploader's
 * id sets, retry counts and scheduled retries, and every change to them is made while synchronized
 * on CompletionUploader. `end` schedules a delayed retry only when `success` has first set `flag`
 * for a retryable result.
 */
package com.cylazo.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.binding2.EcnuItemBinding
import app.discover.sync.CompletionUploader
import app.discover.sync.RewardRecord as DailyRewardRecord
import app.discover.sync.Discover2Store
import app.discover.sync.Discover2RewardStore as RewardLimitStore
import app.discover.sync.TaskReward
import app.config.StudyRecordManager
import app.ui.tasks.ViewTask as DeferredTask
import app.dialog.ClickHandler
import ui.ViewUtils
import util.DensityUtils
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.db.getTodayTimeString
import com.cylazo.discover2.model.Discover2CompletionRequest
import com.cylazo.discover2.model.Discover2SubmitResult
import com.cylazo.discover2.util.Discover2CompletionRules.SubmitDisposition
import com.cylazo.ecnu.ECNUMainActivity
import com.cylazo.event.Discover2CourseCompletionFailedEvent
import com.cylazo.event.Discover2CourseDataChangedEvent
import com.cylazo.event.Discover2CourseFinishedEvent
import com.cylazo.guide.GuideLevelActivity
import com.cylazo.guide.GuideStartActivity
import com.cylazo.guide.GuideUserInfoActivity
import com.cylazo.guide.GuideUserInfoSupplier
import com.cylazo.guide.LaunchClickListener
import com.cylazo.guide.WelcomeActivity
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.me.UserInfoActivity
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.ActivityLaunch
import com.cylazo.model.AppVersion
import com.cylazo.model.DiscoverIndex
import com.cylazo.model.Lesson
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonWords
import com.cylazo.model.User
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.util.AppSettings
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.nextAction
import com.cylazo.ext.toJson
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadCircleImage
import org.greenrobot.eventbus.EventBus

/**
 * HttpCallBack shared by several screens; [kind] selects the handling for the screen held in [target].
 */
class CallBackDispatcher : HttpCallBack<Any> {
    /**
     * Selects the branch in each callback. Constructors fix it at 1, 3, 4 or 7, or take it from
     * the caller; a kind whose branch casts `target` to a different type throws
     * ClassCastException.
     */
    val kind: Int
    /**
     * Either the screen the callback updates or, for kind 7, the Discover2CompletionRequest being
     * submitted. Each branch casts it back to its expected type.
     */
    val target: Any
    /**
     * Mutable because the completion path sets it in `success` and reads it in `end`.
     */
    var flag: Boolean = false

    /**
     * This is the only constructor whose kind is chosen by the caller. The kind must match the
     * branch that will cast `target`: 0 expects a CylaZoBaseActivity, 2 a GuideUserInfoActivity, 5
     * a UserInfoActivity and 6 a ReviewCourseActivity.
     */
    constructor(activity: BaseActivity, flag: Boolean, kind: Int) : super(activity) {
        this.kind = kind
        this.target = activity
        this.flag = flag
    }

    constructor(flag: Boolean, welcomeActivity: WelcomeActivity) : super() {
        kind = 3
        this.flag = flag
        target = welcomeActivity
    }

    constructor(main: ECNUMainActivity, flag: Boolean) : super() {
        kind = 1
        target = main
        this.flag = flag
    }

    /**
     * `flag` starts false for a submission, so `end` schedules no retry unless `success` marks the
     * result as retryable.
     */
    constructor(request: Discover2CompletionRequest) : super() {
        this.kind = 7
        this.target = request
    }

    constructor(fragment: MainV2Fragment, o: Boolean, context: Context) : super(context) {
        kind = 4
        target = fragment
        flag = o
    }

    override fun success(obj: Any) {
        when (kind) {
            0 -> {
                // Kind 0 caches the version globally before the update dialog is shown, and passes
                // `flag` through to that dialog.
                val data = obj as AppVersion
                VocabularyCache.appVersion = data
                (target as CylaZoBaseActivity).showUpdateDialog(flag, data)
            }
            1 -> {
                // Kind 1 rebuilds the course map from scratch. All existing item views are
                // removed, then one item is added per lesson.
                val lessonIndex = obj as DiscoverIndex
                val k00 = target as ECNUMainActivity
                k00.requireBinding().topTitle.text = lessonIndex.name ?: ""
                val containerSize = k00.requireBinding().contentLayout
                val ports = lessonIndex.lessons
                containerSize.removeAllViews()
                var topMargin = DensityUtils.dp(containerSize.context, 127)
                val topHeight = DensityUtils.dp(containerSize.context, 150)
                val containerWidth = DensityUtils.dp(containerSize.context, 150)
                // This is the horizontal gap: the width left after two item columns, split into
                // three equal gaps. For example, a 1080 px screen at density 3 has 450 px columns,
                // so the gap is (1080 - 900) / 3 = 60 px. Left items then start at 60 px and right
                // items at 60 * 2 + 450 = 570 px, which leaves 60 px on the right edge.
                val metadataWidth = (App.screenWidth - containerWidth * 2) / 3
                ports?.forEachIndexed { index, dataIndex ->
                    val item = EcnuItemBinding.inflate(LayoutInflater.from(containerSize.context))
                    val layout = RelativeLayout.LayoutParams(containerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    // Items are laid out in repeating groups of five: centered, then left/right pairs
                    when (index % 5) {
                        // Only positions 0, 2 and 4 advance `topMargin`, so each group of five
                        // fills three rows of 150 dp each. Index 0 sits at 127 dp, indexes 1 and 2
                        // at 277 dp, indexes 3 and 4 at 427 dp, and index 5 starts the next group
                        // at 577 dp.
                        0 -> {
                            layout.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            layout.topMargin = topMargin
                            topMargin += topHeight
                        }
                        1 -> {
                            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layout.topMargin = topMargin
                            layout.leftMargin = metadataWidth
                        }
                        2, 4 -> {
                            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layout.leftMargin = metadataWidth * 2 + containerWidth
                            layout.topMargin = topMargin
                            topMargin += topHeight
                        }
                        3 -> {
                            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layout.topMargin = topMargin
                            layout.leftMargin = metadataWidth
                        }
                    }

                    // A null progress counts as 0, which hides the bar. The bar color falls back
                    // to the fixed green when the lesson data has none.
                    val progress = dataIndex.progress ?: 0
                    if (progress > 0) {
                        item.progressView.setProgressColor(
                            Color.parseColor(dataIndex.data?.progressColor ?: "#11DC90")
                        )
                        item.progressView.updateProgress(progress)
                        ViewUtils.visible(item.progressView)
                    } else {
                        ViewUtils.gone(item.progressView)
                    }
                    // The icon rules are checked in order and only the first match applies. A
                    // review flag shows the icon with the image from the layout, full progress
                    // shows the finished image, and otherwise the VIP badge appears when strategy
                    // is not 1 and the stored "vip" value is not 1. When none match, the icon is
                    // left as the layout defines it.
                    if (dataIndex.review == 1) {
                        ViewUtils.visible(item.reviewIcon)
                    } else if (progress >= 100) {
                        ViewUtils.visible(item.reviewIcon)
                        item.reviewIcon.setImageResource(R.mipmap.main_item_finished)
                    } else if (dataIndex.strategy != 1 &&
                        com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1
                    ) {
                        ViewUtils.visible(item.reviewIcon)
                        item.reviewIcon.setImageResource(R.mipmap.discover_icon_vip)
                    }
                    item.itemTitle.text = "${dataIndex.location} ${dataIndex.title}"
                    item.image.loadCircleImage(dataIndex.data?.coverImage)
                    item.root.setOnClickListener(
                        ClickHandler(16, dataIndex, containerSize)
                    )
                    containerSize.addView(item.root, layout)
                }
                // Levels are requested again only when none are loaded yet or `flag` forces a
                // reload. Both outcomes return early, so the drawer-locking steps below run only
                // when levels are not shown at all.
                if (lessonIndex.show_level == 1) {
                    if (k00.levelData.levels.isNotEmpty() && !flag) {
                        return
                    }
                    val port = k00.courseId
                    val r: HttpCallBack<*> = DispatchCallBack(k00, 26)
                    val data = ApiClient.buildAuthParams(true)
                    // `course_id` is added before `signParams` runs, so it is part of the map that
                    // gets signed and logged.
                    data["course_id"] = port
                    r.api = "/discover/course/level"
                    ApiClient.signParams(data)
                    r.setParamsLog(data)
                    ApiClient.subscribeObservable(r, ApiClient.getApiInterface().getCourseLevel(data))
                    return
                }

                // With no levels to show, the level view is hidden and the drawer is locked closed
                // so it cannot be swiped open.
                k00.setLevelHidden(true)
                k00.requireBinding().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            2 -> {
                val user = obj as User
                user.visitor
                // Kind 2 hands the returned user to AppSettings; the screen navigation for this
                // kind happens in `end`.
                AppSettings.updateUser(user, VipActionFunction(17))
            }
            3 -> {
                val user = obj as ActivityLaunch
                val activity = target as WelcomeActivity
                // A launch image is shown only when `is_show` is exactly "1" and an image URL
                // exists. The click listener is attached only when an action is also present, and
                // the countdown uses mode 2 with the server's length, or 3 when the server gives
                // none.
                if (user.is_show == "1" && !user.launch_image.isNullOrEmpty()) {
                    activity.requireBinding().welcomeBackgroundImageView.loadImage(user.launch_image, 0, 0)
                    if (!user.action.isNullOrEmpty()) {
                        activity.requireBinding().welcomeBackgroundImageView.setOnClickListener(
                            LaunchClickListener(2, activity, user)
                        )
                    }
                    activity.startCountdown(2, user.countdown ?: 3)
                    return
                }
                // Without a launch image, the same countdown choice is made as in `error`: mode 1
                // when `flag` is set, otherwise mode 0, both 3 long.
                if (flag) {
                    activity.startCountdown(1, 3)
                } else {
                    activity.startCountdown(0, 3)
                }
            }
            4 -> {
                val a1 = obj as LessonStart
                val k0 = target as MainV2Fragment
                val bindFlag = flag
                k0.binding?.let {
                    // The avatar image falls back in order: the lesson data's learned image, then
                    // the lesson image, then the top-level image.
                    val learningImg = a1.lesson?.data?.learnedImage ?: a1.lesson?.image ?: a1.image
                    it.avatarView.loadImage(learningImg, 0, 0)
                    // The tag holds the lesson type, or "" when there is none; `error` resets it
                    // to "" as well.
                    it.avatarView.tag = a1.type ?: ""
                    val data = it.contentLayout
                    val lid = a1.lid
                    val update2 = OptionsFeedbackTask(8, k0, bindFlag)
                    val view = data.holders
                    // Stop the animation of the previously shown lesson
                    if (data.currentLid.isNotEmpty()) {
                        val oldHolder = view[data.currentLid]
                        if (oldHolder != null) {
                            oldHolder.binding.imageAnimationView.stop()
                            ViewUtils.gone(oldHolder.binding.imageBox)
                        }
                    }
                    data.currentLid = lid ?: ""
                    val u1 = view[lid]
                    // When no holder exists for the new lid, the update runs at once. Otherwise
                    // the update is passed into the action posted for that holder's view instead
                    // of running now.
                    if (u1 == null) {
                        update2()
                    }
                    if (u1 != null) {
                        val scroll = data.currentView
                        if (scroll != null) {
                            data.postWithDensity(scroll, 87F)
                        }
                        data.postWithDensity(
                            u1.binding.root,
                            104F,
                            action = androidx.compose.runtime.n_2(u1, 25, data, update2)
                        )
                    }
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val x = obj as ArrayList<String>
                val x1 = target as UserInfoActivity
                val ports = x1.dataList
                // The existing list object is cleared and refilled rather than replaced, so any
                // holder of the same list sees the new contents.
                ports.clear()
                ports.addAll(x)
                if (flag) {
                    x1.refreshList()
                }
            }
            6 -> {
                val w = obj as Lesson
                val k = target as ReviewCourseActivity
                val wordEntities = w.word_entities
                if (wordEntities != null) {
                    // Each word entity is linked to the first word whose non-null id equals its
                    // `entity_id`, and the matched word is added to the review words. Entities
                    // with no match are still added to `wordEntities`, just without a linked word.
                    for (p in wordEntities) {
                        val words = w.words
                        if (words != null) {
                            val view = words.firstOrNull { it.id != null && it.id == p.entity_id }
                            if (view != null) {
                                p.word_entity = view
                                k.reviewWords.add(view)
                            }
                        }
                    }
                    k.wordEntities.addAll(wordEntities)
                }
                // When a review lesson already exists, the new lesson's interfere words, words and
                // sentence words are appended to it rather than replacing it.
                if (k.reviewLesson != null) {
                    val interfereWords = w.interfere_words
                    if (interfereWords != null) {
                        k.reviewLesson?.interfere_words?.addAll(interfereWords)
                    }
                    val words = w.words
                    if (words != null) {
                        k.reviewLesson?.words?.addAll(words)
                    }
                    val C1 = k.reviewLesson
                    val sentenceWords = w.sentence_words
                    if (sentenceWords != null) {
                        if (C1?.sentence_words == null && C1 != null) {
                            C1.sentence_words = LessonWords()
                        }
                        // New indexes are shifted past the words already in the merged lesson
                        var index = C1?.sentence_words?.words?.size ?: 0
                        val newWords = sentenceWords.words
                        if (!newWords.isNullOrEmpty() && C1 != null) {
                            C1.sentence_words?.words?.addAll(newWords)
                        }
                        for (i in sentenceWords.indexes) {
                            val ic = i.split("|")
                            if (ic.size == 3) {
                                val ie = "${ic[0]}|${ic[1]}|${index}"
                                C1?.sentence_words?.indexes?.add(ie)
                            }
                            index++
                        }
                    }
                }
                // The review screen opens only when `flag` is set. The lesson is cached as JSON
                // either way.
                if (flag) {
                    ReviewCourseActivity.startReview(k, w)
                }
                k.cacheLesson(w.toJson())
            }
            else -> {
                val result = obj as Discover2SubmitResult
                val success = result.success
                val retryable = result.retryable
                // For example, success 0 with retryable 1 is a retryable failure, success 0 with
                // retryable 0 is a terminal failure, and success 1 is confirmed regardless of
                // retryable.
                val disposition = if (success != 1) {
                    if (retryable != 0) SubmitDisposition.RETRYABLE_FAILURE else SubmitDisposition.TERMINAL_FAILURE
                } else {
                    SubmitDisposition.CONFIRMED
                }
                when (disposition) {
                    SubmitDisposition.CONFIRMED -> {
                        val request = target as Discover2CompletionRequest
                        // A confirmed task leaves the retry set and has any pending delayed retry
                        // cancelled before it is marked complete.
                        synchronized(CompletionUploader) {
                            CompletionUploader.retryIds.remove(request.taskId)
                        }
                        CompletionUploader.cancelScheduled(request.taskId)
                        val added = synchronized(CompletionUploader) {
                            CompletionUploader.completedIds.add(request.taskId)
                        }
                        // When the id was already in `completedIds`, only the completion is saved
                        // and progress is cleared. Events, rewards and the study-record upload are
                        // skipped, so a repeated confirmation cannot grant them twice.
                        if (!added) {
                            Discover2Store.saveCompletion(request.taskId, request.uid)
                            Discover2Store.progressCoordinator.clearTask(request.taskId)
                            return
                        }
                        EventBus.getDefault().post(
                            Discover2CourseDataChangedEvent(request.lid, request.taskId)
                        )
                        // A missing or negative reward counts as 0.
                        val exp = (result.exp ?: 0.0).coerceAtLeast(0.0)
                        val coin = (result.coin ?: 0.0).coerceAtLeast(0.0)
                        val rewardTaskId = request.taskId
                        // Record today's reward per user, counting each task only once
                        synchronized(RewardLimitStore) {
                            if (rewardTaskId > 0) {
                                // The uid is read from preferences only when the cached one is
                                // empty, and it falls back to "visitor" when both are empty.
                                if (AppSettings.cachedUid.isEmpty()) {
                                    AppSettings.cachedUid =
                                        com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                                }
                                val cachedUid = AppSettings.cachedUid
                                val uid = if (cachedUid.isNotEmpty()) cachedUid else "visitor"
                                val today = getTodayTimeString()
                                val snapshot = RewardLimitStore.loadRewardLimitSnapshot()
                                var records = snapshot.records
                                if (records == null) {
                                    records = HashMap()
                                    snapshot.records = records
                                }
                                // Records are pruned through `retainRecordsForDate` for today
                                // before this user's record is looked up.
                                RewardLimitStore.retainRecordsForDate(today, records)
                                val record = records[uid] ?: DailyRewardRecord(0, 0, "", "", HashMap())
                                record.uid = uid
                                record.date = today
                                record.exp = record.exp.coerceAtLeast(0)
                                record.coin = record.coin.coerceAtLeast(0)
                                if (record.tasks == null) {
                                    record.tasks = HashMap()
                                }
                                var rewards = record.tasks
                                if (rewards == null) {
                                    rewards = HashMap()
                                    record.tasks = rewards
                                }
                                val key = rewardTaskId.toString()
                                // Each task counts only once per user record; a repeat leaves the
                                // totals and the stored snapshot untouched. Rewards are rounded
                                // half up, so 12.5 becomes 13 and 12.4 becomes 12, and the JSON is
                                // written only when a new task is added.
                                if (!rewards.containsKey(key)) {
                                    val expGain = Math.round(exp).toInt().coerceAtLeast(0)
                                    val coinGain = Math.round(coin).toInt().coerceAtLeast(0)
                                    rewards[key] = TaskReward(expGain, coinGain)
                                    record.exp = record.exp.coerceAtLeast(0) + expGain
                                    record.coin = record.coin.coerceAtLeast(0) + coinGain
                                    records[uid] = record
                                    val json = RewardLimitStore.gson.toJson(snapshot)
                                    com.huawei.hms.adapter.PrefsHelper.putString(
                                        0, "CylaZoJson", "discover2_reward_limit_snapshot", json
                                    )
                                }
                            }
                        }
                        val lid = request.lid
                        val recordTaskId = request.taskId
                        // The local study record is closed only for a positive lesson and task id.
                        // It gets status 1 and an end time in seconds, is stored, then uploaded
                        // with its duration converted from milliseconds, so 90500 becomes "90".
                        if (lid > 0 && recordTaskId > 0) {
                            try {
                                val record = StudyRecordManager.findRecord(lid, recordTaskId)
                                record.status = 1
                                record.over_at = System.currentTimeMillis() / 1000
                                AppContextHolder.getApp().daoSession.userStudyRecordDao.insertOrReplace(record)
                                StudyRecordManager.uploadRecord(
                                    record.type,
                                    (record.duration / 1000L).toString(),
                                    record.uuid,
                                    record.target_id,
                                    record.over_at,
                                    record.begin_at,
                                    id = record.id
                                )
                            } catch (e: Exception) {
                                // A failure here is printed and swallowed, so the completion is
                                // still saved and the finished event is still posted below.
                                e.printStackTrace()
                            }
                        }
                        Discover2Store.saveCompletion(request.taskId, request.uid)
                        Discover2Store.progressCoordinator.clearTask(request.taskId)
                        // The event is sticky, so subscribers that register later still receive
                        // it. It carries the clamped exp and coin before rounding.
                        EventBus.getDefault().postSticky(
                            Discover2CourseFinishedEvent(
                                request.lid, request.taskId, exp, coin,
                                result.rewardValid, result.rewardReason
                            )
                        )
                    }
                    SubmitDisposition.RETRYABLE_FAILURE -> {
                        if (disposition == SubmitDisposition.RETRYABLE_FAILURE) {
                            // This only records the result; the delayed retry itself is scheduled
                            // by `end`.
                            flag = true
                        }
                    }
                    SubmitDisposition.TERMINAL_FAILURE -> {
                        CompletionUploader.submit(target as Discover2CompletionRequest)
                    }
                }
            }
        }
    }

    override fun end() {
        when (kind) {
            1 -> {
                val k0 = target as ECNUMainActivity
                // Kind 1 ends the pull-to-refresh and the loading dialog whether or not the
                // request succeeded.
                k0.requireBinding().mainContent.isRefreshing = false
                k0.dismissLoadingDialog()
                k0.isSwipeBackEnabled = false
            }
            2 -> {
                val k6 = target as GuideUserInfoActivity
                k6.dismissLoadingDialog()
                val d = Bundle().also { it.putBoolean("isGuide", true) }
                // `flag` sends the guide to GuideStartActivity. Otherwise the stored ab_test value
                // "A" combined with guideType "1" chooses LessonGuideActivity, and anything else
                // chooses GuideLevelActivity. All three receive isGuide=true and request code 12.
                if (flag) {
                    ViewUtils.openActivity(k6, GuideStartActivity::class.java, d, 12)
                } else {
                    val abtest = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "ab_test", "") ?: ""
                    if (abtest == "A" && k6.guideType == "1") {
                        ViewUtils.openActivity(k6, LessonGuideActivity::class.java, d, 12)
                    } else {
                        ViewUtils.openActivity(k6, GuideLevelActivity::class.java, d, 12)
                    }
                }
                k6.isSwipeBackEnabled = false
                nextAction(300L, GuideUserInfoSupplier(k6, 6))
            }
            5 -> {
                (target as UserInfoActivity).loadingDialog?.dismiss()
            }
            6 -> {
                (target as ReviewCourseActivity).dismissLoadingDialog()
            }
            7 -> {
                // The task leaves `submittedIds` on every outcome, so it no longer counts as in
                // flight before any retry is decided.
                val taskId = (target as Discover2CompletionRequest).taskId
                synchronized(CompletionUploader) { CompletionUploader.submittedIds.remove(taskId) }
                if (flag) {
                    val request = target as Discover2CompletionRequest
                    // Retry at most twice, waiting 500 ms longer on each attempt
                    val retry = synchronized(CompletionUploader) {
                        var scheduled: Pair<Runnable, Long>? = null
                        if (!CompletionUploader.scheduledRetries.containsKey(request.taskId)) {
                            val attempts = CompletionUploader.retryCounts[request.taskId] ?: 0
                            if (attempts < 2) {
                                val next = attempts + 1
                                CompletionUploader.retryCounts[request.taskId] = next
                                val task = DeferredTask(request, 20)
                                CompletionUploader.scheduledRetries[request.taskId] = task
                                scheduled = task to next * 500L
                            }
                        }
                        scheduled
                    }
                    if (retry != null) {
                        CompletionUploader.handler.postDelayed(retry.first, retry.second)
                    }
                }
            }
            else -> {
                // Kinds without their own ending, including 0, 3 and 4, fall back to the base
                // behavior.
                super.end()
            }
        }
    }

    override fun error(code: Int, msg: String) {
        when (kind) {
            3 -> {
                val k6 = target as WelcomeActivity
                if (flag) {
                    // A failed launch request picks the same countdown as a success without a
                    // launch image.
                    k6.startCountdown(1, 3)
                    return
                }
                k6.startCountdown(0, 3)
            }
            4 -> {
                val k6 = target as MainV2Fragment
                k6.binding?.let {
                    // On failure the avatar shows the calendar icon and the tag is cleared,
                    // matching the empty type used in `success`.
                    it.avatarView.tag = ""
                    it.avatarView.setImageResource(R.mipmap.home_calendar)
                }
            }
            7 -> {
                // Only HTTP 400 counts as terminal; every other error code is treated as
                // retryable.
                val disposition = if (code == 400) {
                    SubmitDisposition.TERMINAL_FAILURE
                } else {
                    SubmitDisposition.RETRYABLE_FAILURE
                }
                when (disposition) {
                    SubmitDisposition.TERMINAL_FAILURE -> {
                        CompletionUploader.submit(target as Discover2CompletionRequest)
                    }
                    else -> {
                        // A retryable HTTP error cancels any pending delayed retry and does not
                        // set `flag`, so `end` schedules no new one. The failed event is posted
                        // only when the task first enters `retryIds`, so repeated failures for the
                        // same task post it once.
                        if (disposition == SubmitDisposition.RETRYABLE_FAILURE) {
                            val taskId = (target as Discover2CompletionRequest).taskId
                            CompletionUploader.cancelScheduled(taskId)
                            val added = synchronized(CompletionUploader) {
                                CompletionUploader.retryIds.add(taskId)
                            }
                            if (added) {
                                EventBus.getDefault().post(
                                    Discover2CourseCompletionFailedEvent(taskId)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Other kinds use the base error handling.
                super.error(code, msg)
            }
        }
    }
}
