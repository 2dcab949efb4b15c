/*
 * Click handling for a WriteBoardDialog's buttons, with one listener instance per button chosen by
 * the action code. Code 0 closes the dialog. Codes 1 and 2 arm startWritePending, refresh the
 * owner and swap the play and update icons; code 1 then replays the stroke animation and code 2
 * starts writing. Any other code toggles the outline hint. Each branch that logs an analytics
 * event does so only while a Context is attached, and every binding lookup tolerates a destroyed
 * view.
 */
package com.cylazo.course.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.v2_2;

import app.binding2.WriteDialogBinding;

import com.cylazo.R;
import com.cylazo.course.hanzi.HanziWritingBridgeView;
import com.cylazo.learning.hanzi.ui.HanziGridState;

public final class WriteBoardClickListener implements View.OnClickListener {
    private final WriteBoardDialog owner;
    private final int action;

    public WriteBoardClickListener(WriteBoardDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // dismissAllowingStateLoss lets the close go through even after the host's state
                // has been saved, where a plain dismiss would throw.
                owner.dismissAllowingStateLoss();
                return;

            case 1: {
                // Arming the flag lets WriteBoardAction code 0 log writingBoard_startWrite once
                // later; updateState runs right away so the owner sees the new flag before the
                // icons change.
                owner.startWritePending = true;
                owner.updateState();
                WriteDialogBinding binding = owner.binding;
                if (binding != null) {
                    ImageView play = binding.play;
                    if (play != null) {
                        // Icon pairs differ per branch: code 1 sets write_play_1 and write_2, code
                        // 2 sets write_play_2 and write_1, and the outline toggle sets
                        // write_play_2 and write_2.
                        play.setImageResource(R.mipmap.write_play_1);
                    }
                }
                WriteDialogBinding binding1 = owner.binding;
                if (binding1 != null) {
                    ImageView update = binding1.update;
                    if (update != null) {
                        update.setImageResource(R.mipmap.write_2);
                    }
                }
                WriteDialogBinding binding2 = owner.binding;
                if (binding2 != null) {
                    HanziWritingBridgeView writeComposeView = binding2.writeComposeView;
                    if (writeComposeView != null) {
                        // Any link from binding to gridState may be null; if one is, the replay is
                        // skipped but the event below is still logged.
                        HanziGridState gridState = writeComposeView.gridState;
                        if (gridState != null) {
                            // bumping the counter replays the stroke animation
                            v2_2 strokePlayCount = (v2_2) gridState.strokePlayCount;
                            strokePlayCount.l(strokePlayCount.k() + 1);
                        }
                    }
                }
                Context context = owner.getContext();
                if (context != null) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "writingBoard_playStroke");
                }
                return;
            }

            case 2: {
                // This is the same arming as code 1, so whichever of play or write is tapped
                // first, the next code-0 action logs the start event.
                owner.startWritePending = true;
                owner.updateState();
                WriteDialogBinding binding = owner.binding;
                if (binding != null) {
                    ImageView play = binding.play;
                    if (play != null) {
                        play.setImageResource(R.mipmap.write_play_2);
                    }
                }
                WriteDialogBinding binding1 = owner.binding;
                if (binding1 != null) {
                    ImageView update = binding1.update;
                    if (update != null) {
                        update.setImageResource(R.mipmap.write_1);
                    }
                }
                WriteDialogBinding binding2 = owner.binding;
                if (binding2 != null) {
                    HanziWritingBridgeView writeComposeView = binding2.writeComposeView;
                    if (writeComposeView != null) {
                        // Writing starts only when the compose view exists; the flag and icons
                        // above have changed either way.
                        writeComposeView.startWriting();
                    }
                }
                Context context = owner.getContext();
                if (context != null) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "writingBoard_click_writing");
                }
                return;
            }

            default: {
                // The flag flips first so the icons, setOutlineVisible and the event choice below
                // all read the new value. For example, false becomes true, the outline is hidden
                // and writingBoard_closeWriteTips is logged.
                owner.outlineHidden = !owner.outlineHidden;
                WriteDialogBinding binding = owner.binding;
                if (binding != null) {
                    ImageView play = binding.play;
                    if (play != null) {
                        play.setImageResource(R.mipmap.write_play_2);
                    }
                }
                WriteDialogBinding binding1 = owner.binding;
                if (binding1 != null) {
                    ImageView update = binding1.update;
                    if (update != null) {
                        update.setImageResource(R.mipmap.write_2);
                    }
                }
                WriteDialogBinding binding2 = owner.binding;
                if (binding2 != null) {
                    HanziWritingBridgeView writeComposeView = binding2.writeComposeView;
                    if (writeComposeView != null) {
                        writeComposeView.setOutlineVisible(!owner.outlineHidden);
                    }
                }
                // Here updateState follows the outline change, whereas codes 1 and 2 call it
                // before touching the icons.
                owner.updateState();
                if (owner.outlineHidden) {
                    Context context = owner.getContext();
                    if (context != null) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "writingBoard_closeWriteTips");
                    }
                } else {
                    Context context = owner.getContext();
                    if (context != null) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "writingBoard_openWriteTips");
                    }
                }
                return;
            }
        }
    }
}
