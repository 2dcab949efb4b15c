/*
 * Opens the master info dialog when a grammar item is clicked, passing the grammar view's context,
 * the item index and the creation time of the entity's master, which is null when the entity has
 * no master.
 */
package com.cylazo.course.view

import android.view.View
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.DialogUtil

class GrammarDetailClickListener(
        private val grammarView: GrammarView,
        private val index: Int,
        private val entity: LessonWordGrammarEntity,
        private val mode: Int
    ):View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> DialogUtil.showMasterInfoDialog(
                grammarView.context, index, entity.master?.created_at
            )
            else -> DialogUtil.showMasterInfoDialog(
                grammarView.context, index, entity.master?.created_at
            )
        }
    }
}
