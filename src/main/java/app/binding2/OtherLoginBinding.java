/*
 * Binds the other-login layout. inflate builds it and bind finds one child, otherLoginLayout, by
 * id, while the root LinearLayout fills both the private root and the public otherLoginView field.
 * bind throws if the child is absent, so a holder always has all three references set.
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
import app.util2.ViewBindings;

public final class OtherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final LinearLayout otherLoginView;

  private OtherLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherLoginLayout, @NonNull LinearLayout otherLoginView) {
    this.rootView = rootView;
    this.otherLoginLayout = otherLoginLayout;
    this.otherLoginView = otherLoginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, addView attaches the root
    // afterwards, before bind runs.
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginBinding bind(@NonNull View rootView) {
    // With only one lookup, the missing-view check is done inline and needs no labeled block.
    int id = R.id.otherLoginLayout;
    LinearLayout otherLoginLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
    if (otherLoginLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view doubles as otherLoginView.
    LinearLayout otherLoginView = (LinearLayout) rootView;

    // The same object is passed as rootView and as otherLoginView, so getRoot() and otherLoginView
    // refer to one view.
    return new OtherLoginBinding(otherLoginView, otherLoginLayout, otherLoginView);
  }
}
