/*
 * Feeds a view pager one page per entry in levels, titled by that level's name. Each page is a new
 * fragment whose arguments carry the level's name and id plus knowledgeType. childType picks which
 * of two list fragments is built and, when non-empty, is also passed on as "type".
 */
package com.cylazo.review.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cylazo.model.ReviewLevelModel
import com.cylazo.review.fragment.ReviewLessonListFragment
import com.cylazo.review.fragment.ReviewListFragment

class ReviewPagerAdapter(
    fm: FragmentManager,
    val knowledgeType: String?,
    val levels: ArrayList<ReviewLevelModel>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return levels.size
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("title", levels[position].name)
        bundle.putString("id", levels[position].id)
        bundle.putString("knowl_type",knowledgeType)
        if(childType.isNotEmpty() && childType.isNotEmpty()) bundle.putString("type",childType)
        // An empty childType yields a ReviewLessonListFragment with no "type" argument, so set
        // childType before pages are first built, since getItem runs only for pages the fragment
        // manager does not already hold.
        return if(childType.isNotEmpty()) {
            ReviewListFragment()
        }else{
            ReviewLessonListFragment()
        }.apply{
            arguments = bundle
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return levels[position].name?:""
    }

    var childType = ""

    /** Where the review list was opened from (the screen's "reviewFrom" extra). */
    var reviewFrom = ""

}
