/*
 * Handles recorder events for a dialog that scores pronunciation one segment at a time. The
 * listener shares mutable state with its creator through Ref holders. stopped turns off all
 * handling, jobRef holds the pending delayed step, and index is the current segment. A finished
 * recording shows its score and stores the per-word results under the current index. The index
 * moves forward only on a passing score, and the next step is scheduled one second later. When no
 * segments remain, the whole-sentence result is shown and a final step is scheduled instead.
 */
package app.config

import android.content.Context
import app.audio.player.AudioFileReader
import app.binding2.SplitEvaluationDialogBinding
import com.cylazo.base.RecordListener
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.course.template.StringRefSetter
import com.cylazo.course.view.ScoreLayout
import com.cylazo.ext.nextActionByJob
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.SegmentedEvaluation
import com.cylazo.model.RecordInfo
import kotlinx.coroutines.Job
import ui.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are shared, so changes to index and jobRef made here are also seen by the code
 * that built the listener.
 */
class StudyRecordListener(
    private val stopped: Ref.BooleanRef,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val views: SplitEvaluationDialogBinding,
    private val index: Ref.IntRef,
    private val words: ArrayList<SegmentedEvaluation>?,
    private val resultsByIndex: HashMap<Int, ArrayList<ChiVoxWord>>,
    private val context: Context,
    private val stepRef: Ref.ObjectRef<String>,
    private val resultRef: Ref.ObjectRef<String>,
    private val lessonId: String,
    private val sourceTag: String,
    private val lessonType: String,
    private val lessonCallback: SpeechBaseActivity,
    private val recordId: String
) : RecordListener {

    override fun onRecordFinished(result: RecordInfo) {
        // Once stopped, a late recorder callback leaves the dialog untouched.
        if (stopped.element) return
        val currentJob = jobRef.element
        // Cancels the still-pending delayed step, so that only the step scheduled below runs.
        currentJob?.cancel(null)
        val path = result.path
        // Starts empty and is filled asynchronously through StringRefSetter; the final step
        // receives the holder itself, not its current value.
        val audioResult = Ref.ObjectRef<String>().apply { element = "" }
        AudioFileReader.processAsync(path, StringRefSetter(audioResult, 8))
        val localValue = views
        ViewUtils.show(localValue.bottomBtnView)
        ViewUtils.hide(localValue.recordingMsgView)
        localValue.waveLayoutSVGA.stopWave()
        val score = result.getRecordScore()
        // The score is truncated for display; for example, 72.9 shows as 72.
        localValue.scoreView.setSourceInt(score.toInt())
        ViewUtils.hide(localValue.recordingView)
        ViewUtils.show(localValue.scoreView)
        // A null words list counts as size 0, which always leads to the final branch.
        if (index.element < (words?.size ?: 0)) {
            val value = result.chiVoxInfo
            if (value != null) {
                val list = value.list
                if (list != null) {
                    // Stored under the index before it advances, so a retry of a failed segment
                    // overwrites its earlier result.
                    resultsByIndex.put(index.element, list)
                    localValue.itemFlowLayout.setTextResultChiVox(list)
                }
            }
            // The pass mark is 60: a score of 59.9 keeps the same segment for another try, and 60
            // moves on.
            if (score >= 60.0) {
                index.element += 1
            }
            // Keeps index within the list size. For example, with 3 words, index 2 and a score of
            // 80, index becomes 3, so the next recording takes the final branch.
            index.element = Math.min(index.element, words?.size ?: 0)
            // Kept in jobRef, so the next result can cancel it before it fires.
            jobRef.element = nextActionByJob(
                1000L,
                DelayedStudyAction(
                    score,
                    localValue,
                    index,
                    words,
                    context,
                    stepRef,
                    resultRef,
                    lessonId,
                    sourceTag,
                    lessonType,
                    resultsByIndex
                )
            )
        } else {
            // All segments are done, so the next, tips and panel controls go away, and the result
            // fills flowLayout rather than itemFlowLayout.
            ViewUtils.invisible(localValue.tipsView)
            ViewUtils.hide(localValue.nextView)
            val value = result.chiVoxInfo
            if (value != null) {
                val list =
                    value.list
                if (list != null) localValue.flowLayout.setTextResultChiVox(list)
            }
            ViewUtils.hide(localValue.nextView)
            ViewUtils.invisible(localValue.tipsView)
            ViewUtils.hide(localValue.panelClickView)
            // This step gets the recording path and the stopped flag along with the audio holder,
            // and it runs after the same 1000 ms delay.
            jobRef.element = nextActionByJob(
                1000L,
                androidx.camera.camera2.adapter.p_2(
                    localValue,
                    audioResult,
                    lessonCallback,
                    recordId,
                    path,
                    stopped,
                    3
                )
            )
        }
    }

    override fun onScoreChanged(duration: Int, volume: Int) {
        // Only the volume is forwarded to the waveform.
        views.waveLayoutSVGA.updateWave(volume)
    }

    override fun onRecordRetry(result: RecordInfo) {
        // Puts the dialog back into the recording state; index is unchanged, so the same segment
        // is recorded again.
        if (stopped.element) return
        val localValue = views
        val v = localValue.waveLayoutSVGA
        v.stopWave()
        ViewUtils.hide(localValue.recordingMsgView)
        ViewUtils.show(localValue.recordingView)
        ViewUtils.hide(localValue.scoreView)
    }
}
