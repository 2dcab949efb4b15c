package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View because bind does not cast it; only its presence is checked.
   */
  @NonNull
  public final View imageMainBoxView;

  @NonNull
  public final RoundedImageView imageMainView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  private ImageGridBinding(@NonNull RelativeLayout rootView, @NonNull View imageMainBoxView,
      @NonNull RoundedImageView imageMainView, @NonNull RecyclerView imageRecyclerView) {
    this.rootView = rootView;
    this.imageMainBoxView = imageMainBoxView;
    this.imageMainView = imageMainView;
    this.imageRecyclerView = imageRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater) passes a null parent and false. The new root is then returned
    // detached, for the caller to add later.
    View root = inflater.inflate(R.layout.layout_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imageMainBoxView;
      View imageMainBoxView = ViewBindings.findChildViewById(id, rootView);
      if (imageMainBoxView == null) {
        break missingId;
      }

      id = R.id.imageMainView;
      RoundedImageView imageMainView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageMainView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A wrong root type therefore shows up as
      // ClassCastException only when all children are present.
      return new ImageGridBinding((RelativeLayout) rootView, imageMainBoxView, imageMainView,
          imageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
