/*
 * Binds the grammar sentences layout, whose root is itself a LinearLayout, to its single required
 * title view. inflate loads the layout and defers to bind, which throws a NullPointerException
 * naming the ID if the title is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GrammarSentencesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout grammarSentencesLayout;

  public final FontTextView grammarSentencesTitle;

  private GrammarSentencesBinding(LinearLayout rootView, LinearLayout grammarSentencesLayout,
      FontTextView grammarSentencesTitle) {
    this.rootView = rootView;
    this.grammarSentencesLayout = grammarSentencesLayout;
    this.grammarSentencesTitle = grammarSentencesTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GrammarSentencesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GrammarSentencesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated layout, which bind requires,
    // and not the parent.
    View root = inflater.inflate(R.layout.grammar_explain_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GrammarSentencesBinding bind(View rootView) {
    // The root view itself is the sentences layout.
    LinearLayout grammarSentencesLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.grammarSentencesTitle;
      // The cast requires the view under this ID to be a FontTextView or a subclass; any other
      // class here throws ClassCastException.
      FontTextView grammarSentencesTitle = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentencesTitle == null) {
        break missingId;
      }

      return new GrammarSentencesBinding((LinearLayout) rootView, grammarSentencesLayout, grammarSentencesTitle);
    }
    // The break above is the only way here, so id is always the title's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
