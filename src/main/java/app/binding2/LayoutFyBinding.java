/*
 * Binds the layout_fy layout, a FrameLayout root, to four views: a FrameLayout, a FontTextView, a
 * TextView and a LottieAnimationView. inflate creates the tree from R.layout.layout_fy and passes
 * the root to bind. bind resolves each id in field order and returns a binding only when all four
 * views are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class LayoutFyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by R.id.contentLayout in bind. The root, by contrast, is the view passed in; both
     * are typed FrameLayout.
     */
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * bind casts to the app's FontTextView, so a plain TextView under R.id.fyContentView fails
     * with ClassCastException.
     */
    @NonNull
    public final FontTextView fyContentView;

    @NonNull
    public final TextView fyContinueBtn;

    @NonNull
    public final LottieAnimationView fyLottieAnimationView;

    private LayoutFyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
            @NonNull FontTextView fyContentView, @NonNull TextView fyContinueBtn,
            @NonNull LottieAnimationView fyLottieAnimationView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fyContentView = fyContentView;
        this.fyContinueBtn = fyContinueBtn;
        this.fyLottieAnimationView = fyLottieAnimationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching lets the root take layout params from parent
        // while bind still receives the root itself.
        View root = inflater.inflate(R.layout.layout_fy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if only fyContinueBtn is absent, contentLayout and fyContentView are found and
     * id becomes R.id.fyContinueBtn. The break skips the Lottie lookup and the constructor, and
     * the message names the fyContinueBtn resource.
     */
    @NonNull
    public static LayoutFyBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.contentLayout;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fyContentView;
            FontTextView fyContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (fyContentView == null) {
                break missingId;
            }

            id = R.id.fyContinueBtn;
            TextView fyContinueBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (fyContinueBtn == null) {
                break missingId;
            }

            id = R.id.fyLottieAnimationView;
            LottieAnimationView fyLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (fyLottieAnimationView == null) {
                break missingId;
            }

            // The cast requires the top element of the layout to be a FrameLayout.
            return new LayoutFyBinding((FrameLayout) rootView, contentLayout, fyContentView, fyContinueBtn,
                    fyLottieAnimationView);
        }
        // Converts the last assigned id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
