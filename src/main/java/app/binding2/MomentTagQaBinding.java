/*
 * Binds the adapter_moment_tag_qa layout, a LinearLayout root with one required TextView, and is
 * reached through inflate or directly through bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class MomentTagQaBinding implements ViewBinding {

    private final LinearLayout rootView;

    @NonNull
    public final TextView momentTagQaView;

    private MomentTagQaBinding(@NonNull LinearLayout rootView, @NonNull TextView momentTagQaView) {
        this.rootView = rootView;
        this.momentTagQaView = momentTagQaView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentTagQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentTagQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and the addView below does any
        // attaching. A true attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.adapter_moment_tag_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentTagQaBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block. The single lookup is checked once, and a
        // null result throws straight away with that id's resource name.
        int id = R.id.momentTagQaView;
        TextView momentTagQaView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if (momentTagQaView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout only after the child check passes; a root of any other
        // class throws ClassCastException.
        return new MomentTagQaBinding((LinearLayout) rootView, momentTagQaView);
    }
}
