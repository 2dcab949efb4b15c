/*
 * Supplies values for AiImageRecognitionDetailActivity by kind. Kind 0 loads the detail and
 * returns Unit. Any other kind builds a PanelDragListener over the panel views that reports drag
 * fractions to AiImageDetailCallback kind 2.
 */
package com.cylazo.ai

import com.cylazo.ai.util.PanelDragListener

// ── Supplier 委托（用 kind 区分无参 lambda） ──
class AiImageDetailSupplier(val activity: AiImageRecognitionDetailActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                activity.loadDetail()
                Unit
            }
            else -> {
                PanelDragListener(
                    activity.binding.parentContentLayout,
                    activity.binding.topEmptyView,
                    activity.binding.contentLayout,
                    activity.binding.photoView,
                    AiImageDetailCallback(activity, 2)
                )
            }
        }
    }
}
