/*
 * Gives typed access to the dialog_rangking_guide layout: a RelativeLayout root holding a content
 * text, an image, a next text and a LinearLayout named pointLayout. Both inflate overloads end in
 * bind, which checks each of the four children for null before building an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogRankingGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final LinearLayout pointLayout;

  private DialogRankingGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView image, @NonNull TextView nextView,
      @NonNull LinearLayout pointLayout) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.nextView = nextView;
    this.pointLayout = pointLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout must have a RelativeLayout as its root, because bind casts to that type.
    View root = inflater.inflate(R.layout.dialog_rangking_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is content, image, nextView, pointLayout; the first null stops the search, so
      // later ids are not checked.
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.nextView;
      TextView nextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (pointLayout == null) {
        break missingId;
      }

      // All four children have been found here, so the root cast is the only step left that can
      // fail.
      return new DialogRankingGuideBinding((RelativeLayout) rootView, content, image, nextView,
          pointLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
