package com.cylazo.ecnu

import com.cylazo.R
import ui.ViewUtils

/**
 * A non-member's trial lesson (strategy 2): the screen shows the not-a-member mark, which a
 * purchase (PaySuccessEvent) hides again.
 */
fun setDataCoroutine(activity: ECNUCourseActivity) {
    activity.binding.vipTagView.setImageResource(R.mipmap.vip_no)
    ViewUtils.show(activity.binding.vipTagView)
}
