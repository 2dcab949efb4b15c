/*
 * Gives typed access to the three views of the login_type layout: an icon, an item container and a
 * label. inflate creates the tree and passes it to bind. bind finds each child under the root and,
 * at the first id it cannot find, throws an exception naming that resource. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginTypeBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginTypeIconView;

  @NonNull
  public final LinearLayout loginTypeItemView;

  @NonNull
  public final TextView loginTypeTextView;

  private LoginTypeBinding2(@NonNull LinearLayout rootView, @NonNull ImageView loginTypeIconView,
      @NonNull LinearLayout loginTypeItemView, @NonNull TextView loginTypeTextView) {
    this.rootView = rootView;
    this.loginTypeIconView = loginTypeIconView;
    this.loginTypeItemView = loginTypeItemView;
    this.loginTypeTextView = loginTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTypeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTypeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind, and parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.login_type, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTypeBinding2 bind(@NonNull View rootView) {
    // "id" holds the last looked-up id so the error can name the missing view.
    int id;
    // A failed lookup breaks to the throw below. The three lookups run in this order, so
    // loginTypeIconView is reported first when several views are absent.
    missingId: {
      id = R.id.loginTypeIconView;
      ImageView loginTypeIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (loginTypeIconView == null) {
        break missingId;
      }

      id = R.id.loginTypeItemView;
      LinearLayout loginTypeItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (loginTypeItemView == null) {
        break missingId;
      }

      id = R.id.loginTypeTextView;
      TextView loginTypeTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (loginTypeTextView == null) {
        break missingId;
      }

      return new LoginTypeBinding2((LinearLayout) rootView, loginTypeIconView, loginTypeItemView,
          loginTypeTextView);
    }
    // id is the value set just before the failed lookup, turned into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
