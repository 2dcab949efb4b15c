/*
 * Shows the home screen for one course level: it loads that level's lesson data from the server
 * and hands it to mainLayout to render. Pulling down or up on refreshLayout moves to the previous
 * or next level. The inherited `level` string drives every load. It is set from local storage at
 * start, from homeModel's prevLevel or nextLevel on a gesture, and from UpdateLessonData or
 * UpdateLevel events. Each resume refreshes study minutes, the user profile, the start/submit
 * button and a possible discount popup, and starts StudyTimeManager, which calls back into
 * updateTimeView.
 */
package com.cylazo.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.widget.NestedScrollView
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextColorRes
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleOrGone
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiUrlConfig
import com.cylazo.api.ClockGainsApi
import com.cylazo.api.HomeApi
import com.cylazo.api.SubmitApi
import com.cylazo.base.App
import com.cylazo.base.BaseFragment
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.StartActivity
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.db.dbUserDataBeanFinished
import com.cylazo.db.getTodayTimeString
import com.cylazo.event.UpdateLessonData
import com.cylazo.event.UpdateLevel
import com.cylazo.ext.animateButton
import com.cylazo.ext.launchAnalytics
import com.cylazo.ext.openActivity
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.ext.toJson
import com.cylazo.guide.GuideStartActivity
import com.cylazo.main.LevelListActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.util.StudyTimeManager
import com.cylazo.main.util.UserInfoData
import com.cylazo.me.ActionPlanActivity
import com.cylazo.model.ClockGains
import com.cylazo.model.HomeActivityModel
import com.cylazo.model.HomeModel
import com.cylazo.model.SubmitModel
import com.cylazo.model.User
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil
import kotlinx.android.synthetic.main.fragment_main.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment: BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_main
    override fun isImmersive(): Boolean = true

    /**
     * True only between onResume and onPause, so a popup response that arrives while paused shows
     * nothing.
     */
    private var resumed: Boolean = false
    /**
     * Last response that had a non-empty lesson list; the refresh and load-more handlers read its
     * prevLevel and nextLevel to pick the level to load.
     */
    private var homeModel: HomeModel? = null
    /**
     * Null until loadUserProfile returns; until then updateTestView counts test_level as 0.
     */
    private var user: User? = null

    /**
     * The MainActivity fallback dialog in checkHomeActivity is shown at most once per fragment
     * instance.
     */
    private var shouldShowDiscount = true
    /**
     * Passed to StudyTimeManager and cleared after the first resume that has a context.
     */
    private var firstResume = true

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Must be set before any load; falls back to level "1" when nothing is stored.
        level = LocalDataUtil.getString("level", "1")


        // The version label is shown only when the base URL differs from one fixed address.
        versionTest.visibleOrGone(ApiUrlConfig.baseUrl != "https://api.lessons.example")
        versionTest.text = "测试版v${App.versionName}"

        // 动态图片高度适配
        headBg.layoutParams.height = App.screenWidth * 261 / 400

        // 滚动监听
        setupScrollListener()

        timeTotalMessage.text = String.format(
            getString(R.string.format_minutes),
            "/30"
        )

        actionLevelSelect.setOnClickListener { onLevelSelectClick(it) }

        calendarLayout.setOnClickListener { onCalendarClick(it) }

        ptrFooter.setMainMenu(bottomLayout)
        // Both gestures return early while a load is running. The indicator they opened is then
        // closed by that load's onFinish, which ends both refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isLoading) return
                // Example: nextLevel 3 sets level to "3" and loads it. A null or non-positive
                // nextLevel just ends the load-more and shows bottomLayout.
                if (homeModel?.nextLevel != null && (homeModel?.nextLevel
                        ?: 0) > 0
                ) {
                    level = (homeModel?.nextLevel ?: 0).toString()
                    loadLevel(level)
                    return
                }
                refreshLayout.finishLoadMore()
                bottomLayout.visible()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (isLoading) return
                // A positive prevLevel, for example 2, switches level to "2" and loads it.
                if (homeModel?.prevLevel != null && (homeModel?.prevLevel ?: 0) > 0) {
                    level = (homeModel?.prevLevel ?: 0).toString()
                    loadLevel(level)
                    return
                }
                // With no previous level, a pull on any level other than "1" only closes the
                // indicator; on level "1" it reloads level 1.
                if (level != "1") {
                    refreshLayout.finishRefresh()
                    return
                }
                loadLevel(level)
            }
        })

        loadLevel(level)
    }

    /**
     * The parameter shadows the `level` field, so callers assign the field first and pass it in.
     * The analytics event name carries the level, for example home_Level_2.
     */
    private fun loadLevel(level: String) {
        launchAnalytics("home_Level_$level")
        showLoading(true)
        HomeApi.loadHome(
            level,
            object : ApiCallback<HomeModel>(this@MainFragment.context) {
                // Ends both indicators because this load may have been started by either gesture
                // or by a plain call.
                override fun onFinish() {
                    showLoading(false)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    bottomLayout.visible()
                }

                override fun onSuccess(t: HomeModel) {
                    handleHomeData(t, false)
                }
            })
    }

    private fun setupScrollListener() {
        // Hides actionMessage with a slide-out once the page scrolls past the message's own
        // height, and slides it back in when scrolled above that height. The height check skips
        // the work until the view has been measured. The visibility checks make each animation
        // play only on a change. Example: with a 120 px message, scrollY 150 hides it and scrollY
        // 80 shows it again.
        scrollView.setOnScrollChangeListener { v: NestedScrollView?, _, scrollY, _, _ ->
            if (actionMessage.height > 0) {
                if (scrollY > actionMessage.height) {
                    if (actionMessage.visibility == View.VISIBLE) {
                        actionMessage.animation =
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.anim_out_to_top
                            )
                        actionMessage.gone()
                    }
                } else {
                    if (actionMessage.visibility == View.GONE) {
                        actionMessage.animation =
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.anim_in_from_top
                            )
                        actionMessage.visible()
                    }
                }
            }
        }
    }

    /**
     * Stores the server-minus-device clock offset in seconds under "serverTime". For example, a
     * server value of 1000100 with a device time of 1000000 s gives 100. A value that fails to
     * parse is caught and logged, and processing goes on.
     */
    private fun handleHomeData(t: HomeModel, local: Boolean) {
        try {
            val serverTime = t.serverTime
            if (serverTime != null) {
                LocalDataUtil.setInt(
                    "serverTime",
                    (serverTime.toLong() - System.currentTimeMillis() / 1000).toInt()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty lesson list keeps the previous homeModel and the rendered lessons, and only
        // turns the footer's "more" state off.
        if (t.lessons.isNotEmpty()) {
            homeModel = t
            updateTestView()
            // The footer offers "more" exactly when a positive nextLevel exists, which matches the
            // check in onLoadMore.
            if (homeModel?.nextLevel != null && (homeModel?.nextLevel ?: 0) > 0) {
                ptrFooter.setMore(true)
            } else {
                ptrFooter.setMore(false)
            }
            mainLayout.bind(level, t, scrollView, actionImageView, actionMessage, activity as
                    MyBaseActivity
            )
            startNow.animateButton()
        } else {
            ptrFooter.setMore(false)
        }
    }

    /**
     * Called both after home data loads and after the profile loads, so whichever finishes second
     * decides with both values present. The level-test prompt appears only if four things hold:
     * the test is not marked done locally, level is "1", the user's test_level is not a positive
     * number (null or non-numeric counts as 0), and at least one lesson has active == 1.
     */
    private fun updateTestView() {
        val levels = homeModel?.lessons?.filter { it.active == 1 }

        val isTest = user?.test_level?.toIntOrNull() ?: 0
        if (!LocalDataUtil.isLevelTestDone() && level == "1" && isTest <= 0 && levels?.isNotEmpty() == true) {
            testView.visible()
            // The monkey icon toggles testLayout. Opening plays dialog_enter, swaps the icon, and
            // shows the two click views that close the layout when tapped.
            testMonkey.setOnClickListener {
                if (testLayout.visibility == View.GONE) {
                    launchAnalytics("home_levelTest_popup")
                    testLayout.animation =
                        AnimationUtils.loadAnimation(context, R.anim.dialog_enter)
                    testLayout.visible()
                    clickView1.visible()
                    clickView2.visible()
                    testMonkey.setImageResource(R.mipmap.ic_test_monkey)
                } else {
                    hideTestLayout()
                }
            }
            clickView1.setOnClickListener {
                hideTestLayout()
            }
            clickView2.setOnClickListener {
                hideTestLayout()
            }
            // Opens GuideStartActivity with fromTarget = true and marks the test done locally, so
            // later updateTestView calls keep the prompt hidden.
            testNow.setOnClickListener {
                launchAnalytics("home_levelTest_now")
                val bundle = Bundle()
                bundle.putBoolean("fromTarget", true)
                activity?.launchActivity(GuideStartActivity::class.java, bundle)
                testView.gone()
                LocalDataUtil.setLevelTestDone(true)
            }
        } else {
            testView.gone()
        }
    }

    /**
     * Reverses every step of opening the test layout: exit animation, hidden views, original icon,
     * and logs the close.
     */
    private fun hideTestLayout() {
        launchAnalytics("home_levelTest_close")
        testLayout.animation = AnimationUtils.loadAnimation(context, R.anim.dialog_exit)
        testLayout.gone()
        clickView1.gone()
        clickView2.gone()
        testMonkey.setImageResource(R.mipmap.ic_test_monkey1)
    }

    /**
     * After the profile arrives, stores it, rechecks the test prompt and passes the user to the
     * host if it is a MainActivity.
     */
    private fun loadUserProfile() {
        UserInfoData.loadUserInfo({
            user = it
            updateTestView()
            (activity as? MainActivity)?.updateUser(it)
        })
    }

    /**
     * Acts only if the fragment is still resumed when the response comes. An activity with a
     * non-empty image gets a logged event, the discount dialog, and a loadDiscount call with its
     * id whose callback adds nothing. Otherwise MainActivity's own dialog is shown, at most once.
     */
    private fun checkHomeActivity() {
        HomeApi.loadHomeActivity(object : ApiCallback<HomeActivityModel>(this@MainFragment.context) {
            override fun onSuccess(t: HomeActivityModel) {
                if (resumed) {
                    if (t.activity != null && !TextUtils.isEmpty(t.activity?.image)) {
                        t.activity?.apply {
                            actionName?.let {
                                launchAnalytics("Home_window_discounts_$it")
                            }
                        }
                        activity?.let {
                            DialogUtil.showDiscountDialog(it, t.activity)
                        }
                        HomeApi.loadDiscount(
                            t.activity?.id.toString(),
                            object : ApiCallback<String>(this@MainFragment.context) {}
                        )
                    } else {
                        if (shouldShowDiscount) {
                            shouldShowDiscount = false
                            (activity as? MainActivity)?.showHomeActivityDialog()
                        }
                    }
                }
            }
        })
    }

    /**
     * Any finished lesson records in the database switch the button to submit mode: red styling,
     * the resubmit message shown and the calendar hidden. With none, it is the start button. The
     * click listener is replaced on each call, so submit uploads the list read by this call.
     */
    private fun updateActionButton() {
        val data: ArrayList<UserDataBean> = dbUserDataBeanFinished()
        if (data.size > 0) {
            reSubmitMessage.visible()
            calendarLayout.gone()
            startNow.setBackgroundResource(R.drawable.bg_light_red_r15)
            startNow.setTextColorRes(R.color.colorRed)
            startNow.setText(R.string.submit_str)
            startNow.setOnClickListener { onSubmitClick(data, it) }
        } else {
            reSubmitMessage.gone()
            calendarLayout.visible()
            startNow.setBackgroundResource(R.drawable.bg_gray_r15)
            startNow.setTextColorRes(R.color.colorPrimary)
            startNow.setText(R.string.start_str)
            startNow.setOnClickListener { onStartClick(it) }
        }
    }

    /**
     * Re-reads the stored level after opening StartActivity and reloads it, so the home screen
     * follows the level kept in local storage.
     */
    private fun onStartClick(view: View) {
        launchAnalytics("home_start")
        context?.openActivity(StartActivity::class.java)
        level = LocalDataUtil.getString("level", "1")
        loadLevel(level)
    }

    /**
     * Uploads the finished records as one JSON array. On success it deletes, for each record,
     * every stored result and every data row, then the record itself. It then posts
     * UpdateLessonData with the server model, which onMessageEvent in this fragment handles by
     * reloading.
     */
    private fun onSubmitClick(dataList: ArrayList<UserDataBean>, view: View) {
        launchAnalytics("home_submit")
        (activity as MyBaseActivity).showLoading()

        dataList.forEach {
            it.resetData()
            it.data
        }

        val obj = toJson(dataList)

        SubmitApi.submit(
            false,
            obj,
            object : ApiCallback<SubmitModel>(this@MainFragment.context) {
                override fun onSuccess(t: SubmitModel) {
                    dataList.forEach {
                        it.data.forEach { data ->
                            data.result.forEach { res -> dbDeleteUserResult(res) }
                            dbDeleteUserData(data)
                        }
                        it.delete()
                    }
                    this@MainFragment.context?.sendEvent(UpdateLessonData(t))
                }

                // Whether or not the upload worked, it hides the host's loading indicator and
                // rebuilds the button from the database. After a successful delete the button
                // returns to start mode.
                override fun onFinish() {
                    super.onFinish()
                    (activity as? MyBaseActivity)?.hideLoading()
                    // The fragment's views may be gone if the request outlives onDestroyView, so
                    // the button is not touched then.
                    if (this@MainFragment.view == null) return
                    updateActionButton()
                }
            })
    }

    /**
     * Study seconds from the database are shown as whole minutes, capped as "99+". For example,
     * 1830 s gives 30. The goal is planTime in seconds divided by 60, so the default 1800 gives 30
     * minutes. Reaching it turns the icon and text dark red and saves today's date string as
     * study_finish_tag, written only when it changed.
     */
    private fun updateTimeView() {
        if(context == null) return
        val minutes = dbGetUserStudyTime() / 60
        timeView.text = if (minutes >= 99) "99+" else minutes.toString()

        val todayTimeStr = getTodayTimeString()
        if (minutes >= LocalDataUtil.getInt("planTime", 1800)/60) {
            timeView.setTextColorRes(R.color.colorRedDark)
            calendarIcon.setImageResource(R.mipmap.ic_main_time_red)
            if (todayTimeStr != LocalDataUtil.getString("study_finish_tag", "")) {
                LocalDataUtil.setString("study_finish_tag", todayTimeStr)
            }
        } else {
            timeView.setTextColorRes(R.color.colorRed)
            calendarIcon.setImageResource(R.mipmap.ic_main_time)
        }
        // Shows the calendar badge if any reward is still ungained, where "checkin" always counts
        // and "study30" counts only once today's minutes reach the plan goal. An error hides the
        // badge.
        ClockGainsApi.loadClockGains(object : ApiCallback<ArrayList<ClockGains>>(this@MainFragment.context) {
            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
                calendarMessage.gone()
            }

            override fun onSuccess(t: ArrayList<ClockGains>) {
                // Uses the minutes computed when the request was sent, not a fresh database read.
                val todayStudyMinutes = minutes
                var show = false
                t.forEach {
                    if (it.gained == 0) {
                        if (it.type == "checkin") {
                            show = true
                        } else if (it.type == "study30") {
                            if (todayStudyMinutes >= LocalDataUtil.getInt(
                                    "planTime",
                                    1800
                                )/60
                            ) {
                                show = true
                            }
                        }
                    }
                }
                calendarMessage.visibleOrGone(show)
            }
        })
    }

    // 事件处理
    private fun onLevelSelectClick(view: View) {
        // Passes the current level as an Int under "levelIndex" to the level list screen.
        launchAnalytics("home_book")
        val bundle = Bundle().apply {
            putInt("levelIndex", level.toInt())
        }
        context?.launchActivity(LevelListActivity::class.java, bundle)
    }

    private fun onCalendarClick(view: View) {
        launchAnalytics("home_minutes")
        context?.openActivity(ActionPlanActivity::class.java)
    }

    // 生命周期事件
    override fun onResume() {
        // Refreshes everything the user may have changed elsewhere: minutes, profile, the
        // start/submit button and the popup check.
        super.onResume()
        resumed = true
        updateTimeView()
        loadUserProfile()
        updateActionButton()
        checkHomeActivity()

        // StudyTimeManager calls updateTimeView back as time passes. The first-resume flag is
        // cleared only when a context was available to start it.
        context?.let {
            StudyTimeManager.startTiming(it, firstResume) {
                updateTimeView()
            }
            firstResume = false
        }

    }

    override fun onPause() {
        super.onPause()
        // Any popup response that arrives after this point is ignored by checkHomeActivity.
        resumed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // EventBus 订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateLessonData) {
        // A positive level in the upload result moves the screen to that level and reloads the
        // profile. The current level is reloaded in every case, including level 0.
        if (event.model.level > 0) {
            level = event.model.level.toString()
            loadUserProfile()
        }
        loadLevel(level)
    }

    /**
     * Switches to the level string carried by the event and reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateLevel) {
        level = event.level
        loadLevel(level)
    }
}
