/*
 * Routes the result of several different HTTP requests back to the screen that sent them, with
 * callbackKind choosing the branch in end, error and success. The first constructor takes a chat
 * message as host and the second takes an activity. Each branch casts host and payload to the
 * types its kind expects, so a kind paired with the wrong objects throws ClassCastException.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.layout.BluetoothHeadsetHelper
import androidx.datastore.preferences.AnalyticsTracker
import app.checkin.ClockDialogs
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.bean.UserDataBean
import com.cylazo.discover.DiscoverResultActivity
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.event.SubmitDiscoverEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.VocabularyCache
import com.cylazo.me.ActionPlanActivity
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ClockInfo
import com.cylazo.model.DiscoverRecordSubmit
import com.cylazo.sparring.adapter.SparringChatAdapter
import com.cylazo.talk.adapter.ChatMessageAdapter
import ui.ViewUtils

// One callback class shared by several requests; callbackKind selects which one it handles.
class AiLessonMultiCallback : HttpCallBack<Any?> {
    /**
     * Set by the constructor: 0 is the lesson view message, 1 the discover submit, 2 the action
     * plan check-in and 3 the sparring adapter. In success any other value refreshes the talk chat
     * adapter, while end handles only 4 itself.
     */
    val callbackKind: Int
    val host: Any
    /**
     * Holds the AiLessonView, UserDataBean, date string or chat adapter, depending on kind.
     * thinkStatus is written to think_status for message kinds, passed into DiscoverRecordSubmit
     * for kind 1 and passed to the dialog helper for kind 2.
     */
    val payload: Any?
    val thinkStatus: Int

    constructor(model: ChatMessageModel, thinkStatus: Int, payload: Any?, context: Context?, callbackKind: Int = 0) : super(context) {
        this.host = model
        this.payload = payload
        this.thinkStatus = thinkStatus
        this.callbackKind = callbackKind
    }

    /**
     * Takes payload before thinkStatus, the reverse of the first constructor's order, and
     * callbackKind has no default here.
     */
    constructor(activity: CylaZoBaseActivity, payload: Any?, thinkStatus: Int, callbackKind: Int) : super(activity) {
        this.host = activity
        this.payload = payload
        this.thinkStatus = thinkStatus
        this.callbackKind = callbackKind
    }

    /**
     * Kinds 0, 3 and 4 reach the dialog through the payload's context and do nothing when that
     * context is not a CylaZoBaseActivity. Kind 2 and any unknown kind use the base end.
     */
    override fun end() {
        when (this.callbackKind) {
            0 -> (this.payload as AiLessonView).context?.let { if (it is CylaZoBaseActivity) { it.dismissLoadingDialog() }  }
            1 -> (this.host as DiscoverStudyActivity).dismissLoadingDialog()
            3 -> (this.payload as SparringChatAdapter).context?.let { if (it is CylaZoBaseActivity) { it.dismissLoadingDialog() }  }
            4 -> (this.payload as ChatMessageAdapter).context?.let { if (it is CylaZoBaseActivity) { it.dismissLoadingDialog() }  }
            else -> super.end()
        }
    }

    override fun error(code: Int, msg: String) {
        // A failed discover submission shows a toast and makes the submit view visible again
        // instead of running the base error handling.
        if (this.callbackKind == 1) {
            val discoverStudyActivity = this.host as DiscoverStudyActivity
            ViewUtils.showToast(discoverStudyActivity, R.string.network_error_msg)
            ViewUtils.show(discoverStudyActivity.binding().submitView)
        } else {
            super.error(code, msg)
        }
    }

    override fun success(obj: Any?) {
        when (this.callbackKind) {
            0 -> {
                val chatMessageModel = this.host as ChatMessageModel
                chatMessageModel.think_status = this.thinkStatus
                val aiLessonView = this.payload as AiLessonView
                val items = aiLessonView.items
                // Search from the end for the item holding this message
                val it = items.listIterator(items.size)
                var found: AiLessonItemState? = null
                // Because the walk starts at the end, the last matching item wins when duplicates
                // exist. For example, with five items the iterator starts at 5 and previous()
                // yields indexes 4, 3 and so on.
                while (true) {
                    if (!it.hasPrevious()) {
                        break
                    }
                    // Every item is cast to AiLessonItemState; a different item type in the list
                    // throws here.
                    val previous = it.previous() as AiLessonItemState
                    if (previous.message == chatMessageModel) {
                        found = previous
                        break
                    }
                }
                // When no item matches, think_status has still been updated but setZan is skipped.
                if (found != null) {
                    aiLessonView.setZan(found)
                }
            }
            1 -> {
                val discoverStudyActivity = this.host as DiscoverStudyActivity
                ViewUtils.showToast(discoverStudyActivity, R.string.submitted)
                // Copies the activity's word list into the shared VocabularyCache before the
                // activity is finished below.
                VocabularyCache.words = discoverStudyActivity.words
                val userDataBean = this.payload as UserDataBean
                // Here thinkStatus is the fourth DiscoverRecordSubmit argument, not a message
                // status.
                val discoverRecordSubmit = DiscoverRecordSubmit(userDataBean.score, userDataBean.exp, userDataBean.pronounced_coin, this.thinkStatus)
                val bundle = Bundle()
                bundle.putSerializable("model", discoverRecordSubmit)
                // The result screen gets the record under "model" with request code 12. Only
                // afterwards is the event posted and the study activity finished.
                ViewUtils.openActivity(discoverStudyActivity, DiscoverResultActivity::class.java, bundle, 12)
                discoverStudyActivity.postEvent(SubmitDiscoverEvent())
                discoverStudyActivity.finish()
            }
            2 -> {
                // Only this branch reads the response body, as a ClockInfo.
                val clockInfo = obj as ClockInfo
                val date = this.payload as String?
                val actionPlanActivity = this.host as ActionPlanActivity
                // checkThisDay is shown only when the date equals currentDay and allow is exactly
                // 1. Otherwise its visibility is left as it was.
                if (date == actionPlanActivity.currentDay) {
                    val allow = clockInfo.allow
                    if (allow != null && allow == 1) {
                        ViewUtils.show(actionPlanActivity.binding().checkThisDay)
                    }
                }
                // The event log and the dialog run whatever the date check gave.
                AnalyticsTracker.logEvent(actionPlanActivity, "goalPlan_streakRepair_ensure")
                ClockDialogs.showCheckInDialog(actionPlanActivity, clockInfo, actionPlanActivity.planName, BluetoothHeadsetHelper(actionPlanActivity, date, this.thinkStatus, 11))
            }
            3 -> {
                (this.host as ChatMessageModel).think_status = this.thinkStatus
                (this.payload as SparringChatAdapter).notifyDataSetChanged()
            }
            else -> {
                (this.host as ChatMessageModel).think_status = this.thinkStatus
                (this.payload as ChatMessageAdapter).notifyDataSetChanged()
            }
        }
    }
}
