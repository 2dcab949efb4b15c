/*
 * Binds the dialog_talk_seat_value layout: a RelativeLayout root holding an ImageView and two
 * TextViews. bind resolves the three children in order, stopping at the first missing one and
 * throwing with its resource name; only when all three exist is the binding built.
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

public final class DialogTalkSeatValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogTalkSeatBgView;

  @NonNull
  public final TextView dialogTalkSeatValueNum;

  @NonNull
  public final TextView dialogTalkSeatValueOk;

  /**
   * Only bind calls this, after each child has been checked against null.
   */
  private DialogTalkSeatValueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogTalkSeatBgView, @NonNull TextView dialogTalkSeatValueNum,
      @NonNull TextView dialogTalkSeatValueOk) {
    this.rootView = rootView;
    this.dialogTalkSeatBgView = dialogTalkSeatBgView;
    this.dialogTalkSeatValueNum = dialogTalkSeatValueNum;
    this.dialogTalkSeatValueOk = dialogTalkSeatValueOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkSeatValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkSeatValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params only; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_talk_seat_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkSeatValueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dialogTalkSeatBgView;
      // Checked first, so a missing background image is reported even if the two text views are
      // also absent.
      ImageView dialogTalkSeatBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkSeatBgView == null) {
        break missingId;
      }

      id = R.id.dialogTalkSeatValueNum;
      TextView dialogTalkSeatValueNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkSeatValueNum == null) {
        break missingId;
      }

      id = R.id.dialogTalkSeatValueOk;
      // Last lookup; getting past its null check means all three children were found.
      TextView dialogTalkSeatValueOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkSeatValueOk == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so it throws ClassCastException only when every
      // child exists but the root is not a RelativeLayout.
      return new DialogTalkSeatValueBinding((RelativeLayout) rootView, dialogTalkSeatBgView,
          dialogTalkSeatValueNum, dialogTalkSeatValueOk);
    }
    // Example: if only dialogTalkSeatValueOk is missing, the first two lookups succeed, id ends as
    // R.id.dialogTalkSeatValueOk and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
