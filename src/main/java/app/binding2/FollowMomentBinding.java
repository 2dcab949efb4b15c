/*
 * Binds the layout_follow_moment layout, whose LinearLayout root doubles as a follow button
 * holding an add icon and a message text. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the two real children by id and reuses the root as the button. It
 * then builds the instance or throws, naming the id that was not found.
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

public final class FollowMomentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutFollowAdd;

  /**
   * Holds the same object as rootView; there is no separate button child in the layout.
   */
  @NonNull
  public final LinearLayout layoutFollowBtn;

  @NonNull
  public final TextView layoutFollowMessage;

  private FollowMomentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutFollowAdd, @NonNull LinearLayout layoutFollowBtn,
      @NonNull TextView layoutFollowMessage) {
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
  public static FollowMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root proper layout params. A true
    // attachToParent then adds it by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_follow_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMomentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layoutFollowAdd;
      ImageView layoutFollowAdd = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (layoutFollowAdd == null) {
        break missingId;
      }

      // No lookup is made for the button: the root itself is used, so this step cannot fail and id
      // keeps R.id.layoutFollowAdd until the next assignment.
      LinearLayout layoutFollowBtn = (LinearLayout) rootView;

      id = R.id.layoutFollowMessage;
      TextView layoutFollowMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (layoutFollowMessage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutFollowBtn, and both casts
      // require it to be a LinearLayout.
      return new FollowMomentBinding((LinearLayout) rootView, layoutFollowAdd, layoutFollowBtn,
          layoutFollowMessage);
    }
    // The resource name comes from whichever id was assigned last, so a missing message text
    // reports R.id.layoutFollowMessage's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
