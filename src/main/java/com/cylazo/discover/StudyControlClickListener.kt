/*
 * Dispatches clicks on the study screen's controls by the mode fixed at construction: step back,
 * stop recording, record the current item, toggle the full view, or toggle pinyin. Every branch
 * works directly on the activity's bindings and its list of study item views. The two toggle
 * branches then post a layout task to the scroll view.
 */
package com.cylazo.discover

import android.content.SharedPreferences
import android.view.View
import anim.SingleClickListener
import com.cylazo.R
import com.cylazo.ailesson.RecordResultListener
import com.cylazo.base.App
import com.cylazo.base.RecordPermissionHelper
import ui.hide
import ui.show
import java.util.UUID

// mode selects which study control was clicked
class StudyControlClickListener(
    val activity: DiscoverStudyActivity,
    val mode: Int
) : SingleClickListener(500) {

    override fun onSingleClick(view: View) {
        when (mode) {
            0 -> {
                // previous
                activity.studyItemViews[activity.currentIndex].setActive(false, true, activity.showAll)
                activity.currentIndex -= 1
                // Clamps at the first item, so pressing back there only deactivates and refreshes
                // it.
                if (activity.currentIndex < 0) {
                    activity.currentIndex = 0
                }
                activity.refreshCurrent(3)
            }
            1 -> {
                // stop recording
                val recordingView = activity.binding.recordingView
                recordingView.hide()
                activity.binding.waveLayoutSVGA.stopWave()
                activity.stopRecord()
            }
            2 -> {
                // record
                val item = activity.studyItemViews.find { it.current }
                // Does nothing when no item is marked current.
                item?.let {
                    // The same random id is stored on the item and passed to the permission
                    // request, so both carry one id for this attempt.
                    val uuid = UUID.randomUUID().toString()
                    activity.binding.recordView.hide()
                    activity.binding.preView.hide()
                    activity.binding.nextView.hide()
                    activity.binding.recordingView.show()
                    activity.binding.waveLayoutSVGA.show()
                    it.uuid = uuid
                    // Playback of the user's and the reference audio is stopped, and the play
                    // listener removed, before recording is requested.
                    with(it.binding) {
                        userPlayView.setPlayListener(null)
                        userPlayView.stop()
                        audioPlayView.stop()
                    }
                    activity.stopAudio()
                    it.updateFlowVisibility(activity.showAll)
                    RecordPermissionHelper.requestRecordPermission(
                        activity,
                        it.mText,
                        it.pinyin,
                        it.chiVoxValue,
                        it.audio,
                        uuid,
                        300,
                        RecordResultListener(activity, it, 1)
                    )
                }
            }
            3 -> {
                // showView
                activity.showAll = !activity.showAll
                activity.binding.showView.setImageResource(if (activity.showAll) R.mipmap.show_n else R.mipmap.show_y)
                activity.studyItemViews.forEach {
                    // Flow views are shown only on items that are not current, and only when
                    // showAll is now true.
                    it.updateFlowVisibility(activity.showAll && !it.current )
                }
                // Posted to the scroll view, so it runs on the UI thread after this click handler
                // returns.
                activity.binding.scrollView.post(DiscoverLayoutTask(activity, 3))
            }
            else -> {
                // pinyinView
                val showPinYin = App.instance.getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
                val editor: SharedPreferences.Editor = App.instance.getSharedPreferences("CylaZo", 0).edit()
                editor.putBoolean("showPinYin", !showPinYin)
                editor.apply()
                activity.binding.pinyinView.setImageResource(if (!showPinYin) R.mipmap.pinyin_y1 else R.mipmap.pinyin_n1)
                activity.studyItemViews.forEach {
                    it.setPinYinVisible(!showPinYin)
                }
                activity.binding.scrollView.post(DiscoverLayoutTask(activity, 3))
            }
        }
    }
}
