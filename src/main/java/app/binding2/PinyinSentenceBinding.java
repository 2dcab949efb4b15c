/*
 * Builds a typed holder for the pinyin_sentence layout. bind requires all three children,
 * dottedLineView, hanzi and pinyin, and throws an exception naming the first one missing. The
 * inflate overloads inflate the layout, optionally attach it, and then delegate to bind.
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

public final class PinyinSentenceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View dottedLineView;

    public final FontTextView hanzi;

    public final FontTextView pinyin;

    private PinyinSentenceBinding(LinearLayout rootView, View dottedLineView, FontTextView hanzi,
            FontTextView pinyin) {
        this.rootView = rootView;
        this.dottedLineView = dottedLineView;
        this.hanzi = hanzi;
        this.pinyin = pinyin;
    }

    public static PinyinSentenceBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.dottedLineView;
            // dottedLineView is a plain View, so this lookup needs no cast, unlike the two
            // FontTextView lookups after it.
            View dottedLineView = ViewBindings.findChildViewById(id, rootView);
            if (dottedLineView == null) {
                break missingId;
            }

            id = R.id.hanzi;
            FontTextView hanzi = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (hanzi == null) {
                break missingId;
            }

            id = R.id.pinyin;
            FontTextView pinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (pinyin == null) {
                break missingId;
            }

            // Reached only when all three lookups have succeeded. A root that is not a
            // LinearLayout fails with ClassCastException here.
            return new PinyinSentenceBinding((LinearLayout) rootView, dottedLineView, hanzi, pinyin);
        }
        // id holds whichever lookup broke out of the block, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PinyinSentenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinyinSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching. A non-null parent then only supplies layout
        // params, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pinyin_sentence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
