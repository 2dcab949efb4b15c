/*
 * One click listener class serves both buttons of a collected-word row. The two public
 * constructors differ only in argument order, and that order sets the mode. Mode 0 opens a delete
 * confirmation that hands the adapter, position and word to MultiActionFunction with code 3. Any
 * other mode toggles the word's selection in select mode, or else passes the word to the adapter's
 * itemClick.
 */
package com.cylazo.vocabulary.adapter

import analytics.DialogHelper
import android.view.View
import com.cylazo.R
import com.cylazo.course.template.MultiActionFunction
import com.cylazo.model.LessonWordGrammarEntity

// mode 0: remove button of a collected word, otherwise: click on the word row
class VocabularyItemClickListener private constructor(
    private val mode: Int,
    private val adapter: VocabularyCollectListAdapter,
    private val entity: LessonWordGrammarEntity?,
    private val position: Int
) : View.OnClickListener {

    constructor(
        adapter: VocabularyCollectListAdapter,
        position: Int,
        entity: LessonWordGrammarEntity?
    ) : this(0, adapter, entity, position)

    constructor(
        adapter: VocabularyCollectListAdapter,
        entity: LessonWordGrammarEntity?,
        position: Int
    ) : this(1, adapter, entity, position)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                DialogHelper.showDeleteSessionDialog(
                    v.context,
                    v.context.getString(R.string.record_del),
                    MultiActionFunction(
                        adapter,
                        position,
                        entity,
                        3
                    )
                )
            }
            else -> {
                if (adapter.selectMode) {
                    // A null entity is never selected, but its row is still redrawn.
                    if(entity?.isSelected == true){
                        entity.isSelected = false
                    }else if (entity != null) {
                        entity.isSelected = true
                    }
                    // Redraws only this row, using the position captured when the row was bound.
                    adapter.notifyItemChanged(position)
                } else {
                    entity?.let {
                        adapter.itemClick(it)
                    }
                }
            }
        }

    }

}
