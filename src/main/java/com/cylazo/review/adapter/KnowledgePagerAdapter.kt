/*
 * Pager adapter with one `KnowledgeFragment` page per filter. Each fragment receives `type`, its
 * index, `knowlType` and its filter as arguments. Every fragment created here is recorded by
 * position in `fragments`.
 */
package com.cylazo.review.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cylazo.model.KnowlFilter
import com.cylazo.review.fragment.KnowledgeFragment
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class KnowledgePagerAdapter(
    fm: FragmentManager,
    val filters:ArrayList<KnowlFilter>,
    val knowlType:String,
    var type:Int
): FragmentPagerAdapter(fm) {
    /**
     * Filled only in `getItem`. FragmentPagerAdapter calls `getItem` only when it finds no
     * existing fragment for a position, so a fragment restored by the FragmentManager is missing
     * from this map.
     */
    @JvmField
    val fragments = HashMap<Int, KnowledgeFragment>()

    override fun getCount(): Int {
        return filters.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null label becomes an empty title.
        return filters[position].label ?: ""
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // `type` is mutable, but a new value reaches only fragments created after the change.
        bundle.putInt("type", type)
        bundle.putInt("index", position)
        bundle.putString("knowl_type", knowlType)
        // The cast throws if a KnowlFilter instance is not Serializable.
        bundle.putSerializable("filter",filters[position] as Serializable)
        val fragment = KnowledgeFragment()
        fragment.arguments = bundle
        fragments[position] = fragment
        return fragment
    }

}
