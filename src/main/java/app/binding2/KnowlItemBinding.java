/*
 * Binds the adapter_knowl_item row layout: a text with pinyin, translation and explanation, a
 * level and a classify label, a search tag, action, lock and select images, a play control, and a
 * title layout. inflate creates the row, optionally adds it to a parent, and passes the root to
 * bind. bind resolves twelve child views by id, one after another, casting each to the type of its
 * field. It builds the binding only if all of them exist, and otherwise throws naming the first id
 * that was missing.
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
import com.cylazo.course.playview.PlayViewItem;
import app.util2.ViewBindings;

public final class KnowlItemBinding implements ViewBinding {
    /**
     * The row's LinearLayout root, exposed through getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView actionImage;

    public final TextView classifyLabel;

    public final TextView explain;

    public final TextView level;

    public final ImageView lockView;

    public final TextView pinyin;

    /**
     * A PlayViewItem. bind casts the view under R.id.play to this type.
     */
    public final PlayViewItem play;

    public final TextView searchTagView;

    public final ImageView selectView;

    public final TextView text;

    /**
     * A child layout looked up by its own id, so it is separate from rootView.
     */
    public final LinearLayout titleLayout;

    public final TextView translation;

    private KnowlItemBinding(LinearLayout rootView, ImageView actionImage, TextView classifyLabel,
            TextView explain, TextView level, ImageView lockView, TextView pinyin,
            PlayViewItem play, TextView searchTagView, ImageView selectView, TextView text,
            LinearLayout titleLayout, TextView translation) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.classifyLabel = classifyLabel;
        this.explain = explain;
        this.level = level;
        this.lockView = lockView;
        this.pinyin = pinyin;
        this.play = play;
        this.searchTagView = searchTagView;
        this.selectView = selectView;
        this.text = text;
        this.titleLayout = titleLayout;
        this.translation = translation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static KnowlItemBinding inflate(LayoutInflater inflater) {
        // Creates the row with no parent, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static KnowlItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater. The parent is used only for layout params, and
        // a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_knowl_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KnowlItemBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // The twelve lookups follow the order of the fields. Each one needs a non-null result
            // before the next is tried.
            id = R.id.actionImage;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.classifyLabel;
            TextView classifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (classifyLabel == null) {
                break missingId;
            }

            id = R.id.explain;
            TextView explain = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (explain == null) {
                break missingId;
            }

            id = R.id.level;
            TextView level = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (level == null) {
                break missingId;
            }

            id = R.id.lockView;
            ImageView lockView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lockView == null) {
                break missingId;
            }

            // Worked case: if actionImage through lockView are found but pinyin is not, binding
            // breaks here. play, searchTagView and the rest are never searched, and the error
            // names R.id.pinyin.
            id = R.id.pinyin;
            TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (pinyin == null) {
                break missingId;
            }

            id = R.id.play;
            // A view under this id that is not a PlayViewItem throws ClassCastException here
            // instead of the missing-view error.
            PlayViewItem play = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (play == null) {
                break missingId;
            }

            id = R.id.searchTagView;
            TextView searchTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (searchTagView == null) {
                break missingId;
            }

            id = R.id.selectView;
            ImageView selectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.translation;
            TextView translation = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (translation == null) {
                break missingId;
            }

            // Reached only when all twelve views were found. The cast of rootView to LinearLayout
            // can still fail if the layout's root has another type.
            return new KnowlItemBinding((LinearLayout) rootView, actionImage, classifyLabel,
                    explain, level, lockView, pinyin, play, searchTagView, selectView, text,
                    titleLayout, translation);
        }
        // Only a break reaches here. id is the last value assigned, which is the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
