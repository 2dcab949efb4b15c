/*
 * Runs a discovery page. It shows placeholder skeletons, renders any cached home data, then starts
 * two requests at once, one for home and one for latest lessons, whose callbacks get this fragment
 * and the round's request id. loadHome sets the requesting flags, and refreshViewState reads them
 * with the responded and error flags to choose between the error view and the content. Course
 * expose events are reported once per pageId, and resuming or refreshing makes a new pageId so
 * items are reported again. A data-changed event only marks a reload as pending, and reloadIfReady
 * starts it once the fragment is resumed and no request is running.
 */
package com.cylazo.discover2.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StartSnapHelper
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.BaseBindingFragment
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.LatestLessonsCallback
import com.cylazo.db.DBCachePageUtil
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.discover2.Discover2LessonListActivity
import com.cylazo.discover2.adapter.Discover2ScrollListener as ContentScrollListener
import com.cylazo.discover2.adapter.CourseAdapter
import com.cylazo.discover2.adapter.Discover2Adapter
import com.cylazo.discover2.adapter.ModuleRowBuilder
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.discover2.model.Discover2Home
import com.cylazo.event.Discover2CourseDataChangedEvent
import com.cylazo.ext.nextActionByJob
import com.cylazo.ext.parseJson
import app.binding2.Discover2Binding as FDiscover2Binding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.ExposureState
import app.discover.sync.CompletionUploader
import tracking.trackCourseEvent
import ui.hide as gone
import ui.isNetworkConnected
import ui.show as visible
import util.DensityUtils
import java.util.UUID

