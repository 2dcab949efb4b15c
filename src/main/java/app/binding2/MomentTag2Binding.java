/*
 * Binds the adapter_moment_tag2 tag item layout. It shows a name, an intro, a comment message and
 * a rounded icon, grouped in a content layout under a LinearLayout root. inflate turns the layout
 * into views and passes the root to bind. bind resolves the five children by id in a fixed order,
 * and the private constructor stores them for callers to read through the public fields. A missing
 * child stops binding with an exception naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * 瞬间 标签
 */
public final class MomentTag2Binding implements ViewBinding {
    /**
     * The item's root. getRoot returns it, and bind casts to LinearLayout when creating the
     * binding.
     */
    private final LinearLayout rootView;

    public final TextView tag2CommentMessageView;

    /**
     * Found by its own id, so it is a child of the root and not the root itself.
     */
    public final LinearLayout tag2ContentLayout;

    /**
     * A RoundedImageView. bind casts the view under this id to that type.
     */
    public final RoundedImageView tag2IconImage;

    public final TextView tag2IntroView;

    public final TextView tag2NameView;

    private MomentTag2Binding(LinearLayout rootView, TextView tag2CommentMessageView,
            LinearLayout tag2ContentLayout, RoundedImageView tag2IconImage, TextView tag2IntroView,
            TextView tag2NameView) {
        this.rootView = rootView;
        this.tag2CommentMessageView = tag2CommentMessageView;
        this.tag2ContentLayout = tag2ContentLayout;
        this.tag2IconImage = tag2IconImage;
        this.tag2IntroView = tag2IntroView;
        this.tag2NameView = tag2NameView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MomentTag2Binding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the item is not attached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static MomentTag2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed to the inflater. When attachToParent is true, the addView below
        // does the attaching and parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_moment_tag2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MomentTag2Binding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // Lookups run from comment message to name. A null result breaks out immediately,
            // leaving later ids unchecked.
            id = R.id.tag2CommentMessageView;
            TextView tag2CommentMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tag2CommentMessageView == null) {
                break missingId;
            }

            id = R.id.tag2ContentLayout;
            LinearLayout tag2ContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (tag2ContentLayout == null) {
                break missingId;
            }

            id = R.id.tag2IconImage;
            // A view of another type under this id throws ClassCastException, not the missing-view
            // error.
            RoundedImageView tag2IconImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (tag2IconImage == null) {
                break missingId;
            }

            id = R.id.tag2IntroView;
            TextView tag2IntroView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tag2IntroView == null) {
                break missingId;
            }

            // Last required lookup. If only this view is missing, the four before it are found and
            // the error names R.id.tag2NameView.
            id = R.id.tag2NameView;
            TextView tag2NameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tag2NameView == null) {
                break missingId;
            }

            return new MomentTag2Binding((LinearLayout) rootView, tag2CommentMessageView,
                    tag2ContentLayout, tag2IconImage, tag2IntroView, tag2NameView);
        }
        // Reached only by a break. The message reports the resource name for the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
