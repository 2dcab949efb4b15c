/*
 * Wraps the root of the grammar_line layout. There are no child views to look up, so binding only
 * stores the root as a plain View of any class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class GrammarLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GrammarLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grammar_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarLineBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this test is what rejects a null root, throwing with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GrammarLineBinding(rootView);
  }
}
