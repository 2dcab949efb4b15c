/*
 * Updates the recording indicator for one user in a talk room. The indicator shows only while
 * recordState is 1 and recordSeconds is at least 30, and on seats only for users whose
 * audio_enable is "1". Branch 0 works on TalkTopicActivity seat views and also its floating
 * window. Any other branch works on TalkWordActivity, looking the user up in statusList by uid.
 */
package com.cylazo.talk

import android.view.View
import com.cylazo.R
import com.cylazo.talk.view.SeatView
import com.cylazo.talk.view.TalkUserViews
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils

class RecordStateRunnable(
    val activity: TalkRoomBaseActivity,
    val uid: Int,
    val recordState: Int,
    val recordSeconds: Int,
    val branch: Int
) : Runnable {

    override fun run() {
        val e = branch
        when (e) {
            0 -> {
                val b = activity as TalkTopicActivity
                TalkTopicActivity.run {
                    // uid 0 is resolved to AppPrefs.uid. When that is empty, it is first filled
                    // from stored preferences, and a stored null becomes an empty string.
                    val uId = if (uid == 0) {
                        // 缓存为空时从本地配置读取uid
                        if (AppPrefs.uid.isEmpty()) {
                            val cached = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "")
                            AppPrefs.uid = cached ?: ""
                        }
                        AppPrefs.uid
                    } else {
                        uid.toString()
                    }
                    b.binding.talkTopicView.run {
                        var seatView: SeatView? = null
                        // The first seat whose user uid matches is used, and no match leaves every
                        // seat unchanged.
                        for (s in seatViews) {
                            if (s.user?.uid == uId) {
                                seatView = s
                                break
                            }
                        }
                        if (seatView != null && seatView.user?.audio_enable == "1") {
                            // For example, state 1 at 29 seconds hides the icon and at 30 seconds
                            // shows it.
                            val isRecording = recordState == 1 && recordSeconds >= 30
                            seatView.binding.run {
                                if (isRecording) {
                                    ViewUtils.visible(talkUserRecordSVGA)
                                } else {
                                    ViewUtils.invisible(talkUserRecordSVGA)
                                }
                            }

                        }

                    }
                    // The floating window icon is updated even when no seat matched or audio is
                    // disabled.
                    val isRecording = recordState == 1 && recordSeconds >= 30
                    b.windowService?.let { service ->
                        service.floatView?.findViewById<View>(R.id.remoteRecordSVGA)?.let {
                            ViewUtils.visibleIf(it, isRecording)
                        }
                    }
                }
            }
            else-> {
                val b = activity as TalkWordActivity
                TalkWordActivity.run {
                    // With no entry in statusList nothing changes; the key is uid as given, so uid
                    // 0 is not resolved here.
                    val recordList = b.binding.talkWordView.statusList[uid.toString()] as TalkUserViews?
                    if (recordList!=null) {
                        val record = recordList.recordIcon
                        if (recordList.user.audio_enable=="1") {
                            if (recordState==1 && recordSeconds>=30) {
                                ViewUtils.visible(record)
                            } else {
                                ViewUtils.invisible(record)
                            }
                        }
                    }
                }
            }
        }
    }

}
