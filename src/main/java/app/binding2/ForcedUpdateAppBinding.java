/*
 * Binds the dialog_forced_update_app layout: a FrameLayout root with a close ImageView, a content
 * TextView and a BtnView. The inflate overloads inflate the layout and hand the root to bind. bind
 * checks the three children in the order close, content, update, and builds the binding only when
 * all three resolve.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class ForcedUpdateAppBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView closeView;

  public final TextView contentView;

  public final BtnView updateView;

  private ForcedUpdateAppBinding(FrameLayout rootView, ImageView closeView,
      TextView contentView, BtnView updateView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.updateView = updateView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ForcedUpdateAppBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  public static ForcedUpdateAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forced_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForcedUpdateAppBinding bind(View rootView) {
    int id;
    // Lookup order decides which view the error names. If both contentView and updateView are
    // absent, id is R.id.contentView when the block exits, so only that one is reported.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.updateView;
      // A child with this ID that is not a BtnView throws ClassCastException rather than the
      // missing-view NullPointerException.
      BtnView updateView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (updateView == null) {
        break missingId;
      }

      return new ForcedUpdateAppBinding((FrameLayout) rootView, closeView, contentView, updateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
