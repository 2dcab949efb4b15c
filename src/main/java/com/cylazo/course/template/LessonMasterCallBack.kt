/*
 * HTTP callback that records a lesson entry's master state and asks the review card to redraw it.
 * In mode 0 the response is stored as the entity's master, and in any other mode the master is
 * cleared whatever the response holds.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.MasterModel

class LessonMasterCallBack(
    private val entity: LessonWordGrammarEntity,
    private val owner: WordReviewCard,
    private val isStaticFlag: Boolean,
    context: Context,
    private val mode: Int
) : HttpCallBack<Any?>(context) {

    override fun success(data: Any?) {
        when (mode) {
            0 -> {
                // Needs a non-null MasterModel response. Any other value, null included, makes the
                // cast throw before the card is updated.
                entity.master = data as MasterModel
                // The entity is changed before the card is told, so updateMasterState reads the
                // new value.
                owner.updateMasterState(entity)
            }

            else -> {
                entity.master = null
                owner.updateMasterState(entity)
            }
        }
    }

    /**
     * The loading dialog is dismissed only when isStaticFlag is set, and only if the card's
     * context is a CylaZoBaseActivity; both modes behave the same here.
     */
    override fun end() {
        when (mode) {
            0 -> {
                if (isStaticFlag) {
                    ((owner.context as? CylaZoBaseActivity))?.dismissLoadingDialog()
                }
            }

            else -> {
                if (isStaticFlag) {
                    ((owner.context as? CylaZoBaseActivity))?.dismissLoadingDialog()
                }
            }
        }
    }
}
