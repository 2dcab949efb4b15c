/*
 * Routes callbacks from many views, activities and SDK listeners to one receiver object held in
 * target, so one listener class can serve many callers. Each callback casts target to the concrete
 * type it expects and then reads or changes that object's state. A listener must therefore be
 * built with the target type its callbacks assume, or the cast throws ClassCastException. Where
 * one interface method serves several screens, as with the word tap and the play callback, the
 * integer kind picks the branch. Most handlers forward to the target's own methods or to
 * DictWordHelper.showWordPopup, passing ids and a position key built from the tapped word.
 */
package callback2

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.BluetoothHeadsetHelper
import app.animation.UpdateListenerAdapter
import audio.AudioFileStore
import app.cache.ValueSupplier
import player.PlayListener as PlaybackListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.common.collect.ImmutableMap
import com.jalvemex.library.base.BaseActivity
import com.ralrato.SkEgnManager
import com.ralrato.listener.OnRecordListener
import com.cylazo.ai.AiQaActivity
import com.cylazo.ailesson.AiLessonReportActivity
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.ailesson.view.AiLessonView
import com.cylazo.ailesson.view.AiLessonViewListener
import com.cylazo.course.adapter.IndexCallback
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.options.DctOptionItemView
import com.cylazo.course.options.OptionClickListener
import com.cylazo.course.options.OptionItemView
import com.cylazo.course.options.OptionsLayoutGridDCT
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.course.options.OptionsResultCallback
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.template.ExerciseAnalysisView
import com.cylazo.course.template.ExerciseFragment2
import com.cylazo.course.template.ExerciseTemplate
import com.cylazo.course.template.KewenPlayerView
import com.cylazo.course.template.LayoutDHT
import com.cylazo.course.template.LayoutLYT
import com.cylazo.course.template.MatchExercise
import com.cylazo.course.template.TktSimpleExerciseView
import com.cylazo.course.template.WordSentenceView
import com.cylazo.course.view.ActionTimerListener
import com.cylazo.course.view.PinYinData
import com.cylazo.course.view.PinyinClickListener
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.handleDialogConfirm
import com.cylazo.ext.postEvent
import com.cylazo.ext.Result
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.util.DialogResultCallback
import speech.provider.SpeechError as SpeechException
import ui.ViewUtils as AppExt
import lessons.AiLessonLauncher
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import overlay.OverlayHelper
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.Objects
import kotlin.math.max

/**
 * target is cast only inside each callback, never checked at construction. kind is read only by
 * onWordClick and onPlay, and any unlisted value falls to their default branch.
 */
