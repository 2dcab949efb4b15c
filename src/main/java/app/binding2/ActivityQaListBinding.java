/*
 * Holds typed references to the activity_qa_list layout: a frame container, an add icon, and the
 * top bar wrapped as a TopBarDarkBinding, all under a RelativeLayout root. Both inflate overloads
 * produce the tree and pass it to bind. bind checks the three ids in order, wraps the top bar
 * container, and throws with the first missing id's name if any lookup returns null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityQaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView qaAddView;

  /**
   * A nested binding, not a view. Code reaches the top bar's children through this object, which
   * TopBarDarkBinding.bind builds from the container found by id.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ActivityQaListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull ImageView qaAddView,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.qaAddView = qaAddView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView attach afterwards. With attachToParent true and
    // parent null, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.qaAddView;
      ImageView qaAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaAddView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only after the container is found, so TopBarDarkBinding.bind never receives null from
      // here. It is also the last step before the constructor.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new ActivityQaListBinding((RelativeLayout) rootView, fragmentLayout, qaAddView,
          binding_topBarLayout);
    }
    // If qaAddView is absent, for example, the break leaves id at R.id.qaAddView. The message then
    // ends with a name of the form package:id/qaAddView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
