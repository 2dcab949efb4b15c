/*
 * Gives typed access to the views of the activity_about layout. Both inflate overloads inflate
 * R.layout.activity_about and hand the tree to bind, and callers with an already inflated tree can
 * call bind directly. bind looks up six children by id in field order and stops at the first one
 * it cannot find, throwing an exception that names it. On success the private constructor stores
 * the root and those views in final fields, so a binding never holds a null view and never changes
 * after it is built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * View binding for layout 'activity_about'.
 */
@SuppressWarnings("all")
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the view it is given to LinearLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout agreement;

    @NonNull
    public final RelativeLayout followUsLayout;

    @NonNull
    public final RelativeLayout privacy;

    /**
     * Nested binding built from the view with id topBarLayout, so the top bar's own children are
     * reached through this object, not through fields here.
     */
    @NonNull
    public final TopBarDarkBinding topBarLayout;

    @NonNull
    public final TextView version;

    @NonNull
    public final RelativeLayout versionUpdate;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout agreement,
            @NonNull RelativeLayout followUsLayout, @NonNull RelativeLayout privacy,
            @NonNull TopBarDarkBinding topBarLayout, @NonNull TextView version,
            @NonNull RelativeLayout versionUpdate) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.followUsLayout = followUsLayout;
        this.privacy = privacy;
        this.topBarLayout = topBarLayout;
        this.version = version;
        this.versionUpdate = versionUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets a non-null parent supply layout params without adding
     * the view; the addView below runs only when attachToParent is true, and then parent must not
     * be null.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a null result that breaks out of this labelled
        // block leaves id holding the first missing view; with agreement present and
        // followUsLayout absent, id is R.id.followUsLayout and the later four lookups never run.
        missingId: {
        id = R.id.agreement;
        final RelativeLayout agreement = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
        if ((agreement == null)) {
            break missingId;
        }
        id = R.id.followUsLayout;
        final RelativeLayout followUsLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
        if ((followUsLayout == null)) {
            break missingId;
        }
        id = R.id.privacy;
        final RelativeLayout privacy = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
        if ((privacy == null)) {
            break missingId;
        }
        id = R.id.topBarLayout;
        View vtopBarLayout = ViewBindings.findChildViewById(id, rootView);
        if ((vtopBarLayout == null)) {
            break missingId;
        }
        final TopBarDarkBinding topBarLayout = TopBarDarkBinding.bind(vtopBarLayout);

        id = R.id.version;
        final TextView version = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((version == null)) {
            break missingId;
        }
        id = R.id.versionUpdate;
        final RelativeLayout versionUpdate = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
        if ((versionUpdate == null)) {
            break missingId;
        }
        return new ActivityAboutBinding((LinearLayout) rootView, agreement, followUsLayout, privacy, topBarLayout,
                version, versionUpdate);
        }
        // Converts the numeric id into its resource name so the exception text identifies the
        // missing view rather than a bare number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: ".concat(missingId))));
    }
}
