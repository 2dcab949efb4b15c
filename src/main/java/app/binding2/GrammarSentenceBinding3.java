/*
 * Wraps the three children of layout_grammar_sentence, whose root is a LinearLayout, in typed
 * fields: the sentenceContent LinearLayout, a PlayViewItem and a FontTextView. inflate builds the
 * tree and passes its root to bind. bind finds each child by id and calls the private constructor,
 * or throws a NullPointerException naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class GrammarSentenceBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sentenceContent;

  @NonNull
  public final PlayViewItem sentencePlayView;

  @NonNull
  public final FontTextView sentenceTranslation;

  private GrammarSentenceBinding3(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sentenceContent, @NonNull PlayViewItem sentencePlayView,
      @NonNull FontTextView sentenceTranslation) {
    this.rootView = rootView;
    this.sentenceContent = sentenceContent;
    this.sentencePlayView = sentencePlayView;
    this.sentenceTranslation = sentenceTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarSentenceBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarSentenceBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_grammar_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarSentenceBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sentenceContent;
      LinearLayout sentenceContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentenceContent == null) {
        break missingId;
      }

      id = R.id.sentencePlayView;
      PlayViewItem sentencePlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sentencePlayView == null) {
        break missingId;
      }

      id = R.id.sentenceTranslation;
      FontTextView sentenceTranslation = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTranslation == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout; passing a root of any other type throws a
      // ClassCastException.
      return new GrammarSentenceBinding3((LinearLayout) rootView, sentenceContent, sentencePlayView,
          sentenceTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
