/*
 * Shows a paged list of extension lessons filtered by column and difficulty, with two filter rows
 * above it. initView reads the filters from the intent, colours the views for night or day mode,
 * builds the load-more wrapper and requests the filter groups. onRequestEnd closes a filter
 * request and goes on to loadLessons, which hands each page reply to LessonListCallback.
 * handleFailure maps the mode of a failed request to an error view, a retry footer or no change.
 * Course-change and access-cancel events mark a refresh as owed, and it runs as a silent
 * first-page reload now if resumed, otherwise on the next onResume.
 */
package com.cylazo.discover2

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.binding2.LessonListBinding
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.discover2.adapter.CourseAdapter
import com.cylazo.discover2.adapter.Discover2Adapter
import com.cylazo.discover2.util.Discover2LessonListRules
import com.cylazo.discover2.util.Discover2LessonListRules.FailureAction
import com.cylazo.discover2.util.Discover2LessonListRules.RequestMode
import com.cylazo.event.Discover2AccessCancelledEvent
import com.cylazo.event.Discover2CourseDataChangedEvent
import com.cylazo.util.AppSettings as AppPrefs
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sync.ExposureState
import ui.hide
import ui.isNetworkConnected
import app.ui3.setTextOrHide as setTextValue
import ui.show
import widget.LoadMoreWrapper

class Discover2LessonListActivity : CylaZoBaseActivity() {
    val binding by lazy { ActivityBindingInflater(this, 14).invoke() as LessonListBinding }
    /**
     * Assigned in initView; setLoadMoreEnabled checks isInitialized, so calls made before that are
     * ignored.
     */
    lateinit var loadMoreWrapper: LoadMoreWrapper
    /**
     * 0 means no filter, because loadLessons sends column_id and difficulty only when they are
     * above zero.
     */
    var columnId = DEFAULT_VALUE
    var difficulty = DEFAULT_VALUE
    @JvmField var pendingRefresh = false
    /**
     * Cleared together with page on every reset path.
     */
    var nextCursor: String? = null

    /** A page request is in flight (kept in isSwipeBackEnabled, which the refresh check reads). */
    var isLoading: Boolean
        get() = isSwipeBackEnabled
        set(value) {
            isSwipeBackEnabled = value
        }
    /**
     * Set when a next-page request fails and the retry footer is shown; every reset path clears
     * it.
     */
    @JvmField var paginationFailed = false

    /**
     * Each adapter gets a DiscoverClickHandler bound to this activity with its own kind value, so
     * one handler class serves the list and both filter rows.
     */
    val listAdapter = CourseAdapter(
        DiscoverClickHandler(this, 0),
        DiscoverClickHandler(this, 1)
    )
    val columnFilterAdapter = Discover2Adapter(
        false,
        DiscoverClickHandler(this, 2)
    )
    val difficultyFilterAdapter = Discover2Adapter(
        true,
        DiscoverClickHandler(this, 3)
    )
    /**
     * Generated once per activity instance, so a recreated page gets a new id.
     */
    val sessionId: String = java.util.UUID.randomUUID().toString()
    val loadedKeys = HashSet<Any>()
    /** The page-instance id that course events carry as pageClass and exposure keys start with (= sessionId). */
    val tag: String get() = sessionId
    /** The course exposures already reported on this page (DiscoverClickHandler 1; = loadedKeys). */
    val seenLessonIds: HashSet<Any> get() = loadedKeys
    /**
     * Page number for the next request; every reset path sets it back to 1, and loadLessons copies
     * it before building the request.
     */
    @JvmField var page = 1
    /**
     * Last value pushed to loadMoreWrapper, which lets setLoadMoreEnabled skip unforced calls that
     * would change nothing.
     */
    var loadMoreEnabled = true
    /**
     * Its enable flag marks a refresh as owed; the flag is always changed under synchronized and
     * is consumed once by refreshIfNeeded.
     */
    val refreshLock = ExposureState()

    /** The chosen column and difficulty filters, and their two filter rows. */
    var selectLabel: Int
        get() = columnId
        set(value) {
            columnId = value
        }
    val selectDifficulty: Int
        get() = difficulty
    val lessonAdapter: CourseAdapter
        get() = listAdapter
    val adapter: Discover2Adapter
        get() = columnFilterAdapter
    val mAdapter: Discover2Adapter
        get() = difficultyFilterAdapter

    /** A filter request ([mode]) has ended, answered or not: its loading state goes, the list request follows (reload). */
    fun onRequestEnd(mode: RequestMode) {
        dismissLoadingDialog()
        binding.swipeRefreshLayout.isRefreshing = false
        loadLessons(mode)
    }

