/*
 * Binds the play_view_guide layout: a RelativeLayout root with two ImageViews and an
 * ItemProgressView, all required. Both inflate overloads inflate the layout detached and pass the
 * root to bind, which resolves each child and then builds the binding through the private
 * constructor.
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

import com.cylazo.R;
import com.cylazo.main.view.ItemProgressView;

import app.util2.ViewBindings;

/**
 * Binding class for view play_view_guide
 */
public final class PlayViewGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageRePlay;

  @NonNull
  public final ItemProgressView progressView;

  private PlayViewGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageRePlay, @NonNull ItemProgressView progressView) {
    this.rootView = rootView;
    this.image = image;
    this.imageRePlay = imageRePlay;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so
    // whoever later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params for that parent without adding
    // the view. The addView below does the attaching, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.play_view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayViewGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageRePlay;
      ImageView imageRePlay = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageRePlay == null) {
        break missingId;
      }

      id = R.id.progressView;
      ItemProgressView progressView = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new PlayViewGuideBinding((RelativeLayout) rootView, image, imageRePlay, progressView);
    }
    // Reached only through a break, so id holds the id that failed. For example, if image exists
    // but imageRePlay does not, the message names imageRePlay's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
