/*
 * Binds the layout_options_item layout: a RelativeLayout root with six required children, namely a
 * RoundedImageView, an answer ImageView, an image container, a RecyclerFlowLayout, a text
 * container and a FontTextView. Bind resolves them in field order, each lookup guarded by the
 * previous one. It constructs the binding only when all six are present and otherwise throws,
 * naming the first absent id. Inflate creates the layout detached, optionally attaches it, and
 * then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

/**
 * The root and two of the children are RelativeLayouts, but only the children come from id
 * lookups. The root is the view passed to bind.
 */
public final class LayoutOptionsItemBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final RoundedImageView imageView;
    public final ImageView imageViewAnswer;
    public final RelativeLayout imageViewLayout;
    public final RecyclerFlowLayout recyclerFlowLayoutView;
    public final RelativeLayout textLayout;
    public final FontTextView textView;

    private LayoutOptionsItemBinding(RelativeLayout rootView, RoundedImageView imageView,
                                     ImageView imageViewAnswer, RelativeLayout imageViewLayout,
                                     RecyclerFlowLayout recyclerFlowLayoutView, RelativeLayout textLayout,
                                     FontTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageViewAnswer = imageViewAnswer;
        this.imageViewLayout = imageViewLayout;
        this.recyclerFlowLayoutView = recyclerFlowLayoutView;
        this.textLayout = textLayout;
        this.textView = textView;
    }

    /**
     * The id variable is reassigned before every lookup so the error path can name the failing
     * child. For example, if imageView and imageViewAnswer are found but imageViewLayout is null,
     * the message names imageViewLayout.
     */
    public static LayoutOptionsItemBinding bind(View view) {
        int id = R.id.imageView;
        // The view under this id must be a RoundedImageView or a subclass, not just any ImageView,
        // or the cast throws ClassCastException.
        RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, view);
        if (imageView != null) {
            id = R.id.imageViewAnswer;
            ImageView imageViewAnswer = (ImageView) ViewBindings.findChildViewById(id, view);
            if (imageViewAnswer != null) {
                id = R.id.imageViewLayout;
                RelativeLayout imageViewLayout = (RelativeLayout) ViewBindings.findChildViewById(id, view);
                if (imageViewLayout != null) {
                    id = R.id.recyclerFlowLayoutView;
                    // RecyclerFlowLayout is cast directly like the other custom types, so the
                    // layout must use that class for this id.
                    RecyclerFlowLayout recyclerFlowLayoutView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, view);
                    if (recyclerFlowLayoutView != null) {
                        id = R.id.textLayout;
                        RelativeLayout textLayout = (RelativeLayout) ViewBindings.findChildViewById(id, view);
                        if (textLayout != null) {
                            id = R.id.textView;
                            FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, view);
                            if (textView != null) {
                                // Argument order matches the constructor. imageViewLayout and
                                // textLayout are both RelativeLayouts, so swapping them would
                                // still compile but would bind the wrong containers.
                                return new LayoutOptionsItemBinding((RelativeLayout) view, imageView,
                                        imageViewAnswer, imageViewLayout, recyclerFlowLayoutView,
                                        textLayout, textView);
                            }
                        }
                    }
                }
            }
        }
        // A missing child and an unknown id behave differently: a missing child reaches this line,
        // while an id absent from resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static LayoutOptionsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView rather than by the inflater, so the value passed to bind is
     * always the new RelativeLayout root, never the parent.
     */
    public static LayoutOptionsItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.layout_options_item, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
