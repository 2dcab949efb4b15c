package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.MyWebView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The type Web pay binding.
 */
public final class WebPayBinding implements ViewBinding {
  /**
   * Holds the views of the web pay screen. The toolbar is kept as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Back pay view.
   */
  @NonNull
  public final ImageView backPayView;

  /**
   * The Toolbar.
   */
  @NonNull
  public final View toolbar;

  /**
   * The Web view.
   */
  @NonNull
  public final MyWebView webView;

  private WebPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPayView,
      @NonNull View toolbar, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.backPayView = backPayView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate web pay binding.
   *
   * @param inflater the inflater
   * @return the web pay binding
   */
  @NonNull
  public static WebPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate web pay binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the web pay binding
   */
  @NonNull
  public static WebPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches only on request. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_web_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind web pay binding.
   *
   * @param rootView the root view
   * @return the web pay binding
   */
  @NonNull
  public static WebPayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.backPayView;
      ImageView backPayView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backPayView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Not cast, so any view class with this id is accepted. Only its absence fails.
      View toolbar = ViewBindings.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // Must be the app's MyWebView. A plain WebView under this id would throw ClassCastException.
      MyWebView webView = (MyWebView) ViewBindings.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws.
      return new WebPayBinding((LinearLayout) rootView, backPayView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
