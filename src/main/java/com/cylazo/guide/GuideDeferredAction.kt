/*
 * Defers one call into a guide activity, chosen by type, with its arguments packed into the
 * untyped first and second fields. Types 0 and 1 call GuideUserInfoActivity, either with a chosen
 * label or to show a question with its binding, and return that result. Type 2 and every other
 * type call GuideLevelTestActivity and return Unit.
 */
package com.cylazo.guide

import com.jalvemex.library.base.BaseActivity
import com.cylazo.model.Label
import com.cylazo.model.SpcModel
import app.binding2.LayoutGuideQuestionBinding
import java.io.Serializable
import kotlin.jvm.internal.Ref

class GuideDeferredAction : () -> Any? {

    private var target: BaseActivity
    private var type: Int
    private var first: Any?
    private var second: Any?

    constructor(target: BaseActivity, first: Serializable?, second: String, type: Int) {
        // This general constructor serves types 0 and 2, where first is a Label or SpcModel and
        // second is the String those branches cast.
        this.type = type
        this.target = target
        this.first = first
        this.second = second
    }

    constructor(target: GuideLevelTestActivity, second: String, deferred: () -> Unit) {
        // Fixes type 3, which reaches the else branch, and keeps the deferred lambda in first.
        this.type = 3
        this.target = target
        this.second = second
        this.first = deferred
    }

    constructor(question: Ref.ObjectRef<*>, questionBinding: LayoutGuideQuestionBinding, target: GuideUserInfoActivity) {
        // Fixes type 1. The question is passed as its Ref.ObjectRef holder rather than as its
        // element.
        this.type = 1
        this.first = question
        this.second = questionBinding
        this.target = target
    }

    override fun invoke(): Any? {
        when(type) {
            0 -> {
                return (target as GuideUserInfoActivity).onLabelChosen(first as Label, second as String)
            }
            1 -> {
                val question = first as Ref.ObjectRef<*>
                val questionBinding = second as LayoutGuideQuestionBinding
                return (target as GuideUserInfoActivity).onQuestionShow(question, questionBinding)
            }
            2 -> {
                (target as GuideLevelTestActivity).onModelReady(first as SpcModel?, second as String)
            }
            else -> {
                (target as GuideLevelTestActivity).onAction(second as String, first as () -> Unit)
            }
        }
        return Unit
    }
}
