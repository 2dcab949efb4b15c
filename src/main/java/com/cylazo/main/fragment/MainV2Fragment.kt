/*
 * Drives a level-based home screen. initView reads the saved level, wires the views and calls
 * applyLevel. applyLevel sets the background and overlay for that level and saves the level. It
 * shows any cached home page from the database, then always requests /v9/home/index. showHomeData
 * updates the level icon, stores the server clock offset and lays out content once the root view
 * has been laid out. EventBus events either switch the level at once or set needsRefresh, which
 * onResume consumes. updateReviewButtons switches the bottom panel between resubmit and start
 * states based on finished local records, and deletes records that lack a coll_id.
 */
package com.cylazo.main.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import app.binding2.MainV2ViewBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseBindingFragment
import com.cylazo.base.CallBackDispatcher
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.CourseTemplate as ActionDispatcher
import com.cylazo.course.template.DelayedAction
import com.cylazo.util.SilentSubscriber as ViewSubscriber
import com.cylazo.db.DBCachePageUtil
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.dbUserDataBeanFinished
import com.cylazo.event.UpdateHomeData
import com.cylazo.event.UpdateLessonData
import com.cylazo.event.UpdateLevel
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.nextAction
import com.cylazo.ext.parseJson
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.model.HomeGuide
import com.cylazo.model.HomeModelV2
import com.cylazo.model.LessonStart
import com.cylazo.model.User
import com.cylazo.talk.MultiTaskRunnable
import com.cylazo.util.AppSettings as AppPrefs
import app.clockwidget.WidgetFallbackCallback
import util.DensityUtils
import org.greenrobot.eventbus.ThreadMode
import ui.applyNightAlpha
import ui.hide
import ui.isTablet as isPad
import ui.show
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("SpellCheckingInspection")
class MainV2Fragment : BaseBindingFragment<MainV2ViewBinding>(MainV2ViewBinding::inflate) {

    /**
     * Released in onDestroy when set.
     */
    var subscription: ViewSubscriber? = null
    /**
     * Set to true by loadStudyPosition(true). Nothing here sets it back to false.
     */
    var forceReload: Boolean? = null
    /**
     * Set by the UpdateLessonData handler and cleared in onResume, which then reloads the whole
     * home page.
     */
    var needsRefresh = false
    /**
     * True until the first onResume ends. The first resume loads nothing because initView has
     * already called applyLevel.
     */
    var firstResume = true
    var homeModel: HomeModelV2? = null
    var user: User? = null
    var pendingLoad = true
    var loading = false
    val listeners = CopyOnWriteArrayList<() -> Unit>()
    var homeGuide: HomeGuide? = null
    /**
     * Level as a string; applyLevel and showHomeData map "1" to "8" to their own resources.
     */
    var currentLevel = "1"
    var levelSet = false

    fun shouldShowBackButton(): Boolean = true

    override fun useEventBus() = true

    override fun initView(view: View) {
        currentLevel = AppPrefs.cachedLevel
        // A cached level of "0" counts as unset, so the stored "level" preference is used instead,
        // defaulting to "1".
        if (currentLevel == "0") {
            currentLevel = AppPrefs.getStringPrefOrDefault("level", "1")
        }

        // Both alpha layers follow the same night-mode preference.
        applyNightAlpha(binding.contentAlpha, AppPrefs.isNightMode())
        applyNightAlpha(binding.contentTopAlpha, AppPrefs.isNightMode())

        binding.topBackgroundView.setBlurredView(binding.mainContentLayout)
        binding.topBackgroundView.invalidate()

        binding.actionLevelSelect.setOnClickListener(MainV2ClickHandler(this, 0))
        binding.rankingTopIcon.setOnClickListener(MainV2ClickHandler(this, 1))
        binding.treasureLayout.setOnClickListener(MainV2ClickHandler(this, 2))
        binding.reviewNow.setOnClickListener(MainV2ClickHandler(this, 3))
        binding.scrollViewContent.setOnScrollChangeListener(
            com.google.firebase.crashlytics.internal.concurrency.b(this, 10)
        )
        binding.refreshLayout.setOnRefreshLoadMoreListener(ActionDispatcher(this, 13))
        binding.ptrFooter.setMainMenu(binding.bottomLayout)
        // 平板上给底部菜单设置左右边距
        context?.let { ctx ->
            if (isPad(ctx)) {
                // The 170 dp side margins apply only on tablets, and only when the bottom menu
                // sits in a RelativeLayout. Other layout params are left unchanged.
                val params = binding.bottomLayout.layoutParams
                (params as? android.widget.RelativeLayout.LayoutParams)?.let { lp ->
                    val margin = DensityUtils.dp(binding.root.context, 170)
                    lp.leftMargin = margin
                    lp.rightMargin = margin
                }
            }
        }

        // Runs last, after every listener is attached, because it starts the first data load.
        applyLevel(currentLevel)
    }

