/*
 * Wraps the activity_vip_skip layout, whose LinearLayout root must contain a RecyclerView with id
 * recyclerView and a LottieAnimationView with id svgaImageView. inflate creates the tree, and bind
 * looks up both views, throwing a NullPointerException that names whichever is found missing
 * first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityVipSkipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Cast to LottieAnimationView in bind, so the layout must hold that class, or a subclass,
     * under this id.
     */
    @NonNull
    public final LottieAnimationView svgaImageView;

    private ActivityVipSkipBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView svgaImageView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.svgaImageView = svgaImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipSkipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which receives the inflated root through
     * addView after inflation.
     */
    @NonNull
    public static ActivityVipSkipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_skip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipSkipBinding bind(@NonNull View rootView) {
        // The first child that cannot be found ends binding with its resource name.
        int id;
        missingId: {
            // Checked first, so when both views are absent the message names recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.svgaImageView;
            LottieAnimationView svgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (svgaImageView == null) {
                break missingId;
            }

            // Reached only with both views non-null; the root cast fails if the layout root is not
            // a LinearLayout.
            return new ActivityVipSkipBinding((LinearLayout) rootView, recyclerView, svgaImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
