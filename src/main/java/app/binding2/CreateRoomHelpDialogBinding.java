/*
 * Binds the dialog_create_room_help layout, a LinearLayout root with two required TextViews: one
 * named as a button and one holding content. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up both children and throws if either is absent.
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

public final class CreateRoomHelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createRoomHelpBtn;

  @NonNull
  public final TextView createRoomHelpContentView;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null views.
   */
  private CreateRoomHelpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createRoomHelpBtn, @NonNull TextView createRoomHelpContentView) {
    this.rootView = rootView;
    this.createRoomHelpBtn = createRoomHelpBtn;
    this.createRoomHelpContentView = createRoomHelpContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoomHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRoomHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the next lines so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_create_room_help, parent, false);
    // A true flag with a null parent fails at addView, so pass a container whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRoomHelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      // Checked first. If this view is missing, the second lookup never runs and the message names
      // this ID.
      id = R.id.createRoomHelpBtn;
      TextView createRoomHelpBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (createRoomHelpBtn == null) {
        break missingId;
      }

      id = R.id.createRoomHelpContentView;
      TextView createRoomHelpContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (createRoomHelpContentView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new CreateRoomHelpDialogBinding((LinearLayout) rootView, createRoomHelpBtn,
          createRoomHelpContentView);
    }
    // getResourceName gives the package-qualified name of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
