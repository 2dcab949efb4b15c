/*
 * Handles a click on a dialog button, with action choosing the behaviour. Actions 0, 1 and 2 build
 * a Bundle of source tags and pass it, together with the context as MyBaseActivity and a callback,
 * to c_2. Action 3 logs an analytics event and opens LotteryActivity. Any other value opens the
 * app's own store listing. Every branch except 0 dismisses the dialog itself; branch 0 hands the
 * dialog on to the callback it builds.
 */
package com.cylazo.ai.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.adapter.i_2
import androidx.datastore.preferences.AnalyticsTracker
import com.azure.core.util.serializer.c_2
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.CourseActivity
import com.cylazo.ext.ExtBundleCallback
import com.cylazo.lottery.LotteryActivity
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.review.ReviewCourseActivity
import ui.ViewUtils

/**
 * Click listener for dialog actions.
 * Its click dispatch is keyed by the action argument.
 */
class DialogActionListener(val action: Int, val dialog: Dialog, val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val params = Bundle().apply {
                    putString("from", "CHAO任务结束弹窗")
                }
                // This is a hard cast, so a context that is not a MyBaseActivity throws here.
                // Branches 1 and 2 use as? and pass null instead.
                c_2.y(params, context as MyBaseActivity, i_2(context, 2, params, dialog))
            }

            2 -> {
                val params = Bundle()
                // ReviewCourseActivity is checked first. Any other context leaves params empty,
                // and both keys get the same value.
                if (context is ReviewCourseActivity) {
                    params.putString("pageFrom", "timeLearnGuideBuy_unitReview_pop")
                    params.putString("from", "timeLearnGuideBuy_unitReview_pop")
                } else if (context is CourseActivity) {
                    params.putString("pageFrom", "timeLearnGuideBuy_course_pop")
                    params.putString("from", "timeLearnGuideBuy_course_pop")
                }
                c_2.x(params, context as? MyBaseActivity, ExtBundleCallback(context, params, 3))
                dialog.dismiss()
            }

            1 -> {
                val params = Bundle()
                c_2.y(params, context as? MyBaseActivity, ExtBundleCallback(context, params, 4))
                dialog.dismiss()
            }

            3 -> {
                AnalyticsTracker.logEvent(context, "HomepageInvitationInform_click_detail")
                ViewUtils.launchActivityWithFlags(context, LotteryActivity::class.java, false)
                dialog.dismiss()
            }

            else -> {
                val channel = StoreChannelUtil.channel
                try {
                    // The market URI is built from the running app's own package name.
                    val uri: Uri = Uri.parse("market://details?id=${context.packageName}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // When no installed app can handle the URI, nothing is started, but the dialog
                    // is still dismissed below.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                } catch (ex: Exception) {
                    // Any exception from parsing or starting the activity is printed and
                    // swallowed, so the dismiss after the try block always runs.
                    ex.printStackTrace()
                }
                dialog.dismiss()
            }
        }
    }
}
