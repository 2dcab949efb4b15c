package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet

/**
 * The grammar explanation under the name the grammar pages and dialogs give it.
 */
class GrammarView(context: Context, attrs: AttributeSet?) : GrammarExplainView(context, attrs) {
    /** Once the template is ready, the sentences' words can be tapped. */
    fun onTemplateReady(ready: Boolean) = setFlowsSelectable(ready)
}
