/*
 * Pages a list of image paths in a CBLoopViewPager, optionally as an endless loop. With loop on,
 * getCount reports 300 copies of the list, and instantiateItem maps each page position back onto
 * the real list. When an update ends on the first or last page, finishUpdate moves the pager to
 * fristItem or lastItem.
 */
package banner

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.jalvemex.library.R
import com.jalvemex.library.view.banner.view.CBLoopViewPager
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.ext.cachedFile
import com.cylazo.talk.util.TalkMomentHelper
import app.binding2.AdPageBinding
import pager.TabPagerAdapter

class BannerAdapter : TabPagerAdapter() {

    var data: ArrayList<String>? = null

    var loop = false
    /**
     * Must be set before the adapter updates, since finishUpdate reads it.
     */
    lateinit var viewPager: CBLoopViewPager
    lateinit var adapterHelper: TalkMomentHelper

    override fun destroyItem(container: ViewPager, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun finishUpdate() {
        var current = viewPager.currentItem
        // The move back to fristItem or lastItem is done without animation, and an
        // IllegalStateException from it is ignored.
        if (current == 0) {
            current = viewPager.fristItem
        } else if (current == getCount() - 1) {
            current = viewPager.lastItem
        }
        try {
            viewPager.v(current, false)
        } catch (e: IllegalStateException) {
        }

    }

    override fun getCount(): Int {
        // For example, 4 images with loop on report 1200 pages.
        return if (loop) getRealCount() * 300 else getRealCount()
    }

    override fun instantiateItem(container: ViewPager, position: Int): Any {
        val realCount = getRealCount()
        // Page 9 of 4 images shows image 1; with no data, every page maps to 0.
        val pos = if (realCount == 0) 0 else position % realCount
        val items = data
        val holder = CallbackDispatcher(23)
        val binding = AdPageBinding.inflate(LayoutInflater.from(container.context), null, false)
        holder.binding = binding
        val root = binding.root
        root.setTag(R.id.cb_item_tag, holder)
        // With empty data, the page is still added but no image is loaded.
        if (items != null && !items.isEmpty()) {
            Glide.with(container.context)
                .load(items[pos].cachedFile())
                .into(binding.image)
        }
        container.addView(root)
        return root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun getRealCount(): Int {
        return data?.size ?: 0
    }
}
