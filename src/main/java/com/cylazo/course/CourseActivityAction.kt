/*
 * A runnable that does one of four small things to a CourseActivity, chosen by type: resets the
 * lesson book icon, hides the title page with an exit animation and moves to the next page, clears
 * isVipShowing, or sets the template type to vip_page.
 */
package com.cylazo.course

import android.view.animation.AnimationUtils
import com.cylazo.R
import ui.ViewUtils

class CourseActivityAction(val activity: CourseActivity, val type : Int) : () -> Unit{

    override operator fun invoke(){
        when(type){
            0 -> {
                activity.binding.iconLessonView.setImageResource(R.mipmap.lesson_book_n)
            }
            1 -> {
                activity.binding.titlePageLayout.run {
                    ViewUtils.gone(this)
                    setAnimation(AnimationUtils.loadAnimation(activity,R.anim.page_title_out))
                }
                activity.onNext()
            }
            2 -> {
                activity.isVipShowing = false
            }
            else -> {
                activity.templateType = "vip_page"
            }
        }
    }
}
