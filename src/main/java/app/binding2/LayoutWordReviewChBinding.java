/*
 * Builds a typed holder for the layout_word_review_ch layout. bind looks up fourteen children by
 * id in a fixed order, casts each to its field type, and constructs the holder only when all are
 * present. Otherwise it throws an exception naming the first absent id. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and then delegate to bind, so every route
 * to an instance passes the same checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.course.view.PlayView;
import app.util2.ViewBindings;

public final class LayoutWordReviewChBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here because bind casts its argument to that type. getRoot
     * returns this same reference.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is final, and in a constructed binding none is null, because bind
     * rejects any failed lookup before calling the constructor.
     */
    public final ImageView actionImage;

    public final ImageView actionPanelSpeak;

    public final FrameLayout continueView;

    public final RelativeLayout textBookWordActionLayout;

    public final PlayView textBookWordActionPanelListen;

    public final ImageView textBookWordActionPanelWrite;

    public final TextView textBookWordClassifyLabel;

    public final TextView textBookWordExplain;

    public final ImageView textBookWordImage;

    public final TextView textBookWordPinyin;

    public final LinearLayout textBookWordSentencesLayout;

    public final LinearLayout textBookWordSentencesList;

    public final TextView textBookWordText;

    public final TextView textBookWordTr;

    /**
     * Private, so instances come only from bind after all fourteen lookups have succeeded. The
     * constructor only stores references.
     */
    private LayoutWordReviewChBinding(LinearLayout rootView, ImageView actionImage,
            ImageView actionPanelSpeak, FrameLayout continueView,
            RelativeLayout textBookWordActionLayout, PlayView textBookWordActionPanelListen,
            ImageView textBookWordActionPanelWrite, TextView textBookWordClassifyLabel,
            TextView textBookWordExplain, ImageView textBookWordImage, TextView textBookWordPinyin,
            LinearLayout textBookWordSentencesLayout, LinearLayout textBookWordSentencesList,
            TextView textBookWordText, TextView textBookWordTr) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.actionPanelSpeak = actionPanelSpeak;
        this.continueView = continueView;
        this.textBookWordActionLayout = textBookWordActionLayout;
        this.textBookWordActionPanelListen = textBookWordActionPanelListen;
        this.textBookWordActionPanelWrite = textBookWordActionPanelWrite;
        this.textBookWordClassifyLabel = textBookWordClassifyLabel;
        this.textBookWordExplain = textBookWordExplain;
        this.textBookWordImage = textBookWordImage;
        this.textBookWordPinyin = textBookWordPinyin;
        this.textBookWordSentencesLayout = textBookWordSentencesLayout;
        this.textBookWordSentencesList = textBookWordSentencesList;
        this.textBookWordText = textBookWordText;
        this.textBookWordTr = textBookWordTr;
    }

    /**
     * Lookups follow the field order. If both actionImage and textBookWordTr were absent, only
     * actionImage would be named, because the walk stops at the first failure.
     */
    public static LayoutWordReviewChBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // A break leaves the block with id set to the failed lookup. The successful path returns
        // inside the block and never reaches the throw.
        missingId: {
            id = R.id.actionImage;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.actionPanelSpeak;
            ImageView actionPanelSpeak = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionPanelSpeak == null) {
                break missingId;
            }

            id = R.id.continueView;
            FrameLayout continueView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (continueView == null) {
                break missingId;
            }

            id = R.id.textBookWordActionLayout;
            RelativeLayout textBookWordActionLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordActionLayout == null) {
                break missingId;
            }

            id = R.id.textBookWordActionPanelListen;
            // Cast to PlayView. A view with this id but of another class raises ClassCastException
            // here; it is not reported as missing.
            PlayView textBookWordActionPanelListen = (PlayView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordActionPanelListen == null) {
                break missingId;
            }

            id = R.id.textBookWordActionPanelWrite;
            ImageView textBookWordActionPanelWrite = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordActionPanelWrite == null) {
                break missingId;
            }

            id = R.id.textBookWordClassifyLabel;
            TextView textBookWordClassifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordClassifyLabel == null) {
                break missingId;
            }

            id = R.id.textBookWordExplain;
            TextView textBookWordExplain = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordExplain == null) {
                break missingId;
            }

            id = R.id.textBookWordImage;
            ImageView textBookWordImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordImage == null) {
                break missingId;
            }

            id = R.id.textBookWordPinyin;
            TextView textBookWordPinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordPinyin == null) {
                break missingId;
            }

            id = R.id.textBookWordSentencesLayout;
            LinearLayout textBookWordSentencesLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordSentencesLayout == null) {
                break missingId;
            }

            id = R.id.textBookWordSentencesList;
            LinearLayout textBookWordSentencesList = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordSentencesList == null) {
                break missingId;
            }

            id = R.id.textBookWordText;
            TextView textBookWordText = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordText == null) {
                break missingId;
            }

            id = R.id.textBookWordTr;
            TextView textBookWordTr = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textBookWordTr == null) {
                break missingId;
            }

            // Runs only when every lookup has succeeded. Casting the root to LinearLayout means a
            // root of another class fails here even when all children exist.
            return new LayoutWordReviewChBinding((LinearLayout) rootView, actionImage,
                    actionPanelSpeak, continueView, textBookWordActionLayout,
                    textBookWordActionPanelListen, textBookWordActionPanelWrite,
                    textBookWordClassifyLabel, textBookWordExplain, textBookWordImage,
                    textBookWordPinyin, textBookWordSentencesLayout, textBookWordSentencesList,
                    textBookWordText, textBookWordTr);
        }
        // Converts the failed id into its full resource name for the message. getResourceName
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent. attachToParent is false, so the null parent is never used for
     * addView.
     */
    public static LayoutWordReviewChBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * without a check.
     */
    public static LayoutWordReviewChBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout root itself.
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_word_review_ch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
