/*
 * Holds typed references into the star_shop_item_collect layout, including a PressContainer from
 * the app's own view package. Both inflate overloads reach bind, which looks up four child ids in
 * a fixed order. It returns a binding only when all four exist, and otherwise throws with the
 * first missing resource name.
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
import com.cylazo.view.PressContainer;

import app.util2.ViewBindings;

public final class StarShopCollectItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout collectAllView;

  public final ImageView iconView;

  public final TextView numView;

  public final PressContainer pressContainer;

  /**
   * Private, and bind is the only caller, so no field is null after construction.
   */
  private StarShopCollectItemBinding(LinearLayout rootView, LinearLayout collectAllView,
      ImageView iconView, TextView numView, PressContainer pressContainer) {
    this.rootView = rootView;
    this.collectAllView = collectAllView;
    this.iconView = iconView;
    this.numView = numView;
    this.pressContainer = pressContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarShopCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarShopCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.star_shop_item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarShopCollectItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup. For example, when numView is missing, collectAllView
    // and iconView pass, id is R.id.numView at the break, and pressContainer is never searched.
    missingId: {
      id = R.id.collectAllView;
      LinearLayout collectAllView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (collectAllView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.numView;
      TextView numView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (numView == null) {
        break missingId;
      }

      id = R.id.pressContainer;
      PressContainer pressContainer = (PressContainer) ViewBindings.findChildViewById(id, rootView);
      if (pressContainer == null) {
        break missingId;
      }

      return new StarShopCollectItemBinding((LinearLayout) rootView, collectAllView, iconView,
          numView, pressContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
