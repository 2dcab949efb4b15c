/*
 * Moves a split evaluation to its next item on click. It bumps the shared counter, hides the next,
 * tips and panel views, and asks the activity to schedule a restart. It then redraws through
 * RecordResultRenderer with the renderer's defaults. The counter Ref is shared with the reset and
 * delayed listeners, so they see the increment.
 */
package app.config

import android.content.Context
import android.view.View
import ui.hide
import ui.makeInvisible as invisibale
import app.binding2.SplitEvaluationDialogBinding
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.SegmentedEvaluation as SignsModel
import com.cylazo.base.SpeechBaseActivity
import kotlin.jvm.internal.Ref

class NextClickListener(
    private val counter: Ref.IntRef,
    private val views: SplitEvaluationDialogBinding,
    private val callback: SpeechBaseActivity?,
    private val items: ArrayList<SignsModel>?,
    private val context: Context,
    private val firstWord: Ref.ObjectRef<String>,
    private val secondWord: Ref.ObjectRef<String>,
    private val title: String,
    private val subtitle: String,
    private val courseId: String,
    private val answers: HashMap<Int, ArrayList<ChiVoxWord>>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The counter rises before finished is computed, so with 3 items the third click gives
        // counter 3 and finished true.
        counter.element++

        views.nextView.hide()
        views.tipsView.invisibale()
        views.panelClickView.hide()

        // With a null callback nothing is scheduled, but the redraw below still runs.
        callback?.scheduleRestart()

        val finished = counter.element >= (items?.size ?: 0)
        RecordResultRenderer.renderResultWithDefaults(views, context, items, counter, firstWord, secondWord, title, subtitle, courseId, answers, finished)
    }
}
