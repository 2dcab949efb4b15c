/*
 * Holds typed references to the views of R.layout.adapter_review_item_courese: a FrameLayout root
 * with a RelativeLayout, a plain View, an ImageView, two TextViews and a LottieAnimationView. The
 * inflate overloads build the tree and hand its root to bind. bind resolves the six children by id
 * in field order and builds the binding only if all are present. Otherwise it throws with the
 * first missing id. Fields are final and set once in the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ReviewCourseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  /**
   * Typed as plain View, so any widget class under R.id.imageAlpha is accepted.
   */
  @NonNull
  public final View imageAlpha;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final TextView startNow;

  /**
   * Typed as Lottie's LottieAnimationView; bind casts the view found under R.id.svgaImageView to
   * that class.
   */
  @NonNull
  public final LottieAnimationView svgaImageView;

  @NonNull
  public final TextView title;

  private ReviewCourseItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bgView,
      @NonNull View imageAlpha, @NonNull ImageView imageVip, @NonNull TextView startNow,
      @NonNull LottieAnimationView svgaImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageAlpha = imageAlpha;
    this.imageVip = imageVip;
    this.startNow = startNow;
    this.svgaImageView = svgaImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned for bind; the
    // parent is used for layout params.
    View root = inflater.inflate(R.layout.adapter_review_item_courese, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bgView;
      RelativeLayout bgView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      // This lookup has no cast, unlike the others, because the field type is plain View.
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.imageVip;
      ImageView imageVip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.startNow;
      TextView startNow = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (startNow == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      LottieAnimationView svgaImageView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed.
      return new ReviewCourseItemBinding((FrameLayout) rootView, bgView, imageAlpha, imageVip,
          startNow, svgaImageView, title);
    }
    // Example: if bgView through startNow resolve but svgaImageView is absent, id holds
    // R.id.svgaImageView and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
