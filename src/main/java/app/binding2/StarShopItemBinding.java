/*
 * Binds the star_shop_item layout: a LinearLayout root with three children, one MyRecyclerView and
 * two TextViews, looked up by ID. Both inflate overloads end in bind, which checks the three
 * lookups in order and builds the binding only when none is null. A failed lookup throws a
 * NullPointerException carrying that ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.MyRecyclerView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class StarShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView itemRecyclerView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView titleView;

  private StarShopItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView itemRecyclerView, @NonNull TextView tipsView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.tipsView = tipsView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself. With attachToParent true, the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.star_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarShopItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order is itemRecyclerView, tipsView, titleView, and only the first missing one is
    // reported. For example, if both text views are absent, the message names tipsView.
    missingId: {
      id = R.id.itemRecyclerView;
      MyRecyclerView itemRecyclerView = ViewBindings.findChildViewById(id, rootView);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipsView;
      TextView tipsView = ViewBindings.findChildViewById(id, rootView);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Casting to LinearLayout last means a wrong root type surfaces as ClassCastException here,
      // after all three children were found.
      return new StarShopItemBinding((LinearLayout) rootView, itemRecyclerView, tipsView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
