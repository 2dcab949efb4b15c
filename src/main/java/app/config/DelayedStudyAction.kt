/*
 * Runs after a score is known for one segment of a split evaluation. It first shows or hides the
 * tip and next views against a pass mark of 60. It then redraws the result through
 * RecordResultRenderer, passing the counter, word refs and answers it shares with the other
 * listeners. Last, it swaps the score view for the recording view.
 */
package app.config

import android.content.Context
import ui.hide
import ui.makeInvisible as invisibale
import ui.show
import app.binding2.SplitEvaluationDialogBinding
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.SegmentedEvaluation as SignsModel
import kotlin.jvm.internal.Ref

class DelayedStudyAction(
    private val score: Double,
    private val views: SplitEvaluationDialogBinding,
    private val counter: Ref.IntRef,
    private val items: ArrayList<SignsModel>?,
    private val context: Context,
    private val firstWord: Ref.ObjectRef<String>,
    private val secondWord: Ref.ObjectRef<String>,
    private val title: String,
    private val subtitle: String,
    private val courseId: String,
    private val answers: HashMap<Int, ArrayList<ChiVoxWord>>
) : () -> Unit {
    override fun invoke() {
        // A score of exactly 60.0 takes this branch and hides both views, while 59.9 shows both;
        // the same comparison is passed on as the renderer's last argument.
        if (score >= 60) {
            views.tipsView.invisibale()
            views.nextView.hide()
        } else {
            views.nextView.show()
            views.tipsView.show()
        }

        // A null item list counts as size 0, so any counter of 0 or more gives finished true.
        val finished = counter.element >= (items?.size ?: 0)
        RecordResultRenderer.renderResult(views, context, items, counter, firstWord, secondWord, title, subtitle, courseId, answers, finished, score, score >= 60)

        views.recordingView.show()
        views.scoreView.hide()
    }
}