    companion object {
        /**
         * The value read when the intent carries no filter extra; it means no filter.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun handleFailure(
            activity: Discover2LessonListActivity,
            mode: RequestMode
        ) {
            // Discover2LessonListRules chooses the action for the mode, and the when covers all
            // three actions.
            when (Discover2LessonListRules.resolveFailureAction(mode)) {
                FailureAction.SHOW_NETWORK_ERROR -> {
                    // The error view replaces the page: paging is forced off, the shimmer and
                    // pull-to-refresh stop, both filter rows hide, and the error view is raised
                    // above the other views.
                    activity.setLoadMoreEnabled(enabled = false, force = true)
                    activity.binding.shineLayout.stopShine()
                    activity.binding.swipeRefreshLayout.isRefreshing = false
                    activity.binding.columnFilterRecyclerView.hide()
                    activity.binding.difficultyFilterRecyclerView.hide()
                    activity.binding.netWorkErrorView.show()
                    activity.binding.netWorkErrorView.bringToFront()
                }

                FailureAction.SHOW_PAGINATION_RETRY -> {
                    // A next-page failure keeps the loaded items and only swaps the footer for a
                    // retry view.
                    activity.paginationFailed = true
                    activity.loadMoreWrapper.showLoadFailed()
                }

                // The list on screen stays as it is.
                FailureAction.KEEP_CURRENT_CONTENT -> {}
            }
        }

        @JvmStatic
        fun refreshIfResumed(activity: Discover2LessonListActivity) {
            // When the page is not resumed, refreshIfNeeded returns with the flag still set, and
            // onResume later runs the refresh.
            val isResumed = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            activity.refreshIfNeeded(isResumed)
        }
    }

    /**
     * Requests one lesson-list page for [mode].
     */
    fun loadLessons(mode: RequestMode) {
        // Only one page request at a time: a call made while the flag is set returns without
        // queuing, so its mode is dropped. Nothing in this method clears the flag, so later calls
        // keep returning until isLoading is set back to false.
        if (isSwipeBackEnabled) return
        isSwipeBackEnabled = true
        // Both refs start false and go to LessonListCallback together with the mode.
        val dataLoaded = Ref.BooleanRef()
        val requestFailed = Ref.BooleanRef()
        // Page and filters are copied first, so the request carries the values as they were at
        // call time.
        val currentPage = page
        val currentColumnId = columnId
        val currentDifficulty = difficulty
        val callBack = LessonListCallback(this, dataLoaded, requestFailed, mode)
        val params = ApiClient.buildAuthParams(true)
        com.huawei.hms.adapter.PrefsHelper.putPageParams(currentPage, params, "page", "per-page", "20")
        // A filter of 0 or below is left out of the request.
        if (currentColumnId > 0) {
            params["column_id"] = currentColumnId.toString()
        }
        if (currentDifficulty > 0) {
            params["difficulty"] = currentDifficulty.toString()
        }
        callBack.api = "/v1/discover/extension/lessons"
        // Signed only after all parameters are set; the signed map is then logged and sent.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverExtensionLessons(params))
    }

    /**
     * Fetches the column and difficulty filter groups used by both filter rows.
     */
    fun loadFilters() {
        // Unlike loadLessons, this request has no isLoading guard, so it can overlap a page
        // request.
        val callBack = DispatchCallBack(this, 24)
        val params = ApiClient.buildAuthParams(true)
        callBack.api = "/v1/discover/extension/filters"
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverExtensionFilters(params))
    }

    /**
     * Runs one silent refresh of the first page once a data change was flagged and nothing is loading.
     */
    fun refreshIfNeeded(allow: Boolean) {
        // The flag is checked and cleared inside one synchronized block, so two callers cannot
        // both claim the same refresh. When the flag is off, allow is false or a request is
        // loading, the method returns and leaves enable as it was. Example: an event arrives while
        // paused and sets enable; refreshIfResumed passes false and returns; onResume passes true,
        // clears enable and refreshes.
        val lock = refreshLock
        val loading = isSwipeBackEnabled
        synchronized(lock) {
            if (!lock.enable || !allow || loading) return
            lock.enable = false
        }
        page = 1
        pendingRefresh = false
        paginationFailed = false
        nextCursor = null
        // Paging is forced off, but the list is not reset and no placeholder starts; this is what
        // keeps the refresh silent.
        setLoadMoreEnabled(enabled = false, force = true)
        loadLessons(RequestMode.SILENT_REFRESH)
    }

    /**
     * Resets paging state, shows the shine placeholder and reloads the filter groups.
     */
    fun reload() {
        // Unlike reloadFullPage, this starts with the filter groups, and the lesson page is then
        // requested from onRequestEnd.
        page = 1
        pendingRefresh = false
        paginationFailed = false
        nextCursor = null
        showInitialState()
        binding.emptyLayout.hide()
        loadFilters()
    }

    /**
     * Resets paging state and requests the first page with the full-page placeholder.
     */
    fun reloadFullPage() {
        // If a page request is already in flight, the loadLessons call at the end returns at once
        // and only the placeholder state is shown.
        page = 1
        pendingRefresh = false
        paginationFailed = false
        nextCursor = null
        showInitialState()
        binding.emptyLayout.hide()
        loadLessons(RequestMode.FULL_PAGE)
    }

    /**
     * Applies loading-more availability to the shared pagination wrapper when the enabled state changes or when forced.
     */
    fun setLoadMoreEnabled(enabled: Boolean, force: Boolean) {
        // Example: with loadMoreEnabled already true, a call with true and no force returns at
        // once, while force pushes the value again. Before initView assigns the wrapper,
        // loadMoreEnabled is not updated either.
        if (!::loadMoreWrapper.isInitialized || (!force && loadMoreEnabled == enabled)) return
        loadMoreEnabled = enabled
        loadMoreWrapper.setLoadMoreEnabled(enabled)
    }