class Discover2Fragment :
    BaseBindingFragment<FDiscover2Binding>(FDiscover2Binding::inflate) {

    var hasHomeData = false
    var placeholderShown = false

    /**
     * Each loadHome call increments this, and both callbacks of that round receive the new value.
     */
    var requestSeq = 0

    val snapHelper = StartSnapHelper(1)
    var pageId: String = UUID.randomUUID().toString()
    /**
     * Keys have the form pageId|sourceModule|lid; when add returns false, the expose event is a
     * repeat and is not sent.
     */
    val exposedCourseKeys = HashSet<String>()
    /**
     * Cleared with exposedCourseKeys whenever resetExposure replaces pageId.
     */
    val exposedModuleKeys = HashSet<String>()
    /**
     * In this class, pending is read and written only inside synchronized(exposureState) blocks.
     */
    val exposureState = ExposureState()
    /**
     * loadHome sets both requesting flags to true, and refreshViewState returns early while either
     * one is still true.
     */
    var homeRequesting = false
    var latestRequesting = false
    var homeResponded = false
    var latestResponded = false
    /**
     * When this is true, refreshViewState shows the content layout even if no home data arrived.
     */
    var hasLoadError = false

    // Once both requests have finished: the error view when nothing was loaded, otherwise the content.
    fun refreshViewState() {
        val b = binding ?: return
        if (homeRequesting || latestRequesting) return
        // Example: both requests answered, nothing rendered and no load error flagged, so the
        // error view replaces the content.
        if (!hasHomeData && !hasLoadError && homeResponded && latestResponded) {
            b.netWorkErrorView.visible()
            b.contentLayout.gone()
            return
        }
        b.netWorkErrorView.gone()
        b.contentLayout.visible()
        // The home request answered but nothing was rendered, so every section that
        // showPlaceholders filled is emptied and hidden.
        if (homeResponded && !hasHomeData) {
            ModuleRowBuilder(b.shortcutLayout) {}.bindModules(emptyList())
            b.featuredTitleView.gone()
            b.featuredSloganView.gone()
            b.featuredStackView.setCourses(emptyList())
            b.featuredStackView.gone()
            columnAdapter.setColumns(emptyList())
            b.columnRecyclerView.gone()
            b.allCoursesView.gone()
            b.oldDiscoverEntryLayout.gone()
        }
    }

    val columnAdapter = Discover2Adapter(Discover2ClickHandler(2, this))

    val latestAdapter = CourseAdapter(Discover2ClickHandler(0, this), Discover2ClickHandler(1, this))

    override fun initView(view: View) {
        val b = binding ?: return
        // The check is posted so it runs after this setup, including the cache render below. With
        // no connection it is skipped.
        if (isNetworkConnected(view.context)) {
            b.pageLayout.post { refreshViewState() }
        }

        b.latestRecyclerView.adapter = latestAdapter
        b.columnRecyclerView.adapter = columnAdapter
        snapHelper.attachToRecyclerView(b.columnRecyclerView)

        b.contentLayout.setOnScrollChangeListener(ContentScrollListener(this))
        b.columnRecyclerView.addOnScrollListener(
            Discover2ScrollListener(0, this)
        )
        b.latestRecyclerView.addOnScrollListener(
            Discover2ScrollListener(1, this)
        )

        // Placeholders go in before the cache render, so cached data, if present, replaces them.
        showPlaceholders()

        b.featuredStackView.setOnCourseClick(Discover2ClickHandler(5, this))
        b.featuredStackView.setOnCourseExpose(Discover2ClickHandler(6, this))

        b.allCoursesView.setOnClickListener(Discover2FragmentClickListener(0, this))
        b.latestMoreView.setOnClickListener(Discover2FragmentClickListener(1, this))
        b.oldDiscoverEntryLayout.setOnClickListener(Discover2FragmentClickListener(2, this))

        // With no connection the spinner just stops. Otherwise a new pageId lets visible items
        // report exposure again before the reload.
        b.refreshLayout.setOnRefreshListener {
            if (isNetworkConnected(requireContext())) {
                resetExposure()
                loadHome()
            } else {
                b.refreshLayout.isRefreshing = false
            }
        }

        b.netWorkErrorView.setOnTryClickListener(Discover2FragmentAction(1, this))

        // Render the cached home data
        val cacheData = DBCachePageUtil.getCachePage("HomeDiscover2", "1")
        // If the cache row is missing, its json is null or the json does not parse, the
        // placeholders stay in place.
        if (cacheData != null && cacheData.json != null) {
            val home = parseJson(Discover2Home::class.java, cacheData.json)
            if (home != null) {
                renderHome(home)
            }
        }
    }

    fun resetExposure() {
        pageId = UUID.randomUUID().toString()
        exposedCourseKeys.clear()
        exposedModuleKeys.clear()
    }

    /**
     * Tags contentLayout with 1, and loadHome reads that tag to skip scheduling its timeout
     * action.
     */
    fun renderHome(home: Discover2Home) {
        val b = binding ?: return
        hasHomeData = true
        b.contentLayout.visible()
        b.contentLayout.tag = 1
        b.netWorkErrorView.gone()

        ModuleRowBuilder(b.shortcutLayout, Discover2ClickHandler(3, this)).bindModules(home.modules ?: arrayListOf())

        val recommendation = home.featuredRecommendation
        val courses = recommendation?.lessons ?: arrayListOf()
        val title = recommendation?.title.orEmpty()
        val slogan = recommendation?.slogan.orEmpty()
        b.featuredTitleView.text = title
        b.featuredSloganView.text = slogan
        if (title.isBlank()) b.featuredTitleView.gone() else b.featuredTitleView.visible()
        if (slogan.isBlank()) b.featuredSloganView.gone() else b.featuredSloganView.visible()
        // An empty featured list also cancels the stack's running animations.
        if (courses.isEmpty()) {
            b.featuredStackView.setCourses(courses)
            b.featuredStackView.gone()
            b.featuredStackView.cancelAnimations()
        } else {
            b.featuredStackView.visible()
            b.featuredStackView.setCourses(courses)
        }
        val columns = home.extensionColumns ?: arrayListOf()
        columnAdapter.setColumns(columns)
        if (columns.isEmpty()) b.columnRecyclerView.gone() else {
            b.columnRecyclerView.visible()
            adjustColumnPadding()
        }
        // A null showAllLesson counts as 1 (shown), while a null showOldDiscoverEntry counts as 0
        // (hidden).
        if ((home.showAllLesson ?: 1) == 1) {
            b.allCoursesView.visible()
            b.latestMoreView.visible()
        } else {
            b.allCoursesView.gone()
            b.latestMoreView.gone()
        }
        if ((home.showOldDiscoverEntry ?: 0) == 1) {
            b.oldDiscoverEntryLayout.visible()
        } else {
            b.oldDiscoverEntryLayout.gone()
        }
        // Posted so exposure is measured after the new content has been laid out.
        b.contentLayout.post { refreshExposure() }
    }

    fun loadHome() {
        val b = binding ?: return
        val requestId = ++requestSeq
        b.contentLayout.visible()

        // Skeletons are shown only on a first load with no cached data and no placeholders already
        // on screen.
        if (!hasHomeData && !placeholderShown) showPlaceholders()

        // The 5000 ms action is scheduled only while renderHome has not tagged contentLayout. The
        // job, or null, is handed to the home callback.
        val timeout = if (b.contentLayout.tag != 1) {
            b.nextActionByJob(5_000, Discover2FragmentAction(0, this@Discover2Fragment))
        } else null

        // The flags are set before either request is subscribed, so refreshViewState waits for
        // this round.
        homeRequesting = true
        latestRequesting = true
        homeResponded = false
        latestResponded = false

        Discover2HomeCallBack(requestId, this@Discover2Fragment, timeout).apply {
            val m = ApiClient.buildBaseParams(true)
            api = "/v1/discover/home"
            ApiClient.signParams(m)
            setParamsLog(m)
            ApiClient.subscribeObservable(this, ApiClient.getApiInterface().getDiscoverHome(m))
        }

        LatestLessonsCallback(requestId, this@Discover2Fragment).apply {
            val m = ApiClient.buildBaseParams(true)
            api = "/v1/discover/extension/latest-lessons"
            ApiClient.signParams(m)
            setParamsLog(m)
            ApiClient.subscribeObservable(this, ApiClient.getApiInterface().getLatestDiscoverLessons(m))
        }
    }

    fun trackCourseExpose(course: Discover2Course, sourceModule: String) {
        // Null or non-positive lids are ignored. Example: pageId p, module m, lid 42 gives the key
        // p|m|42, and a second call with the same values sends nothing until resetExposure runs.
        val safeLid = course.lid?.takeIf { it > 0 } ?: return
        val key = "$pageId|$sourceModule|$safeLid"
        if (exposedCourseKeys.add(key)) {
            val b = binding ?: return
            b.root.trackCourseEvent(
                "extension_course_card_expose",
                course,
                sourceModule = sourceModule,
                pageId = pageId
            )
        }
    }

    fun onCourseClick(course: Discover2Course, sourceModule: String, clickEventId: String) {
        val safeLid = course.lid?.takeIf { it > 0 } ?: return
        val activity = activity as? CylaZoBaseActivity ?: return
        val strategy = course.strategy
        val prefs = App.instance.getSharedPreferences("CylaZo", 0)
        // The user counts as a member if either the vip or the is_chao preference equals 1.
        val isMember = prefs.getInt("vip", 0) == 1 || prefs.getInt("is_chao", 0) == 1
        // Only non-members opening a strategy 0 course take this path. It sends a block event and
        // passes a bundle marked with Discover2 as its origin instead of opening the detail
        // screen.
        if (strategy == 0 && !isMember) {
            binding?.let { b ->
                b.root.trackCourseEvent(
                    "extension_course_access_block",
                    course,
                    sourceModule = sourceModule,
                    sourceClickEventId = clickEventId
                )
            }
            val bundle = Bundle()
            bundle.putString("pageFrom", "Discover2")
            bundle.putString("from", "Discover2")
            com.azure.core.util.serializer.c_2.x(bundle, activity, Discover2AccessAction(activity, bundle, 0))
            return
        }
        // In every other case the detail screen receives the lid, the source module and the click
        // event id.
        val intent = Intent(activity, Discover2LessonDetailActivity::class.java)
        intent.putExtra("lid", safeLid)
        intent.putExtra("source_module", sourceModule)
        intent.putExtra("source_click_event_id", clickEventId)
        activity.startActivity(intent)
    }

    fun openColumn(columnId: Int) {
        val context = context ?: return
        val intent = Intent(context, Discover2LessonListActivity::class.java)
        intent.putExtra("column_id", columnId)
        context.startActivity(intent)
    }

    /** The column row's name for [openColumn] (Discover2ClickHandler 2). */
    fun openColumnList(columnId: Int) = openColumn(columnId)

    /**
     * Reports exposure for the featured stack's current course, then the latest list, then the
     * column row.
     */
    fun refreshExposure() {
        val b = binding ?: return
        b.featuredStackView.exposeCurrentCourse()
        latestAdapter.reportExposure(b.latestRecyclerView)
        trackColumnExpose()
    }

    fun trackColumnExpose() {
        val b = binding ?: return
        columnAdapter.reportExposure(b.columnRecyclerView, Discover2ClickHandler(4, this))
    }

    val isPageEnabled: Boolean
        get() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Discover2CourseDataChangedEvent) {
        // Events with a lid of 0 or less are ignored. Otherwise a reload is marked pending and
        // tried at once, and it runs only when the fragment is resumed and idle.
        if (event.lid <= 0) return
        synchronized(exposureState) { exposureState.pending = true }
        reloadIfReady()
    }


    override fun onPause() {
        super.onPause()
        binding?.featuredStackView?.cancelAnimations()
    }

    override fun onResume() {
        super.onResume()
        // The pending flag is cleared because a full reload follows anyway. The order is: reset
        // exposure, resubmit pending uploads, restart auto-scroll if the stack is visible, post
        // exposure, then load.
        synchronized(exposureState) { exposureState.pending = false }
        resetExposure()
        CompletionUploader.resubmitPending()
        val b = binding ?: return
        if (b.featuredStackView.visibility == View.VISIBLE) {
            b.featuredStackView.scheduleAutoScroll()
        }
        b.contentLayout.post { refreshExposure() }
        loadHome()
    }

    /**
     * Shows four column placeholders and hides the section titles and entry views until renderHome
     * decides on them.
     */
    fun showPlaceholders() {
        val b = binding ?: return
        placeholderShown = true
        b.contentLayout.visible()
        b.netWorkErrorView.gone()
        b.shineLayout.startShine()
        ModuleRowBuilder(b.shortcutLayout) {}.showPlaceholders()
        b.featuredTitleView.gone()
        b.featuredSloganView.gone()
        b.featuredStackView.populatePlaceholders()
        b.columnRecyclerView.visible()
        columnAdapter.showPlaceholders(4)
        adjustColumnPadding()
        latestAdapter.reset()
        b.latestMoreView.gone()
        b.allCoursesView.gone()
        b.oldDiscoverEntryLayout.gone()
    }

    // Right padding of the column list follows its left padding (20dp when unset).
    fun adjustColumnPadding() {
        val b = binding ?: return
        val rv = b.columnRecyclerView
        val lastPx = rv.paddingLeft.takeIf { it > 0 } ?: DensityUtils.dpToPx(rv.context, 20)
        if (rv.paddingRight != lastPx) rv.setPadding(rv.paddingLeft, rv.paddingTop, lastPx, rv.paddingBottom)
    }

    fun reloadIfReady() {
        // shouldReload is computed before the lock is taken. pending is cleared only when a reload
        // will actually start, and otherwise it stays set for a later call.
        val shouldReload = isResumed && !homeRequesting && !latestRequesting
        synchronized(exposureState) {
            if (!exposureState.pending || !shouldReload) return
            exposureState.pending = false
        }
        resetExposure()
        loadHome()
    }

}
