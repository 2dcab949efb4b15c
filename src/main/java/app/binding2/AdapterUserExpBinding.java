/*
 * Binds the adapter_user_exp layout, exposing six required children: a Lottie view, two TextViews,
 * two CircleImageViews and one ImageView. Both inflate overloads delegate to bind, which searches
 * for each child by ID in a fixed order. bind returns a binding only when every child is present
 * and of the expected class, and otherwise throws naming the first missing ID. The class stores
 * references and sets no content on them.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterUserExpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout must use that class or a subclass under this ID.
   */
  @NonNull
  public final LottieAnimationView chaoView;

  @NonNull
  public final TextView exp;

  /**
   * image and nationality are both CircleImageView and sit next to each other in the constructor,
   * so swapping them still compiles. The call in bind must keep them in field order.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView nationality;

  @NonNull
  public final ImageView vip;

  private AdapterUserExpBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView chaoView, @NonNull TextView exp,
      @NonNull CircleImageView image, @NonNull TextView name,
      @NonNull CircleImageView nationality, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.chaoView = chaoView;
    this.exp = exp;
    this.image = image;
    this.name = name;
    this.nationality = nationality;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_user_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserExpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was not found. For
    // example, if chaoView, exp and image resolve but name is missing, the message names
    // R.id.name.
    missingId: {
      id = R.id.chaoView;
      LottieAnimationView chaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoView == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (exp == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.nationality;
      CircleImageView nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vip == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout fails here even if all six
      // children were found.
      return new AdapterUserExpBinding((LinearLayout) rootView, chaoView, exp, image, name,
          nationality, vip);
    }
    // getResourceName supplies the package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
