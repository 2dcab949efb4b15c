/*
 * Starts the holder's TimerView from the length of the template's media. Variant 0 reads the image
 * player layout and other variants read the audio player. The duration is divided by 1000 and
 * extraSeconds is added. A holder without a timer view makes the call a no-op.
 */
package com.cylazo.course.template;

import com.cylazo.course.view.TimerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding2.LayoutXztBinding;

public final class TimerUpdateAction implements Function0<Unit> {
    // Variant 0 times the image player, any other variant the audio player.
    public final int variant;
    public final int extraSeconds;
    public final PracticeViewHolder holder;
    public final ChoiceTemplate template;

    public TimerUpdateAction(PracticeViewHolder practiceViewHolder, ChoiceTemplate choiceTemplate, int extraSeconds, int variant) {
        this.variant = variant;
        this.holder = practiceViewHolder;
        this.template = choiceTemplate;
        this.extraSeconds = extraSeconds;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                TimerView timerView = this.holder.timerView;
                // The timer view may be absent, in which case nothing is started and only Unit is
                // returned.
                if (timerView != null) {
                    ChoiceTemplate choiceTemplate = this.template;
                    // Example: a duration of 45000 gives 45, and with extraSeconds 3 the timer
                    // starts at 48.
                    timerView.start((((LayoutXztBinding) choiceTemplate.getBinding()).imagePlayLayout.getDuration() / 1000) + this.extraSeconds);
                }
                return Unit.INSTANCE;
            }
            default: {
                TimerView timerView = this.holder.timerView;
                if (timerView != null) {
                    ChoiceTemplate choiceTemplate = this.template;
                    // Same arithmetic as variant 0 but read from the audio player, e.g. 30000 with
                    // extraSeconds 2 starts the timer at 32.
                    timerView.start((((LayoutXztBinding) choiceTemplate.getBinding()).play.getDuration() / 1000) + this.extraSeconds);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
