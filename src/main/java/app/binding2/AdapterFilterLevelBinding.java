/*
 * Binds the adapter_filter_level layout, rooted at a LinearLayout, to an ImageView and a TextView
 * found by id. inflate creates the layout and forwards its root to bind. bind checks both lookups
 * in order and, instead of returning a partial binding, throws a NullPointerException naming the
 * first missing id.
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

public final class AdapterFilterLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelStatusView;

  @NonNull
  public final TextView levelView;

  private AdapterFilterLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView levelStatusView, @NonNull TextView levelView) {
    this.rootView = rootView;
    this.levelStatusView = levelStatusView;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with parent but attachToParent false. Attaching is done by addView below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_filter_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterLevelBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.levelStatusView;
      ImageView levelStatusView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelStatusView == null) {
        break missingId;
      }

      id = R.id.levelView;
      // levelView is typed TextView, so any TextView subclass carrying this id passes the cast.
      TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelView == null) {
        break missingId;
      }

      return new AdapterFilterLevelBinding((LinearLayout) rootView, levelStatusView, levelView);
    }
    // Only reached after a break: if levelStatusView is absent, levelView is never looked up, and
    // the message names levelStatusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
