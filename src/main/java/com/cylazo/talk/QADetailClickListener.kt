/*
 * Handles clicks on the QA detail screen, with the kind given at construction choosing the action.
 * Kind 0 opens a menu for the shown moment, kind 1 closes the screen, kind 2 passes the click to
 * the activity's action handler, and any other kind toggles the follow state of the moment through
 * the follow API. The listener reads and writes the activity's moment, isLoading and pageSource
 * directly.
 */
package com.cylazo.talk

import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.util.AppSettings as AppPrefs

class QADetailClickListener(
    val activity: QADetailActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                activity.apply {
                    moment?.apply {
                        val uid = user?.uid
                        if (AppPrefs.cachedUid.isEmpty()) {
                            // The uid is read from preferences only while the cache is empty; when
                            // nothing is stored there, the cache stays empty.
                            AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                        }
                        // Moments of other users and the user's own moments get different menus
                        if (uid != AppPrefs.cachedUid) {
                            // A null user uid never equals the cached string, so such a moment
                            // also ends up here, with an empty id.
                            TalkDialogs.showBlockUserDialogDefault(activity, user?.uid ?: "", "moment", activity.pageSource)
                        } else {
                            TalkDialogs.showVisibleDialog(activity, -1, true, LessonGuideSparringView(activity, 0))
                        }
                    }
                }
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                activity.handleActionClick()
            }
            else -> {
                activity.apply {
                    // isLoading is set before the request is sent, so further clicks are skipped
                    // while it stays true.
                    if (!isLoading) {
                        isLoading = true
                        val momentId = moment?.id ?: ""
                        val follow = moment?.followed == 1
                        val apiCallback: HttpCallBack<*> = ApiCallbackAdapter(this)
                        val params = ApiClient.buildAuthParams(true)
                        params.put("target_id", momentId)
                        // followed == 1 means the moment is already followed, so the request
                        // cancels; any other value, including a null moment, adds.
                        params.put("handle", if (follow) "cancel" else "add")
                        apiCallback.api = "/v2/talk/moment/follow"
                        ApiClient.signParams(params)
                        apiCallback.setParamsLog(params)
                        ApiClient.subscribeObservable(
                            apiCallback,
                            ApiClient.getApiInterface().followTalkMoment(params)
                        )
                    }
                }
            }
        }
    }
}
