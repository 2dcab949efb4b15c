/*
 * Binds the drag_word_tkt layout: an outer FrameLayout root holding a cardView FrameLayout and a
 * textLayout LinearLayout. Bind requires both children, checked in that order. Inflate creates the
 * layout detached, optionally attaches it to a parent, and then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class DragWordTktBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final FrameLayout cardView;
    public final LinearLayout textLayout;

    private DragWordTktBinding(FrameLayout rootView, FrameLayout cardView, LinearLayout textLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textLayout = textLayout;
    }

    /**
     * cardView is searched first, so when both children are absent the message names cardView. The
     * root is cast to FrameLayout, matching getRoot's return type.
     */
    public static DragWordTktBinding bind(View view) {
        int id = R.id.cardView;
        FrameLayout card = (FrameLayout) ViewBindings.findChildViewById(id, view);
        if (card != null) {
            id = R.id.textLayout;
            LinearLayout text = (LinearLayout) ViewBindings.findChildViewById(id, view);
            if (text != null) {
                return new DragWordTktBinding((FrameLayout) view, card, text);
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static DragWordTktBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DragWordTktBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflating detached keeps the returned view the layout's own root, which bind casts to
        // FrameLayout.
        View view = inflater.inflate(R.layout.drag_word_tkt, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the inflated root itself, not the cardView child, even though both are
        // FrameLayouts.
        return rootView;
    }
}
