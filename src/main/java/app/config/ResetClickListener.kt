/*
 * Restarts a split evaluation from its first item. It zeroes the shared counter and clears the
 * recorded answers, then hides every result-related view. Finally it reloads the word flow with
 * the two current words and redraws through RecordResultRenderer.
 */
package app.config

import android.content.Context
import android.view.View
import ui.hide
import ui.makeInvisible as invisibale
import app.binding2.SplitEvaluationDialogBinding
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.SegmentedEvaluation as SignsModel
import kotlin.jvm.internal.Ref

class ResetClickListener(
    private val counter: Ref.IntRef,
    private val answers: HashMap<Int, ArrayList<ChiVoxWord>>,
    private val views: SplitEvaluationDialogBinding,
    private val firstWord: Ref.ObjectRef<String>,
    private val secondWord: Ref.ObjectRef<String>,
    private val context: Context,
    private val items: ArrayList<SignsModel>?,
    private val title: String,
    private val subtitle: String,
    private val courseId: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The counter and answers are held by reference with the next and delayed listeners, so
        // this reset also takes effect for them.
        counter.element = 0
        answers.clear()

        views.panelClickView.hide()
        views.resetView.hide()
        views.userAudioLayout.hide()

        views.scoreView.hide()
        views.nextView.hide()
        views.tipsView.invisibale()

        // The current values of both word refs are read, so whatever they hold at click time is
        // shown.
        views.flowLayout.setWords(4, firstWord.element, secondWord.element)

        // No finished argument is passed, so the renderer's default applies.
        RecordResultRenderer.renderResultWithDefaults(views, context, items, counter, firstWord, secondWord, title, subtitle, courseId, answers)
    }
}
