/*
 * Wraps the network-error screen layout in an object that exposes its error view and its included
 * top bar by type. inflate builds the view tree and hands the root to bind. bind resolves the two
 * views in order and throws, naming the first id it cannot find, so a returned binding never holds
 * a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.NetworkErrorView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkErrorView netWorkErrorView;

  /**
   * Typed as the top bar's own binding class, built in bind from the included layout's root view.
   */
  @NonNull
  public final TopBarLayoutBinding topBarLayout;

  private ActivityNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkErrorView netWorkErrorView, @NonNull TopBarLayoutBinding topBarLayout) {
    this.rootView = rootView;
    this.netWorkErrorView = netWorkErrorView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the addView call
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkErrorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.netWorkErrorView;
      // If a view is found under this id but is of another class, the cast throws
      // ClassCastException instead of reporting the view as missing.
      NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
      if (netWorkErrorView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarLayoutBinding binding_topBarLayout = TopBarLayoutBinding.bind(topBarLayout);

      return new ActivityNetworkErrorBinding((LinearLayout) rootView, netWorkErrorView,
          binding_topBarLayout);
    }
    // id still holds the id of the lookup that failed. For example, if the error view was found
    // but the top bar was not, it is R.id.topBarLayout and the message ends in id/topBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
