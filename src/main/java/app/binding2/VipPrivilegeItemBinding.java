/*
 * Binds the adapter_vip_privilege2 layout: a LinearLayout root with nine required children. Two
 * RelativeLayouts hold parallel user and VIP parts, each with an image, a top image and SCTextView
 * text, and a value text sits alongside. inflate produces the tree and passes the root to bind.
 * bind resolves the nine IDs in order and either constructs the holder or throws for the first
 * missing one. The result stores references and nothing else.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The fields are final and set once in the private constructor, whose only caller is bind.
 */
public final class VipPrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * Bound as SCTextView, so the view under this ID must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SCTextView userMsgView;

  @NonNull
  public final ImageView userTopImage;

  /**
   * R.id.value is the same ID resource that PayTypeItemBinding looks up. Here, though, the view
   * must be an SCTextView rather than a plain TextView.
   */
  @NonNull
  public final SCTextView value;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final SCTextView vipTitleView;

  @NonNull
  public final ImageView vipTopImage;

  private VipPrivilegeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView userImage,
      @NonNull RelativeLayout userLayout, @NonNull SCTextView userMsgView,
      @NonNull ImageView userTopImage, @NonNull SCTextView value, @NonNull ImageView vipImage,
      @NonNull RelativeLayout vipLayout, @NonNull SCTextView vipTitleView,
      @NonNull ImageView vipTopImage) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userLayout = userLayout;
    this.userMsgView = userMsgView;
    this.userTopImage = userTopImage;
    this.value = value;
    this.vipImage = vipImage;
    this.vipLayout = vipLayout;
    this.vipTitleView = vipTitleView;
    this.vipTopImage = vipTopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller adds getRoot() to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns the layout root for bind instead of the
    // parent.
    View root = inflater.inflate(R.layout.adapter_vip_privilege2, parent, false);
    // Requires parent non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeItemBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. It is reassigned before each of the nine lookups, so a break
    // leaves it pointing at the missing view.
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      id = R.id.userImage;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userLayout;
      // This RelativeLayout groups the user-side views. A view of another class with this ID fails
      // the cast.
      RelativeLayout userLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userMsgView;
      SCTextView userMsgView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (userMsgView == null) {
        break missingId;
      }

      id = R.id.userTopImage;
      ImageView userTopImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userTopImage == null) {
        break missingId;
      }

      id = R.id.value;
      SCTextView value = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipImage == null) {
        break missingId;
      }

      // Example: if the first six lookups succeed and vipLayout is absent, the block breaks here
      // with id equal to R.id.vipLayout. vipTitleView and vipTopImage are never searched, and the
      // exception names vipLayout.
      id = R.id.vipLayout;
      RelativeLayout vipLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipTitleView;
      SCTextView vipTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTitleView == null) {
        break missingId;
      }

      id = R.id.vipTopImage;
      ImageView vipTopImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTopImage == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root must be a LinearLayout for the cast.
      return new VipPrivilegeItemBinding((LinearLayout) rootView, userImage, userLayout,
          userMsgView, userTopImage, value, vipImage, vipLayout, vipTitleView, vipTopImage);
    }
    // Only a break reaches this point. getResourceName supplies the readable ID name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
