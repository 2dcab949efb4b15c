/*
 * Binds the adapter_discover_lesson layout, whose LinearLayout root carries twelve required
 * children: seven TextViews, three ImageViews, a RoundedImageView and one untyped View. Callers
 * get the tree either through the two inflate overloads or by passing an existing root to bind.
 * bind checks ids in the same order as the fields are declared and stops at the first null lookup.
 * It then throws with that id's resource name, so an instance exists only when all twelve views
 * were found and cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DiscoverLessonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView beginAtView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView finishedView;

    /**
     * bind casts this view to RoundedImageView, so the layout must declare that class or a
     * subclass at this id. A plain ImageView there raises ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final TextView levelView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView unitCollectView;

    @NonNull
    public final ImageView unitFreeIcon;

    @NonNull
    public final TextView unitFreeView;

    /**
     * This field is typed only as View, and bind does no cast for it. Any view class at this id
     * satisfies the binding, so callers that need a specific type must cast it themselves.
     */
    @NonNull
    public final View unitListView;

    @NonNull
    public final ImageView userCountIconView;

    @NonNull
    public final TextView userCountView;

    /**
     * Receives views already checked non-null by bind. The argument order must match the call at
     * the end of bind: neighbours such as beginAtView and contentView share a type, so a swap
     * would still compile.
     */
    private DiscoverLessonBinding(@NonNull LinearLayout rootView, @NonNull TextView beginAtView,
            @NonNull TextView contentView, @NonNull ImageView finishedView,
            @NonNull RoundedImageView imageView, @NonNull TextView levelView,
            @NonNull TextView titleView, @NonNull TextView unitCollectView,
            @NonNull ImageView unitFreeIcon, @NonNull TextView unitFreeView,
            @NonNull View unitListView, @NonNull ImageView userCountIconView,
            @NonNull TextView userCountView) {
        this.rootView = rootView;
        this.beginAtView = beginAtView;
        this.contentView = contentView;
        this.finishedView = finishedView;
        this.imageView = imageView;
        this.levelView = levelView;
        this.titleView = titleView;
        this.unitCollectView = unitCollectView;
        this.unitFreeIcon = unitFreeIcon;
        this.unitFreeView = unitFreeView;
        this.unitListView = unitListView;
        this.userCountIconView = userCountIconView;
        this.userCountView = userCountView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverLessonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone row: no parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned View the layout's own root, which bind
        // casts to LinearLayout. The parent is used only for layout params. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.adapter_discover_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverLessonBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, for the error below.
        int id;
        missingId: {
            id = R.id.beginAtView;
            TextView beginAtView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (beginAtView == null) {
                break missingId;
            }

            id = R.id.contentView;
            TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.finishedView;
            ImageView finishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (finishedView == null) {
                break missingId;
            }

            id = R.id.imageView;
            RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.levelView;
            TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (levelView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.unitCollectView;
            TextView unitCollectView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (unitCollectView == null) {
                break missingId;
            }

            id = R.id.unitFreeIcon;
            ImageView unitFreeIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (unitFreeIcon == null) {
                break missingId;
            }

            id = R.id.unitFreeView;
            TextView unitFreeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (unitFreeView == null) {
                break missingId;
            }

            id = R.id.unitListView;
            // Only a null check applies here. Unlike the other lookups, no ClassCastException can
            // arise at this step.
            View unitListView = ViewBindings.findChildViewById(id, rootView);
            if (unitListView == null) {
                break missingId;
            }

            id = R.id.userCountIconView;
            ImageView userCountIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (userCountIconView == null) {
                break missingId;
            }

            id = R.id.userCountView;
            TextView userCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (userCountView == null) {
                break missingId;
            }

            return new DiscoverLessonBinding((LinearLayout) rootView, beginAtView, contentView,
                    finishedView, imageView, levelView, titleView, unitCollectView, unitFreeIcon,
                    unitFreeView, unitListView, userCountIconView, userCountView);
        }
        // The id left by the break names the missing view. For example, if titleView is absent,
        // the five views before it were found and the message ends in "id/titleView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
