/*
 * Binds the adapter_select_account layout, whose LinearLayout root holds image, line and name.
 * inflate builds the tree and hands its root to bind. bind resolves the three children in that
 * order and builds the instance only when all are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SelectAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private SelectAccountItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView image,
      @NonNull View line, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.line = line;
    this.name = name;
  }

  /**
   * Returns the root with its concrete LinearLayout type rather than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAccountItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast for line: it is kept as a plain View, so only a missing id, not a type mismatch,
      // can stop binding at this step.
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      return new SelectAccountItemBinding((LinearLayout) rootView, image, line, name);
    }
    // The message carries the resource name of the first missing child, since each failed lookup
    // breaks out before the next id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
