/*
 * Shows one unit's lessons. loadData first feeds any cached "lessonUnit" page for lessonId to
 * UnitLoadCallback, then asks /v9/lesson/view, and the server's answer goes through a second
 * UnitLoadCallback that shares the same Job. UnitLoadEndAction runs when the request ends. The
 * lesson list adapter is built once, on first use, and refreshUnitViews attaches it; row taps go
 * to StartCallbacks. A pay success sets isVip and reloads, a download status event rebinds the
 * list, and a pending resume reloads through continueNext.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import app.binding2.UnitActivityBinding
import com.cylazo.api.ApiClient
import com.cylazo.event.DownloadStatusEvent
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonViewUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** A unit's page: its lessons in order, each locked until the one before it is learned. */
class UnitActivity : BaseLessonActivity() {

    /**
     * Inflated on first access with ActivityBindingInflater code 13; binding() and viewBinding()
     * both return this same instance.
     */
    val binding: UnitActivityBinding by lazy { ActivityBindingInflater(this, 13).invoke() as UnitActivityBinding }

    fun binding(): UnitActivityBinding = binding

    fun viewBinding(): UnitActivityBinding = binding

    /**
     * Set from the "lid" extra, or "" when it is absent. It keys the cache lookup, the request's
     * "id" and the "unit_" prefs entry.
     */
    var lessonId = ""
    var currentUnit: LessonViewUnit? = null
    /** The unit shown (UnitLoadCallback sets it as currentUnit). */
    var unitData: LessonViewUnit? by this::currentUnit
    var wrongTitle: LessonStart? = null
    var hasZeroStrategy = false
    var isVip = false
    var isLoaded = false
    var isLoading = false
    /**
     * True between onPause and onResume.
     */
    var isPaused = false
    /**
     * When set, the next onResume clears it and calls continueNext once.
     */
    var resumePending = false
    var nextLessonStarted = false
    var hasAccess = false
    var isLocked = false
    var popupOffsetY = 0
    var downloadPopup: com.cylazo.course.view.DownloadPopup? = null
    /**
     * Its coroutines run on the main dispatcher.
     */
    val scope: CoroutineScope = MainScope()
    /** A tap on a lesson row: an AI lesson opens its start page, another one opens when unlocked (StartCallbacks). */
    val adapterItems = object : com.cylazo.course.adapter.LessonStartClickListener {
        override fun onLessonClick(item: LessonStart) {
            // Builds a new StartCallbacks for this activity on each tap.
            StartCallbacks(this@UnitActivity).onLessonStartSelected(item)
        }
    }
    /** A tap on a row's learners. */
    val adapterConfig: (View) -> Unit = {}
    /**
     * Built on the first refreshUnitViews call and reused after that, so the tap handlers above
     * are bound once.
     */
    val adapterLazy = lazy { com.cylazo.course.adapter.UnitItemAdapter(this, adapterItems, adapterConfig) }

    override fun initView() {
        downloadPopup = com.cylazo.course.view.DownloadPopup(this)
        binding.back.setOnClickListener { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        lessonId = intent.getStringExtra("lid") ?: ""
        loadData()
    }

    /** The unit kept from the last visit is shown first (local), then the server's answer. */
    fun loadData() {
        isLoading = true
        // One Job per load. Both the cached pass and the network pass get it, and so does the end
        // action.
        val job = kotlinx.coroutines.Job()
        // the unit kept by the last answer or by its download ("lessonUnit"), so it opens offline too
        val cached = com.cylazo.db.DBCachePageUtil.getCachePage("lessonUnit", lessonId)?.json ?: ""
        // A missing or empty cache entry skips the local pass. A cached string that parseJson
        // turns into null is skipped too.
        if (cached.isNotEmpty()) {
            // Passes true for this cached pass, so the unit can show before or without the
            // network.
            com.cylazo.ext.parseJson(LessonViewUnit::class.java, cached)?.let { UnitLoadCallback(job, this).invoke(it, true) }
        }
        val params = ApiClient.buildAuthParams()
        params["id"] = lessonId
        ApiClient.signParams(params)
        // UnitLoadCallback receives the server's unit and UnitLoadEndAction runs when the request
        // ends; lessonId and 6 go to the handler as given.
        val call = callback2.HttpResultHandler(lessonId, 6, UnitLoadCallback(job, this), UnitLoadEndAction(this, job))
        call.setApi("/v9/lesson/view")
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getLessonView(params))
    }

    fun updateUnitData(json: String) {
        // Stores the JSON under "unit_" plus lessonId; for example, lessonId "42" gives the key
        // "unit_42".
        com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "unit_$lessonId", json)
    }

    fun refreshUnitViews() {
        // Sets the adapter again and then redraws every row, so a download state change shows on
        // all lessons.
        binding.recyclerView.adapter = adapterLazy.value
        adapterLazy.value.notifyDataSetChanged()
    }

    fun continueNext(force: Boolean) {
        // Each call reloads the whole unit: the cached pass first, then the request.
        loadData()
    }

    fun saveProgress(isChange: Boolean): Boolean = false

    fun closeGuide() = finish()

    fun postEvent(event: Any) = org.greenrobot.eventbus.EventBus.getDefault().post(event)

    fun nextAction(delay: Long, action: () -> Any) {
        // Runs action after delay ms on the root view's queue, which is the main thread. Its
        // return value is dropped.
        binding.root.postDelayed({ action() }, delay)
    }

    fun showVipPage(from: String) {
        com.cylazo.ext.AppUtils.openPayPage(this, from)
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (resumePending) {
            resumePending = false
            continueNext(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // Sets isVip and then reloads, so the lesson rows are rebuilt after a purchase.
        isVip = true
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadStatusEvent) {
        refreshUnitViews()
    }

    companion object {
        /**
         * JvmStatic lets Java call this as a static method. It forwards to the activity's own
         * startLesson.
         */
        @JvmStatic
        fun startLesson(activity: UnitActivity, lesson: LessonStart?) = activity.startLesson(lesson)
    }
}
