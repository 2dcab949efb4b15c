/*
 * Provides typed access to the layout_word_sentences layout: a LinearLayout root and thirteen
 * child views, among them a RecyclerView, a ScrollView and several FontTextViews. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up every child by ID in field
 * order and calls the private constructor only after all thirteen are found. A missing child makes
 * bind throw a NullPointerException naming that ID, so every field of a returned binding is
 * non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class WordSentencesBinding implements ViewBinding {
    /**
     * Private, and callers reach the same object through getRoot; it is the view given to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView classifyRecyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout helpTipsLayout;

    @NonNull
    public final FontTextView helpTipsView;

    @NonNull
    public final RoundedImageView image;

    /**
     * Typed as plain View, so the lookup accepts any view class for this ID.
     */
    @NonNull
    public final View imageAlpha;

    @NonNull
    public final FontTextView pinyin;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RecyclerFlowLayout sentenceLayout;

    @NonNull
    public final LinearLayout sentenceView;

    @NonNull
    public final FontTextView tr;

    @NonNull
    public final FontTextView trSentence;

    @NonNull
    public final FontTextView word;

    /**
     * Parameter order matches the field order and the order in which bind passes its locals.
     * Several parameters share a type (five FontTextViews, three LinearLayouts), so reordering one
     * list without the others would swap views with no compile error.
     */
    private WordSentencesBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView classifyRecyclerView, @NonNull LinearLayout contentLayout,
        @NonNull LinearLayout helpTipsLayout, @NonNull FontTextView helpTipsView,
        @NonNull RoundedImageView image, @NonNull View imageAlpha, @NonNull FontTextView pinyin,
        @NonNull ScrollView scrollView, @NonNull RecyclerFlowLayout sentenceLayout,
        @NonNull LinearLayout sentenceView, @NonNull FontTextView tr,
        @NonNull FontTextView trSentence, @NonNull FontTextView word) {
        this.rootView = rootView;
        this.classifyRecyclerView = classifyRecyclerView;
        this.contentLayout = contentLayout;
        this.helpTipsLayout = helpTipsLayout;
        this.helpTipsView = helpTipsView;
        this.image = image;
        this.imageAlpha = imageAlpha;
        this.pinyin = pinyin;
        this.scrollView = scrollView;
        this.sentenceLayout = sentenceLayout;
        this.sentenceView = sentenceView;
        this.tr = tr;
        this.trSentence = trSentence;
        this.word = word;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordSentencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater ignores the root's layout_ attributes, as there is no
        // container type to build layout params for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordSentencesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the branch below adds the root and
        // requires a non-null parent when attaching.
        View root = inflater.inflate(R.layout.layout_word_sentences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, the root is already in parent before bind runs, so a missing child
        // throws with the root left attached.
        return bind(root);
    }

    @NonNull
    public static WordSentencesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The first null result breaks out with id still holding its ID. Example: if
        // sentenceLayout is missing, the eight lookups before it pass, id is R.id.sentenceLayout,
        // and sentenceView through word are never looked up.
        missingId: {
            id = R.id.classifyRecyclerView;
            // The target variable's type decides the view class returned, so the same lookup call
            // serves RecyclerView, LinearLayout, ScrollView and FontTextView alike.
            RecyclerView classifyRecyclerView = ViewBindings.findChildViewById(id, rootView);
            if (classifyRecyclerView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.helpTipsLayout;
            LinearLayout helpTipsLayout = ViewBindings.findChildViewById(id, rootView);
            if (helpTipsLayout == null) {
                break missingId;
            }

            id = R.id.helpTipsView;
            FontTextView helpTipsView = ViewBindings.findChildViewById(id, rootView);
            if (helpTipsView == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageAlpha;
            View imageAlpha = ViewBindings.findChildViewById(id, rootView);
            if (imageAlpha == null) {
                break missingId;
            }

            id = R.id.pinyin;
            FontTextView pinyin = ViewBindings.findChildViewById(id, rootView);
            if (pinyin == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sentenceLayout;
            RecyclerFlowLayout sentenceLayout = ViewBindings.findChildViewById(id, rootView);
            if (sentenceLayout == null) {
                break missingId;
            }

            id = R.id.sentenceView;
            LinearLayout sentenceView = ViewBindings.findChildViewById(id, rootView);
            if (sentenceView == null) {
                break missingId;
            }

            id = R.id.tr;
            FontTextView tr = ViewBindings.findChildViewById(id, rootView);
            if (tr == null) {
                break missingId;
            }

            id = R.id.trSentence;
            FontTextView trSentence = ViewBindings.findChildViewById(id, rootView);
            if (trSentence == null) {
                break missingId;
            }

            id = R.id.word;
            FontTextView word = ViewBindings.findChildViewById(id, rootView);
            if (word == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after all thirteen lookups, so a root of another class
            // fails with ClassCastException only here.
            return new WordSentencesBinding((LinearLayout) rootView, classifyRecyclerView,
                contentLayout, helpTipsLayout, helpTipsView, image, imageAlpha, pinyin, scrollView,
                sentenceLayout, sentenceView, tr, trSentence, word);
        }
        // getResourceName turns the failing integer ID into its full resource name. The local may
        // share the label's name because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
