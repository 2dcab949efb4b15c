/*
 * Wraps the tree inflated from R.layout.grammar_sentences in a holder exposing its LinearLayout
 * list and FontTextView title as final fields. The inflate overloads create the tree and delegate
 * to bind, which finds both children under the root, casts the root to LinearLayout and builds the
 * holder. A missing child stops binding with a NullPointerException naming its resource id.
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

public final class GrammarSentencesBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout grammarSentencesList;

  @NonNull
  public final FontTextView grammarSentencesTitle;

  private GrammarSentencesBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout grammarSentencesList, @NonNull FontTextView grammarSentencesTitle) {
    this.rootView = rootView;
    this.grammarSentencesList = grammarSentencesList;
    this.grammarSentencesTitle = grammarSentencesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarSentencesBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarSentencesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, parent still supplies layout params but the layout root is
    // returned, which bind needs; the root is added to parent by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.grammar_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarSentencesBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.grammarSentencesList;
      LinearLayout grammarSentencesList = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentencesList == null) {
        break missingId;
      }

      // Reached only when the list was found, so a missing title leaves id set to
      // R.id.grammarSentencesTitle for the message.
      id = R.id.grammarSentencesTitle;
      FontTextView grammarSentencesTitle = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentencesTitle == null) {
        break missingId;
      }

      return new GrammarSentencesBinding2((LinearLayout) rootView, grammarSentencesList,
          grammarSentencesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
