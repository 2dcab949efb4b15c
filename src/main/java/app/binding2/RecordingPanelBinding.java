/*
 * Inflates or wraps the recording panel layout and exposes its bottom bar, button containers,
 * message text, next and recording icons, score display, split evaluation area, user audio
 * playback item and recording animation as final fields. inflate hands off to bind, which looks up
 * each id in alphabetical field order and casts it to the declared class. It leaves the labeled
 * block on the first null result, and that exit path turns the id's resource name into a
 * NullPointerException. The root is cast to FrameLayout only at the constructor call, after every
 * lookup has passed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.ScoreLayout;
import com.cylazo.view.RecordAnimationView;
import app.util2.ViewBindings;

// 录音面板视图绑定：统一管理公开视图引用。
public final class RecordingPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final FrameLayout btnLayout;

    @NonNull
    public final ExerciseBtnLayout exerciseBtnLayout;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ImageView nextView;

    /**
     * Declared as a plain View, so any view class carrying this id is accepted without a cast.
     */
    @NonNull
    public final View panelClickView;

    @NonNull
    public final ImageView recordingTipsView;

    @NonNull
    public final ImageView recordingView;

    @NonNull
    public final ScoreLayout scoreView;

    @NonNull
    public final FrameLayout splitEvaluationView;

    @NonNull
    public final FrameLayout userAudioLayout;

    /**
     * PlayViewItem is a custom class; the userAudioView element must be that class or a subclass
     * for the cast in bind to pass.
     */
    @NonNull
    public final PlayViewItem userAudioView;

    /**
     * RecordAnimationView is cast from the view with id waveLayoutSVGA, which is the last id bind
     * checks.
     */
    @NonNull
    public final RecordAnimationView waveLayoutSVGA;

    /**
     * Private, so instances come only from bind and only once every child was found.
     */
    private RecordingPanelBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout bottomView, @NonNull FrameLayout btnLayout,
            @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull TextView messageView,
            @NonNull ImageView nextView, @NonNull View panelClickView,
            @NonNull ImageView recordingTipsView, @NonNull ImageView recordingView,
            @NonNull ScoreLayout scoreView, @NonNull FrameLayout splitEvaluationView,
            @NonNull FrameLayout userAudioLayout, @NonNull PlayViewItem userAudioView,
            @NonNull RecordAnimationView waveLayoutSVGA) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.btnLayout = btnLayout;
        this.exerciseBtnLayout = exerciseBtnLayout;
        this.messageView = messageView;
        this.nextView = nextView;
        this.panelClickView = panelClickView;
        this.recordingTipsView = recordingTipsView;
        this.recordingView = recordingView;
        this.scoreView = scoreView;
        this.splitEvaluationView = splitEvaluationView;
        this.userAudioLayout = userAudioLayout;
        this.userAudioView = userAudioView;
        this.waveLayoutSVGA = waveLayoutSVGA;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordingPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the panel's root, not the parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.recording_panel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, and the panel is added
            // before bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordingPanelBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup and still holds the failing id after a break. For
        // example, a layout lacking both scoreView and waveLayoutSVGA fails at scoreView, because
        // scoreView is looked up first.
        missingId: {
            id = R.id.bottomView;
            RelativeLayout bottomView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            FrameLayout btnLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.exerciseBtnLayout;
            ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
            if (exerciseBtnLayout == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.nextView;
            ImageView nextView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (nextView == null) {
                break missingId;
            }

            id = R.id.panelClickView;
            // No cast here: passing the null check is the only requirement on this view.
            View panelClickView = ViewBindings.findChildViewById(id, rootView);
            if (panelClickView == null) {
                break missingId;
            }

            id = R.id.recordingTipsView;
            ImageView recordingTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (recordingTipsView == null) {
                break missingId;
            }

            id = R.id.recordingView;
            // recordingTipsView and recordingView are separate ImageView ids, checked in that
            // order.
            ImageView recordingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (recordingView == null) {
                break missingId;
            }

            id = R.id.scoreView;
            ScoreLayout scoreView = (ScoreLayout) ViewBindings.findChildViewById(id, rootView);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.splitEvaluationView;
            FrameLayout splitEvaluationView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (splitEvaluationView == null) {
                break missingId;
            }

            id = R.id.userAudioLayout;
            // userAudioLayout as a FrameLayout and userAudioView as a PlayViewItem are looked up
            // separately, and both are required.
            FrameLayout userAudioLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (userAudioLayout == null) {
                break missingId;
            }

            id = R.id.userAudioView;
            PlayViewItem userAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (userAudioView == null) {
                break missingId;
            }

            id = R.id.waveLayoutSVGA;
            RecordAnimationView waveLayoutSVGA = (RecordAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (waveLayoutSVGA == null) {
                break missingId;
            }

            // Reaching this call means every required id resolved. The root's FrameLayout cast
            // happens only here, so a root of another type throws ClassCastException after all
            // children were found.
            return new RecordingPanelBinding((FrameLayout) rootView, bottomView, btnLayout,
                    exerciseBtnLayout, messageView, nextView, panelClickView, recordingTipsView,
                    recordingView, scoreView, splitEvaluationView, userAudioLayout, userAudioView,
                    waveLayoutSVGA);
        }
        // Only reachable through a break; getResourceName turns the numeric id back into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