    /**
     * Restores the first-page shell with shine placeholders and hidden transient error views.
     */
    fun showInitialState() {
        // Forced off so the footer stays hidden while the first page loads.
        setLoadMoreEnabled(enabled = false, force = true)
        binding.netWorkErrorView.hide()
        binding.columnFilterRecyclerView.show()
        binding.difficultyFilterRecyclerView.show()
        binding.recyclerView.show()
        // Previous items are dropped before the shimmer starts, so stale lessons never show under
        // the placeholder.
        listAdapter.reset()
        binding.emptyLayout.hide()
        binding.shineLayout.startShine()
        binding.recyclerView.post(LessonListRunnable(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0, so the list starts unfiltered.
        columnId = intent.getIntExtra("column_id", DEFAULT_VALUE)
        difficulty = intent.getIntExtra("difficulty", DEFAULT_VALUE)
        // A cached night-mode value wins; otherwise the helper is asked for nightSwitch, with
        // false as the default.
        val isNightMode = run {
            val nc = AppPrefs.nightModeCache
            if (nc != null) nc else com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        }
        val backgroundColor = if (isNightMode) {
            Color.parseColor("#222223")
        } else {
            Color.parseColor("#FFFFFF")
        }
        // Every container gets the same colour, so the page has one background in either mode.
        binding.root.setBackgroundColor(backgroundColor)
        binding.topBarLayout.root.setBackgroundColor(backgroundColor)
        binding.shineLayout.setBackgroundColor(backgroundColor)
        binding.swipeRefreshLayout.setBackgroundColor(backgroundColor)
        binding.columnFilterRecyclerView.setBackgroundColor(backgroundColor)
        binding.difficultyFilterRecyclerView.setBackgroundColor(backgroundColor)
        binding.recyclerView.setBackgroundColor(backgroundColor)
        binding.emptyView.setTextColor(Color.parseColor(if (isNightMode) "#4DFFFFFF" else "#4D333333"))
        binding.topBarLayout.topTitle.setTextColor(Color.parseColor(if (isNightMode) "#CCF0F5F9" else "#2D363E"))
        bindCloseOnClick(binding.topBarLayout.back)
        binding.topBarLayout.topTitle.setTextValue(getString(R.string.discover2_extension_title))
        binding.topBarLayout.topTitle.setTextSize(17f)

        binding.netWorkErrorView.setOnTryClickListener { LessonActivityAction(this, 1).invoke() }
        // The runnable is posted only when the network is connected at startup.
        if (isNetworkConnected()) {
            binding.recyclerView.post(LessonListRunnable(this, 2))
        }

        binding.columnFilterRecyclerView.adapter = columnFilterAdapter
        binding.difficultyFilterRecyclerView.adapter = difficultyFilterAdapter
        binding.recyclerView.adapter = listAdapter
        // The recycler view gets a scroll listener bound to this activity.
        binding.recyclerView.addOnScrollListener(androidx.recyclerview.widget.l_2(this, 2))
        // Wraps listAdapter with a load-failed footer layout; retry goes to a LessonListListener,
        // and paging starts disabled.
        loadMoreWrapper = LoadMoreWrapper.with(listAdapter)
            .setLoadFailedView(R.layout.item_discover2_list_load_failed)
        loadMoreWrapper.config.onRetry = LessonListListener(this)
        loadMoreWrapper.attachTo(binding.recyclerView)
        setLoadMoreEnabled(enabled = false, force = true)

        // Pull-to-refresh also goes to a LessonListListener.
        binding.swipeRefreshLayout.setOnRefreshListener(LessonListListener(this))
        // Runs after the wrapper exists, so the setLoadMoreEnabled call inside showInitialState
        // reaches it instead of being skipped.
        showInitialState()
        loadFilters()
    }

    override fun isAiCustomCreateActivity(): Boolean = true

    /**
     * Returns true only in day mode, using the same night-mode lookup as initView.
     */
    override fun isWebAlphaActivity(): Boolean {
        val isNightMode = run {
            val nc = AppPrefs.nightModeCache
            if (nc != null) nc else com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        }
        return !isNightMode
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Discover2CourseDataChangedEvent) {
        // Events with a lid of 0 or below are ignored; a valid one marks a refresh as owed.
        if (event.lid <= 0) return
        synchronized(refreshLock) {
            refreshLock.enable = true
        }
        refreshIfResumed(this@Discover2LessonListActivity)
    }

    /**
     * Runs any refresh owed from events that arrived while the page was paused.
     */
    override fun onResume() {
        super.onResume()
        refreshIfNeeded(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Discover2AccessCancelledEvent) {
        // An access cancellation follows the same refresh path as a data change.
        if (event.lid <= 0) return
        synchronized(refreshLock) {
            refreshLock.enable = true
        }
        refreshIfResumed(this@Discover2LessonListActivity)
    }
}
