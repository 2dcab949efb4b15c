/*
 * Inflates the network_error layout and binds its LinearLayout root to one BtnView. inflate always
 * ends in bind, which throws a NullPointerException naming the id if that view is absent, so
 * tryView is set on every instance.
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
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class NetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnView tryView;

  private NetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull BtnView tryView) {
    this.rootView = rootView;
    this.tryView = tryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.tryView;
      BtnView tryView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (tryView == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a LinearLayout.
      return new NetworkErrorBinding((LinearLayout) rootView, tryView);
    }
    // With tryView the only lookup, id here is always R.id.tryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
