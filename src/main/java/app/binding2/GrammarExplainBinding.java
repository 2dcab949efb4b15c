/*
 * Binds the grammar explanation layout, a LinearLayout root with five required children taken from
 * the app's own view classes and standard widgets. inflate creates the view tree and hands it to
 * bind. bind looks up each child in a fixed order, casts it to its declared type and passes all
 * five to the private constructor. A missing child ends binding with a NullPointerException naming
 * its resource, and a child of the wrong class ends it with ClassCastException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.main.view.ItemProgressView;
import app.util2.ViewBindings;

public final class GrammarExplainBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Declared as the app's font text view, so a plain TextView under grammarClassLabelView in the
     * layout would fail the cast in bind.
     */
    public final FontTextView grammarClassLabelView;

    public final RecyclerFlowLayout grammarFlowLayout;

    public final ItemProgressView grammarMasterProgress;

    public final ImageView grammarMasteredIcon;

    public final TextView locationView;

    private GrammarExplainBinding(LinearLayout rootView, FontTextView grammarClassLabelView,
            RecyclerFlowLayout grammarFlowLayout, ItemProgressView grammarMasterProgress,
            ImageView grammarMasteredIcon, TextView locationView) {
        this.rootView = rootView;
        this.grammarClassLabelView = grammarClassLabelView;
        this.grammarFlowLayout = grammarFlowLayout;
        this.grammarMasterProgress = grammarMasterProgress;
        this.grammarMasteredIcon = grammarMasteredIcon;
        this.locationView = locationView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GrammarExplainBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the returned root stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static GrammarExplainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches on its own here. The parent, if given, only shapes layout
        // params, and addView below attaches when attachToParent is true.
        View root = inflater.inflate(R.layout.grammar_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GrammarExplainBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // A null from any lookup breaks to the code after this block with id set to that child's
        // ID. The return inside is reached only if all five lookups succeed.
        missingId: {
            id = R.id.grammarClassLabelView;
            FontTextView grammarClassLabelView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (grammarClassLabelView == null) {
                break missingId;
            }

            id = R.id.grammarFlowLayout;
            RecyclerFlowLayout grammarFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (grammarFlowLayout == null) {
                break missingId;
            }

            id = R.id.grammarMasterProgress;
            ItemProgressView grammarMasterProgress = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
            if (grammarMasterProgress == null) {
                break missingId;
            }

            id = R.id.grammarMasteredIcon;
            ImageView grammarMasteredIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (grammarMasteredIcon == null) {
                break missingId;
            }

            id = R.id.locationView;
            TextView locationView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (locationView == null) {
                break missingId;
            }

            return new GrammarExplainBinding((LinearLayout) rootView, grammarClassLabelView,
                    grammarFlowLayout, grammarMasterProgress, grammarMasteredIcon, locationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
