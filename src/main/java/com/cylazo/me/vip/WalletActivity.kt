/*
 * Shows two tabbed pages, diamonds first and coins second, built by a pager adapter bound to the
 * tab layout. The intent's "index" picks the starting page.
 */
package com.cylazo.me.vip

import com.cylazo.R
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.ActivityBinder
import app.binding.PayActivityBase
import app.binding2.WalletBinding
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.me.fragment.DiamondFragment

/** The wallet: diamonds to buy (DiamondFragment, paid through this screen) and monkey coins (CoinFragment). */
class WalletActivity : PayActivityBase() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 19))
    val binding: WalletBinding
        get() = bindingLazy.value as WalletBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // other page stays merely started.
        binding.walletViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = if (position == 0) DiamondFragment() else CoinFragment()
            override fun getPageTitle(position: Int): CharSequence = getString(if (position == 0) R.string.me_tab_diamonds else R.string.me_tab_coins)
        }
        binding.walletTabLayout.setViewPager(binding.walletViewPager)
        // Set after the tabs are bound: the default 0 opens diamonds, 1 opens coins, and ViewPager
        // clamps larger values to the last page.
        binding.walletViewPager.currentItem = intent.getIntExtra("index", 0)
    }
}
