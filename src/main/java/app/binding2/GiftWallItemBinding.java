package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The type Gift wall item binding.
 */
public final class GiftWallItemBinding implements ViewBinding {
  /**
   * Holds the views of one gift wall item, with a Lottie animation as its icon.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Gift wall icon view.
   */
  @NonNull
  public final LottieAnimationView giftWallIconView;

  /**
   * The Gift wall name view.
   */
  @NonNull
  public final TextView giftWallNameView;

  /**
   * The Gift wall num view.
   */
  @NonNull
  public final TextView giftWallNumView;

  private GiftWallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView giftWallIconView, @NonNull TextView giftWallNameView,
      @NonNull TextView giftWallNumView) {
    this.rootView = rootView;
    this.giftWallIconView = giftWallIconView;
    this.giftWallNameView = giftWallNameView;
    this.giftWallNumView = giftWallNumView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate gift wall item binding.
   *
   * @param inflater the inflater
   * @return the gift wall item binding
   */
  @NonNull
  public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate gift wall item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the gift wall item binding
   */
  @NonNull
  public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added below, and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind gift wall item binding.
   *
   * @param rootView the root view
   * @return the gift wall item binding
   */
  @NonNull
  public static GiftWallItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the missing view.
    int id;
    missingId: {
      // Must be a LottieAnimationView. A plain ImageView under this id throws ClassCastException,
      // not the missing-id error.
      id = R.id.giftWallIconView;
      LottieAnimationView giftWallIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (giftWallIconView == null) {
        break missingId;
      }

      id = R.id.giftWallNameView;
      TextView giftWallNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftWallNameView == null) {
        break missingId;
      }

      id = R.id.giftWallNumView;
      TextView giftWallNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftWallNumView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws.
      return new GiftWallItemBinding((RelativeLayout) rootView, giftWallIconView, giftWallNameView,
          giftWallNumView);
    }
    // Reached only when a lookup returned null. The message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
