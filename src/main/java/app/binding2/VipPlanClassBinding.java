/*
 * Gives an adapter typed access to the title, content text and icon of an adapter_vip_plan_class
 * row rooted in a LinearLayout. inflate creates the row and defers to bind, which finds the three
 * children in the order content, icon, title and throws at the first missing one, naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ViewBindings;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class VipPlanClassBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView vipPlanClassContentView;

  public final ImageView vipPlanClassIconView;

  public final TextView vipPlanClassTitleView;

  private VipPlanClassBinding(LinearLayout rootView, TextView vipPlanClassContentView,
      ImageView vipPlanClassIconView, TextView vipPlanClassTitleView) {
    this.rootView = rootView;
    this.vipPlanClassContentView = vipPlanClassContentView;
    this.vipPlanClassIconView = vipPlanClassIconView;
    this.vipPlanClassTitleView = vipPlanClassTitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VipPlanClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipPlanClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params while
    // returning the row itself for bind.
    View root = inflater.inflate(R.layout.adapter_vip_plan_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipPlanClassBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Example: with the icon missing, id holds R.id.vipPlanClassIconView at the break and the
    // title is never looked up, so the error names the icon even if the title is also absent.
    missingId: {
      id = R.id.vipPlanClassContentView;
      TextView vipPlanClassContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanClassContentView == null) {
        break missingId;
      }

      id = R.id.vipPlanClassIconView;
      ImageView vipPlanClassIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanClassIconView == null) {
        break missingId;
      }

      id = R.id.vipPlanClassTitleView;
      TextView vipPlanClassTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanClassTitleView == null) {
        break missingId;
      }

      // All three children are non-null here; the root cast is the last step that can fail.
      return new VipPlanClassBinding((LinearLayout) rootView, vipPlanClassContentView,
          vipPlanClassIconView, vipPlanClassTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
