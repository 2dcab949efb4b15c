/*
 * Gives typed access to the textbook_sentence layout: a LinearLayout root holding sentenceContent,
 * itself a LinearLayout, and a FontTextView named sentenceTranslation. Inflation and binding share
 * one path. bind resolves both ids in order and refuses to build a binding when either is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * 课本句子
 */
public final class TextbookSentenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sentenceContent;

    /**
     * bind casts to FontTextView, so a view with this id declared as a plain TextView in the
     * layout throws ClassCastException.
     */
    @NonNull
    public final FontTextView sentenceTranslation;

    private TextbookSentenceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sentenceContent, @NonNull FontTextView sentenceTranslation) {
        this.rootView = rootView;
        this.sentenceContent = sentenceContent;
        this.sentenceTranslation = sentenceTranslation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextbookSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextbookSentenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.textbook_sentence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextbookSentenceBinding bind(@NonNull View rootView) {
        int id;
        // sentenceContent is looked up first, so it is the id reported when both children are
        // absent.
        missingId: {
            id = R.id.sentenceContent;
            LinearLayout sentenceContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (sentenceContent == null) {
                break missingId;
            }

            id = R.id.sentenceTranslation;
            FontTextView sentenceTranslation = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (sentenceTranslation == null) {
                break missingId;
            }

            // Both children were found non-null by this point, which keeps the constructor's
            // non-null contract.
            return new TextbookSentenceBinding((LinearLayout) rootView, sentenceContent,
                    sentenceTranslation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
