/*
 * Hosts the discover home screen: two card adapters with four skeleton items each, a banner pager
 * with a page counter, shared "more" buttons, a retry view and pull-to-refresh. initView first
 * shows any cached home data stored under "HomeDiscover"/"1". loadHomeIndex then requests
 * /discover/v2/home/index on every onResume and on each SwitchCharacterLevelEvent. showHomeIndex
 * sets discoverContentLayout's tag to 1 once data has been shown. loadHomeIndex reads that tag to
 * decide whether to schedule a 5000 ms delayed action, and passes that action's Job to the
 * response callback through a shared Ref.
 */
package com.cylazo.discover.fragment

import android.view.View
import com.google.firebase.crashlytics.internal.concurrency.b
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.base.BannerPagerAdapter
import com.cylazo.base.BaseBindingFragment
import com.cylazo.character.ActionClickListener
import com.cylazo.course.view.ActionRunnable
import com.cylazo.db.DBCachePageUtil
import com.cylazo.discover.adapter.DiscoverCardAdapter
import com.cylazo.event.SwitchCharacterLevelEvent
import com.cylazo.ext.nextActionByJob
import com.cylazo.ext.parseJson
import com.cylazo.model.DiscoverHomeIndex
import com.cylazo.util.AppSettings
import app.binding2.DiscoverBinding as FDiscoverBinding
import util.DensityUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.hide
import ui.isNetworkConnected
import ui.setCustomBgColor
import ui.show

class DiscoverFragment : BaseBindingFragment<FDiscoverBinding>(FDiscoverBinding::inflate) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val nightMode = AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

    val lessonTypeAdapter = DiscoverCardAdapter(1)
    val lessonAdapter = DiscoverCardAdapter(0)

    override fun useEventBus() = true

    override fun initView(view: View) {
        // Without an inflated binding nothing can be wired, so the whole setup is skipped.
        if (binding == null) {
            return
        }
        // 判断当前有网络
        if (view.context.isNetworkConnected()) {
            // The post is queued only when a connection exists; when offline, this step is
            // skipped.
            binding!!.discoverContentLayout.post(ActionRunnable(2, this@DiscoverFragment, view))
        }
        lessonTypeAdapter.skeletonCount = 4
        lessonAdapter.skeletonCount = 4
        binding!!.discoverLessonRecyclerView.adapter = lessonAdapter
        binding!!.discoverLessonTypeRecyclerView.adapter = lessonTypeAdapter

        // The shine keeps running until showHomeIndex receives modules or recommend; if neither
        // arrives it never stops.
        binding!!.shineLayout.startShine()
        binding!!.discoverLessonMoreView.setCustomBgColor(
            if (nightMode) "#303132" else "#F7F8F8",
            DensityUtils.dpToPx(view.context, 12)
        )
        binding!!.discoverViewPagerNumView.setCustomBgColor("#4D000000", DensityUtils.dpToPx(view.context, 8))
        binding!!.discoverViewPagerNumView.setCustomBgColor("#4D000000", DensityUtils.dpToPx(view.context, 8))
        binding!!.discoverViewPager.addOnPageChangeListener(DiscoverPageChangeListener(this, 0))
        // 更多
        val clickListener = ActionClickListener(this, 6)
        binding!!.discoverLessonMoreView.setOnClickListener(clickListener)
        binding!!.discoverLessonCenterView.setOnClickListener(clickListener)



        // 获取缓存数据
        DBCachePageUtil.getCachePage("HomeDiscover", "1")?.let { home ->
            home.json?.let { json ->
                parseJson(DiscoverHomeIndex::class.java, json)?.let {
                    showHomeIndex(it)
                }
            }
        }

        binding!!.netWorkErrorView.setOnTryClickListener(
            DiscoverFragmentAction(this, 1)
        )
        // 刷新
        binding!!.refreshLayout.setOnRefreshListener(
            b(this, 7)
        )
    }

    /**
     * Each section is handled on its own: a null modules or recommend leaves that adapter and the
     * shine untouched, and a null or empty banner list hides bannerLayout.
     */
    fun showHomeIndex(index: DiscoverHomeIndex) {
        binding!!.discoverContentLayout.show()
        // The tag is the marker loadHomeIndex checks; once it is 1, later loads stop scheduling
        // the delayed action.
        binding!!.discoverContentLayout.tag = 1
        binding!!.netWorkErrorView.hide()
        index.modules?.let {
            lessonTypeAdapter.setItems(it)
            binding!!.shineLayout.stopShine()
        }
        if (index.banner.isNullOrEmpty()) {
            binding!!.bannerLayout.hide()
        } else {
            if (index.banner.isNotEmpty()) {
                binding!!.bannerLayout.show()
                binding!!.discoverViewPager.adapter = BannerPagerAdapter(index.banner, binding!!.bannerLayout)
                // The counter appears only when there are several pages; for example, 3 banners
                // start as "1" and "/3".
                if (index.banner.size > 1) {
                    binding!!.discoverViewPagerNumView.show()
                    binding!!.discoverViewPagerCurrentView.text = "1"
                    binding!!.discoverViewPagerTotalView.text = "/${index.banner.size}"
                } else {
                    binding!!.discoverViewPagerNumView.hide()
                }
            } else {
                binding!!.bannerLayout.hide()
            }
        }
        index.recommend?.let {
            lessonAdapter.setItems(it)
            binding!!.shineLayout.stopShine()
        }
    }

    fun loadHomeIndex() {
        binding!!.discoverContentLayout.show()
        // The Ref gives the callback a holder that can carry the Job even when the Job is assigned
        // after the holder is created; it stays null once content has been shown.
        val ref = Ref.ObjectRef<Job?>()
        if (binding!!.discoverContentLayout.tag != 1) {
            // The Job of the 5000 ms delayed DiscoverFragmentAction is stored in ref so
            // DiscoverHomeCallback can reach it.
            ref.element = nextActionByJob(
                5000,
                DiscoverFragmentAction(
                    this@DiscoverFragment,
                    0
                )
            )
        }
        val callBack = DiscoverHomeCallback(this@DiscoverFragment, ref)
        // The same params map is signed before it is logged and sent with the request.
        val params = ApiClient.buildAuthParams(true)
        callBack.api = "/discover/v2/home/index"
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverHomeIndex(params))
    }

    /**
     * Delivery on the main thread keeps the binding calls in loadHomeIndex on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SwitchCharacterLevelEvent) {
        loadHomeIndex()
    }

    /**
     * A request goes out on every resume, including the first one after initView has shown the
     * cached data.
     */
    override fun onResume() {
        super.onResume()
        loadHomeIndex()
    }
}
