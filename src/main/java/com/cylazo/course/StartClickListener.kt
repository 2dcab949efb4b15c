/*
 * Handles clicks on StartActivity, choosing the action by tag. Tag 0 closes the page, and tag 1
 * shows a bottom dialog listing the other lessons. Tag 2 starts an offline download of the current
 * lesson, subject to a VIP check. Any other tag opens a translation-edit route for the current
 * lesson.
 */
package com.cylazo.course

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.azure.core.util.serializer.c_2
import com.fasterxml.jackson.databind.introspect.h0_2
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.adapter.LessonCardAdapter
import com.cylazo.ext.AppUtils
import com.cylazo.ext.logMessage
import com.cylazo.model.LessonStart
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.util.DialogUtil
import app.binding2.DialogLessonCardBinding
import helper.UrlBuilder

class StartClickListener(val activity: StartActivity, val tag: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> activity.finish()
            1 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "coursePage_otherCourse")
                val list = arrayListOf<LessonStart>()
                // The lesson matching localRecordLesson is flagged and given localPercent. The
                // current lesson is left out, and flagged lessons are inserted at the front. For
                // example, lessons A, B (current) and C (local record) give [C, A].
                activity.lessonList.forEach {
                    if (it.id == activity.localRecordLesson?.id) {
                        // The flag is written onto the shared LessonStart objects in lessonList,
                        // so it stays set for later clicks.
                        it.isLocalRecord = true
                        it.localPercent = activity.localPercent
                    }
                    if (it.id != activity.currentLesson?.id) {
                        // lessons with a local record go to the top
                        if(it.isLocalRecord == true) {
                            list.add(0, it)
                        } else {
                            list.add(it)
                        }
                    }
                }
                val selectAction = h0_2(15, list, activity)
                val cardBinding = DialogLessonCardBinding.inflate(LayoutInflater.from(activity), null, false)
                val dialog = Dialog(activity)
                cardBinding.lessonCardClose.setOnClickListener(CloseDialogClickListener(dialog, 22))
                cardBinding.lessonCardRecyclerView.adapter = LessonCardAdapter(activity, list, selectAction, dialog)
                val root: LinearLayout = cardBinding.root
                // The dialog spans the full screen width and slides in from the bottom.
                DialogUtil.setupDialogWindow(activity, dialog, root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            2 -> {
                // The tap is ignored while a load is running or while downloadLayout is tagged 1.
                if (activity.loading) return
                if (activity.startBinding().downloadLayout.tag == 1) return
                val lesson = activity.currentLesson
                // Strategy 0 lessons need the vip pref set to 1; otherwise VIP purchase opens with
                // the offline-download source label.
                if (lesson?.strategy == 0 && com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1) {
                    val params = com.alibaba.fastjson.parser.Builders.stringBundle("from", "课程主页离线下载")
                    c_2.x(params, activity, OpenVipAction(activity, params, 2))
                    return
                }
                activity.run {
                    // Progress and start time are reset before loading, and StartDownloadCallback
                    // receives the events. With no current lesson the fields are still reset, but
                    // nothing is loaded.
                    downloadProgress = 0
                    downloadStartTime = System.currentTimeMillis()
                    lessonDataManager.listener = StartDownloadCallback(activity)
                    currentLesson?.let {
                        lessonDataManager.loadLesson(it, false)
                    }
                }
            }
            else -> {
                val collId = activity.currentLesson?.coll_id
                // The URL is built from the current lesson's id, the "lesson" type and coll_id; it
                // is logged and then routed with a fixed source label.
                val url = UrlBuilder.build(activity.currentLesson?.id, "lesson", collId)
                activity.logMessage(url)
                AppUtils.routeUriDefaultFrom(url, activity, "修改翻译")
            }
        }
    }

}
