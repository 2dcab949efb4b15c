/*
 * Binds the adapter_im_message layout: a RelativeLayout root holding matching left and right sets
 * of avatar, text content, image, container and video views, plus one shared time view. inflate
 * creates the root without the inflater attaching it, optionally adds it to the parent, and passes
 * it to bind. bind requires all eleven children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Both sides are always bound together, so every instance
 * holds the views for both sides.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

public final class ImMessageBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout, and the one getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Left-side views come first and right-side views after, the same order in which bind checks
   * them; each left field has a right counterpart of the same type.
   */
  @NonNull
  public final RoundedImageView leftAvatar;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final RelativeLayout leftVideoView;

  @NonNull
  public final RoundedImageView rightAvatar;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout rightVideoView;

  /**
   * A single time view, not split by side.
   */
  @NonNull
  public final TextView time;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ImMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView leftAvatar, @NonNull TextView leftContent,
      @NonNull RoundedImageView leftImage, @NonNull LinearLayout leftLayout,
      @NonNull RelativeLayout leftVideoView, @NonNull RoundedImageView rightAvatar,
      @NonNull TextView rightContent, @NonNull RoundedImageView rightImage,
      @NonNull LinearLayout rightLayout, @NonNull RelativeLayout rightVideoView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.leftContent = leftContent;
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.leftVideoView = leftVideoView;
    this.rightAvatar = rightAvatar;
    this.rightContent = rightContent;
    this.rightImage = rightImage;
    this.rightLayout = rightLayout;
    this.rightVideoView = rightVideoView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the RelativeLayout root that
    // bind casts; attaching to parent happens by hand below. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_im_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the failing id. For example, with
    // rightImage missing, the seven checks before it pass, id is R.id.rightImage, and rightLayout,
    // rightVideoView and time are never looked up.
    int id;
    missingId: {
      id = R.id.leftAvatar;
      // The cast needs this id to be a RoundedImageView in the layout; a view of the wrong class
      // gives ClassCastException, not the missing-view message.
      RoundedImageView leftAvatar = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.leftContent;
      TextView leftContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.leftImage;
      RoundedImageView leftImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.leftVideoView;
      RelativeLayout leftVideoView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftVideoView == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      RoundedImageView rightAvatar = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.rightContent;
      TextView rightContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.rightImage;
      RoundedImageView rightImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightVideoView;
      RelativeLayout rightVideoView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightVideoView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ImMessageBinding((RelativeLayout) rootView, leftAvatar, leftContent, leftImage,
          leftLayout, leftVideoView, rightAvatar, rightContent, rightImage, rightLayout,
          rightVideoView, time);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
