/*
 * Binds the R.layout.adapter_collect_item tree, whose root is a LinearLayout, to twelve typed
 * child references. inflate creates the tree and passes its root to bind. bind resolves the
 * children one by one and then either builds the binding through the private constructor or
 * throws, naming the first child it could not find. Unlike AiQaBinding, no field here aliases the
 * root: every public field comes from an ID lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CollectItemBinding implements ViewBinding {
    /**
     * Reachable only through getRoot(). bind fills it by casting the view it receives to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView classifyLabelView;

    @NonNull
    public final FrameLayout collectItemLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView grammarView;

    @NonNull
    public final TextView hskView;

    @NonNull
    public final TextView locationView;

    @NonNull
    public final TextView pinyinView;

    @NonNull
    public final PlayViewItem playView;

    @NonNull
    public final LinearLayout removeView;

    @NonNull
    public final ImageView selectView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView timeView;

    /**
     * Private; bind supplies each argument only after that argument's null check has passed.
     */
    private CollectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView classifyLabelView,
            @NonNull FrameLayout collectItemLayout, @NonNull TextView contentView,
            @NonNull TextView grammarView, @NonNull TextView hskView,
            @NonNull TextView locationView, @NonNull TextView pinyinView,
            @NonNull PlayViewItem playView, @NonNull LinearLayout removeView,
            @NonNull ImageView selectView, @NonNull TextView textView,
            @NonNull TextView timeView) {
        this.rootView = rootView;
        this.classifyLabelView = classifyLabelView;
        this.collectItemLayout = collectItemLayout;
        this.contentView = contentView;
        this.grammarView = grammarView;
        this.hskView = hskView;
        this.locationView = locationView;
        this.pinyinView = pinyinView;
        this.playView = playView;
        this.removeView = removeView;
        this.selectView = selectView;
        this.textView = textView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. A null
     * parent is allowed only when attachToParent is false, as in the one-argument overload.
     */
    @NonNull
    public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while still returning the root itself. Attaching happens below, so bind always receives
        // the item root, not the container.
        View root = inflater.inflate(R.layout.adapter_collect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root that addView already added stays inside parent.
        return bind(root);
    }

    @NonNull
    public static CollectItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The break leaves id at the ID of the failed lookup. For example, if hskView is absent,
        // the four earlier lookups succeed, id is R.id.hskView, and the seven later ones are never
        // tried.
        missingId: {
            id = R.id.classifyLabelView;
            TextView classifyLabelView = ViewBindings.findChildViewById(id, rootView);
            if (classifyLabelView == null) {
                break missingId;
            }

            id = R.id.collectItemLayout;
            FrameLayout collectItemLayout = ViewBindings.findChildViewById(id, rootView);
            if (collectItemLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            TextView contentView = ViewBindings.findChildViewById(id, rootView);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.grammarView;
            TextView grammarView = ViewBindings.findChildViewById(id, rootView);
            if (grammarView == null) {
                break missingId;
            }

            id = R.id.hskView;
            TextView hskView = ViewBindings.findChildViewById(id, rootView);
            if (hskView == null) {
                break missingId;
            }

            id = R.id.locationView;
            TextView locationView = ViewBindings.findChildViewById(id, rootView);
            if (locationView == null) {
                break missingId;
            }

            id = R.id.pinyinView;
            TextView pinyinView = ViewBindings.findChildViewById(id, rootView);
            if (pinyinView == null) {
                break missingId;
            }

            id = R.id.playView;
            PlayViewItem playView = ViewBindings.findChildViewById(id, rootView);
            if (playView == null) {
                break missingId;
            }

            id = R.id.removeView;
            LinearLayout removeView = ViewBindings.findChildViewById(id, rootView);
            if (removeView == null) {
                break missingId;
            }

            id = R.id.selectView;
            ImageView selectView = ViewBindings.findChildViewById(id, rootView);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.timeView;
            TextView timeView = ViewBindings.findChildViewById(id, rootView);
            if (timeView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all twelve lookups succeed, so a root of
            // another type gives a ClassCastException rather than the missing-view message.
            return new CollectItemBinding((LinearLayout) rootView, classifyLabelView,
                    collectItemLayout, contentView, grammarView, hskView, locationView, pinyinView,
                    playView, removeView, selectView, textView, timeView);
        }
        // Reached only through a break. getResourceName maps the numeric ID back to its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