    fun applyLevel(level: String) {

        // 设置背景图片
        val containerH = maxOf(App.screenHeight, App.wideWidth * 3000 / 1125)
        // Falls back to the phone layout when the fragment has no context.
        val isPad = context?.let { isPad(it) } ?: false
        // Tablet branches load the _pad image and keep the height. Phone branches first stretch
        // the height to containerH. Any unknown level shows the level 1 look.
        when (level) {
            "1" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level1_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level1) }
                // Every overlay uses the same AA alpha byte in #AARRGGBB form; only the RGB part
                // differs by level.
                setOverlayColor("#AA92E0C5")
            }

            "2" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level2_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level2) }
                setOverlayColor("#AA7BE0F6")
            }

            "3" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level3_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level3) }
                setOverlayColor("#AAA0D3F2")
            }

            "4" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level4_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level4) }
                setOverlayColor("#AAFFAA4D")
            }

            "5" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level5_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level5) }
                setOverlayColor("#AAFF905E")
            }

            "6" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level6_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level6) }
                setOverlayColor("#AACBDCFF")
            }

            "7" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level7_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level7) }
                setOverlayColor("#AA8ADBFF")
            }

            "8" -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level8_pad)
                else { binding.backgroundImageView.layoutParams.height = maxOf(App.screenHeight, App.wideWidth * 1900 / 750); binding.backgroundImageView.loadImageRes(R.mipmap.bg_level8) }
                setOverlayColor("#AA8ADBFF")
            }

            else -> {
                if (isPad) binding.backgroundImageView.loadImageRes(R.mipmap.bg_level1_pad)
                else { binding.backgroundImageView.layoutParams.height = containerH; binding.backgroundImageView.loadImageRes(R.mipmap.bg_level1) }
                setOverlayColor("#AA92E0C5")
            }
        }

        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "home_Level_$level")
        // Set here and nowhere else in this class.
        levelSet = true

        // Save level to cache immediately
        AppPrefs.cachedLevel = level
        // Saved both in cachedLevel, which initView reads back, and under a key suffixed with the
        // user id.
        AppPrefs.putStringPref("levelLocal${AppPrefs.uid}", level)

        // Try offline data first
        var cachedModel: HomeModelV2? = null
        try {
            val levelType = "offLineHome"
            // The offline page is keyed by type "offLineHome" and the level. Any lookup or parse
            // failure is swallowed and leaves cachedModel null.
            val levelPage = DBCachePageUtil.getCachePage(levelType, level)
            if (levelPage != null) {
                levelPage.json?.let { json ->
                    cachedModel = parseJson(HomeModelV2::class.java, json)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val model = cachedModel
        if (model != null) {
            // Cached data is shown at once. The network request below is still sent.
            showHomeData(model, isOfflineData = false)
        } else {
            // No cached data, show loading
            (context as? CylaZoBaseActivity)?.showLoadingDialog()
        }


        val callBack: HttpCallBack<*> = HomeDataCallBack(this, context)
        val params = ApiClient.buildAuthParams(true)
        // The level is always sent, so the response matches the page just styled.
        params["level"] = level
        // App.defaultLevel counts home requests in this process; only the first one is tagged with origin
        // startup, and it is incremented after being sent.
        params["activity_vip_times"] = App.defaultLevel.toString()
        if (App.defaultLevel == 1) {
            params["origin"] = "startup"
        }
        App.defaultLevel++
        callBack.setApi("/v9/home/index")
        // Signing happens after every parameter is added. The same signed map is handed to the
        // log.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getHomeIndex(params))

    }

    fun showHomeData(v: HomeModelV2, isOfflineData: Boolean) {
        // Skips rendering when the view is gone or the fragment is detached, because the response
        // may arrive late.
        if (view == null) return
        val viewBinding = binding
        if (!isAdded) return
        // The icon follows currentLevel, not the model passed in, so callers must update
        // currentLevel before the level changes.
        when(currentLevel) {
            "1" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level1)
            }
            "2" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level2)
            }
            "3" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level3)
            }
            "4" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level4)
            }
            "5" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level5)
            }
            "6" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level6)
            }
            "7" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level7)
            }
            "8" -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level8)
            }
            else -> {
                binding.actionLevelSelect.setImageResource(R.mipmap.level1)

            }
        }

        try {
            v.serverTime?.let {
                if (v.serverTime != null) {
                    // Stores the server clock minus the device clock, in seconds. A server time of
                    // 1000 and a device time of 990 gives an offset of 10.
                    val serverTimeInt = (v.serverTime ?: 0) - System.currentTimeMillis() / 1000
                    val prefs = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)!!
                    val editor = prefs.edit()
                    editor.putInt("serverTime", serverTimeInt.toInt())
                    editor.apply()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Hands the model to a DelayedAction that runs 1500 ms later.
        viewBinding.nextAction(1500L, DelayedAction(10, v, this))
        v.items.findLast { it.itemType == "levelTest" }?.star

        // When the root is laid out with no pending layout, the content work is posted directly.
        // Otherwise ContentLayoutListener waits for the next layout change with the same model and
        // flag.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // The scroll view is assigned before the posted task runs.
            binding.contentLayout.scrollView = binding.scrollViewContent
            binding.contentLayout.post(
                MultiTaskRunnable(binding.contentLayout, 12, v, MainV2FragmentAction(this, isOfflineData))
            )
        } else {
            binding.root.addOnLayoutChangeListener(ContentLayoutListener(this, v, isOfflineData))
        }

    }

    /**
     * 加载学习位置
     */
    fun loadStudyPosition(isStopLoad: Boolean) {
        // Only a true argument changes forceReload.
        if (isStopLoad) {
            forceReload = true
        }
        var studyId = ""
        var isReview = false
        try {
            val prefs = AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
            // Reads the last lesson-start JSON. Empty, missing or unparsable data leaves studyId
            // empty, so neither id parameter is sent.
            val json = prefs.getString("studyLessonStart_v2", "") ?: ""
            if (json.isNotEmpty()) {
                val obj = parseJson(LessonStart::class.java, json)
                if (obj != null) {
                    studyId = obj.id ?: ""
                    // A type of "review" sends the id as review_id; any other type sends it as
                    // coll_id.
                    isReview = obj.type == "review"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while it is.
        val callBack: HttpCallBack<*> = CallBackDispatcher(this, isStopLoad, requireContext())
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v10/lesson/study-position")
        if (studyId.isNotEmpty()) {
            if (isReview) {
                params["review_id"] = studyId
            } else {
                params["coll_id"] = studyId
            }
        }
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getLessonStudyPosition(params))
    }

    override fun onDestroy() {
        // Releases the subscription, if any, before the base class tears down.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateHomeData) {
        applyLevel(currentLevel)
    }

    override fun onResume() {
        super.onResume()
        // The review buttons are recomputed on every resume because local records may have changed
        // elsewhere.
        updateReviewButtons()
        // App config is fetched only after the clock-in fetch calls back, and only when a context
        // exists.
        context?.let { UserSync.fetchClockIn(it, { fetchAppConfig() }) }
        // A pending lesson update forces a full reload. Otherwise resumes after the first one
        // refresh only the study position.
        if (needsRefresh) {
            needsRefresh = false
            applyLevel(currentLevel)
        } else if (!firstResume) {
            loadStudyPosition(false)
        }
        if (firstResume) {
            firstResume = false
        }
    }

    fun fetchAppConfig() {
        if (context == null) return
        val onDone = MainV2UpdateAction(this, 1)
        val cached = LauncherIconUtil.config
        // Uses the cached config without a network call when one exists and configReady is false.
        // Every other case requests /v1/user/app-config.
        if (cached != null && !LauncherIconUtil.configReady) {
            onDone.invoke(cached)
        } else {
            val cb = ApiCallBack(onDone, 0)
            com.huawei.hms.adapter.PrefsHelper.subscribe(com.huawei.hms.adapter.PrefsHelper.userAppConfigRequest(true, cb, "/v1/user/app-config"), cb)
        }
    }

    /**
     * Redraws the study-time panel against the app config (WidgetFallbackCallback, once the user
     * and the config are in): the config step of [fetchAppConfig].
     */
    fun refresh() = fetchAppConfig()

    fun onUserLoaded(user: User) {
        // Kept so a later UpdateLessonData can run this again with the same user.
        this.user = user
        // Same cache-or-request rule as fetchAppConfig, but the result goes to a
        // WidgetFallbackCallback bound to this user.
        val onDone = WidgetFallbackCallback(1, this, user)
        val cached = LauncherIconUtil.config
        if (cached != null && !LauncherIconUtil.configReady) {
            onDone.invoke(cached)
        } else {
            val cb = ApiCallBack(onDone, 0)
            com.huawei.hms.adapter.PrefsHelper.subscribe(com.huawei.hms.adapter.PrefsHelper.userAppConfigRequest(true, cb, "/v1/user/app-config"), cb)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateLevel) {
        // currentLevel is set before applyLevel, so a later showHomeData picks the matching icon.
        currentLevel = event.level
        applyLevel(event.level)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateLessonData) {
        // Levels of zero or below keep the current level. Only needsRefresh and the buttons are
        // updated then.
        if (event.model.level > 0) {
            val newLevel = event.model.level.toString()
            currentLevel = newLevel
            AppPrefs.cachedLevel = newLevel
            // Saves the same two preferences as applyLevel, but the reload waits for the next
            // onResume through needsRefresh.
            AppPrefs.putStringPref("levelLocal${AppPrefs.uid}", newLevel)
            // Runs only once a user has been loaded.
            user?.let { onUserLoaded(it) }
        }

        needsRefresh = true
        updateReviewButtons()
    }

    fun setOverlayColor(hex: String) {
        // Color.parseColor throws IllegalArgumentException on a malformed string. The view is
        // invalidated so the new overlay is drawn.
        binding.topBackgroundView.setOverlayColor(Color.parseColor(hex))
        binding.topBackgroundView.invalidate()
    }

    fun updateReviewButtons() {
        if (view == null) return
        val beans = dbUserDataBeanFinished()
        // A finished record counts only if it has a coll_id and non-empty data. Records without
        // coll_id never count and are deleted below.
        val hasLocalData = beans.any { !it.coll_id.isNullOrEmpty() && it.data?.isNotEmpty() == true }

        if (hasLocalData) {
            binding.reSubmitMessage.show()
            binding.calendarLayout.hide()
            binding.submitNow.show()
            binding.startNowIcon.hide()
            binding.reviewNow.hide()
            // The startNow click handler is replaced in both branches, so its action always
            // matches the visible state.
            binding.startNow.setOnClickListener(MainV2ClickHandler(this, 4))
        } else {
            binding.reSubmitMessage.hide()
            binding.calendarLayout.show()
            binding.submitNow.hide()
            binding.startNowIcon.show()
            binding.reviewNow.show()
            binding.startNow.setOnClickListener(MainV2ClickHandler(this, 5))
        }

        // 清理没有 coll_id 的记录
        beans.filter { it.coll_id.isNullOrEmpty() }.forEach { bean ->
            bean.data.forEach { data ->
                data.result.forEach { dbDeleteUserResult(it) }
                dbDeleteUserData(data)
            }
            bean.delete()
        }
    }
}
