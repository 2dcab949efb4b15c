/*
 * Holds typed references to the views of R.layout.adapter_knowledge: a LinearLayout root with a
 * plain View, two LinearLayouts, a TextView and two ImageViews. The inflate overloads build the
 * tree and pass its root to bind. bind resolves the six children by id in field order and
 * constructs the binding only when all are found. Otherwise it throws with the name of the first
 * id it could not find. All fields are final.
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

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class KnowledgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under R.id.bottomView is accepted.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ImageView openView;

  @NonNull
  public final ImageView selectViewAll;

  private KnowledgeItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull LinearLayout itemLayout, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull ImageView openView,
      @NonNull ImageView selectViewAll) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemLayout = itemLayout;
    this.location = location;
    this.locationLayout = locationLayout;
    this.openView = openView;
    this.selectViewAll = selectViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back for bind; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_knowledge, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomView;
      // No cast is needed because the field is a plain View; the later lookups cast and can throw
      // a ClassCastException on a type mismatch.
      View bottomView = ViewBindings.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.openView;
      ImageView openView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (openView == null) {
        break missingId;
      }

      id = R.id.selectViewAll;
      ImageView selectViewAll = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectViewAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded.
      return new KnowledgeItemBinding((LinearLayout) rootView, bottomView, itemLayout, location,
          locationLayout, openView, selectViewAll);
    }
    // Example: if bottomView, itemLayout and location resolve but locationLayout is missing, id
    // holds R.id.locationLayout. openView and selectViewAll are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
