/*
 * Callback bound to a ChoiceTemplate that ends an item in one of two ways. Variants 0 and 1 show
 * the analysis layout in place. Other variants log the current subject and post a NextEvent so the
 * flow moves on. Every path returns Unit, so Kotlin callers can use it as a plain no-argument
 * lambda.
 */
package com.cylazo.course.template;

import com.cylazo.event.NextEvent;
import com.cylazo.ext.ExtKt;
import com.cylazo.util.AliyunLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding2.LayoutXztBinding;

public final class AnalyzeShowAction implements Function0 {
    // Variants 0 and 1 show the analysis; any other variant moves on to the next item.
    public final int variant;
    public final ChoiceTemplate template;

    public AnalyzeShowAction(ChoiceTemplate choiceTemplate, int variant) {
        this.variant = variant;
        this.template = choiceTemplate;
    }

    @Override
    public final Object invoke() {
        ChoiceTemplate choiceTemplate = this.template;
        switch (this.variant) {
            case 0:
                ((LayoutXztBinding) choiceTemplate.getBinding()).analyzeLayout.show(true);
                return Unit.INSTANCE;
            case 1:
                ((LayoutXztBinding) choiceTemplate.getBinding()).analyzeLayout.show(true);
                return Unit.INSTANCE;
            default:
                // The log line is written before the event is posted and carries the model's
                // subject, so it records which item was left.
                AliyunLogger.e("ReviewLogInfo",
                        "\u70b9\u51fb\u7ee7\u7eed1 text:" + choiceTemplate.getModel().getSubject());
                ExtKt.postEvent(choiceTemplate, new NextEvent(0));
                return Unit.INSTANCE;
        }
    }
}
