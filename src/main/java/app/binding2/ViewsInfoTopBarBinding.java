/*
 * Binds the 'views_info_top_bar' layout, and the binding keeps no child ids. inflate builds the
 * tree and passes its root to bind, which checks it for null and wraps it as the RelativeLayout
 * that getRoot returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

/**
 * View binding for layout 'views_info_top_bar'.
 */
public final class ViewsInfoTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewsInfoTopBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewsInfoTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewsInfoTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. A given parent only
    // shapes the root's layout params until addView below.
    View root = inflater.inflate(R.layout.views_info_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewsInfoTopBarBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than RelativeLayout fails here with ClassCastException.
    return new ViewsInfoTopBarBinding((RelativeLayout) rootView);
  }
}
