/*
 * Binds the grammar_horizontal_line layout, which exposes only its LinearLayout root and no child
 * views. inflate builds the tree and bind wraps the root, so no ID lookup can fail.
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

public final class GrammarHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GrammarHorizontalLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.grammar_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarHorizontalLineBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, so without this check a null would be stored silently; the
    // check rejects it with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GrammarHorizontalLineBinding((LinearLayout) rootView);
  }
}
