/*
 * Binds one gift item built from R.layout.adapter_gift. inflate builds the view tree and hands its
 * root to bind. bind looks up five children by id in a fixed order: an animated icon, a container,
 * a name text, a count text and a type image. It returns a binding only if all five exist, and
 * otherwise throws with the name of the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LottieAnimationView, so the icon is set through Lottie calls rather than as a plain image.
   */
  @NonNull
  public final LottieAnimationView giftIconView;

  /**
   * A LinearLayout found by id, kept apart from the root that getRoot returns, although both share
   * that type.
   */
  @NonNull
  public final LinearLayout giftItemView;

  @NonNull
  public final TextView giftNameView;

  @NonNull
  public final TextView giftNumView;

  @NonNull
  public final ImageView giftTypeView;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private GiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView giftIconView, @NonNull LinearLayout giftItemView,
      @NonNull TextView giftNameView, @NonNull TextView giftNumView,
      @NonNull ImageView giftTypeView) {
    this.rootView = rootView;
    this.giftIconView = giftIconView;
    this.giftItemView = giftItemView;
    this.giftNameView = giftNameView;
    this.giftNumView = giftNumView;
    this.giftTypeView = giftTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; no parent layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break reports exactly which view was absent.
    int id;
    missingId: {
      id = R.id.giftIconView;
      LottieAnimationView giftIconView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (giftIconView == null) {
        break missingId;
      }

      id = R.id.giftItemView;
      LinearLayout giftItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftItemView == null) {
        break missingId;
      }

      id = R.id.giftNameView;
      TextView giftNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftNameView == null) {
        break missingId;
      }

      id = R.id.giftNumView;
      TextView giftNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftNumView == null) {
        break missingId;
      }

      id = R.id.giftTypeView;
      ImageView giftTypeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftTypeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of adapter_gift is not a LinearLayout.
      return new GiftItemBinding((LinearLayout) rootView, giftIconView, giftItemView, giftNameView,
          giftNumView, giftTypeView);
    }
    // Converts the missing id to a resource name, of the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
