/*
 * Shows a user's study statistics in a scroll view that follows a scroll position shared with
 * UserDataActivity. initView reads the scroll offset, spacer height and User from the fragment
 * arguments. It fills the stat views from the User. It then restores the offset after the next
 * layout and reports it to the activity. onScrolled moves this view to an offset pushed from
 * outside, and onScrollChanged reports this view's own movement back to the activity.
 */
package com.cylazo.me.fragment

import android.graphics.Color
import android.view.View
import androidx.camera.camera2.impl.UserDataScrollRestore
import app.binding2.UserDataBinding
import com.cylazo.R
import com.cylazo.base.ScrollObserverFragment
import com.cylazo.ext.AppUtils
import com.cylazo.me.UserDataActivity
import com.cylazo.model.User
import org.slf4j.helpers.LayoutHelper

class UserDataFragment : ScrollObserverFragment<UserDataBinding>(UserDataBinding::inflate) {

    override fun initView(view: View) {
        // A missing argument bundle or key gives offset 0.
        var mScrollY: Int = arguments?.getInt("ARG_SCROLL_Y", 0)?:0
        binding!!.userDataScrollView.setScrollViewCallbacks(this@UserDataFragment)
        val ARG_HEIGHT = arguments?.getInt("ARG_HEIGHT", 0)?:0
        // Header and footer spacers get the same ARG_HEIGHT, leaving room above and below the
        // content.
        binding!!.headEmptyView.layoutParams.height = ARG_HEIGHT
        binding!!.footEmptyView.layoutParams.height = ARG_HEIGHT

        val data = arguments?.getSerializable("user") as? User
        val dataBinding = binding as UserDataBinding?
        if (data != null && dataBinding != null) {
            if (!data.study_time.isNullOrEmpty()) {
                // Integer division drops the remainder, so "150" shows as 2.
                val sub = (data.study_time!!.toInt() / 60).toString()
                dataBinding.run {
                    studyTime.text = sub
                }
            }
            if (!"${data.con_high}".isNullOrEmpty()) {
                dataBinding.run {
                    mostCheckInDays.text = "${data.con_high}"
                }
            }

            if (!data.cum_punch.isNullOrEmpty()) {
                dataBinding.run {
                    checkInDays.text = data.cum_punch
                }
            }

            // Blank counts are written back to the User object as "0" before display, so the shown
            // number is never empty.
            if (data.read_count.isNullOrEmpty()) {
                data.read_count = "0"
            }
            dataBinding.run {
                // The count is highlighted in the fixed colour and combined with a unit string
                // from resources.
                readCount.text = AppUtils.colorizeNumber("${data.read_count}", getString(R.string.me_data_sentence), Color.parseColor("#FEAC2B"))
            }

            if (data.write_count.isNullOrEmpty()) {
                data.write_count = "0"
            }
            dataBinding.run {
                writeCount.text = AppUtils.colorizeNumber("${data.write_count}", getString(R.string.me_data_word), Color.parseColor("#FEAC2B"))
            }

            if (data.study_count.isNullOrEmpty()) {
                data.study_count = "0"
            }
            dataBinding.run {
                studyCount.text = AppUtils.colorizeNumber("${data.study_count}", getString(R.string.me_data_unit), Color.parseColor("#FEAC2B"))
            }

            // These four are shown as given; a null value renders as the text "null".
            dataBinding.run {
                excellentCount.text = "${data.excellent_count}"
                greatCount.text = "${data.great_count}"
                goodCount.text = "${data.good_count}"
                passCount.text = "${data.pass_count}"
            }
        }
        // The restore waits for the next layout, when the spacer heights are applied and the
        // scroll range can reach mScrollY.
        LayoutHelper.runAfterNextLayout(binding!!.userDataScrollView, UserDataScrollRestore(this, mScrollY, 7))
        // Reports the starting offset to the activity right away, without waiting for a scroll.
        onScrollChanged(mScrollY)
    }

    override fun onScrolled(scrollY: Int, firstScroll: Int) {
        // Returns early once the view binding is gone, because offsets can still arrive from the
        // activity after that.
        binding ?: return
        binding!!.userDataScrollView.scrollTo(0, scrollY)
    }

    override fun onScrollChanged(scrollY: Int) {
        (activity as? UserDataActivity)?.setScrollY(scrollY)
    }
}
