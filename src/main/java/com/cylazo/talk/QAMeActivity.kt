/*
 * Shows the user's own questions and answers as two tabs. The pager adapter creates a new
 * MomentListFragment for each position, with "type" taken from the types array and "is_myself" set
 * to "1". Titles depend only on position: the first tab gets the Q&A title and every later tab
 * gets the reply label.
 */
package com.cylazo.talk

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding2.ActivityQaMeBinding
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.fragment.MomentListFragment

/**
 * The user's own questions and answers (a MomentListFragment each, "is_myself"); its ask button
 * opens QAPushActivity (TalkClickListener 2).
 */
class QAMeActivity : CylaZoBaseActivity() {

    val binding: ActivityQaMeBinding by lazy { ActivityQaMeBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        bindCloseOnClick(binding.topBarLayout.back)
        binding.topBarLayout.topTitle.text = getString(R.string.qa)
        binding.qaAddView.setOnClickListener(TalkClickListener(this, 2))
        val types = arrayOf("wenda", "answer")
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown tab's fragment is resumed and
        // the other stays started.
        binding.qaMeViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The tab count follows the types array, so one more type gives one more tab.
            override fun getCount() = types.size

            override fun getItem(position: Int): Fragment = MomentListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", types[position])
                    putString("is_myself", "1")
                }
            }

            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.qa else R.string.question_reply_label)
        }
        binding.qaMeSlidingTabLayout.setViewPager(binding.qaMeViewPager)
    }
}
