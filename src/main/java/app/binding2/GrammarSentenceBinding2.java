/*
 * Wraps the grammar_sentence layout, whose root holds one required child, grammarSentenceList,
 * exposed as a final field. The inflate overloads build the tree and pass its root to bind, which
 * looks up that child and throws with the resource name if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GrammarSentenceBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout grammarSentenceList;

  private GrammarSentenceBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout grammarSentenceList) {
    this.rootView = rootView;
    this.grammarSentenceList = grammarSentenceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarSentenceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarSentenceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.grammar_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarSentenceBinding2 bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.grammarSentenceList;
      LinearLayout grammarSentenceList = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentenceList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new GrammarSentenceBinding2((LinearLayout) rootView, grammarSentenceList);
    }
    // id is still grammarSentenceList here, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
