/*
 * Click listener for a CharacterView bound to one CharacterModel, with $r8$classId choosing the
 * action. Id 1 toggles the model's collected state through toggleCollect. Id 0 and every other id
 * play the model's audio through the hosting activity, which requires the view's Context to be a
 * BaseAudioActivity.
 */
package com.cylazo.character.view;

import android.content.Context;
import android.view.View;

import com.cylazo.base.BaseAudioActivity;
import com.cylazo.model.CharacterModel;

public final /* synthetic */ class CharacterViewClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CharacterView characterView;
    public final /* synthetic */ CharacterModel model;

    public /* synthetic */ CharacterViewClickListener(CharacterView characterView, CharacterModel characterModel, int i) {
        this.$r8$classId = i;
        this.characterView = characterView;
        this.model = characterModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the context is a BaseAudioActivity, so both audio branches do nothing
        // under any other Context.
        BaseAudioActivity baseAudioActivity = null;
        int $r8$classId = this.$r8$classId;
        CharacterModel characterModel = this.model;
        CharacterView characterView = this.characterView;
        switch ($r8$classId) {
            case 0:
                int i = CharacterView.$r8$clinit;
                Context context = characterView.getContext();
                if (context instanceof BaseAudioActivity) {
                    baseAudioActivity = (BaseAudioActivity) context;
                }
                if (baseAudioActivity != null) {
                    int i4 = BaseAudioActivity.NO_LEVEL;
                    baseAudioActivity.playFile(characterModel.getAudio(), false);
                }
                return;
            case 1:
                int i2 = CharacterView.$r8$clinit;
                characterView.toggleCollect(characterModel);
                return;
            // Repeats case 0's playback, so for example ids 0 and 2 behave the same.
            default:
                int i3 = CharacterView.$r8$clinit;
                Context context2 = characterView.getContext();
                if (context2 instanceof BaseAudioActivity) {
                    baseAudioActivity = (BaseAudioActivity) context2;
                }
                if (baseAudioActivity != null) {
                    int i5 = BaseAudioActivity.NO_LEVEL;
                    baseAudioActivity.playFile(characterModel.getAudio(), false);
                    return;
                }
                return;
        }
    }
}
