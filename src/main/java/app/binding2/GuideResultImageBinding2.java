/*
 * Binds the guide_result_image_new layout, whose root must be a LinearLayout, to its single
 * RoundedImageView so callers can use it without their own lookup. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind, which either returns the binding or
 * throws naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GuideResultImageBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView guideResultImageView;

  private GuideResultImageBinding2(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView guideResultImageView) {
    this.rootView = rootView;
    this.guideResultImageView = guideResultImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideResultImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideResultImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_result_image_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideResultImageBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guideResultImageView;
      RoundedImageView guideResultImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (guideResultImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout.
      return new GuideResultImageBinding2((LinearLayout) rootView, guideResultImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
