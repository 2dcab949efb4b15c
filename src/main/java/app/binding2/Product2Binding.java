/*
 * Binds the adapter_product2 layout, whose RelativeLayout root holds ten required children: one
 * image, one nested RelativeLayout and eight TextViews. Both inflate overloads end in bind. bind
 * resolves the ids one by one in the order the fields are declared and stops at the first null,
 * reporting that id by resource name. A successful bind yields final references tied to this one
 * view tree.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class Product2Binding implements ViewBinding {
  /**
   * This is the same view that was handed to bind; getRoot returns it so a caller can place the
   * whole item in a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code2View;

  @NonNull
  public final TextView discount2View;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RelativeLayout item2Layout;

  @NonNull
  public final TextView leftBottomView;

  @NonNull
  public final TextView oldPrice2;

  @NonNull
  public final TextView priceMonth2;

  @NonNull
  public final TextView priceTotal2View;

  @NonNull
  public final TextView tag2View;

  @NonNull
  public final TextView title2View;

  private Product2Binding(@NonNull RelativeLayout rootView, @NonNull TextView code2View,
      @NonNull TextView discount2View, @NonNull ImageView image2,
      @NonNull RelativeLayout item2Layout, @NonNull TextView leftBottomView,
      @NonNull TextView oldPrice2, @NonNull TextView priceMonth2,
      @NonNull TextView priceTotal2View, @NonNull TextView tag2View,
      @NonNull TextView title2View) {
    this.rootView = rootView;
    this.code2View = code2View;
    this.discount2View = discount2View;
    this.image2 = image2;
    this.item2Layout = item2Layout;
    this.leftBottomView = leftBottomView;
    this.oldPrice2 = oldPrice2;
    this.priceMonth2 = priceMonth2;
    this.priceTotal2View = priceTotal2View;
    this.tag2View = tag2View;
    this.title2View = title2View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Product2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attachment leaves the caller to add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Product2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params. Attachment happens in the next step,
    // so bind always receives the inflated root and not parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_product2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Product2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // There are ten lookups, made in field order. For example, if all views up to oldPrice2 are
    // found but priceMonth2 is not, id stays at R.id.priceMonth2 and the last three ids are never
    // checked.
    missingId: {
      id = R.id.code2View;
      TextView code2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (code2View == null) {
        break missingId;
      }

      id = R.id.discount2View;
      TextView discount2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (discount2View == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.item2Layout;
      RelativeLayout item2Layout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (item2Layout == null) {
        break missingId;
      }

      id = R.id.leftBottomView;
      TextView leftBottomView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftBottomView == null) {
        break missingId;
      }

      id = R.id.oldPrice2;
      TextView oldPrice2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (oldPrice2 == null) {
        break missingId;
      }

      id = R.id.priceMonth2;
      TextView priceMonth2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (priceMonth2 == null) {
        break missingId;
      }

      id = R.id.priceTotal2View;
      TextView priceTotal2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (priceTotal2View == null) {
        break missingId;
      }

      id = R.id.tag2View;
      TextView tag2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tag2View == null) {
        break missingId;
      }

      id = R.id.title2View;
      TextView title2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title2View == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails with
      // ClassCastException here, even after every child was found.
      return new Product2Binding((RelativeLayout) rootView, code2View, discount2View, image2,
          item2Layout, leftBottomView, oldPrice2, priceMonth2, priceTotal2View, tag2View,
          title2View);
    }
    // Resolves the integer id to its resource name so the message shows the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
