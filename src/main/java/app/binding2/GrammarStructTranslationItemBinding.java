/*
 * Gives typed access to three FontTextView children of the adapter_grammar_struct_translation
 * layout, whose root is a FrameLayout. The inflate overloads inflate
 * R.layout.adapter_grammar_struct_translation and call bind. bind finds keyBgValue, keyValue and
 * value in that order, throws naming the first one absent, and otherwise stores all of them with
 * the root in final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

/**
 * View binding for layout 'adapter_grammar_struct_translation'.
 */
@SuppressWarnings("all")
public final class GrammarStructTranslationItemBinding implements ViewBinding {
    /**
     * bind casts the incoming root to FrameLayout, so only trees with that root type can be bound.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FontTextView keyBgValue;

    @NonNull
    public final FontTextView keyValue;

    @NonNull
    public final FontTextView value;

    /**
     * Private, so a binding exists only after bind has found all three text views.
     */
    private GrammarStructTranslationItemBinding(@NonNull FrameLayout rootView,
            @NonNull FontTextView keyBgValue, @NonNull FontTextView keyValue, @NonNull FontTextView value) {
        this.rootView = rootView;
        this.keyBgValue = keyBgValue;
        this.keyValue = keyValue;
        this.value = value;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrammarStructTranslationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrammarStructTranslationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.adapter_grammar_struct_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrammarStructTranslationItemBinding bind(@NonNull View rootView) {
        int id;
        // If keyBgValue is found but keyValue is not, id is R.id.keyValue when the block is left
        // and value is never searched.
        missingId: {
        id = R.id.keyBgValue;
        final FontTextView keyBgValue = (FontTextView) ViewBindings.findChildViewById(id, rootView);
        if ((keyBgValue == null)) {
            break missingId;
        }
        id = R.id.keyValue;
        final FontTextView keyValue = (FontTextView) ViewBindings.findChildViewById(id, rootView);
        if ((keyValue == null)) {
            break missingId;
        }
        id = R.id.value;
        final FontTextView value = (FontTextView) ViewBindings.findChildViewById(id, rootView);
        if ((value == null)) {
            break missingId;
        }
        // Reached only when all three lookups return views; the root must be a FrameLayout for the
        // cast to succeed.
        return new GrammarStructTranslationItemBinding((FrameLayout) rootView, keyBgValue, keyValue, value);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: ".concat(missingId))));
    }
}
