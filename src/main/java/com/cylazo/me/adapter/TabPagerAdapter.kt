package com.cylazo.me.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cylazo.message.MessageFragment
import com.cylazo.message.NotificationFragment
import com.cylazo.model.TalkViewInfoType
import com.cylazo.talk.fragment.ViewListFragment

/**
 * Tab pages by type: 1 is the messages screen (messages, then notifications, titled by the
 * strings given), any other type one views list per TalkViewInfoType, titled by its title.
 */
class TabPagerAdapter(fm: FragmentManager, val titles: ArrayList<*>, val type: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment {
        return when (type) {
            1 -> if (position == 0) MessageFragment() else NotificationFragment()
            else -> ViewListFragment().apply {
                arguments = Bundle().also { it.putString("type", (titles[position] as TalkViewInfoType).type) }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val title = titles[position]
        return if (title is TalkViewInfoType) title.title else title as String?
    }
}
