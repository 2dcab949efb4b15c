/*
 * Binds the background image, the two button texts and the message text of the dialog_talk_exit
 * layout, whose root is a RelativeLayout. A binding comes either from the inflate overloads, which
 * create the tree and call bind, or from bind on a root already inflated. bind checks the four ids
 * in a fixed order and only returns an instance once all are found, otherwise it throws naming the
 * failed id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogTalkExitBinding implements ViewBinding {
  /**
   * Unlike most roots in this package, this one is a RelativeLayout, and getRoot returns it with
   * that narrower type.
   */
  private final RelativeLayout rootView;

  public final ImageView dialogTalkExitBgView;

  public final TextView dialogTalkExitBtn1;

  public final TextView dialogTalkExitBtn2;

  public final TextView dialogTalkExitMessage;

  private DialogTalkExitBinding(RelativeLayout rootView,
      ImageView dialogTalkExitBgView, TextView dialogTalkExitBtn1,
      TextView dialogTalkExitBtn2, TextView dialogTalkExitMessage) {
    this.rootView = rootView;
    this.dialogTalkExitBgView = dialogTalkExitBgView;
    this.dialogTalkExitBtn1 = dialogTalkExitBtn1;
    this.dialogTalkExitBtn2 = dialogTalkExitBtn2;
    this.dialogTalkExitMessage = dialogTalkExitMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogTalkExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTalkExitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the same parent
    // receives the root through addView, so it cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_talk_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTalkExitBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is background, Btn1, Btn2, message. If both buttons are missing, the error
    // names dialogTalkExitBtn1, because the block is left at the first null.
    missingId: {
      id = R.id.dialogTalkExitBgView;
      ImageView dialogTalkExitBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkExitBgView == null) {
        break missingId;
      }

      id = R.id.dialogTalkExitBtn1;
      TextView dialogTalkExitBtn1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkExitBtn1 == null) {
        break missingId;
      }

      id = R.id.dialogTalkExitBtn2;
      TextView dialogTalkExitBtn2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkExitBtn2 == null) {
        break missingId;
      }

      id = R.id.dialogTalkExitMessage;
      TextView dialogTalkExitMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkExitMessage == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with a ClassCastException, not the missing-view error, if
      // the root has another type.
      return new DialogTalkExitBinding((RelativeLayout) rootView, dialogTalkExitBgView,
          dialogTalkExitBtn1, dialogTalkExitBtn2, dialogTalkExitMessage);
    }
    // Reached only by a break, so id always names a view this layout was expected to contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
