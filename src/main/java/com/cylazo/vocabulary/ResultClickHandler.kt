/*
 * Routes clicks on the result screen by kind. Kind 0 goes to the init handler, 1 restarts the word
 * list, 2 starts the leave checks, and any higher kind just finishes.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import android.view.View
import ui.ViewUtils
import stack.ActivityStack as ActivityUtils

class ResultClickHandler(
    private val activity: VocabularyResultActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val rVar = activity
        when (kind) {
            0 -> VocabularyResultInitHandler.handle(rVar, v)

            1 -> {
                ActivityUtils.getInstance()
                // Any open list screen is closed first, then a new one is launched with the same
                // vid, stage and type code.
                ActivityUtils.finishActivity(VocabularyListActivity::class.java)
                Bundle().apply {
                    putString("vid", ViewUtils.stringExtra(rVar.intent, "vid"))
                    putString("stage", ViewUtils.stringExtra(rVar.intent, "stage"))
                    putString("type_code", ViewUtils.stringExtra(rVar.intent, "type_code"))
                }.let {
                    ViewUtils.launch(rVar, VocabularyListActivity::class.java, it)
                }
                rVar.finish()
            }

            2 -> {
                rVar.pendingAction = VocabularyResultCallback(rVar, 2)
                val successCallback =
                    VocabularyResultCallback(rVar, 3)
                // Kind 2 is stored as the pending action, and kind 3 is what the check chain runs
                // when no task or ranking screen interrupts it.
                rVar.exitRequested = true
                rVar.checkBeforeLeave(ResultCheckChain(rVar, successCallback, 0))
            }

            else -> rVar.finish()
        }
    }
}
