/*
 * Wraps the tree inflated from R.layout.dialog_webview, exposing an ImageView and two TextViews
 * under a LinearLayout root. The inflate overloads create the tree and pass its root to bind,
 * which looks up webViewClose, webViewContent and webViewTitle in that order and builds the holder
 * only when all three resolve.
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

public final class WebViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webViewClose;

  /**
   * Typed as TextView, so the view bound here must be a TextView or a subclass, or the cast in
   * bind fails.
   */
  @NonNull
  public final TextView webViewContent;

  @NonNull
  public final TextView webViewTitle;

  private WebViewDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView webViewClose,
      @NonNull TextView webViewContent, @NonNull TextView webViewTitle) {
    this.rootView = rootView;
    this.webViewClose = webViewClose;
    this.webViewContent = webViewContent;
    this.webViewTitle = webViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so the returned view is the layout root;
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.webViewClose;
      ImageView webViewClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (webViewClose == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      TextView webViewContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (webViewContent == null) {
        break missingId;
      }

      id = R.id.webViewTitle;
      TextView webViewTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (webViewTitle == null) {
        break missingId;
      }

      return new WebViewDialogBinding((LinearLayout) rootView, webViewClose, webViewContent,
          webViewTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
