/*
 * Wraps the activity_talk_chat layout. inflate builds the tree and hands its root to bind, which
 * looks up ten children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Nine children are stored as views. The tenth, topBarLayout, is
 * found as a plain View and passed to TopBarDarkBinding.bind, so its field holds that nested
 * binding rather than the view. The root is cast to LinearLayout, so the layout's root must be
 * one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances are built only by bind, through the private constructor, after every lookup has
 * succeeded.
 */
public final class ActivityTalkChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout talkChatAddContentView;

    @NonNull
    public final ImageView talkChatAddView;

    @NonNull
    public final EditText talkChatEditView;

    @NonNull
    public final LinearLayout talkChatGiftView;

    @NonNull
    public final LinearLayout talkChatPhotoCameraView;

    @NonNull
    public final LinearLayout talkChatPhotoImageView;

    @NonNull
    public final RecyclerView talkChatRecyclerView;

    @NonNull
    public final SwipeRefreshLayout talkChatRefreshLayout;

    @NonNull
    public final ImageView talkChatSendView;

    /**
     * Holds a second binding object for the top bar's own view tree; the views of that tree are
     * reached through it, not through fields here.
     */
    @NonNull
    public final TopBarDarkBinding topBarLayout;

    private ActivityTalkChatBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout talkChatAddContentView, @NonNull ImageView talkChatAddView,
        @NonNull EditText talkChatEditView, @NonNull LinearLayout talkChatGiftView,
        @NonNull LinearLayout talkChatPhotoCameraView,
        @NonNull LinearLayout talkChatPhotoImageView, @NonNull RecyclerView talkChatRecyclerView,
        @NonNull SwipeRefreshLayout talkChatRefreshLayout, @NonNull ImageView talkChatSendView,
        @NonNull TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.talkChatAddContentView = talkChatAddContentView;
        this.talkChatAddView = talkChatAddView;
        this.talkChatEditView = talkChatEditView;
        this.talkChatGiftView = talkChatGiftView;
        this.talkChatPhotoCameraView = talkChatPhotoCameraView;
        this.talkChatPhotoImageView = talkChatPhotoImageView;
        this.talkChatRecyclerView = talkChatRecyclerView;
        this.talkChatRefreshLayout = talkChatRefreshLayout;
        this.talkChatSendView = talkChatSendView;
        this.topBarLayout = topBarLayout;
    }

    /**
     * Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTalkChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater gets parent only with attachToRoot
     * false, so it returns the layout's root, which is then added by hand and bound.
     */
    @NonNull
    public static ActivityTalkChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_talk_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view or a view of an unexpected class ends binding: the first through the throw
     * below, the second through a ClassCastException from the casts.
     */
    @NonNull
    public static ActivityTalkChatBinding bind(@NonNull View rootView) {
        // The first child that cannot be found ends binding with its resource name.
        int id;
        // Each break jumps past the return to the throw, with id still set to the lookup that just
        // failed.
        missingId: {
            id = R.id.talkChatAddContentView;
            LinearLayout talkChatAddContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkChatAddContentView == null) {
                break missingId;
            }

            id = R.id.talkChatAddView;
            ImageView talkChatAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkChatAddView == null) {
                break missingId;
            }

            id = R.id.talkChatEditView;
            EditText talkChatEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
            if (talkChatEditView == null) {
                break missingId;
            }

            id = R.id.talkChatGiftView;
            LinearLayout talkChatGiftView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkChatGiftView == null) {
                break missingId;
            }

            id = R.id.talkChatPhotoCameraView;
            LinearLayout talkChatPhotoCameraView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkChatPhotoCameraView == null) {
                break missingId;
            }

            id = R.id.talkChatPhotoImageView;
            LinearLayout talkChatPhotoImageView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkChatPhotoImageView == null) {
                break missingId;
            }

            // If this lookup fails, the six before it have passed and the three after it
            // (talkChatRefreshLayout, talkChatSendView and topBarLayout) are never tried.
            id = R.id.talkChatRecyclerView;
            RecyclerView talkChatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (talkChatRecyclerView == null) {
                break missingId;
            }

            id = R.id.talkChatRefreshLayout;
            SwipeRefreshLayout talkChatRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkChatRefreshLayout == null) {
                break missingId;
            }

            id = R.id.talkChatSendView;
            ImageView talkChatSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkChatSendView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            // Found as a plain View because it is passed on to TopBarDarkBinding.bind rather than
            // cast.
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null; anything
            // that bind throws passes straight out of this method.
            TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

            return new ActivityTalkChatBinding((LinearLayout) rootView, talkChatAddContentView,
                talkChatAddView, talkChatEditView, talkChatGiftView, talkChatPhotoCameraView,
                talkChatPhotoImageView, talkChatRecyclerView, talkChatRefreshLayout,
                talkChatSendView, binding_topBarLayout);
        }
        // The message ends with the entry name, for example id/topBarLayout when the top bar's
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
