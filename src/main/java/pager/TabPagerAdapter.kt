package pager

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A page adapter for a ViewPager whose subclasses make and remove pages with the ViewPager-typed
 * instantiateItem/destroyItem; the ViewGroup-taking ones the pager calls forward to them.
 */
abstract class TabPagerAdapter : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any = instantiateItem(container as ViewPager, position)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = destroyItem(container as ViewPager, position, `object`)

    open fun instantiateItem(container: ViewPager, position: Int): Any =
        throw UnsupportedOperationException("Required method instantiateItem was not overridden")

    open fun destroyItem(container: ViewPager, position: Int, `object`: Any) {
        throw UnsupportedOperationException("Required method destroyItem was not overridden")
    }
}
