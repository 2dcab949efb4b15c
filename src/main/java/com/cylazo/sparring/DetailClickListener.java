/*
 * Handles clicks on SparringDetailActivity for one TalkSessionScenes value. The order of the
 * constructor's parameters picks the action: (scenes, activity) gives code 1 and (activity,
 * scenes) gives code 0. Code 0 resumes or starts a chat, and code 1 opens SparringSentenceActivity
 * for a result with the scene's sentences.
 */
package com.cylazo.sparring;

import android.os.Bundle;
import android.view.View;

import com.cylazo.model.ContinueSession;
import com.cylazo.model.TalkSessionScenes;

import ui.ViewUtils;

public final class DetailClickListener implements View.OnClickListener {
    // 0 continues the session, anything else opens the sentence list.
    public final int action;
    public final TalkSessionScenes scenes;
    public final SparringDetailActivity activity;

    public DetailClickListener(TalkSessionScenes scenes, SparringDetailActivity activity) {
        this.action = 1;
        this.scenes = scenes;
        this.activity = activity;
    }

    public DetailClickListener(SparringDetailActivity activity, TalkSessionScenes scenes) {
        this.action = 0;
        this.activity = activity;
        this.scenes = scenes;
    }

    @Override
    public final void onClick(View view) {
        SparringDetailActivity activity = this.activity;
        TalkSessionScenes scenes = this.scenes;
        switch (this.action) {
            case 0: {
                // When the scene has no continue_session, startChat receives null, the same as a
                // fresh start in DetailAction.
                ContinueSession continueSession = scenes.getContinue_session();
                activity.startChat(continueSession != null ? continueSession.getSession_id() : null);
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                // The sentences go in under the key list, so the value has to be Serializable.
                bundle.putSerializable("list", scenes.getSentences());
                // Request code 12 identifies this reply when SparringSentenceActivity returns its
                // result to the activity.
                ViewUtils.openForResult(activity, SparringSentenceActivity.class, bundle, 12);
                return;
            }
        }
    }
}
