/*
 * Wraps the web screen layout in an object giving typed access to its web view and its included
 * clear top bar. Inflation hands the root to bind. bind resolves the top bar first, then the web
 * view, and throws naming whichever id it fails to find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.MyWebView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the top bar's binding object; its own views are reached through it.
   */
  @NonNull
  public final TopbarClearBinding topBarLayout;

  @NonNull
  public final MyWebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull TopbarClearBinding topBarLayout, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is what gets returned; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar is bound before the web view is looked up. An error inside the top bar layout
      // therefore surfaces even when the web view is also absent.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      id = R.id.webView;
      MyWebView webView = (MyWebView) ViewBindings.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, binding_topBarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
