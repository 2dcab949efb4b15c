/*
 * Binds the dialog_sparring_del_session layout, a LinearLayout root with three TextViews, to typed
 * public fields. inflate produces and optionally attaches the root, then bind verifies the three
 * ids in order. bind either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogSparringDelSessionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView delSessionCancelView;

  public final TextView delSessionMessageView;

  public final TextView delSessionOkView;

  private DialogSparringDelSessionBinding(LinearLayout rootView,
      TextView delSessionCancelView, TextView delSessionMessageView,
      TextView delSessionOkView) {
    this.rootView = rootView;
    this.delSessionCancelView = delSessionCancelView;
    this.delSessionMessageView = delSessionMessageView;
    this.delSessionOkView = delSessionOkView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and without parent-derived layout params.
   */
  public static DialogSparringDelSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSparringDelSessionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sparring_del_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on its own with a root inflated elsewhere. The outcome is either a binding with all
   * three views or an exception, never null.
   */
  public static DialogSparringDelSessionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.delSessionCancelView;
      TextView delSessionCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delSessionCancelView == null) {
        break missingId;
      }

      id = R.id.delSessionMessageView;
      TextView delSessionMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delSessionMessageView == null) {
        break missingId;
      }

      id = R.id.delSessionOkView;
      TextView delSessionOkView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delSessionOkView == null) {
        break missingId;
      }

      return new DialogSparringDelSessionBinding((LinearLayout) rootView, delSessionCancelView,
          delSessionMessageView, delSessionOkView);
    }
    // Reached only through a break, when id names the lookup that returned null; getResourceName
    // formats it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
