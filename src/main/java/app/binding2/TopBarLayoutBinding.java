/*
 * Binds the 'top_bar_layout' layout, which exposes no child views. bind only checks the root for
 * null and casts it, and both inflate overloads build the tree from R.layout.top_bar_layout and
 * hand its root to bind.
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
 * View binding for layout 'top_bar_layout'.
 */
public final class TopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TopBarLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root rather than the
    // parent. Attaching happens through addView.
    View root = inflater.inflate(R.layout.top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a binding with a null root, so the explicit check makes
    // that case fail with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TopBarLayoutBinding((RelativeLayout) rootView);
  }
}
