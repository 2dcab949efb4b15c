/*
 * Binds the dialog_talk_leave_seat layout, whose RelativeLayout root holds a background image and
 * three text views for the message, cancel and OK. Callers get an instance through inflate or
 * bind, never the constructor. bind confirms all four children exist, checking them in a fixed
 * order, and otherwise throws with the name of the first absent id, so code using the fields never
 * sees null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogTalkLeaveSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leaveSeatMessageBgView;

  @NonNull
  public final TextView leaveSeatMessageCancelView;

  @NonNull
  public final TextView leaveSeatMessageOkView;

  @NonNull
  public final TextView leaveSeatMessageView;

  /**
   * Receives views that bind has already checked and stores them without further checks.
   */
  private DialogTalkLeaveSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leaveSeatMessageBgView, @NonNull TextView leaveSeatMessageCancelView,
      @NonNull TextView leaveSeatMessageOkView, @NonNull TextView leaveSeatMessageView) {
    this.rootView = rootView;
    this.leaveSeatMessageBgView = leaveSeatMessageBgView;
    this.leaveSeatMessageCancelView = leaveSeatMessageCancelView;
    this.leaveSeatMessageOkView = leaveSeatMessageOkView;
    this.leaveSeatMessageView = leaveSeatMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkLeaveSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root stays detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkLeaveSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build the root's layout parameters
    // from it; false leaves the actual attach to addView.
    View root = inflater.inflate(R.layout.dialog_talk_leave_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkLeaveSeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id pointing at the absent
      // view. If the cancel view is missing, id equals R.id.leaveSeatMessageCancelView, and the OK
      // and message lookups are skipped.
      id = R.id.leaveSeatMessageBgView;
      ImageView leaveSeatMessageBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leaveSeatMessageBgView == null) {
        break missingId;
      }

      id = R.id.leaveSeatMessageCancelView;
      TextView leaveSeatMessageCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leaveSeatMessageCancelView == null) {
        break missingId;
      }

      id = R.id.leaveSeatMessageOkView;
      TextView leaveSeatMessageOkView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leaveSeatMessageOkView == null) {
        break missingId;
      }

      id = R.id.leaveSeatMessageView;
      TextView leaveSeatMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leaveSeatMessageView == null) {
        break missingId;
      }

      return new DialogTalkLeaveSeatBinding((RelativeLayout) rootView, leaveSeatMessageBgView,
          leaveSeatMessageCancelView, leaveSeatMessageOkView, leaveSeatMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
