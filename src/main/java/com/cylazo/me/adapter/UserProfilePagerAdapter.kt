/*
 * Builds a user's profile pages: UserDataFragment at position 0 and, when moments are enabled,
 * MomentListFragment at position 1. Each page gets a new Bundle holding the scroll offset, height,
 * whether the profile belongs to the signed-in user, and the blacklisted value. Each created
 * fragment is stored in fragments under its position.
 */
package com.cylazo.me.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.me.fragment.UserDataFragment
import com.cylazo.model.User
import com.cylazo.talk.fragment.MomentListFragment
import com.cylazo.util.AppSettings
import java.util.HashMap

class UserProfilePagerAdapter(fm: FragmentManager, val user: User, val height: Int) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments: HashMap<Int, Fragment> = hashMapOf()
    /**
     * The page count depends on this value: "1" gives two pages and any other value gives one.
     */
    var tabType = "1"
    var scrollY: Int = 0

    init {
        // the cached app config decides whether the moments page is shown
        LauncherIconUtil.config?.let { config ->
            if ("1" != config.moment) {
                // A config whose moment is anything but "1", including null (stored as ""), drops
                // the moments page; with no config, tabType stays "1".
                tabType = config.moment ?: ""
            }
        }
    }

    override fun getCount(): Int {
        return if (tabType == "1") 2 else 1
    }

    override fun getItem(position: Int): Fragment {
        val arguments = Bundle()
        // scrollY is read when each fragment is created, so it must be set before pages are made.
        arguments.putInt("ARG_SCROLL_Y", this.scrollY)
        arguments.putInt("ARG_HEIGHT", height)
        arguments.putBoolean("isMy", user.uid == AppSettings.getUid())
        arguments.putString("blacklisted", user.blacklisted ?: "")
        val fragment: Fragment = if (position == 0) {
            arguments.putSerializable("user", user)
            UserDataFragment()
        } else {
            arguments.putString("type", "home")
            // tid is added only for other users; on the user's own profile the key is absent.
            if (user.uid != AppSettings.getUid()) {
                arguments.putString("tid", user.uid)
            }
            MomentListFragment()
        }
        fragment.arguments = arguments
        // Replaces any fragment stored earlier for the same position.
        fragments[position] = fragment
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

}
