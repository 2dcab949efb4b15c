/*
 * Connects the views of the layout_buy_chao_product layout to typed, final fields so callers can
 * reach them without repeated lookups. A caller gets an instance in one of two ways: inflate
 * builds the view tree and then hands it to bind, or bind runs directly on a tree the caller
 * already has. bind checks ten child ids in a fixed order. It either returns a binding holding all
 * of them or throws naming the first id it could not find, so a returned binding never has a null
 * field. The root must be a FrameLayout for the cast in bind to succeed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances are made only through bind, since the constructor is private; every reference is set
 * once and not changed afterwards.
 */
public final class BuyChaoProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its FrameLayout type so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyChaoProductCodeView;

  @NonNull
  public final LinearLayout buyChaoProductContentView;

  @NonNull
  public final TextView buyChaoProductDiscountPriceView;

  @NonNull
  public final TextView buyChaoProductDiscountView;

  /**
   * Left, line and right are held as plain View, so bind accepts any view class under those ids
   * and does no cast for them.
   */
  @NonNull
  public final View buyChaoProductLeftView;

  @NonNull
  public final View buyChaoProductLineView;

  @NonNull
  public final TextView buyChaoProductPriceView;

  @NonNull
  public final View buyChaoProductRightView;

  @NonNull
  public final TextView buyChaoProductTagView;

  @NonNull
  public final TextView buyChaoProductTitleView;

  /**
   * Stores the references as given; it checks nothing itself and relies on bind having already
   * rejected any missing view.
   */
  private BuyChaoProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buyChaoProductCodeView, @NonNull LinearLayout buyChaoProductContentView,
      @NonNull TextView buyChaoProductDiscountPriceView, @NonNull TextView buyChaoProductDiscountView,
      @NonNull View buyChaoProductLeftView, @NonNull View buyChaoProductLineView,
      @NonNull TextView buyChaoProductPriceView, @NonNull View buyChaoProductRightView,
      @NonNull TextView buyChaoProductTagView, @NonNull TextView buyChaoProductTitleView) {
    this.rootView = rootView;
    this.buyChaoProductCodeView = buyChaoProductCodeView;
    this.buyChaoProductContentView = buyChaoProductContentView;
    this.buyChaoProductDiscountPriceView = buyChaoProductDiscountPriceView;
    this.buyChaoProductDiscountView = buyChaoProductDiscountView;
    this.buyChaoProductLeftView = buyChaoProductLeftView;
    this.buyChaoProductLineView = buyChaoProductLineView;
    this.buyChaoProductPriceView = buyChaoProductPriceView;
    this.buyChaoProductRightView = buyChaoProductRightView;
    this.buyChaoProductTagView = buyChaoProductTagView;
    this.buyChaoProductTitleView = buyChaoProductTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyChaoProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyChaoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand below; the parent, when given,
    // only lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_buy_chao_product, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyChaoProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if the code view is
      // found but the content view is absent, id still holds R.id.buyChaoProductContentView at the
      // break, and that name goes into the message.
      id = R.id.buyChaoProductCodeView;
      TextView buyChaoProductCodeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductCodeView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductContentView;
      LinearLayout buyChaoProductContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductContentView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductDiscountPriceView;
      TextView buyChaoProductDiscountPriceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductDiscountPriceView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductDiscountView;
      TextView buyChaoProductDiscountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductDiscountView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductLeftView;
      View buyChaoProductLeftView = ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductLeftView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductLineView;
      View buyChaoProductLineView = ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductLineView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductPriceView;
      TextView buyChaoProductPriceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductPriceView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductRightView;
      View buyChaoProductRightView = ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductRightView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductTagView;
      TextView buyChaoProductTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductTagView == null) {
        break missingId;
      }

      id = R.id.buyChaoProductTitleView;
      TextView buyChaoProductTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoProductTitleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout; it runs only
      // after all ten lookups succeeded.
      return new BuyChaoProductBinding((FrameLayout) rootView, buyChaoProductCodeView,
          buyChaoProductContentView, buyChaoProductDiscountPriceView, buyChaoProductDiscountView,
          buyChaoProductLeftView, buyChaoProductLineView, buyChaoProductPriceView,
          buyChaoProductRightView, buyChaoProductTagView, buyChaoProductTitleView);
    }
    // Turns the numeric id left by the failed step into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the ten views never yields a binding; the caller gets this exception
    // instead of a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
