package com.cylazo.character.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cylazo.character.CharacterCollectActivity
import com.cylazo.character.view.CharacterListLayout
import pager.TabPagerAdapter
import java.util.ArrayList
import java.util.HashMap

/**
 * The collect screen's pages, one per level tab: each page is a CharacterListLayout listing the
 * collected characters of that tab's level (an empty level id lists them all). Pages are kept in
 * layouts by position so the screen can reach the visible list.
 */
class CharacterPagerAdapter(val titles: ArrayList<String>) : TabPagerAdapter() {

    @JvmField
    val layouts = HashMap<Int, CharacterListLayout>()

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewPager, position: Int): Any {
        val layout = CharacterListLayout(container.context)
        val activity = container.context as? CharacterCollectActivity
        layout.level_id = activity?.levels?.getOrNull(position)?.level_id ?: ""
        container.addView(layout)
        layouts[position] = layout
        return layout
    }

    override fun destroyItem(container: ViewPager, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        layouts.remove(position)
    }
}
