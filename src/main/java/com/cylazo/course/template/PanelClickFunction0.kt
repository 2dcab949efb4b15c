/*
 * Click action for a recording exercise: mode 0 checks the recorded result, and other modes hide
 * the panel click view.
 */
package com.cylazo.course.template

import ui.hide as hideView

class PanelClickFunction0(
    private val owner: RecordExerciseTemplate,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> owner.checkRecordResult()
            else -> owner.binding.recordingPanel.panelBinding.panelClickView.hideView()
        }
    }
}
