/*
 * Binds the adapter_moment_image_edit layout: a RelativeLayout root with six required children.
 * These are add, delete and refresh image views, a plain background View, a RoundedImageView and a
 * ColorfulRingProgressView. inflate builds the root detached, optionally adds it to the parent,
 * and hands it to bind. bind looks up each id in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public final class MomentImageEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMomentEditAddView;

  /**
   * A plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View imageMomentEditBgView;

  @NonNull
  public final ImageView imageMomentEditDelView;

  @NonNull
  public final RoundedImageView imageMomentEditImageView;

  /**
   * Typed with the sector-progress library's ring view, so bind's cast needs the layout to use
   * that class.
   */
  @NonNull
  public final ColorfulRingProgressView imageMomentEditProgress;

  @NonNull
  public final ImageView imageMomentEditRefresh;

  private MomentImageEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageMomentEditAddView, @NonNull View imageMomentEditBgView,
      @NonNull ImageView imageMomentEditDelView,
      @NonNull RoundedImageView imageMomentEditImageView,
      @NonNull ColorfulRingProgressView imageMomentEditProgress,
      @NonNull ImageView imageMomentEditRefresh) {
    this.rootView = rootView;
    this.imageMomentEditAddView = imageMomentEditAddView;
    this.imageMomentEditBgView = imageMomentEditBgView;
    this.imageMomentEditDelView = imageMomentEditDelView;
    this.imageMomentEditImageView = imageMomentEditImageView;
    this.imageMomentEditProgress = imageMomentEditProgress;
    this.imageMomentEditRefresh = imageMomentEditRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching happens through
    // addView below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_moment_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if imageMomentEditProgress is absent,
    // the four earlier lookups pass and the message names that id.
    int id;
    missingId: {
      id = R.id.imageMomentEditAddView;
      ImageView imageMomentEditAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageMomentEditAddView == null) {
        break missingId;
      }

      id = R.id.imageMomentEditBgView;
      View imageMomentEditBgView = ViewBindings.findChildViewById(id, rootView);
      if (imageMomentEditBgView == null) {
        break missingId;
      }

      id = R.id.imageMomentEditDelView;
      ImageView imageMomentEditDelView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageMomentEditDelView == null) {
        break missingId;
      }

      id = R.id.imageMomentEditImageView;
      // The cast happens before the null check. A null result casts without error; only a present
      // view of another class throws.
      RoundedImageView imageMomentEditImageView =
          (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageMomentEditImageView == null) {
        break missingId;
      }

      id = R.id.imageMomentEditProgress;
      ColorfulRingProgressView imageMomentEditProgress =
          (ColorfulRingProgressView) ViewBindings.findChildViewById(id, rootView);
      if (imageMomentEditProgress == null) {
        break missingId;
      }

      id = R.id.imageMomentEditRefresh;
      ImageView imageMomentEditRefresh = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageMomentEditRefresh == null) {
        break missingId;
      }

      // All six children were found by this point, but the root cast to RelativeLayout can still
      // throw ClassCastException.
      return new MomentImageEditBinding((RelativeLayout) rootView, imageMomentEditAddView,
          imageMomentEditBgView, imageMomentEditDelView, imageMomentEditImageView,
          imageMomentEditProgress, imageMomentEditRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
