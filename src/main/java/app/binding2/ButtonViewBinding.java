/*
 * Wraps the btn_view layout, whose root is itself the single TextView, so binding needs no child
 * lookups and has no missing-id path.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cylazo.R;

public final class ButtonViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnTextView;

  private ButtonViewBinding(@NonNull TextView rootView, @NonNull TextView btnTextView) {
    this.rootView = rootView;
    this.btnTextView = btnTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null
    // argument into a NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnTextView and the private rootView end up as the same object, and a root of any other type
    // fails here with a ClassCastException.
    TextView btnTextView = (TextView) rootView;

    return new ButtonViewBinding((TextView) rootView, btnTextView);
  }
}
