/*
 * Binds the activity_login_authorize layout, rooted in a LinearLayout, to three TextViews and a
 * nested TopBarDarkBinding. Inflation goes through inflate, which delegates to bind. bind resolves
 * cancel, message, ok and then topBarLayout in that order and builds the instance only if all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class LoginAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private LoginAuthorizeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView message, @NonNull TextView ok, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.ok = ok;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAuthorizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // If cancel and message exist but ok does not, the block exits with id set to R.id.ok and
    // topBarLayout is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ok == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves bind without the
      // missing-id wording.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new LoginAuthorizeBinding((LinearLayout) rootView, cancel, message, ok,
          binding_topBarLayout);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
