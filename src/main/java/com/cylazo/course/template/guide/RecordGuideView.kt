/*
 * A full-screen guide page where the learner records a phrase, and the page reacts to the score.
 * Construction logs a page view, then defers to the host activity to bind the title, the subject
 * animation and the record controls. The companion's startRecord puts the panel into its speaking
 * state and starts recording with this view's pageTag and recordCallback. showRecordResult then
 * does one of two things: for scores of 60 or more it opens a score dialog; otherwise it shows an
 * error layout before resetActionPanel restores the idle panel. Every analytics event is tagged
 * with the lazily built source string.
 */
package com.cylazo.course.template.guide

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.DialogLytScoreBinding
import app.binding2.LessonGuideLytBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.RecordPermissionHelper
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEvent
import com.cylazo.ext.Result
import com.cylazo.me.MultiModeHandler
import com.cylazo.me.ViewTaskRunnable
import com.cylazo.model.LessonGuide
import com.cylazo.model.RecordInfo
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import listener.GuideListener
import ui.hide
import ui.makeInvisible as invisible
import ui.show as visible
import util.DensityUtils
import java.util.UUID
import app.adapter.BindingFrameLayout

class RecordGuideView(
    context: LessonGuideActivity,
    guide: LessonGuide,
    val listener: GuideListener?,
    val allowSkip: Boolean
) : BindingFrameLayout<LessonGuideLytBinding>(context, LessonGuideLytBinding::inflate) {

    /**
     * A fresh random tag for each view instance, passed to RecordPermissionHelper.startRecord, so
     * each page instance records under its own tag.
     */
    val pageTag: String = UUID.randomUUID().toString()
    val timeoutMillis: Long = 15
    /**
     * Counts attempts scoring under 60; it is only ever increased in this class.
     */
    var wrongCount = 0
    /**
     * Lazy, so the intent is read on first use; a missing "chap_index" extra gives null, and the
     * template turns that into "newbie_test_null".
     */
    private val source by lazy { "newbie_test_${context.intent.getStringExtra("chap_index")}" }

    init {
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "guide_record_pageview_$source")

        this.binding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.binding.root.requestLayout()
        // Posting delays the activity's binding until after this constructor and the layout-param
        // change finish; title, subject animation and record wiring run in that order.
        this.binding.scrollView.post {
            context.showLottieTextTitle(guide, binding)
            context.subjectSVGA(guide, binding)
            context.bindingRecordGuide(this, guide, binding, listener, source)
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this is still unassigned
     * while init runs; the block posted from init runs later and sees it set.
     */
    val recordCallback = GuideRecordCallback(this)

    /**
     * Undoes what startRecord hides or disables: the error layout goes away and the skip button,
     * speak button and both marquees come back.
     */
    fun resetActionPanel() {
        binding.recordErrorLayout.hide()
        binding.skipView.visible()
        binding.actionPanelSpeak.visible()
        binding.marquee1View.visible()
        binding.marquee2View.visible()
    }

    /**
     * Three cases: speak=true shows the recording-in-progress state (speak hidden, wave and stop
     * button shown) and ignores record; a null record returns to idle; otherwise the record is
     * scored.
     */
    fun showRecordResult(record: RecordInfo?, speak: Boolean) {
        if (speak) {
            binding.actionPanelSpeak.invisible()
            binding.waveLayoutSVGA.visible()
            binding.actionPanelClickStopView.visible()
            return
        }
        if (record == null) {
            this.resetActionPanel()
            return
        }
        binding.actionPanelSpeak.invisible()
        binding.waveLayoutSVGA.apply {
            cancelAnimation()
            setFrame(0)
            invisible()
        }
        binding.actionPanelClickStopView.hide()
        // A missing chiVoxInfo or score counts as 0, so it takes the failure path.
        val score = record.chiVoxInfo?.score ?: 0
        // 60 is the pass line: a score of 59 adds to wrongCount and shows the error layout, while
        // 60 opens the score dialog.
        if (score < 60) {
            wrongCount += 1
        }
        if (score >= 60) {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "guide_record_right", "source", source)
            postEvent(
                ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null)
            )
            // score dialog with playback of the recording and a share entry
            val path = record.path
            val shareAction = RecordResultAction(this, record, 1)
            val dialogBinding = DialogLytScoreBinding.inflate(LayoutInflater.from(context), null, false)
            androidx.datastore.preferences.AnalyticsTracker.logEvent(dialogBinding.root, "guide_record_rp_pageview_$source")
            val dialog = Dialog(context)
            val smallRadius = DensityUtils.dp2px(context, 2).toFloat()
            val largeRadius = DensityUtils.dp2px(context, 15).toFloat()
            when {
                // Animation by score: 80 and above uses score_3, 60 to 79 uses score_2.
                score >= 80 -> dialogBinding.dialogLytScoreLottieView.setAnimation("svga_json/score_3.json")
                score >= 60 -> dialogBinding.dialogLytScoreLottieView.setAnimation("svga_json/score_2.json")
                else -> dialogBinding.dialogLytScoreLottieView.setAnimation("svga_json/score_1.json")
            }
            // When the in-memory night setting is null, the stored preference is read, defaulting
            // to false.
            val nightMode = AppSettings.nightSwitch
                ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            val color = if (nightMode) "#303132" else "#80000000"
            val drawable = ShapeDrawable()
            // RoundRectShape takes four corner pairs clockwise from top-left; all corners get 15dp
            // except bottom-right, which gets 2dp.
            drawable.shape = RoundRectShape(
                floatArrayOf(
                    largeRadius, largeRadius, largeRadius, largeRadius,
                    smallRadius, smallRadius, largeRadius, largeRadius
                ), null, null
            )
            drawable.paint.color = Color.parseColor(color)
            dialogBinding.dialogLytTopMessageView.background = drawable
            dialogBinding.dialogLytUserPlayView.setAiPlayJson(true, false)
            // A record without a path leaves the playback view with an empty path.
            dialogBinding.dialogLytUserPlayView.mPath = path ?: ""
            dialogBinding.dialogLytUserPlayView.setOnActionListener(MultiModeHandler(11, dialogBinding, source))
            dialogBinding.dialogLytScoreView.text = score.toString()
            // share text shows a "better than" percentage derived from the score
            val percent = when {
                score >= 95 -> 99
                score >= 85 -> 90
                score >= 75 -> 85
                score >= 60 -> 80
                else -> 60
            }
            val formatText = context.getString(R.string.guide_record_share_format)
            com.huawei.hms.adapter.PrefsHelper.setFormattedText(
                arrayOf<Any>("$percent%"), 1, formatText, "format(...)",
                dialogBinding.dialogLytScoreMessageView
            )
            dialogBinding.dialogLytScoreBtnView.setClickListener(
                androidx.camera.camera2.adapter.i_2(dialogBinding, 14, source, dialog)
            )
            dialogBinding.dialogLytShareView.setOnClickListener(ClickActionListener(dialogBinding, 11, source, shareAction))
            dialogBinding.root.post(ViewTaskRunnable(dialogBinding, 8))
            DialogUtil.setupDialog(context, dialog, dialogBinding.root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
            // The dialog is shown only on a BaseActivity that is neither finishing nor destroyed,
            // since showing a window on a dead activity throws; for any other context it is built
            // but never shown.
            val activity = context as? BaseActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
            dialog.setOnDismissListener(GuideDismissListener(this, 0))
            return
        }
        // Failure path: log the error, show the error layout, then restore the idle panel through
        // nextAction(2000).
        androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "guide_record_error", "source", source)
        binding.recordErrorLayout.visible()
        nextAction(2000) {
            this.resetActionPanel()
        }
    }

    companion object {
        /** The page's analytics source ("newbie_test_<chapter>"). */
        @JvmStatic
        fun eventParams(view: RecordGuideView): String = view.source

        @JvmStatic
        fun disconnectAndResetWave(activity: LessonGuideActivity, view: RecordGuideView) {
            activity.stopRecord()
            val waveLayoutSVGA = view.binding.waveLayoutSVGA
            waveLayoutSVGA.cancelAnimation()
            waveLayoutSVGA.setFrame(0)
            waveLayoutSVGA.invisible()
            androidx.datastore.preferences.AnalyticsTracker.logEvent(view, "guide_record_disconnect_click", "source", view.source)
        }

        @JvmStatic
        fun disconnect(activity: LessonGuideActivity, view: RecordGuideView) {
            activity.stopRecord()
            androidx.datastore.preferences.AnalyticsTracker.logEvent(view, "guide_record_disconnect_click", "source", view.source)
        }

        @JvmStatic
        fun startRecord(activity: LessonGuideActivity, view: RecordGuideView, guide: LessonGuide) {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(view, "guide_record_recording_click", "source", view.source)
            view.binding.skipView.hide()
            view.binding.marquee1View.invisible()
            view.binding.marquee2View.invisible()
            view.showRecordResult(null, true)
            RecordPermissionHelper.startRecord(
                activity,
                guide.text ?: "",
                guide.pinyin ?: "",
                guide.textChivox?.replace(" ", "|"),
                guide.audio ?: "",
                view.pageTag,
                300,
                view.recordCallback
            )
        }
    }
}
