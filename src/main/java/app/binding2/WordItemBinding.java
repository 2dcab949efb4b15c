/*
 * Builds a typed holder for the word_item layout. bind looks up levelView, pinyinView, playView,
 * textView and trView in that order, casts each to its field type, and constructs the holder only
 * when all five exist. Otherwise it throws an exception naming the first missing id. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and then delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class WordItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView levelView;

    public final FontTextView pinyinView;

    /**
     * playView is typed as PlayViewItem, so a view with this id but of another class makes bind
     * throw ClassCastException; it is not reported as missing.
     */
    public final PlayViewItem playView;

    public final FontTextView textView;

    public final FontTextView trView;

    private WordItemBinding(LinearLayout rootView, TextView levelView, FontTextView pinyinView,
            PlayViewItem playView, FontTextView textView, FontTextView trView) {
        this.rootView = rootView;
        this.levelView = levelView;
        this.pinyinView = pinyinView;
        this.playView = playView;
        this.textView = textView;
        this.trView = trView;
    }

    public static WordItemBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // A break leaves the block with id holding the failed lookup. The successful path returns
        // inside the block, so the throw below runs only on failure.
        missingId: {
            id = R.id.levelView;
            TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (levelView == null) {
                break missingId;
            }

            id = R.id.pinyinView;
            FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinView == null) {
                break missingId;
            }

            id = R.id.playView;
            PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (playView == null) {
                break missingId;
            }

            id = R.id.textView;
            FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.trView;
            FontTextView trView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (trView == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded. Casting the root to LinearLayout
            // fails for a root of another class even if every child exists.
            return new WordItemBinding((LinearLayout) rootView, levelView, pinyinView, playView,
                    textView, trView);
        }
        // The failed id is turned into its full resource name for the message, and an id unknown
        // to these resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WordItemBinding inflate(LayoutInflater inflater) {
        // A null parent causes no problem here, because attachToParent is false and addView is
        // never called.
        return inflate(inflater, null, false);
    }

    public static WordItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching. A non-null parent only supplies layout params,
        // and the addView below attaches when asked to.
        View root = inflater.inflate(R.layout.word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has been
        // added to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
