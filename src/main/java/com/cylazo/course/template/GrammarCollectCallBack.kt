package com.cylazo.course.template

import android.content.Context
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.CollectResult
import com.cylazo.model.CollectStatus

/**
 * Collect requests of the grammar explanation card: type 1 is the status query, 2 an add, 3 a
 * removal; [done] hears whether the add or removal went through.
 */
class GrammarCollectCallBack(
    private val owner: GrammarExplainTemplate,
    context: Context?,
    private val type: Int,
    private val done: ((CollectOutcome) -> Unit)? = null
) : HttpCallBack<Any?>(context) {
    override fun end() {
        owner.requesting = false
    }

    override fun success(any: Any?) {
        when (type) {
            1 -> {
                val value = any as CollectStatus
                if (value.target_id == owner.m.entity_id) {
                    owner.collectId = value.id.toString()
                    owner.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                } else {
                    owner.collectId = ""
                }
            }
            else -> {
                val value = any as CollectResult
                // The caller picks the icon from collectId as it was, so it is updated after.
                done?.invoke(CollectOutcome(true, value.msg ?: ""))
                owner.collectId = if (type == 2) value.collect_id.toString() else ""
            }
        }
    }

    override fun error(code: Int, msg: String) {
        super.error(code, msg)
        if (type != 1) done?.invoke(CollectOutcome(false, msg))
    }
}

/** Outcome of a collect tap: [exec] when the server took it, else [message] says why not. */
data class CollectOutcome(val exec: Boolean, val message: String)
