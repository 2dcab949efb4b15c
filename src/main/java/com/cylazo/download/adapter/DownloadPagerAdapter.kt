/*
 * Supplies pager pages in two modes set by the constructor. Type 0 shows OffLineLevel tabs as
 * DownloadListFragment pages and records each in a position map. Type 1 shows CharSequence titles
 * as GiftFragment pages for one uid.
 */
package com.cylazo.download.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cylazo.download.fragment.DownloadListFragment
import com.cylazo.me.fragment.GiftFragment
import com.cylazo.model.OffLineLevel
import androidx.core.os.bundleOf
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/*
* 多等级分页页签适配器
* */
class DownloadPagerAdapter: FragmentPagerAdapter {
    val type: Int
    /**
     * Holds a HashMap from position to fragment in type 0, and the uid String in type 1; every
     * cast on it follows type.
     */
    val extra:Serializable
    val items: ArrayList<Any>

    /** The level tabs' list fragments by position (the map in [extra]). */
    val fragments: Serializable get() = extra

    constructor(fm: FragmentManager, items: ArrayList<Any>) : super(fm) {
        type = 0
        this.items = items
        this.extra = HashMap<Int, Fragment>()
    }
    constructor(fm: FragmentManager, uid:String, items: ArrayList<Any>) : super(fm) {
        this.type = 1
        this.items = items
        this.extra = uid
    }

    override fun getCount(): Int {
        return when(type){
            0->items.size
            else->items.size
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(type){
            0->(items[position] as OffLineLevel).name?:""
            else->(items[position] as CharSequence)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Records the fragment here too, because FragmentPagerAdapter can return a fragment
        // already held by the FragmentManager without calling getItem, for example after
        // recreation. DownloadActivity.refreshSelection reads this map.
        val item = super.instantiateItem(container, position)
        if (type == 0) (extra as HashMap<Int, Fragment>)[position] = item as Fragment
        return item
    }

    override fun getItem(position: Int): Fragment {
        return when(type){
            0->DownloadListFragment().apply {
                val bundle = Bundle().apply {
                    // A level with a null id is passed as an empty string, and every list starts
                    // outside edit mode.
                    putString("id", (items[position] as OffLineLevel).id ?: "")
                    putInt("index", position)
                    putBoolean("isEdit", false)
                }
                (extra as HashMap<Int, Fragment>)[position] = this
                arguments = bundle
            }
            else->GiftFragment().apply {
                arguments = bundleOf("index" to position).apply {
                    putString("uid", extra as String)
                }
            }
        }
    }
}
