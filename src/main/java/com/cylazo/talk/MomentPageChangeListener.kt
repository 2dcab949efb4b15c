package com.cylazo.talk

import androidx.viewpager.widget.ViewPager
import com.cylazo.R
import com.cylazo.model.MomentTypeModel

/**
 * The tag page's type pages: the add button asks a question on the Q&A page and posts a moment on
 * the others; the sort row is rebuilt for the page shown.
 */
class MomentPageChangeListener(
    private val activity: MomentTagDetailActivity,
    private val list: ArrayList<MomentTypeModel>
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (list.getOrNull(position)?.type == "wenda") {
            activity.binding.qaAddView.tag = 1
            activity.binding.qaAddView.setImageResource(R.mipmap.qa_add)
        } else {
            activity.binding.qaAddView.tag = 0
            activity.binding.qaAddView.setImageResource(R.mipmap.moment_add)
        }
        MomentTypeTabAdapter(activity, list).onTabSelected(position)
    }
}
