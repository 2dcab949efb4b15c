/*
 * Click handler for three controls of a LessonWordWriteView's writing area. Variant 0 marks the
 * action as user-triggered and increments the grid's demo counter. Variant 1 marks it and resets
 * the writing view. Any other variant toggles whether the character outline is shown and swaps the
 * hint icon to match.
 */
package com.cylazo.course.template;

import android.view.View;

import com.cylazo.R;
import com.cylazo.learning.hanzi.ui.HanziGridState;

import androidx.compose.runtime.MutableIntState;

import app.binding2.WordEcnuBinding;

public final class WriteViewClickListener implements View.OnClickListener {
    // Selects which button this listener serves.
    public final int variant;
    public final LessonWordWriteView writeView;

    public WriteViewClickListener(LessonWordWriteView lessonWordWriteView, int variant) {
        this.variant = variant;
        this.writeView = lessonWordWriteView;
    }

    @Override
    public final void onClick(View view) {
        LessonWordWriteView lessonWordWriteView = this.writeView;
        switch (this.variant) {
            case 0:
                lessonWordWriteView.userTriggered = true;
                HanziGridState hanziGridState = ((WordEcnuBinding) lessonWordWriteView.getBinding()).writeComposeView.gridState;
                if (hanziGridState != null) {
                    MutableIntState counterState = hanziGridState.demoTrigger;
                    // Incrementing gives each click a new counter value, e.g. 2 becomes 3, so
                    // state observers see a change even on repeated demos. Without a grid state
                    // the click only sets the flag.
                    counterState.setIntValue(counterState.getIntValue() + 1);
                }
                return;
            case 1:
                // The flag is set before reset so the later callback can tell this reset came from
                // the user.
                lessonWordWriteView.userTriggered = true;
                ((WordEcnuBinding) lessonWordWriteView.getBinding()).writeComposeView.reset();
                return;
            default:
                // outlineHidden is flipped first and the outline visibility is its negation. From
                // false, a click hides the outline and shows write_hint, and the next click
                // restores the outline with write_show.
                lessonWordWriteView.outlineHidden = !lessonWordWriteView.outlineHidden;
                ((WordEcnuBinding) lessonWordWriteView.getBinding()).writeComposeView.setOutlineVisible(!lessonWordWriteView.outlineHidden);
                if (lessonWordWriteView.outlineHidden) {
                    ((WordEcnuBinding) lessonWordWriteView.getBinding()).writeHintView.setImageResource(R.mipmap.write_hint);
                    return;
                } else {
                    ((WordEcnuBinding) lessonWordWriteView.getBinding()).writeHintView.setImageResource(R.mipmap.write_show);
                    return;
                }
        }
    }
}
