/*
 * Binds the adapter_review_lesson layout, whose root is a ShadowLayout, to a rounded image, level
 * and title texts, and a VIP marker image. Callers get an instance from inflate or bind. bind
 * resolves the four IDs in order and builds the holder only if all are present, otherwise it
 * throws naming the first gap.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.shadow.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ReviewLessonItemBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, and getRoot returns that type, so callers can use it directly.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipImage;

  private ReviewLessonItemBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull TextView level, @NonNull TextView title,
      @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.level = level;
    this.title = title;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater hands back the ShadowLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.adapter_review_lesson, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewLessonItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      id = R.id.imageView;
      // If the view under R.id.imageView is not a RoundedImageView, this cast throws
      // ClassCastException.
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (level == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Example: if imageView, level and title are present but vipImage is missing, id holds
      // R.id.vipImage at the break and the message names it.
      id = R.id.vipImage;
      ImageView vipImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShadowLayout.
      return new ReviewLessonItemBinding((ShadowLayout) rootView, imageView, level, title,
          vipImage);
    }
    // getResourceName converts the ID saved before the failed lookup into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
