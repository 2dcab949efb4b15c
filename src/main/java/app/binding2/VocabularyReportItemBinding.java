/*
 * Binds the adapter_vocabulary_report_list layout, a LinearLayout root, to five children. These
 * are an ImageView, three TextViews and a PlayViewItem. Either inflate overload produces the tree
 * and passes its root to bind. bind looks up each id in field order and casts the result. The
 * first null result stops the process with a NullPointerException carrying that id's resource
 * name.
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

public final class VocabularyReportItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView collectView;

    public final TextView contentView;

    public final TextView pinyinView;

    public final PlayViewItem play;

    public final TextView textView;

    private VocabularyReportItemBinding(LinearLayout rootView, ImageView collectView,
            TextView contentView, TextView pinyinView, PlayViewItem play, TextView textView) {
        this.rootView = rootView;
        this.collectView = collectView;
        this.contentView = contentView;
        this.pinyinView = pinyinView;
        this.play = play;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with no parent, so no container supplies its layout params.
     */
    public static VocabularyReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VocabularyReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the value bound is the layout root. addView attaches it
        // when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_vocabulary_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VocabularyReportItemBinding bind(View rootView) {
        int id;
        // Each break keeps the failing resource id in id. For example, an absent play child ends
        // here with id equal to R.id.play after the first three lookups have succeeded.
        missingId: {
            id = R.id.collectView;
            ImageView collectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (collectView == null) {
                break missingId;
            }

            id = R.id.contentView;
            TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.pinyinView;
            TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinView == null) {
                break missingId;
            }

            id = R.id.play;
            // The view with id play must be a PlayViewItem; a different class under that id throws
            // ClassCastException rather than taking the missing-view path.
            PlayViewItem play = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (play == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // All five children are present; the root must be a LinearLayout for this cast to
            // succeed.
            return new VocabularyReportItemBinding((LinearLayout) rootView, collectView,
                    contentView, pinyinView, play, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
