/*
 * Binds the activity_qa_chat_list screen: a FrameLayout root with ImageViews named back, iconRight
 * and qaChatListBgView, a RecyclerView and a SwipeRefreshLayout. bind locates the five children in
 * that order and throws naming the first absent one. Otherwise it constructs the binding, so all
 * fields are non-null in any instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class QaChatListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView qaChatListBgView;

    /**
     * bind finds this RecyclerView by id only. Its adapter and layout manager are not set here, so
     * the holder of the binding must supply them.
     */
    @NonNull
    public final RecyclerView qaChatListRecyclerView;

    /**
     * bind only checks that this view is present. It does not check whether the RecyclerView sits
     * inside it.
     */
    @NonNull
    public final SwipeRefreshLayout qaChatListRefreshLayout;

    private QaChatListBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull ImageView iconRight, @NonNull ImageView qaChatListBgView,
            @NonNull RecyclerView qaChatListRecyclerView,
            @NonNull SwipeRefreshLayout qaChatListRefreshLayout) {
        this.rootView = rootView;
        this.back = back;
        this.iconRight = iconRight;
        this.qaChatListBgView = qaChatListBgView;
        this.qaChatListRecyclerView = qaChatListRecyclerView;
        this.qaChatListRefreshLayout = qaChatListRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QaChatListBinding inflate(@NonNull LayoutInflater inflater) {
        // This is detached inflation with no parent, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the FrameLayout root itself. The optional
        // addView below then attaches it, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_qa_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaChatListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, for the error below.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.iconRight;
            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.qaChatListBgView;
            ImageView qaChatListBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (qaChatListBgView == null) {
                break missingId;
            }

            id = R.id.qaChatListRecyclerView;
            RecyclerView qaChatListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (qaChatListRecyclerView == null) {
                break missingId;
            }

            id = R.id.qaChatListRefreshLayout;
            SwipeRefreshLayout qaChatListRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
            if (qaChatListRefreshLayout == null) {
                break missingId;
            }

            return new QaChatListBinding((FrameLayout) rootView, back, iconRight, qaChatListBgView,
                    qaChatListRecyclerView, qaChatListRefreshLayout);
        }
        // Only the id from the failing check is named. A layout missing both
        // qaChatListRecyclerView and qaChatListRefreshLayout reports the RecyclerView, because it
        // is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
