/*
 * Binds a layout with a RelativeLayout root, a back image view and a title text view. Callers
 * either inflate it, optionally attaching it to a parent, or bind an existing root. bind throws if
 * either child is absent.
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

public final class TopBarDiscover2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView topTitle;

  private TopBarDiscover2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.back = back;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarDiscover2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container-derived layout parameters and must be
    // added to a view hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarDiscover2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar_discover2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarDiscover2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is checked before topTitle, so when both are missing the exception names back.
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      return new TopBarDiscover2Binding((RelativeLayout) rootView, back, topTitle);
    }
    // id holds whichever lookup last failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
