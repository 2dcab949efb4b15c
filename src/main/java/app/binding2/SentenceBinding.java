/*
 * Binds the layout_sentence layout: a LinearLayout root holding a RecyclerFlowLayout and a
 * TextView, both required. The inflate overloads pass the inflated root to bind, which is also the
 * entry point for a view inflated elsewhere. bind looks up both children before constructing and
 * throws a NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class SentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout sentencePinYinLayout;

  @NonNull
  public final TextView sentenceTranslation;

  private SentenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout sentencePinYinLayout, @NonNull TextView sentenceTranslation) {
    this.rootView = rootView;
    this.sentencePinYinLayout = sentencePinYinLayout;
    this.sentenceTranslation = sentenceTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attaching.
   */
  @NonNull
  public static SentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation, so the parent only shapes the root's layout params. The
    // addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // sentencePinYinLayout is checked first, so when both children are absent the error names it
    // rather than sentenceTranslation.
    missingId: {
      id = R.id.sentencePinYinLayout;
      RecyclerFlowLayout sentencePinYinLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentencePinYinLayout == null) {
        break missingId;
      }

      id = R.id.sentenceTranslation;
      TextView sentenceTranslation = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTranslation == null) {
        break missingId;
      }

      return new SentenceBinding((LinearLayout) rootView, sentencePinYinLayout, sentenceTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
