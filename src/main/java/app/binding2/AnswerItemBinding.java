/*
 * Holds typed references to the views of the R.layout.adapter_zct layout, whose root is a
 * LinearLayout with eleven required child views. Callers either use inflate, which builds the
 * layout and hands its root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each child by ID in a fixed order and constructs the object only once all eleven
 * are found. Otherwise it throws, naming the first ID it could not find. getRoot returns the same
 * root that was passed to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class AnswerItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Looked up as a plain View with no cast, so any view class with this ID is accepted; the same
     * holds for dottedLineView, pinyinLineView and textLineView.
     */
    public final View dottedAnswerLineView;

    public final View dottedLineView;

    public final LinearLayout itemAnswerLayout;

    public final LinearLayout itemContentLayout;

    public final LinearLayout itemLayout;

    public final FontTextView pinyinAnswerView;

    public final View pinyinLineView;

    public final FontTextView pinyinView;

    public final FontTextView textAnswerView;

    public final View textLineView;

    public final FontTextView textView;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup returned
     * a non-null view.
     */
    private AnswerItemBinding(LinearLayout rootView, View dottedAnswerLineView,
            View dottedLineView, LinearLayout itemAnswerLayout, LinearLayout itemContentLayout,
            LinearLayout itemLayout, FontTextView pinyinAnswerView, View pinyinLineView,
            FontTextView pinyinView, FontTextView textAnswerView, View textLineView,
            FontTextView textView) {
        this.rootView = rootView;
        this.dottedAnswerLineView = dottedAnswerLineView;
        this.dottedLineView = dottedLineView;
        this.itemAnswerLayout = itemAnswerLayout;
        this.itemContentLayout = itemContentLayout;
        this.itemLayout = itemLayout;
        this.pinyinAnswerView = pinyinAnswerView;
        this.pinyinLineView = pinyinLineView;
        this.pinyinView = pinyinView;
        this.textAnswerView = textAnswerView;
        this.textLineView = textLineView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AnswerItemBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent and is returned detached.
        return inflate(inflater, null, false);
    }

    public static AnswerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return parent
        // instead of the layout's own root, and bind would search the wrong view; parent, when
        // non-null, only supplies layout params for the root.
        View root = inflater.inflate(R.layout.adapter_zct, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, otherwise
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout containing all eleven IDs; a missing ID gives
     * NullPointerException, and a child or root of an unexpected class gives ClassCastException.
     */
    public static AnswerItemBinding bind(View rootView) {
        int id;
        // Each step assigns id before its lookup, so when a check breaks out of this labelled
        // block id still holds the ID that failed, which the code after the block turns into the
        // error message.
        missingId: {
            id = R.id.dottedAnswerLineView;
            View dottedAnswerLineView = ViewBindings.findChildViewById(id, rootView);
            if (dottedAnswerLineView == null) {
                break missingId;
            }

            id = R.id.dottedLineView;
            View dottedLineView = ViewBindings.findChildViewById(id, rootView);
            if (dottedLineView == null) {
                break missingId;
            }

            id = R.id.itemAnswerLayout;
            // The cast runs before the null check; casting null is legal in Java, so a missing
            // view still reaches the check, but a view of another class throws ClassCastException
            // here.
            LinearLayout itemAnswerLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (itemAnswerLayout == null) {
                break missingId;
            }

            id = R.id.itemContentLayout;
            LinearLayout itemContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (itemContentLayout == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.pinyinAnswerView;
            FontTextView pinyinAnswerView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinAnswerView == null) {
                break missingId;
            }

            id = R.id.pinyinLineView;
            View pinyinLineView = ViewBindings.findChildViewById(id, rootView);
            if (pinyinLineView == null) {
                break missingId;
            }

            id = R.id.pinyinView;
            FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinView == null) {
                break missingId;
            }

            id = R.id.textAnswerView;
            FontTextView textAnswerView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (textAnswerView == null) {
                break missingId;
            }

            id = R.id.textLineView;
            View textLineView = ViewBindings.findChildViewById(id, rootView);
            if (textLineView == null) {
                break missingId;
            }

            id = R.id.textView;
            FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views; the root is cast only
            // at this point, after every child was found.
            return new AnswerItemBinding((LinearLayout) rootView, dottedAnswerLineView,
                    dottedLineView, itemAnswerLayout, itemContentLayout, itemLayout,
                    pinyinAnswerView, pinyinLineView, pinyinView, textAnswerView, textLineView,
                    textView);
        }
        // getResourceName gives the full name in package:type/entry form; for example, with
        // itemLayout missing, the four earlier lookups passed, id is R.id.itemLayout, and the name
        // ends in id/itemLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported and later IDs are never checked, so adding one
        // missing view can expose the next one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
