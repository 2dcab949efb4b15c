/*
 * Binds the activity_review layout, whose FrameLayout root needs only one child looked up: the
 * included top bar. inflate creates the tree and delegates to bind. bind finds the top bar view,
 * wraps it in a TopBarDarkBinding, and returns the binding. If the view is absent, bind throws a
 * NullPointerException that names the id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylazo.R;

public final class ReviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ReviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root reaches bind. The root is added to
    // parent only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // Anything thrown while binding the top bar's inner views leaves this method directly, not
      // through the missing-id message below.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new ReviewActivityBinding((FrameLayout) rootView, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
