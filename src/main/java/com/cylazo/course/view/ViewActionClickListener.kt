/*
 * Serves three click actions from one listener, chosen by i, with target cast to the type that
 * action needs: an AnswerLayout, a Context or a LockBindView.
 */
package com.cylazo.course.view

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.course.TextBookActivity
import com.cylazo.ext.startBindAccount as startBindRegister
import com.cylazo.me.CertificatesActivity

class ViewActionClickListener(val target: Any, val i: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (i) {
            // A target of another type throws ClassCastException here; the state passed is true
            // only when the root tag equals the Int 1.
            0 -> { val answerLayout = target as AnswerLayout
                answerLayout.updateState(answerLayout.binding.root.tag == 1)
            }
            1 -> {val mContext = target as Context
                if (mContext is Activity) {
                    mContext.finish()
                }
            }
            else -> {val lockBindView = target as LockBindView
                // Logs an event named after the host activity; other hosts log nothing but still
                // call startBindRegister.
                if(lockBindView.context is TextBookActivity){
                    lockBindView.context?.let { AnalyticsTracker.logEvent(it, "textBooks_register") }
                }else if(lockBindView.context is CertificatesActivity){
                    lockBindView.context?.let { AnalyticsTracker.logEvent(it, "certificates_register") }
                }
                lockBindView.context?.startBindRegister()
            }
        }
    }
}
