/*
 * Click listener shared by controls of a CharacterHanZiWriteView, where the $r8$classId given at
 * construction picks what onClick does. Ids 0 and 1 both put the view back into writing mode with
 * hintShown cleared. Each then signals the Compose grid by adding one to a counter in
 * HanziGridState: id 0 bumps skipTrigger, and id 1 resets the compose view and may bump
 * restartTrigger. Any other id toggles outlineVisible and swaps the hint icon. All state is read
 * from and written to the write view and its binding.
 */
package com.cylazo.character.template;

import android.view.View;

import app.binding2.WriteViewBinding;

import com.cylazo.R;
import com.cylazo.learning.hanzi.ui.HanziGridState;

public final /* synthetic */ class CharacterWriteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the outline toggle.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CharacterHanZiWriteView writeView;

    public /* synthetic */ CharacterWriteClickListener(CharacterHanZiWriteView view, int i) {
        this.$r8$classId = i;
        this.writeView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int $r8$classId = this.$r8$classId;
        CharacterHanZiWriteView characterHanZiWriteView = this.writeView;
        switch ($r8$classId) {
            case 0:
                characterHanZiWriteView.writing = true;
                characterHanZiWriteView.hintShown = false;
                HanziGridState hanziGridState = characterHanZiWriteView.binding.writeComposeView.gridState;
                if (hanziGridState != null) {
                    // The skip trigger is Compose state, so adding one to it is what makes
                    // observers see a change; with no grid state attached the click only updates
                    // the flags.
                    hanziGridState.skipTrigger.setIntValue(hanziGridState.skipTrigger.getIntValue() + 1);
                    return;
                }
                return;
            case 1:
                characterHanZiWriteView.writing = true;
                characterHanZiWriteView.hintShown = false;
                WriteViewBinding writeViewBinding = characterHanZiWriteView.binding;
                writeViewBinding.writeComposeView.reset();
                // The restart path runs only when pendingReset is already true; with it false, the
                // click ends after reset() with hintShown still false.
                if (characterHanZiWriteView.pendingReset) {
                    characterHanZiWriteView.hintShown = true;
                    // Both branches bump restartTrigger. The else branch first sets hintShown,
                    // pendingReset and resetDone to true, so the next click with pendingReset set
                    // takes the first branch.
                    if (characterHanZiWriteView.resetDone) {
                        HanziGridState hanziGridState2 = writeViewBinding.writeComposeView.gridState;
                        if (hanziGridState2 != null) {
                            hanziGridState2.restartTrigger.setIntValue(hanziGridState2.restartTrigger.getIntValue() + 1);
                        }
                        return;
                    } else {
                        characterHanZiWriteView.hintShown = true;
                        characterHanZiWriteView.pendingReset = true;
                        characterHanZiWriteView.resetDone = true;
                        HanziGridState hanziGridState3 = writeViewBinding.writeComposeView.gridState;
                        if (hanziGridState3 != null) {
                            hanziGridState3.restartTrigger.setIntValue(hanziGridState3.restartTrigger.getIntValue() + 1);
                        }
                        return;
                    }
                }
                return;
            default:
                // setOutlineVisible receives the old value z, not the flipped one. For example,
                // with outlineVisible false the compose view gets false, the flag becomes true,
                // and the write_hint icon is chosen.
                boolean z = characterHanZiWriteView.outlineVisible;
                characterHanZiWriteView.outlineVisible = !z;
                WriteViewBinding writeViewBinding2 = characterHanZiWriteView.binding;
                writeViewBinding2.writeComposeView.setOutlineVisible(z);
                if (characterHanZiWriteView.outlineVisible) {
                    writeViewBinding2.writeHintView.setImageResource(R.mipmap.write_hint);
                    return;
                } else {
                    writeViewBinding2.writeHintView.setImageResource(R.mipmap.write_show);
                    return;
                }
        }
    }
}
