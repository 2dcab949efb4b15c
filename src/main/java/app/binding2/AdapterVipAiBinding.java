package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdapterVipAiBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView contentView;

  public final ImageView iconView;

  public final LinearLayout itemView;

  /**
   * Typed as plain View, so bind applies no cast to this field or to rightEmpty. Any widget class
   * with the matching ID is accepted, and callers get only View methods.
   */
  public final View leftEmpty;

  public final View rightEmpty;

  private AdapterVipAiBinding(LinearLayout rootView, TextView contentView,
      ImageView iconView, LinearLayout itemView, View leftEmpty,
      View rightEmpty) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.itemView = itemView;
    this.leftEmpty = leftEmpty;
    this.rightEmpty = rightEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterVipAiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterVipAiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the inflated root. The manual
    // addView then attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vip_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterVipAiBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.leftEmpty;
      View leftEmpty = ViewBindings.findChildViewById(id, rootView);
      if (leftEmpty == null) {
        break missingId;
      }

      id = R.id.rightEmpty;
      View rightEmpty = ViewBindings.findChildViewById(id, rootView);
      if (rightEmpty == null) {
        break missingId;
      }

      return new AdapterVipAiBinding((LinearLayout) rootView, contentView, iconView, itemView,
          leftEmpty, rightEmpty);
    }
    // Reached only through a break, when id holds the first child whose lookup returned null. For
    // example, it is R.id.leftEmpty if the content, icon and item views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
