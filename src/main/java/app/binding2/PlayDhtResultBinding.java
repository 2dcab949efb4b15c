/*
 * Binds the play_view_dht_result layout, whose RelativeLayout root must contain one required
 * ImageView, imageWhite. Inflate builds the tree and calls bind. Bind stores the view or throws an
 * exception that names its missing id.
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
import app.util2.ViewBindings;

public final class PlayDhtResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageWhite;

  /**
   * Private; bind is its only caller, and it stores the root and the single child.
   */
  private PlayDhtResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageWhite) {
    this.rootView = rootView;
    this.imageWhite = imageWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayDhtResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayDhtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only shapes layout parameters,
    // and attaching happens next through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.play_view_dht_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayDhtResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    // With one lookup, the label's break can only report R.id.imageWhite.
    missingId: {
      id = R.id.imageWhite;
      ImageView imageWhite = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageWhite == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after imageWhite is found, so a root of another
      // type fails here with ClassCastException.
      return new PlayDhtResultBinding((RelativeLayout) rootView, imageWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
