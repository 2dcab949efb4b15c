/*
 * Binds the adapter_vip_privilege layout, rooted in a LinearLayout, to five required children: two
 * ImageViews and three TextViews. inflate produces the root without attaching, adds it to parent
 * on request and calls bind. bind resolves the ids in order and throws a NullPointerException
 * naming the first missing one.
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

public final class VipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userMessage;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final TextView vipMessage;

  /**
   * Only reached from bind after all five lookups succeed; userMessage, value and vipMessage share
   * the TextView type, so argument order decides which field gets which view.
   */
  private VipPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView userImage,
      @NonNull TextView userMessage, @NonNull TextView value, @NonNull ImageView vipImage,
      @NonNull TextView vipMessage) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userMessage = userMessage;
    this.value = value;
    this.vipImage = vipImage;
    this.vipMessage = vipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // If value is missing, userImage and userMessage resolve, id is R.id.value at the break, and
    // vipImage and vipMessage are never looked up.
    missingId: {
      id = R.id.userImage;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userMessage;
      TextView userMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userMessage == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.vipMessage;
      TextView vipMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child check has passed.
      return new VipPrivilegeBinding((LinearLayout) rootView, userImage, userMessage, value,
          vipImage, vipMessage);
    }
    // getResourceName turns the id of the failed lookup into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
