/*
 * Serves as one click listener for several guide screens. The mode decides both the action and the
 * activity type that the stored BaseActivity is cast to. Mode 0 opens the test's exit menu, 1
 * closes the loading screen, 2 saves the chosen study plan, 3 steps through the user info form,
 * and any other value moves the welcome screen on.
 */
package com.cylazo.guide

import android.view.View
import com.cylazo.R
import com.jalvemex.library.base.BaseActivity
import com.cylazo.model.User
import com.cylazo.main.util.UserSync

class GuideNavClickListener(
    private val activity: BaseActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val a = mode
        val b = activity
        when (a) {
            0 -> {
                // Each mode must be paired with its matching activity, or this cast throws
                // ClassCastException.
                val activity = b as GuideLevelTestActivity
                activity.showExitMenu(false)
                return
            }

            1 -> {
                val activity = b as GuideLoadingActivity
                activity.finish()
                return
            }

            2 -> {
                val activity = b as GuideStudyTimeActivity
                val requestModel = User()
                requestModel.action_plan = activity.selectedPlan
                UserSync.update(requestModel)
                // Result code 10 tells the caller that a plan was sent.
                activity.setResult(10)
                activity.finish()
                return
            }

            3 -> {
                val activity = b as GuideUserInfoActivity
                // Steps 1 and 2 open the profession and study reason pickers, preselecting the
                // saved value if there is one; any other step closes the screen.
                when (activity.step) {
                    1 -> {
                        val str = activity.getString(R.string.guide_user_info_profession)
                        val user = activity.baseData
                        activity.showOptions(0, str, user?.profession)
                    }

                    2 -> {
                        val str = activity.getString(R.string.guide_user_info_study_reason)
                        val user = activity.baseData
                        activity.showOptions(1, str, user?.study_reason)
                    }

                    else -> {
                        activity.finish()
                        return
                    }
                }
                return
            }

            else -> {
                val activity = b as WelcomeActivity
                activity.goNext()
                return
            }

        }
    }
}
