/*
 * Handles clicks on the home screen, with the action chosen by the type given at construction, so
 * one listener class can serve several views. Most branches record an analytics event and open a
 * screen, some only after login. Type 4 shows a loading dialog and submits pending records,
 * passing a delayed action's invoke as the completion function. Any other type starts a lesson.
 */
package com.cylazo.main.fragment

import android.view.View
import com.cylazo.ext.trackEvent
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.template.DelayedAction
import com.cylazo.encourage.EncourageActivity
import com.cylazo.ext.startActivityAfterLogin
import com.cylazo.ext.vibrateShort
import com.cylazo.main.MainActivity
import com.cylazo.ranking.RankingActivity
import com.cylazo.review.ReviewActivity
import ui.openActivity as startActivity
import com.cylazo.ext.startActivityWithExtra as startActivity
import com.cylazo.ext.startActivityWithBundle as startActivity

class MainV2ClickHandler(val fragment: MainV2Fragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                fragment.trackEvent("home_book")
                // The safe cast means nothing opens if the host activity is not a MainActivity.
                val drawerLayout = (fragment.activity as? MainActivity)?.getMainBinding()?.drawerLayout
                drawerLayout?.openDrawer(3)
            }
            1 -> {
                // Unlike the other screens, the ranking screen opens without a login check.
                fragment.context?.startActivity(RankingActivity::class.java, false)
            }
            2 -> {
                fragment.context?.startActivityAfterLogin(EncourageActivity::class.java)
                fragment.trackEvent("home_click_StreakChallenge")
            }
            3 -> {
                fragment.context?.startActivityAfterLogin(ReviewActivity::class.java)
                // The short vibration follows the screen launch, whether or not the launch waited
                // on login.
                fragment.context?.vibrateShort()
            }
            4 -> {
                fragment.trackEvent("home_submit")
                (fragment.activity as? CylaZoBaseActivity)?.apply {
                    showLoadingDialog()
                    // The delayed action is built with code 11, the activity and the fragment, and
                    // its invoke is handed over as the function to call.
                    submitPendingRecords(DelayedAction(11, this, fragment)::invoke)
                }
            }
            else -> {
                fragment.trackEvent("home_start")
                val binding = fragment.binding
                // The binding is forced, so a click after the view is destroyed throws.
                val tag = binding!!.avatarView.tag
                // A tag of "lessonGuide" on the avatar view sends the user to the lesson guide
                // instead of the regular start screen.
                if(tag == "lessonGuide") {
                    fragment.context?.startActivityAfterLogin(LessonGuideActivity::class.java)
                } else {
                    fragment.context?.startActivityAfterLogin(StartActivity::class.java)
                }
                fragment.context?.vibrateShort()
            }
        }
    }
}
