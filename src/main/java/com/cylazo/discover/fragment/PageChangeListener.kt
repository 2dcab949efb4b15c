/*
 * Updates a page indicator when a ViewPager page is selected, in one of two hosts chosen by
 * targetType. The value 0 means target is a DiscoverFragment, whose counter shows the position
 * counted from 1. Any other value means target is a UserDataActivity, whose two tab labels swap
 * size and colour. target must match targetType, or the cast throws.
 */
package com.cylazo.discover.fragment

import android.util.TypedValue
import android.view.View
import app.binding2.DiscoverBinding
import com.cylazo.me.UserDataActivity
import androidx.viewpager.widget.ViewPager
import ui.hide as gone
import ui.show as visible

class PageChangeListener(private val target: Any, private val targetType: Int): ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        when (targetType) {
            // Positions start at 0, so selecting position 2 shows "3".
            0 -> {
                (target as DiscoverFragment).binding?.apply {
                    (this as DiscoverBinding).discoverViewPagerCurrentView.text = "${position+1}"
                }
            }
            else -> {
                (target as UserDataActivity).apply {
                    // Only position 0 counts as the info tab, and any other position is treated as
                    // the moments tab.
                    if (position == 0) {
                        binding.userDataTableInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                        binding.userDataTableMomentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        binding.userDataTableInfoView.setTextColor(pTextColor)
                        binding.userDataTableMomentView.setTextColor(disTextColor)
                        binding.userDataMomentAddView.gone()
                    }else{
                        binding.userDataTableInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        binding.userDataTableMomentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                        binding.userDataTableInfoView.setTextColor(disTextColor)
                        binding.userDataTableMomentView.setTextColor(pTextColor)
                        // The add button comes back only when its tag is 1 and the bottom button
                        // is not visible, while the info tab always hides it.
                        if(binding.userDataMomentAddView.tag == 1 && binding.userInfoBottomBtn.visibility != View.VISIBLE){
                            binding.userDataMomentAddView.visible()
                        }
                    }
                }
            }
        }
    }

}
