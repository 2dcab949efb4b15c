/*
 * Shows two tabbed list pages in a ViewPager, with a search icon that opens KnowlSearchActivity
 * for whichever page is selected. A shared IntRef carries the selected page index from
 * TabPageChangeListener to the icon's click handler. KnowlTypeEvent messages on the main thread
 * store each page's total in the adapter and replace that page's filter list, which the search
 * click then passes along.
 */
package com.cylazo.course

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.jalvemex.library.ext.getColorCompat
import com.jalvemex.library.ext.openActivity
import com.jalvemex.library.ext.setGone
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseActivity
import com.cylazo.course.adapter.TabPagerAdapter
import com.cylazo.event.KnowlTypeEvent
import com.cylazo.ext.StatsUtil
import com.cylazo.model.KnowlFilter
import com.cylazo.util.PreferenceHelper
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_knowl.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KnowlActivity : BaseActivity() {

    lateinit var adapter: TabPagerAdapter
    /**
     * Filters for type 0, replaced on each type-0 event and sent to search when page 0 is
     * selected.
     */
    private val vocabFilters = arrayListOf<KnowlFilter>()
    private val grammarFilters = arrayListOf<KnowlFilter>()

    override fun shouldShowBack(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_knowl

    override fun setupViewPager() {
        val titles = resources.getStringArray(R.array.titlePageTitle)
        val list = arrayListOf<String>()
        // Only the first and third titles are used, so the adapter gets two pages.
        list.add(titles[0])
        list.add(titles[2])
        adapter = TabPagerAdapter(supportFragmentManager, list)
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 3
        // Starts at 0, so a click before any page change searches type 0.
        val type = Ref.IntRef()
        viewPager.addOnPageChangeListener(TabPageChangeListener(type, this))
        slidingTabLayout.setCustomTabView(R.layout.e_nav_code_tab,R.id.tabTitle)
        slidingTabLayout.setSelectedIndicatorColors(getColorCompat(R.color.colorPrimary))
        slidingTabLayout.setTitleColors(R.color.gray4, 2131100056)
        slidingTabLayout.setSelectedIndicatorHeight(2)
        // On a 360-pixel screen tabWidth is 34, and with two tabs the margin is (360 - 68) / 4 =
        // 73.
        val tabWidth = App.screenSize.getScreenWidth() * 34 / 360
        // Margin that centers an indicator of tabWidth under each tab
        slidingTabLayout.setSelectedLineMargin((App.screenSize.getScreenWidth() - tabWidth * list.size) / (list.size * 2))
        slidingTabLayout.setViewPager(viewPager)
        iconRight.setImageResource(R.mipmap.icon_dict)
        iconRight.setOnClickListener {
            StatsUtil.logEvent(this@KnowlActivity, "knowledgeBank_search")
            val bundle = Bundle()
            bundle.putInt("type",type.element)
            // For any other index the bundle carries only the type and no filter.
            when(type.element) {
                0 -> {
                    bundle.putSerializable("filter", vocabFilters)
                }
                1 -> {
                    bundle.putSerializable("filter", grammarFilters)
                }
            }
            openActivity(KnowlSearchActivity::class.java, bundle)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: KnowlTypeEvent) {
        // The event's type indexes the adapter's totals, so it must be a valid page index.
        adapter.getTotals()[event.type] = event.total
        when(event.type) {
            0 -> {
                // Clearing first makes each event replace the filters, and a null filter leaves
                // the list empty.
                vocabFilters.clear()
                event.filter?.let { vocabFilters.addAll(it) }
            }
            1 -> {
                grammarFilters.clear()
                event.filter?.let { grammarFilters.addAll(it) }
            }
        }
        // Tabs are redrawn after the totals change.
        slidingTabLayout.refreshTabs()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the icon follows the current preference.
        iconRight.setGone(!PreferenceHelper.showKnowlSearch())
    }

    override fun initPage(bundle: Bundle?) {
        StatsUtil.logPageView(this,"knowledgeBank")
        back.setOnClickListener {
            finish()
        }
    }

    class TabPageChangeListener internal constructor(val type:Ref.IntRef, val activity: KnowlActivity)
        : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Written here and read by the search click handler.
            this@TabPageChangeListener.type.element = position
            val ext = when(position) {
                0 -> "knowledgeBank_vocabList"
                1 -> "knowledgeBank_grammarList"
                else -> ""
            }
            // Only positions 0 and 1 log an event, since any other position maps to an empty name.
            if(!ext.isNullOrEmpty()){
                StatsUtil.logEvent(activity,ext)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }
}
