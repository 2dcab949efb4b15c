/*
 * Pages banner images in a ViewPager, where each page is a new ImageView loaded from its banner's
 * image. Clicking a page shows a loading dialog on the hosting activity. It then requests the
 * scene rule through ChatApi, and a BannerRuleCallback handles the reply.
 */
package com.cylazo.sparring.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.cylazo.api.ChatApi
import com.cylazo.base.MyBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.model.TalkSceneHomeBanner

class BannerPagerAdapter(val banners:ArrayList<TalkSceneHomeBanner>): PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = banners.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val view = ImageView(container.context)
        view.loadImage(banner.image)
        container.addView(view)
        view.setOnClickListener { v -> onBannerClick(container, banner, v) }
        return view
    }

    /**
     * Each page object is the ImageView itself, so an identity check matches the value that
     * instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    private fun onBannerClick(container: ViewGroup, banner: TalkSceneHomeBanner, v: View) {
        // When the context isn't a MyBaseActivity, activity is null and no loading dialog is
        // shown.
        val activity = container.context as? MyBaseActivity
        activity?.showLoadingDialog()
        val callback = BannerRuleCallback(container, banner, activity)
        ChatApi.talkSceneRule(callback)
    }
}
