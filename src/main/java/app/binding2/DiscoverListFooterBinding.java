/*
 * Binds the item_discover2_list_footer layout, whose FrameLayout root contains one required
 * TextView. inflate builds the tree and calls bind. bind looks up bottomHintView and either
 * returns the binding or throws naming that ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DiscoverListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomHintView;

  /**
   * Same object as rootView, because bind reuses the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout footerRoot;

  private DiscoverListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomHintView, @NonNull FrameLayout footerRoot) {
    this.rootView = rootView;
    this.bottomHintView = bottomHintView;
    this.footerRoot = footerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover2_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverListFooterBinding bind(@NonNull View rootView) {
    // With only one lookup no labeled block is needed; the miss is handled inline with the same
    // message format the other bindings use.
    int id = R.id.bottomHintView;
    TextView bottomHintView = (TextView) ViewBindings.findChildViewById(id, rootView);
    if (bottomHintView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // footerRoot is cast here, after bottomHintView is found, so a root that is not a
      // FrameLayout still passes the lookup before failing with ClassCastException.
      FrameLayout footerRoot = (FrameLayout) rootView;
      return new DiscoverListFooterBinding((FrameLayout) rootView, bottomHintView, footerRoot);
    }
  }
}
