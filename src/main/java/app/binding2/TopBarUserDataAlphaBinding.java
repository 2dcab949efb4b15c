/*
 * Inflates topbar_user_data_alpha and binds its RelativeLayout root to two ImageViews and a
 * TextView. The root is also exposed as topBarUserDataLayout, so that field and getRoot return the
 * same object. inflate passes the new tree to bind, which throws a NullPointerException naming the
 * first missing child, so an instance has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class TopBarUserDataAlphaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backAlphaBack;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final ImageView rightIconBlack;

  /**
   * Same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final RelativeLayout topBarUserDataLayout;

  private TopBarUserDataAlphaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backAlphaBack, @NonNull TextView nickNameView,
      @NonNull ImageView rightIconBlack, @NonNull RelativeLayout topBarUserDataLayout) {
    this.rootView = rootView;
    this.backAlphaBack = backAlphaBack;
    this.nickNameView = nickNameView;
    this.rightIconBlack = rightIconBlack;
    this.topBarUserDataLayout = topBarUserDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarUserDataAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarUserDataAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below through addView, never by the inflater; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.topbar_user_data_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarUserDataAlphaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.backAlphaBack;
      ImageView backAlphaBack = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backAlphaBack == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      TextView nickNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.rightIconBlack;
      ImageView rightIconBlack = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightIconBlack == null) {
        break missingId;
      }

      // The root itself fills this field, so the cast needs the root to be a RelativeLayout and
      // throws ClassCastException otherwise; no id check applies to it.
      RelativeLayout topBarUserDataLayout = (RelativeLayout) rootView;

      return new TopBarUserDataAlphaBinding((RelativeLayout) rootView, backAlphaBack, nickNameView,
          rightIconBlack, topBarUserDataLayout);
    }
    // Only the three child lookups can reach here, so id is backAlphaBack, nickNameView or
    // rightIconBlack, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
