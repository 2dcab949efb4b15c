/*
 * Handles a click on a navigation control, with the type choosing the action. Type 0 opens the
 * review course screen from the knowledge grammar list, and any other type closes the user list
 * screen.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.review.model.ReviewUtil
import ui.ViewUtils

class NavClickListener(private val target: CylaZoBaseActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val activity = target as KnowlGrammarListActivity
                val bundle = Bundle()
                bundle.putString("grammar_type", activity.grammarType)
                // The knowledge type is passed on from the intent that started this list screen,
                // next to its grammar type and the review grammar type.
                bundle.putString("knowl_type", ViewUtils.readStringExtra(activity.intent, "knowl_type"))
                bundle.putString("type", ReviewUtil.getGrammarType())
                ViewUtils.launchActivityWithBundle(activity, ReviewCourseActivity::class.java, bundle, 12)
            }else -> {
                val activity = target as UserListActivity
                activity.finish()
            }
        }
    }

}
