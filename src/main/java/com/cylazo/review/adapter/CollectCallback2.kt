/*
 * Handles the server response to a collect or uncollect request for a word item and mirrors the
 * result into the entity and its row. Mode 0 marks the entity as collected with a new Collect
 * record; any other mode clears it. In both modes, end dismisses the loading dialog when the
 * view's context is a CylaZoBaseActivity.
 */
package com.cylazo.review.adapter

import android.content.Context
import android.view.View
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.LessonWordGrammarEntity
import app.binding2.ReviewWordItemBinding

class CollectCallback2(
    val entity: LessonWordGrammarEntity,
    val viewHolder: ReviewWordItemBinding,
    val view: View,
    context: Context?,
    val mode: Int
) : HttpCallBack<CollectResult>(context) {

    override fun end() {
        when (mode) {
            0 -> {
                super.end()
                (view.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            else -> {
                super.end()
                (view.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
        }
    }

    /**
     * The word id is stored as a string together with the server's collect_id, and the icon tracks
     * the new collect state.
     */
    override fun success(t: CollectResult) {
        when (mode) {
            0 -> {
                entity.setCollect(true)
                entity.collect = Collect(
                    t.collect_id,
                    "word",
                    entity.id.toString()
                )
                viewHolder.collectView.setImageResource(R.mipmap.lesson_collect_yes)
            }
            else -> {
                entity.setCollect(false)
                entity.collect = null
                viewHolder.collectView.setImageResource(R.mipmap.lesson_collect_no)
            }
        }
    }
}
