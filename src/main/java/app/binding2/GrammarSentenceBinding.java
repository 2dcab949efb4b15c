/*
 * Exposes the views of R.layout.grammar_explain_sentence, a LinearLayout root with a
 * RecyclerFlowLayout, a RoundedImageView, a PlayViewItem and a FontTextView. inflate produces the
 * root and hands it to bind. bind looks up the four children by ID and builds the binding only if
 * all are present; otherwise it throws with the missing ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class GrammarSentenceBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * bind casts to these custom view classes, so the layout must declare these classes, or
     * subclasses of them, for these IDs.
     */
    public final RecyclerFlowLayout grammarSentenceLayout;

    public final RoundedImageView grammarSentencesImage;

    public final PlayViewItem grammarSentencesPlay;

    public final FontTextView grammarSentencesTr;

    /**
     * Private; bind calls it only after all four lookups returned non-null views.
     */
    private GrammarSentenceBinding(LinearLayout rootView,
            RecyclerFlowLayout grammarSentenceLayout, RoundedImageView grammarSentencesImage,
            PlayViewItem grammarSentencesPlay, FontTextView grammarSentencesTr) {
        this.rootView = rootView;
        this.grammarSentenceLayout = grammarSentenceLayout;
        this.grammarSentencesImage = grammarSentencesImage;
        this.grammarSentencesPlay = grammarSentencesPlay;
        this.grammarSentencesTr = grammarSentencesTr;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GrammarSentenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GrammarSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Passing parent here, with attachToRoot false, lets the inflater build layout params for
        // the root from parent while still returning the root itself.
        View root = inflater.inflate(R.layout.grammar_explain_sentence, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a missing child, and ClassCastException if a child or the
     * root has an unexpected class.
     */
    public static GrammarSentenceBinding bind(View rootView) {
        int id;
        // Lookup order is grammarSentenceLayout, grammarSentencesImage, grammarSentencesPlay,
        // grammarSentencesTr; id is updated before each one so the error names the first one
        // absent.
        missingId: {
            id = R.id.grammarSentenceLayout;
            RecyclerFlowLayout grammarSentenceLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (grammarSentenceLayout == null) {
                break missingId;
            }

            id = R.id.grammarSentencesImage;
            RoundedImageView grammarSentencesImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (grammarSentencesImage == null) {
                break missingId;
            }

            id = R.id.grammarSentencesPlay;
            PlayViewItem grammarSentencesPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (grammarSentencesPlay == null) {
                break missingId;
            }

            id = R.id.grammarSentencesTr;
            FontTextView grammarSentencesTr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (grammarSentencesTr == null) {
                break missingId;
            }

            // Only reached with all four children non-null; the root cast comes last.
            return new GrammarSentenceBinding((LinearLayout) rootView, grammarSentenceLayout,
                    grammarSentencesImage, grammarSentencesPlay, grammarSentencesTr);
        }
        // Converts the failing ID into its package:type/entry name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