open class ItemClickListener(@JvmField val target: Any, @JvmField val kind: Int) :
    OnRecordListener,
    MenuCallback,
    AiLessonViewListener,
    PinyinClickListener,
    PlaybackListener,
    DialogResultCallback,
    OptionClickListener,
    OptionsResultCallback,
    ActionTimerListener,
    ItemClickListener2,
    IndexCallback,
    ReportActionListener {
    /** The Application that App registers this listener for (kind 15). */
    val app: Any
        get() = target

    /** RecyclerFlowLayout's word tap: the same step as onWordClick. */
    override fun onItemClick(exerciseIndex: Int, view: View, type: String, pinYinData: PinYinData) =
        onWordClick(exerciseIndex, view, type, pinYinData)

    /** An option view's result: the same step as onOptionClick. */
    override fun onResult(view: OptionItemView, result: Result) = onOptionClick(view, result)

    /**
     * A change of menu mode needs no action here.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Only which == 0 runs the confirm handling on the BaseActivity target; any other button index
     * is ignored.
     */
    override fun onSelected(dialog: Dialog, which: Int) {
        if (which == 0) {
            handleDialogConfirm(target as BaseActivity)
        }
    }

    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem,
    ): Boolean {
        // Returning false reports the item as unhandled, so the selection is left to other
        // handling.
        return false
    }

    override fun onNextLesson() {
        val activity = target as AiLessonReportActivity
        val lessonId = AiLessonLauncher.currentLessonId()
        // A non-null, non-empty current lesson id opens the start screen for that id and finishes
        // the report screen, and the return skips the fallback. With no id,
        // AiLessonLauncher.launch is given the report activity, which stays open here.
        if (lessonId != null && lessonId.length != 0) {
            AppExt.startActivityWith(activity, "id", lessonId, AiLessonStartActivity::class.java)
            activity.finish()
            return
        }
        AiLessonLauncher.launch(activity)
    }

    override fun onAction() {
        (target as AiQaActivity).refresh()
    }

    override fun onOptionClick(
        view: OptionItemView,
        result: Result
    ) {
        val p = target as OptionsLayoutLinear
        // While canClick is false the tap is dropped before any state or listener is touched.
        if (!p.canClick) return
        p.currentResult = result
        p.currentItem = view
        // The listener hears of the selection before any locking or reset, with the tapped view's
        // exerciseItem.
        p.actionListener?.onSelect(result, view, view.exerciseItem)
        // 不允许多选
        if (!p.multiSelect) {
            // Single-select posts an event and locks the options, so one tap ends the choice; the
            // return skips the reset and onSelectionChanged.
            p.postEvent(LockOptionsEvent())
            p.lockOptions()
            return
        }
        // 复原之前的状态
        p.options.forEach {
            it.reset()
        }
        p.actionListener?.onSelectionChanged(true)
    }

    /**
     * Same flow as onOptionClick, for the grid layout and its DctOptionItemView options.
     */
    override fun onGridOptionSelected(
        view: DctOptionItemView,
        result: Result
    ) {
        val p = target as OptionsLayoutGridDCT
        if (!p.canClick) return
        p.currentResult = result
        p.currentItem = view
        p.actionListener?.onSelect(result, view, view.exerciseItem)
        if (!p.multiSelect) {
            p.postEvent(LockOptionsEvent())
            p.lockOptions()
            return
        }
        p.options.forEach {
            it.reset()
        }
        p.actionListener?.onSelectionChanged(true)
    }

    override fun onRecordStart() {
        val view = target as SkEgnRecognizer
        // The timeout timer starts only while the recognizer is not stopped, so a recording that
        // begins after a stop gets no timeout.
        if (!view.stopped.get()) {
            view.timer.start(view.timeoutTask)
        }
    }

    override fun onRecording(
        p0: Int,
        p1: Int
    ) {
    }

    override fun onRecordEnd(audioPrefix: String) {
        val view = target as SkEgnRecognizer
        // A stopped recognizer ignores the end of recording, so no file is sent for recognition.
        if (view.stopped.get()) {
            return
        }
        AudioFileStore.remove(view.timeoutTask)

        var lastRecordPath = SkEgnManager.getInstance(view.context).lastRecordPath
        // SkEgnManager's last record path is preferred; when it is null or empty, the path from
        // the request is used instead.
        if (lastRecordPath.isNullOrEmpty()) {
            lastRecordPath = view.request.audioPath
        }

        // Any exception while starting file recognition becomes a SpeechException with
        // UPLOAD_FAILED and the original throwable. It is reported through view.onError instead of
        // being thrown.
        runCatching {
            SkEgnRecognizer.recognizeFile(view, lastRecordPath)
        }.getOrElse { throwable ->
            view.onError(
                SpeechException(
                    SpeechErrorCode.UPLOAD_FAILED,
                    "文件识别请求创建失败",
                    throwable
                )
            )
        }
    }

    /**
     * The index is passed to updateMatch with false as the first argument, along with both
     * columns' items from pdtModel and both current selections.
     */
    override fun onIndexSelected(index: Int) {
        val view = target as MatchExercise
        val answerItems = view.pdtModel.rightItems
        view.updateMatch(
            false,
            index,
            answerItems,
            view.pdtModel.leftItems,
            view.leftSelected,
            view.rightSelected
        )
    }

    override fun onWordClick(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        // kind picks which screen handles the word tap; every kind not listed here goes to click,
        // which expects an ExerciseFragment2 target.
        when (kind) {
            22 -> {
                act(from, view, value, data)
            }

            24 -> {
                click24(from, view, value, data)
            }

            26 -> {
                click26(from, view, value, data)
            }

            27 -> {
                act27(from, view, value, data)
            }

            28 -> {
                click28(from, view, value, data)
            }

            else -> {
                click(from, view, value, data)
            }
        }
    }

    private fun click24(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val act = target as LayoutLYT
        // A null subject gives an empty word text; the popup position key is subject: plus the
        // index, for example subject:3.
        val item = act.model.subject?.let { AppExt.splitToList(it) }?.get(from) as String?
        DictWordHelper.showWordPopup(
            act.modelWord,
            act.fromId,
            "subject:$from",
            view,
            item ?: "",
            data.pinyin ?: "",
            pinYinData = data,
            fromSentence = act.fromSentence
        )
        // When a view is already selected, the layout is refreshed after the popup is shown.
        if (act.selectedView != null) {
            act.refresh(true)
        }
    }

    private fun act(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        // The tapped value is the word and subject:from its position key, with the template's own
        // id.
        val act = target as ExerciseTemplate
        DictWordHelper.showWordPopup(
            act.modelWord, act.fromId, "subject:$from", view, value, data.pinyin ?: "",
            pinYinData = data, fromSentence = act.fromSentence
        )
    }

    private fun click26(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        // from and value are ignored; id, position and word all come from data, so fromId 12 and
        // position 4 give the keys 12 and 4.
        val act = target as ExerciseAnalysisView
        DictWordHelper.showWordPopup(
            act.modelWord, data.fromId.toString(), data.position.toString(), view,
            data.text.toString(),
            data.pinyin ?: "", pinYinData = data, fromSentence = act.fromSentence
        )
    }

    private fun click28(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        // The word is keyed by sentenceId and text:from and is always marked as coming from a
        // sentence.
        val act = target as WordSentenceView
        DictWordHelper.showWordPopup(
            act.modelWord, act.sentenceId, "text:$from", view, value, data.pinyin ?: "",
            pinYinData = data, fromSentence = true
        )
    }

    private fun act27(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        // Like click26, but the id comes from the view's fromId while position and text still come
        // from data.
        val act = target as TktSimpleExerciseView
        DictWordHelper.showWordPopup(
            act.modelWord, act.fromId, data.position.toString(), view,
            data.text.toString(), data.pinyin
                ?: "", pinYinData = data, fromSentence = act.fromSentence
        )
    }

    private fun click(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val pinyin = data.pinyin
        val act = target as ExerciseFragment2

        // A value with exactly three pipe-separated parts carries its own word and position:
        // word|a|b shows word with key a:b. Any other count, including a value with no pipe, uses
        // the whole value and subject:from. A null m makes the id the text null.
        val list = value.split("|")

        if (list.size == 3) {
            DictWordHelper.showWordPopup(
                act.modelWord, "${act.m?.id}", "${list[1]}:${list[2]}", view, list[0],
                pinyin ?: "", pinYinData = data
            )
        } else {
            DictWordHelper.showWordPopup(
                act.modelWord, "${act.m?.id}", "subject:$from", view, value,
                pinyin ?: "", pinYinData = data
            )
        }
    }

    /**
     * The overlay is removed from the report screen's contentLayout; it must be the same view that
     * onShowOverlay added there.
     */
    override fun onHideOverlay(view: View) {
        val activity = target as AiLessonReportActivity
        val contentLayout = activity.getBinding().contentLayout
        OverlayHelper.removeOverlay(contentLayout, view)
    }

    override fun onShowOverlay(view: View) {
        val activity = target as AiLessonReportActivity
        val contentLayout = activity.getBinding().contentLayout
        OverlayHelper.addOverlay(contentLayout, view)
    }

    override fun onComplete() {
        val activity = target as PinyinActivity
        val actionTimerView = activity.getBinding().actionTimerView
        // Time-up is handled only while the timer view is visible; a completion while it is hidden
        // does nothing.
        if (actionTimerView.visibility == View.VISIBLE) {
            activity.setStatus(2, null, null, 2)
            val template = activity.currentTemplate
            // setStatus runs first in every case. LYT and DHT templates then handle time-up
            // themselves, and the returns keep activity.onTimeUp from also running; any other
            // template falls through to the activity.
            if (template is LayoutLYT) {
                template.onTimeUp()
                return
            }
            if (template is LayoutDHT) {
                template.onTimeUp()
                return
            }
            activity.onTimeUp()
        }
    }

    override fun onPlay() {
        // kind 14 stops the AI lesson's playback and recording when play begins; a null
        // sparringHelper makes both calls do nothing.
        when (kind) {
            14 -> {
                val lessonView = target as AiLessonView
                lessonView.sparringHelper?.stopPlayback()
                lessonView.sparringHelper?.stopRecording()
            }

            else -> {
                // Every other kind only logs an analytics event, and only when the player view has
                // a context.
                val view = (target as KewenPlayerView)
                view.context?.let {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(
                        it,
                        "textLearn_sentence_click_vioce",
                    )
                }
            }
        }
    }
}
