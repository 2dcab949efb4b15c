/*
 * Wraps the tree inflated from R.layout.layout_grammar_explain in a holder whose final fields
 * expose its GrammarExplainView and ScrollView. Both inflate overloads build the tree and hand its
 * root to bind, which resolves the child, casts the root and constructs the holder. bind also
 * works on a root that was inflated elsewhere.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.GrammarExplainView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GrammarExplainBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GrammarExplainView grammarView;

  /**
   * The very object held in rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final ScrollView scrollView;

  private GrammarExplainBinding2(@NonNull ScrollView rootView,
      @NonNull GrammarExplainView grammarView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.grammarView = grammarView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarExplainBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarExplainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent, so bind
    // gets the right view; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_grammar_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarExplainBinding2 bind(@NonNull View rootView) {
    // The required child is looked up; the root itself doubles as the scroll view.
    int id;
    missingId: {
      id = R.id.grammarView;
      GrammarExplainView grammarView = (GrammarExplainView) ViewBindings.findChildViewById(id, rootView);
      if (grammarView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after the child lookup has
      // already succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      return new GrammarExplainBinding2((ScrollView) rootView, grammarView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
