/*
 * Binds the activity_video layout: a RelativeLayout root containing a top bar view and a
 * VideoView. Unlike the other children, the top bar is first found as a plain View and then
 * wrapped in its own TopbarClearBinding, which becomes the topBarLayout field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.im.view.VideoView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class VideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as the root, because bind sets it from rootView itself. getRoot()
     * and mainContent therefore refer to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout mainContent;

    /**
     * Nested binding for the top bar. Its own child views are resolved inside
     * TopbarClearBinding.bind, not by this class.
     */
    @NonNull
    public final TopbarClearBinding topBarLayout;

    @NonNull
    public final VideoView videoView;

    private VideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainContent,
            @NonNull TopbarClearBinding topBarLayout, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.topBarLayout = topBarLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, for the error below.
        int id;
        missingId: {
            // This step has no lookup or null check, because the root doubles as mainContent. It
            // can fail only with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout mainContent = (RelativeLayout) rootView;

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // This runs only after the null check, so TopbarClearBinding.bind always receives a
            // non-null view. Any exception it raises propagates out of this bind before videoView
            // is looked up.
            TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

            id = R.id.videoView;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(id, rootView);
            if (videoView == null) {
                break missingId;
            }

            return new VideoBinding((RelativeLayout) rootView, mainContent,
                    binding_topBarLayout, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
