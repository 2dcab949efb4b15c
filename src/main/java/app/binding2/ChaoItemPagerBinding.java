package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ChaoItemPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView chaoItemAnimationView;

  public final TextView chaoItemContentView;

  public final TextView chaoItemTitleView;

  /**
   * Private, and bind calls it only after all three lookups have returned non-null.
   */
  private ChaoItemPagerBinding(LinearLayout rootView,
      LottieAnimationView chaoItemAnimationView, TextView chaoItemContentView,
      TextView chaoItemTitleView) {
    this.rootView = rootView;
    this.chaoItemAnimationView = chaoItemAnimationView;
    this.chaoItemContentView = chaoItemContentView;
    this.chaoItemTitleView = chaoItemTitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChaoItemPagerBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ChaoItemPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chao_item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChaoItemPagerBinding bind(View rootView) {
    int id;
    // Lookups run in the order animation, content, title, and id is set before each one. A break
    // therefore leaves id at the failing view, for example R.id.chaoItemTitleView when only the
    // title is missing.
    missingId: {
      id = R.id.chaoItemAnimationView;
      LottieAnimationView chaoItemAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoItemAnimationView == null) {
        break missingId;
      }

      id = R.id.chaoItemContentView;
      TextView chaoItemContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoItemContentView == null) {
        break missingId;
      }

      id = R.id.chaoItemTitleView;
      TextView chaoItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoItemTitleView == null) {
        break missingId;
      }

      return new ChaoItemPagerBinding((LinearLayout) rootView, chaoItemAnimationView,
          chaoItemContentView, chaoItemTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
