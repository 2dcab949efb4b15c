/*
 * Wraps the layout_follow_btn layout, whose LinearLayout root is exposed twice: through getRoot()
 * and as layoutFollowBtn. Beneath it sit an ImageView and a TextView. inflate creates the tree and
 * hands it to bind, which throws if either child is missing.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class FollowButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutFollowAdd;

  @NonNull
  public final LinearLayout layoutFollowBtn;

  @NonNull
  public final TextView layoutFollowMessage;

  private FollowButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView layoutFollowAdd,
      @NonNull LinearLayout layoutFollowBtn, @NonNull TextView layoutFollowMessage) {
    this.rootView = rootView;
    this.layoutFollowAdd = layoutFollowAdd;
    this.layoutFollowBtn = layoutFollowBtn;
    this.layoutFollowMessage = layoutFollowMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root. Attaching happens
    // separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_follow_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.layoutFollowAdd;
      ImageView layoutFollowAdd = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (layoutFollowAdd == null) {
        break missingId;
      }

      // layoutFollowBtn is the root, cast rather than looked up, so it is never reported missing.
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutFollowBtn = (LinearLayout) rootView;

      id = R.id.layoutFollowMessage;
      TextView layoutFollowMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (layoutFollowMessage == null) {
        break missingId;
      }

      return new FollowButtonBinding((LinearLayout) rootView, layoutFollowAdd, layoutFollowBtn,
          layoutFollowMessage);
    }
    // id is R.id.layoutFollowAdd if the first lookup failed, and R.id.layoutFollowMessage if the
    // second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
