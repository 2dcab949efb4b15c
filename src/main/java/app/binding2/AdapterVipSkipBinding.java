/*
 * Binds the 'adapter_vip_skip' layout, exposing its image and title views under a LinearLayout
 * root. inflate builds and optionally attaches the tree, then bind looks up both ids and builds
 * the binding only when both are found, throwing with the missing id's name otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * View binding for layout 'adapter_vip_skip'.
 */
public final class AdapterVipSkipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, with both views already found.
   */
  private AdapterVipSkipBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout's own root; the attach step follows only when
    // asked.
    View root = inflater.inflate(R.layout.adapter_vip_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * image is looked up first, so if both views are missing the message names image; a view found
   * under either id but of another class fails at its cast instead.
   */
  @NonNull
  public static AdapterVipSkipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new AdapterVipSkipBinding((LinearLayout) rootView, image, title);
    }
    // id holds the last id tried, which is the missing one, because each lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
