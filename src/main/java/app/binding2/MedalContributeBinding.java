/*
 * Exposes the icon and text children of layout_medal_contribute, whose root is a FrameLayout, as
 * typed fields. inflate builds the tree and passes its root to bind. bind finds both children by
 * id and wraps them. When either child is absent, it throws a NullPointerException that names the
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class MedalContributeBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contributeIcon;

  @NonNull
  public final TextView contributeText;

  private MedalContributeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contributeIcon, @NonNull TextView contributeText) {
    this.rootView = rootView;
    this.contributeIcon = contributeIcon;
    this.contributeText = contributeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_medal_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalContributeBinding bind(@NonNull View rootView) {
    // Holds contributeIcon's id until that lookup succeeds, then contributeText's id. After a
    // break, the message therefore names whichever child was not found.
    int id;
    missingId: {
      id = R.id.contributeIcon;
      ImageView contributeIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (contributeIcon == null) {
        break missingId;
      }

      id = R.id.contributeText;
      TextView contributeText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contributeText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, or a ClassCastException is thrown.
      return new MedalContributeBinding((FrameLayout) rootView, contributeIcon, contributeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
