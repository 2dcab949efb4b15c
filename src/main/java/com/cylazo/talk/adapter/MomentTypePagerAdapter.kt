/*
 * Builds one MomentListFragment per MomentTypeModel for a view pager, passing the model and the
 * adapter's options through the fragment's arguments, and records each fragment it creates by
 * position in fragments.
 */
package com.cylazo.talk.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cylazo.model.MomentTypeModel
import com.cylazo.talk.fragment.MomentListFragment
import java.util.HashMap

class MomentTypePagerAdapter(
    fm: FragmentManager,
    private val list: ArrayList<MomentTypeModel>,
    private val tagId: String? = null,
    private val isCheckHeadLayout: Boolean = false,
    private val showSortLayout: Boolean = true,
    private val knowlType: String? = null,
    private val text: String? = null
) : FragmentPagerAdapter(fm) {

    /** The tag page's types: [tagId]'s lists, [knowlType] and the tag's name as [text]. */
    constructor(fm: FragmentManager, list: ArrayList<MomentTypeModel>, tagId: String?, knowlType: String?, text: String?) :
        this(fm, list, tagId, false, true, knowlType, text)

    /**
     * FragmentPagerAdapter calls getItem only for pages it cannot find in the fragment manager, so
     * pages the manager restores are not in this map.
     */
    val fragments = HashMap<Int, Fragment>()

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle().apply {
            putInt("ARG_SCROLL_Y", 0)
            putInt("ARG_HEIGHT", 0)
            putSerializable("typeModel", list[position])
            // A model without a type is passed as the explore type.
            putString("type", list[position].type ?: "explore")
            // A null tagId is left out but an empty one is passed, while knowl_type and text are
            // left out when null or empty, so the fragment sees those keys as absent.
            tagId?.let { putString("tagId", it) }
            if (!knowlType.isNullOrEmpty()) putString("knowl_type", knowlType)
            if (!text.isNullOrEmpty()) putString("text", text)
            putBoolean("showSortLayout", showSortLayout)
            putBoolean("isCheckHeadLayout", isCheckHeadLayout)
        }
        val frag = MomentListFragment().apply { arguments = bundle }
        fragments[position] = frag
        return frag
    }

    override fun getCount(): Int = list.size

    override fun getPageTitle(position: Int): CharSequence? {
        // A missing title shows as an empty tab label.
        return list[position].title ?: ""
    }
}
