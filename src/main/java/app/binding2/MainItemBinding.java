/*
 * Binds eight views of a RelativeLayout-rooted item layout: a Lottie view, two image views, a PAG
 * animation view, a card, a progress view, a review icon and the root itself. bind resolves seven
 * children by id in a fixed order, reuses the root for itemLayout, then builds the instance
 * through the private constructor. The first missing child ends binding with a
 * NullPointerException that carries its resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.main.view.ItemProgressView;

import org.libpag.PAGView;

import app.util2.ViewBindings;

public final class MainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView alLessonFinishedView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final PAGView imageAnimationView;

  @NonNull
  public final CardView imageBox;

  @NonNull
  public final ImageView imageRound;

  /**
   * Refers to the same object as rootView, so changes made through itemLayout and through
   * getRoot() affect one view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ItemProgressView progressView;

  @NonNull
  public final ImageView reviewIcon;

  /**
   * Receives the root twice, as rootView and as itemLayout, both taken from the same reference in
   * bind.
   */
  private MainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView alLessonFinishedView, @NonNull CircleImageView image,
      @NonNull PAGView imageAnimationView, @NonNull CardView imageBox,
      @NonNull ImageView imageRound, @NonNull RelativeLayout itemLayout,
      @NonNull ItemProgressView progressView, @NonNull ImageView reviewIcon) {
    this.rootView = rootView;
    this.alLessonFinishedView = alLessonFinishedView;
    this.image = image;
    this.imageAnimationView = imageAnimationView;
    this.imageBox = imageBox;
    this.imageRound = imageRound;
    this.itemLayout = itemLayout;
    this.progressView = progressView;
    this.reviewIcon = reviewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the inflater returns the item root. A true attachToParent then
    // needs a non-null parent, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookup order decides which missing id gets reported. If both image and reviewIcon were
    // absent, the message names image, because its lookup comes first.
    missingId: {
      id = R.id.alLessonFinishedView;
      LottieAnimationView alLessonFinishedView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (alLessonFinishedView == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAnimationView;
      PAGView imageAnimationView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (imageAnimationView == null) {
        break missingId;
      }

      id = R.id.imageBox;
      CardView imageBox = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.imageRound;
      ImageView imageRound = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageRound == null) {
        break missingId;
      }

      // The root view itself serves as the item layout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      // The root cast just above runs before progressView is searched. A root that is not a
      // RelativeLayout therefore throws ClassCastException at that point, not on the missing-view
      // path.
      id = R.id.progressView;
      ItemProgressView progressView = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reviewIcon;
      ImageView reviewIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (reviewIcon == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for itemLayout, so it always succeeds by this
      // point.
      return new MainItemBinding((RelativeLayout) rootView, alLessonFinishedView, image,
          imageAnimationView, imageBox, imageRound, itemLayout, progressView, reviewIcon);
    }
    // Reached only through a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
