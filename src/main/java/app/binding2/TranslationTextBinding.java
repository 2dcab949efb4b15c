/*
 * Binds the layout_translation_text layout, whose root is itself a FontTextView with no children
 * to look up. bind therefore does no id lookup: it casts the root once per field, so rootView and
 * translationTextView refer to the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

public final class TranslationTextBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView translationTextView;

  private TranslationTextBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView translationTextView) {
    this.rootView = rootView;
    this.translationTextView = translationTextView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off, so the parent only shapes layout params; addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.layout_translation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationTextBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a FontTextView fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontTextView translationTextView = (FontTextView) rootView;

    return new TranslationTextBinding((FontTextView) rootView, translationTextView);
  }
}
