/*
 * Inflates the knowl_content layout, or wraps an existing view, and keeps only its LinearLayout
 * root, since no child views are bound.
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

/**
 * View binding for layout 'knowl_content'.
 */
public final class KnowlContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KnowlContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowlContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowlContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.knowl_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowlContentBinding bind(@NonNull View rootView) {
    // Null input throws with message rootView; there are no child ids to check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new KnowlContentBinding((LinearLayout) rootView);
  }
}
