/*
 * Binds the dialog_qa_push_list layout, whose root must be a RelativeLayout, to three typed
 * fields: two ImageViews and a RecyclerView. Either inflate method builds the tree from
 * R.layout.dialog_qa_push_list and passes its root to bind. bind finds each id in order and
 * returns an instance only when all three views exist; otherwise it throws with the name of the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogQaPushListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView qaPushListBgView;

    @NonNull
    public final ImageView qaPushListCloseView;

    @NonNull
    public final RecyclerView qaPushListRecyclerView;

    private DialogQaPushListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView qaPushListBgView,
            @NonNull ImageView qaPushListCloseView, @NonNull RecyclerView qaPushListRecyclerView) {
        this.rootView = rootView;
        this.qaPushListBgView = qaPushListBgView;
        this.qaPushListCloseView = qaPushListCloseView;
        this.qaPushListRecyclerView = qaPushListRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQaPushListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQaPushListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here. addView below does the
        // attaching, so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_qa_push_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Suppose qaPushListBgView is missing. id still holds R.id.qaPushListBgView at the first
     * break, so the error names that id even if the other two views are also absent.
     */
    @NonNull
    public static DialogQaPushListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.qaPushListBgView;
            ImageView qaPushListBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushListBgView == null) {
                break missingId;
            }

            id = R.id.qaPushListCloseView;
            ImageView qaPushListCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushListCloseView == null) {
                break missingId;
            }

            id = R.id.qaPushListRecyclerView;
            RecyclerView qaPushListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushListRecyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
            return new DialogQaPushListBinding((RelativeLayout) rootView, qaPushListBgView, qaPushListCloseView,
                    qaPushListRecyclerView);
        }
        // Reached only through a break, so id is the id whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
