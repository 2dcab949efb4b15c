/*
 * Binds the R.layout.dialog_pay_type layout, a LinearLayout root with one RecyclerView child. bind
 * looks up that child by ID and throws with its resource name if it is absent; inflate creates the
 * layout and delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class PayTypeDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Non-null in every instance, since bind constructs one only after finding this view.
     */
    public final RecyclerView recyclerViewPayType;

    private PayTypeDialogBinding(LinearLayout rootView, RecyclerView recyclerViewPayType) {
        this.rootView = rootView;
        this.recyclerViewPayType = recyclerViewPayType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PayTypeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayTypeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root, not parent, for
        // bind to search.
        View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayTypeDialogBinding bind(View rootView) {
        int id;
        // With a single lookup, a failure here always reports recyclerViewPayType.
        missingId: {
            id = R.id.recyclerViewPayType;
            RecyclerView recyclerViewPayType = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerViewPayType == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the child is found.
            return new PayTypeDialogBinding((LinearLayout) rootView, recyclerViewPayType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
