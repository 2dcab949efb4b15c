/*
 * Binds the share layout and exposes its app name text, message text and QR image, plus a
 * shareLayout field that is the root LinearLayout itself. bind resolves three children by ID and
 * builds the binding only when all of them are present. The inflate overloads create the tree and
 * delegate to bind.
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

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>layout_share.xml</code>
 */
public final class ShareBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameView;

  /**
   * Refers to the same object as rootView; this field is public, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareMessageView;

  @NonNull
  public final ImageView shareQR;

  private ShareBinding2(@NonNull LinearLayout rootView, @NonNull TextView appNameView,
      @NonNull LinearLayout shareLayout, @NonNull TextView shareMessageView,
      @NonNull ImageView shareQR) {
    this.rootView = rootView;
    this.appNameView = appNameView;
    this.shareLayout = shareLayout;
    this.shareMessageView = shareMessageView;
    this.shareQR = shareQR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; when attachToParent is true the root is added through
    // addView, so a parent must then be given.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding2 bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appNameView;
      TextView appNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (appNameView == null) {
        break missingId;
      }

      // The share layout is the root view itself.
      LinearLayout shareLayout = (LinearLayout) rootView;

      // id is not reassigned for shareLayout, so it still holds R.id.appNameView until this line;
      // no miss can happen in between.
      id = R.id.shareMessageView;
      TextView shareMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareMessageView == null) {
        break missingId;
      }

      id = R.id.shareQR;
      ImageView shareQR = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareQR == null) {
        break missingId;
      }

      // Since shareLayout is the cast root, the root field and shareLayout end up pointing at one
      // view. The cast throws ClassCastException if the root is not a LinearLayout.
      return new ShareBinding2((LinearLayout) rootView, appNameView, shareLayout, shareMessageView,
          shareQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
