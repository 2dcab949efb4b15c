/*
 * Exposes the views of the activity_web_alpha layout as typed fields. Either inflate builds the
 * view tree and hands its root to bind, or a caller passes an existing root straight to bind. bind
 * looks up topBarLayout and then webView, and wraps the top bar view in its own TopBarDarkBinding.
 * If either view is absent, it throws instead of returning a binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylazo.R;
import com.cylazo.view.MyWebView;

public final class ActivityWebAlphaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final MyWebView webView;

  private ActivityWebAlphaBinding(@NonNull RelativeLayout rootView,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is left to the check below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAlphaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.webView;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityWebAlphaBinding((RelativeLayout) rootView, binding_topBarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
