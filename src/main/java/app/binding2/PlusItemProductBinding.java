/*
 * Binds layout_plus_item_product, a LinearLayout row holding a box container, six SCTextView
 * labels and two plain View children named startView and endView. The inflate overloads build the
 * row and pass it to bind. bind fetches all nine children by id and stops at the first absent one
 * to throw with its resource name. Otherwise it hands them to the private constructor in
 * declaration order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PlusItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View because bind does not cast this lookup, so any view class with this id
   * satisfies it.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final LinearLayout itemProductBoxLayout;

  @NonNull
  public final SCTextView itemProductCodeView;

  @NonNull
  public final SCTextView itemProductMonthView;

  @NonNull
  public final SCTextView itemProductNameView;

  @NonNull
  public final SCTextView itemProductOldView;

  @NonNull
  public final SCTextView itemProductPriceView;

  @NonNull
  public final SCTextView itemProductTagView;

  /**
   * Like endView, this is accepted as a plain View with no cast.
   */
  @NonNull
  public final View startView;

  /**
   * Private: each instance comes from bind, which calls this only after all nine lookups have
   * succeeded.
   */
  private PlusItemProductBinding(@NonNull LinearLayout rootView, @NonNull View endView,
      @NonNull LinearLayout itemProductBoxLayout, @NonNull SCTextView itemProductCodeView,
      @NonNull SCTextView itemProductMonthView, @NonNull SCTextView itemProductNameView,
      @NonNull SCTextView itemProductOldView, @NonNull SCTextView itemProductPriceView,
      @NonNull SCTextView itemProductTagView, @NonNull View startView) {
    this.rootView = rootView;
    this.endView = endView;
    this.itemProductBoxLayout = itemProductBoxLayout;
    this.itemProductCodeView = itemProductCodeView;
    this.itemProductMonthView = itemProductMonthView;
    this.itemProductNameView = itemProductNameView;
    this.itemProductOldView = itemProductOldView;
    this.itemProductPriceView = itemProductPriceView;
    this.itemProductTagView = itemProductTagView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; adding it to a list or container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is never attached by the
    // inflater. With attachToParent true, parent must be non-null because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.layout_plus_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusItemProductBinding bind(@NonNull View rootView) {
    // Each missing child view jumps to the error below with its id.
    int id;
    // Order matters only for which id gets reported. If both itemProductOldView and startView are
    // absent, the error names itemProductOldView because it is checked first.
    missingId: {
      id = R.id.endView;
      // There is no cast here, unlike the SCTextView lookups, so only absence can make this step
      // fail.
      View endView = ViewBindings.findChildViewById(id, rootView);
      if (endView == null) {
        break missingId;
      }

      id = R.id.itemProductBoxLayout;
      LinearLayout itemProductBoxLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemProductBoxLayout == null) {
        break missingId;
      }

      id = R.id.itemProductCodeView;
      SCTextView itemProductCodeView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemProductCodeView == null) {
        break missingId;
      }

      id = R.id.itemProductMonthView;
      SCTextView itemProductMonthView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemProductMonthView == null) {
        break missingId;
      }

      id = R.id.itemProductNameView;
      SCTextView itemProductNameView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemProductNameView == null) {
        break missingId;
      }

      id = R.id.itemProductOldView;
      SCTextView itemProductOldView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemProductOldView == null) {
        break missingId;
      }

      id = R.id.itemProductPriceView;
      SCTextView itemProductPriceView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemProductPriceView == null) {
        break missingId;
      }

      id = R.id.itemProductTagView;
      SCTextView itemProductTagView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemProductTagView == null) {
        break missingId;
      }

      id = R.id.startView;
      View startView = ViewBindings.findChildViewById(id, rootView);
      if (startView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a tree whose root is
      // another type.
      return new PlusItemProductBinding((LinearLayout) rootView, endView, itemProductBoxLayout,
          itemProductCodeView, itemProductMonthView, itemProductNameView, itemProductOldView,
          itemProductPriceView, itemProductTagView, startView);
    }
    // id still holds the failed lookup's value, which getResourceName expands into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
