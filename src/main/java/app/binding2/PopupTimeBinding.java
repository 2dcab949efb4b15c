/*
 * Binds the popup_time layout: a LinearLayout root with a frame layout, an image view and a text
 * view exposed as public final fields. inflate builds the view tree, optionally adds it to a
 * parent, then hands it to bind. bind resolves the three children in declaration order and either
 * builds the binding or throws with the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PopupTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout checkThisDay;

  public final ImageView dialogDebugClose;

  public final TextView time;

  private PopupTimeBinding(LinearLayout rootView, FrameLayout checkThisDay,
      ImageView dialogDebugClose, TextView time) {
    this.rootView = rootView;
    this.checkThisDay = checkThisDay;
    this.dialogDebugClose = dialogDebugClose;
    this.time = time;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupTimeBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static PopupTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupTimeBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkThisDay;
      FrameLayout checkThisDay = ViewBindings.findChildViewById(id, rootView);
      if (checkThisDay == null) {
        break missingId;
      }

      id = R.id.dialogDebugClose;
      ImageView dialogDebugClose = ViewBindings.findChildViewById(id, rootView);
      if (dialogDebugClose == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; calling bind on a view of another
      // class throws ClassCastException here, after all three lookups succeed.
      return new PopupTimeBinding((LinearLayout) rootView, checkThisDay, dialogDebugClose, time);
    }
    // If both dialogDebugClose and time are absent, only dialogDebugClose is named, because the
    // block exits at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
