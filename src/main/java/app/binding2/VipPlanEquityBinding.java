/*
 * Holds typed references to the views of R.layout.adapter_vip_plan_equity: a RelativeLayout root
 * with two TextViews and two ImageViews in default and VIP pairs. The inflate overloads build the
 * tree and hand its root to bind. bind resolves the four children by id in field order and
 * constructs the binding when all are present. Otherwise it throws naming the first missing id.
 * Fields are final and assigned once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class VipPlanEquityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vipPlanEquityDefault;

  @NonNull
  public final ImageView vipPlanEquityDefaultIcon;

  @NonNull
  public final TextView vipPlanEquityVip;

  @NonNull
  public final ImageView vipPlanEquityVipIcon;

  private VipPlanEquityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vipPlanEquityDefault, @NonNull ImageView vipPlanEquityDefaultIcon,
      @NonNull TextView vipPlanEquityVip, @NonNull ImageView vipPlanEquityVipIcon) {
    this.rootView = rootView;
    this.vipPlanEquityDefault = vipPlanEquityDefault;
    this.vipPlanEquityDefaultIcon = vipPlanEquityDefaultIcon;
    this.vipPlanEquityVip = vipPlanEquityVip;
    this.vipPlanEquityVipIcon = vipPlanEquityVipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPlanEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPlanEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned for bind; the
    // parent is passed only for layout params.
    View root = inflater.inflate(R.layout.adapter_vip_plan_equity, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPlanEquityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vipPlanEquityDefault;
      TextView vipPlanEquityDefault = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanEquityDefault == null) {
        break missingId;
      }

      id = R.id.vipPlanEquityDefaultIcon;
      ImageView vipPlanEquityDefaultIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanEquityDefaultIcon == null) {
        break missingId;
      }

      id = R.id.vipPlanEquityVip;
      TextView vipPlanEquityVip = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanEquityVip == null) {
        break missingId;
      }

      id = R.id.vipPlanEquityVipIcon;
      ImageView vipPlanEquityVipIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanEquityVipIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a mismatched root
      // gives a ClassCastException.
      return new VipPlanEquityBinding((RelativeLayout) rootView, vipPlanEquityDefault,
          vipPlanEquityDefaultIcon, vipPlanEquityVip, vipPlanEquityVipIcon);
    }
    // Example: if both default views resolve but vipPlanEquityVip is missing, id holds
    // R.id.vipPlanEquityVip and vipPlanEquityVipIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
