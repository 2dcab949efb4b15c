/*
 * Handles a tap on the record button of the split evaluation dialog: it stops any playback,
 * switches the dialog into its recording state and asks for a recording through
 * RecordPermissionHelper. While segments remain, idx picks the segment to read; once idx reaches
 * the segment count, the whole sentence in txtS, txtP and txtC is read instead. State is passed in
 * Ref boxes so that the StudyRecordListener built for each recording shares it and can change it
 * along with this listener.
 */
package app.config

import android.content.Context
import android.view.View
import app.binding2.SplitEvaluationDialogBinding
import com.cylazo.base.RecordPermissionHelper
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.SegmentedEvaluation
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show as visible

class RecordClickListener(
    private val idx: Ref.IntRef,
    private val speechSplits: ArrayList<SegmentedEvaluation>?,
    private val respondentTTS: Ref.ObjectRef<Job?>,
    private val callback: SpeechBaseActivity?,
    private val isReadFinish: Ref.BooleanRef,
    private val views: SplitEvaluationDialogBinding,
    private val txtS: Ref.ObjectRef<String>,
    private val txtP: Ref.ObjectRef<String>,
    private val txtC: Ref.ObjectRef<String>,
    private val snapParamsJson: HashMap<Int, ArrayList<ChiVoxWord>>,
    private val context: Context,
    private val userId: String,
    private val courseId: String,
    private val lessonId: String,
    private val talkId: String,
) : View.OnClickListener{
    override fun onClick(v: View) {
        // Worked out before anything else; a null segment list counts as size 0, so any idx that
        // is not negative goes straight to whole-sentence reading.
        val isFinish =   idx.element >= (speechSplits?.size ?: 0)

        respondentTTS.element?.cancel(null)
        callback?.stopPlayer()
        // Playback is stopped even when reading has finished; only the UI change and the recording
        // are skipped.
        if (isReadFinish.element) return
        views.tipsView.gone()
        views.bottomBtnView.invisible()
        views.nextView.invisible()
        views.userAudioLayout.invisible()
        views.resetView.invisible()
        views.recordingView.invisible()
        views.scoreView.invisible() // 评分按钮
        views.waveLayoutSVGA.visible() // 特效波形
        views.recordingMsgView.visible() // 正在录音... 文字
        val recordId = UUID.randomUUID().toString()
        // The UI already shows the recording state here; with a null callback no recording is
        // requested, yet the dialog stays in that state.
        if (isFinish) {
            //整句跟读
            callback?.let {
                RecordPermissionHelper.requestRecordPermission(
                    it,
                    txtS.element,
                    txtP.element,
                    txtC.element,
                    "",
                    recordId,
                    300,
                    StudyRecordListener(
                        isReadFinish,
                        respondentTTS,
                        views,
                        idx,
                        speechSplits,
                        snapParamsJson,
                        context,
                        txtS,
                        txtP,
                        userId,
                        courseId,
                        lessonId,
                        callback,
                        talkId
                    )
                )
            }
            views.panelClickView.visible()//录音按钮点击区域扩大
            return
        }
        if (speechSplits == null || idx.element >= speechSplits.size)
            return
        // Reads the segment at idx; its own text, pinyin and evaluator text are recorded rather
        // than the whole sentence.
        val data = speechSplits[idx.element] ?: return
        // 逐句发音
        callback?.let {
            RecordPermissionHelper.requestRecordPermission(
                it,
                data.text ?: "",
                data.pinyin ?: "",
                data.text_chivox, // 获取对应音频的评测字符串
                "",
                recordId,
                100,
                StudyRecordListener(
                    isReadFinish,
                    respondentTTS,
                    views,
                    idx,
                    speechSplits,
                    snapParamsJson,
                    context,
                    txtS,
                    txtP,
                    userId,
                    courseId,
                    lessonId,
                    callback,
                    talkId
                )
            )
        }

        views.panelClickView.visible()// 录音按钮点击区域扩大
    }
}
