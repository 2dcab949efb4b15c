package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.ActivityGiftBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.download.adapter.DownloadPagerAdapter
import com.cylazo.util.AppSettings
import ui.ViewUtils

/**
 * A user's gifts ("uid"): the gift wall and the gift records (GiftFragment pages); on one's own
 * page the gift value can be cashed out (CashOutActivity). Gifts sent from here go to [receiverIds].
 */
class GiftActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 9))
    val binding: ActivityGiftBinding
        get() = bindingLazy.value as ActivityGiftBinding

    val uid: String by lazy { intent.getStringExtra("uid") ?: "" }

    /** The user the gifts of this page are sent to. */
    val receiverIds: String get() = uid

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        val titles = arrayListOf<Any>(getString(R.string.gift), getString(R.string.me_gift_send))
        binding.giftViewPager.adapter = DownloadPagerAdapter(supportFragmentManager, uid, titles)
        binding.giftTabLayout.setViewPager(binding.giftViewPager)
        if (uid == AppSettings.getUid()) {
            ViewUtils.show(binding.cashOutLayout)
            binding.cashOutBtn.setOnClickListener { ViewUtils.openActivity(this, CashOutActivity::class.java, false) }
        }
    }
}
