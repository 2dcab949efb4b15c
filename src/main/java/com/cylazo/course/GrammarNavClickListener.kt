/*
 * Steps backward (action 0) or forward (any other action) through grammar items on
 * GrammarActivity. Inside the current group it moves the activity's index and redraws. At either
 * end it shifts counter to the neighbouring group and calls loadGroup with it. counter is an
 * IntRef, so the change stays visible through the caller's reference.
 */
package com.cylazo.course

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import kotlin.jvm.internal.Ref

class GrammarNavClickListener(
    val activity: GrammarActivity,
    val counter: Ref.IntRef,
    val list: ArrayList<Any?>,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                activity.apply {
                    // Example: at index 0, a back tap moves counter from 3 to 2 and loads group 2
                    // instead of making index -1.
                    if (index <= 0) {
                        counter.element--
                        loadGroup(counter.element, list)
                    } else {
                        index--
                        showGrammar()
                        // Both events are logged only for moves within a group, never for group
                        // changes.
                        AnalyticsTracker.logEvent(activity, "knowledgeBank_grammar_last")
                        AnalyticsTracker.logEvent(activity, "grammarDetail_last")
                    }
                }
            }
            else -> {
                activity.apply {
                    // The last valid index is grammarList.size - 1, so with 5 items a forward tap
                    // at index 4 loads the next group.
                    if (index >= (grammarList.size - 1)) {
                        counter.element++
                        loadGroup(counter.element, list)
                    } else {
                        index++
                        showGrammar()
                        AnalyticsTracker.logEvent(activity, "knowledgeBank_grammar_next")
                        AnalyticsTracker.logEvent(activity, "grammarDetail_next")
                    }
                }
            }
        }
    }

}
