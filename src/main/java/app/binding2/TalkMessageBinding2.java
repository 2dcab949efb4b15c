/*
 * Binds the activity_talk_message layout to its RelativeLayout root, a content TextView, a top
 * background ImageView and an included top bar wrapped in a TopBarBinding. bind fetches the three
 * by id in that order and builds the holder, or throws with the name of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_talk_message.xml}.
 */
public final class TalkMessageBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView talkMessageContentView;

    @NonNull
    public final ImageView talkMessageTopBgView;

    /**
     * Nested binding built by passing the included root view to TopBarBinding.bind.
     */
    @NonNull
    public final TopBarBinding topBarLayout;

    private TalkMessageBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull TextView talkMessageContentView,
            @NonNull ImageView talkMessageTopBgView,
            @NonNull TopBarBinding topBarLayout
    ) {
        this.rootView = rootView;
        this.talkMessageContentView = talkMessageContentView;
        this.talkMessageTopBgView = talkMessageTopBgView;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalkMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalkMessageBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only for the root's layout params; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_talk_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalkMessageBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.talkMessageContentView;
            TextView talkMessageContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (talkMessageContentView == null) {
                break missingId;
            }

            id = R.id.talkMessageTopBgView;
            ImageView talkMessageTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkMessageTopBgView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            // Only the included view's presence is checked here; its own children are resolved
            // inside TopBarBinding.bind, whose exceptions propagate from this method.
            View topBarLayoutVw = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayoutVw == null) {
                break missingId;
            }
            TopBarBinding topBarLayout = TopBarBinding.bind(topBarLayoutVw);

            // The root must be a RelativeLayout or this cast throws ClassCastException; it runs
            // after all three children are resolved.
            return new TalkMessageBinding2(
                    (RelativeLayout) rootView,
                    talkMessageContentView,
                    talkMessageTopBgView,
                    topBarLayout
            );
        }
        // Reached only through a break; id here is R.id.topBarLayout if the included view is
        // missing, or else the earlier id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
