/*
 * Builds a two-tab screen: a pager whose adapter gets the titles messages and notification, under
 * a sliding tab strip in the dy_theme colour. initView wires the back button and top title, then
 * sets up the pager and the tab styling, and last links the strip to the pager.
 */
package com.cylazo.message

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding2.MessageBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.adapter.TabPagerAdapter
import com.cylazo.util.AppSettings
import app.ui3.setTextOrHide as applyText
import java.util.ArrayList

class MessageActivity : CylaZoBaseActivity() {

    val binding: MessageBinding by lazy { com.cylazo.me.ActivityBindingInflater(this, 15).invoke() as MessageBinding }

    override fun initView(savedInstanceState: Bundle?) {
        bindCloseOnClick(binding.topBarLayout.back)
        binding.topBarLayout.topTitle.applyText(getString(R.string.notification_and_messages))
        val titles = ArrayList<String>().apply {
            add(getString(R.string.messages))
            add(getString(R.string.notification))
        }
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager,titles,1)
        // With two titles, a limit of 3 keeps both pages alive once created.
        binding.viewPager.offscreenPageLimit = 3
        binding.slidingTabLayout.tabViewLayoutId = R.layout.tab_indicator
        binding.slidingTabLayout.tabViewTextViewId = R.id.tab_indicator_value
        binding.slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this,R.color.dy_theme))
        binding.slidingTabLayout.selectedTextColor = R.color.dy_theme
        binding.slidingTabLayout.unselectedTextColor = R.color.dy_txt_l1
        binding.slidingTabLayout.setSelectedIndicatorHeight(2)
        // With screenWidth 1080, margin = 1080*46/360 = 138 and the line margin =
        // (1080-138*2)/(2*2) = 201, all in integer arithmetic.
        val margin = (App.screenWidth * 46 / 360)
        binding.slidingTabLayout.setSelectedLineMargin((App.screenWidth-margin*titles.size)/(titles.size*2))
        binding.slidingTabLayout.setViewPager(binding.viewPager)
    }


    /**
     * True only when the night switch is off; with nothing cached or stored, the default false
     * makes it true.
     */
    override fun isWebAlphaActivity(): Boolean {
        // The cached night switch wins; otherwise it is read from the stored preferences
        return !(AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
    }
}
