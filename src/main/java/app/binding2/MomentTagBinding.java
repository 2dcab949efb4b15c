/*
 * Holds typed references to the views of R.layout.adapter_moment_tag, a LinearLayout root with one
 * TextView. The views come from inflate or from bind on an existing tree, and bind throws if the
 * TextView's id cannot be resolved.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MomentTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView momentTagView;

  private MomentTagBinding(@NonNull LinearLayout rootView, @NonNull TextView momentTagView) {
    this.rootView = rootView;
    this.momentTagView = momentTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.adapter_moment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.momentTagView;
      TextView momentTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentTagView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new MomentTagBinding((LinearLayout) rootView, momentTagView);
    }
    // Only one id is checked, so here id is always R.id.momentTagView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
