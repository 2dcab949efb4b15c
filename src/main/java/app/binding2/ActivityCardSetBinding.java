/*
 * Inflates or wraps the card-set layout and exposes its button image, button text, button
 * container, list and nested top bar as final fields. Both inflate overloads end in bind, which
 * looks up each required child, casts it to its field type and throws a NullPointerException
 * naming the first id it cannot find. The private constructor runs only after every lookup has
 * passed its null check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

// Activity 布局绑定：统一管理公开视图引用。
public final class ActivityCardSetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView btnBgView;

    @NonNull
    public final TextView btnTextView;

    @NonNull
    public final FrameLayout btnView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed binding for the included top bar, built from the include root that bind found.
     */
    @NonNull
    public final TopbarClearBinding topBarLayout;

    private ActivityCardSetBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView btnBgView, @NonNull TextView btnTextView,
            @NonNull FrameLayout btnView, @NonNull RecyclerView recyclerView,
            @NonNull TopbarClearBinding topBarLayout) {
        this.rootView = rootView;
        this.btnBgView = btnBgView;
        this.btnTextView = btnTextView;
        this.btnView = btnView;
        this.recyclerView = recyclerView;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the view comes back detached and the caller adds
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root that bind needs
        // rather than the parent, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_card_set, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, and the view is added
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardSetBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id that
        // failed.
        missingId: {
            id = R.id.btnBgView;
            RoundedImageView btnBgView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (btnBgView == null) {
                break missingId;
            }

            id = R.id.btnTextView;
            TextView btnTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (btnTextView == null) {
                break missingId;
            }

            id = R.id.btnView;
            FrameLayout btnView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

            return new ActivityCardSetBinding((FrameLayout) rootView, btnBgView, btnTextView,
                    btnView, recyclerView, binding_topBarLayout);
        }
        // Reached only through a break. For example, if btnBgView and btnTextView are found but
        // btnView is not, id equals R.id.btnView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
