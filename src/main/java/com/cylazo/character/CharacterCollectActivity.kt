/*
 * Screen for collected characters, shown as one pager tab per level. initView requests the level
 * list. setupTabs reads levels, so levels must already be filled when it runs. It rebuilds the tab
 * titles and then the companion setupTabs binds the pager adapter, which shares the tabItems list,
 * to the view pager and the sliding tab strip. currentPosition marks the visible page. A
 * CollectCharacterEvent adds the character to that page's list or removes it, depending on whether
 * the character still has a collect id.
 */
package com.cylazo.character

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.character.adapter.CharacterPagerAdapter
import com.cylazo.event.CollectCharacterEvent
import com.cylazo.model.CharacterLevel
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.ActivityCharacterCollectBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CharacterCollectActivity : BaseAudioActivity() {

    val binding by lazy { androidx.compose.runtime.s1_2(this, 22).invoke() as ActivityCharacterCollectBinding }
    val tabItems = arrayListOf<String>()
    /**
     * Built over the same tabItems list, so clearing and refilling that list in setupTabs changes
     * what the adapter shows after notifyDataChanged.
     */
    @JvmField
    val pagerAdapter = CharacterPagerAdapter(tabItems)
    @JvmField
    var currentPosition = 0
    val levels = arrayListOf<CharacterLevel>()

    /** One tab per loaded level, titled by the level name, then the pager and tab strip. */
    fun setupTabs() {
        tabItems.clear()
        // A level without a name gets an empty tab title, so tab count always equals level count.
        levels.forEach { tabItems.add(it.name ?: "") }
        setupTabs(this)
    }

    override fun isWebAlphaActivity(): Boolean {
        return !(AppPrefs.nightMode
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
    }

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(CollectClickListener(this, 0))
        binding.iconSearch.setOnClickListener(CollectClickListener(this, 1))
        val call = CharacterHttpCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        call.api = "/discover/hanzi/levels"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getCharacterLevels(params))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectCharacterEvent) {
        val refresh = event.model
        // If the current page has no cached layout, the event is dropped.
        pagerAdapter.layouts[currentPosition]?.let {
            val adapter = it.adapter
            // A null collect id removes the character from the list if it is there. Otherwise the
            // character is inserted at the top only if absent, so repeated events never create
            // duplicates.
            if (refresh.collect?.id == null) {
                val find = adapter.items.find { it.hanzi_id == refresh.hanzi_id }
                if (find != null) {
                    adapter.items.remove(find)
                    adapter.notifyDataChanged()
                }
            } else {
                val find = adapter.items.find { it.hanzi_id == refresh.hanzi_id }
                if (find == null) {
                    adapter.items.add(0, refresh)
                    adapter.notifyDataChanged()
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0

        @JvmStatic
        fun setupTabs(activity: CharacterCollectActivity) = activity.binding.run {
            activity.pagerAdapter.run {
                notifyDataChanged()
                viewPager.addOnPageChangeListener(CollectPageListener(activity, 0))
                viewPager.adapter = this
                // Up to ten pages on each side of the current one stay attached.
                viewPager.offscreenPageLimit = 10
                slidingTabLayout.tabViewLayoutId = R.layout.tab_indicator
                slidingTabLayout.tabViewTextViewId = R.id.tab_indicator_value
                slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(activity, R.color.dy_theme))
                // These colors are passed as resource ids, while the indicator color above is a
                // resolved color value.
                slidingTabLayout.selectedTextColor = R.color.dy_txt_l1
                slidingTabLayout.unselectedTextColor = R.color.dy_txt_l3
                slidingTabLayout.setSelectedIndicatorHeight(3)
                // The tab width is 34/360 of the screen. The margin splits the leftover width
                // equally on both sides of each tab. For example, a 360 px screen with 4 tabs
                // gives tabWidth 34 and margin (360 − 136) / 8 = 28.
                val tabWidth = App.screenWidth * 34 / 360
                slidingTabLayout.setSelectedLineMargin((App.screenWidth - tabWidth * activity.tabItems.size) / (activity.tabItems.size * 2))
                slidingTabLayout.setViewPager(viewPager)
                // Posted so it runs after the pager and tab strip have been attached.
                viewPager.post(CollectTabRunnable(activity))
            }
        }
    }
}
