/*
 * Binds the single text view of the dialog_verify layout under a LinearLayout root. A caller can
 * inflate the layout through an inflate overload or pass an existing root to bind. Either way,
 * bind throws, naming the id, if the text view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogVerifyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dialogVerifyView;

  private DialogVerifyBinding(LinearLayout rootView, TextView dialogVerifyView) {
    this.rootView = rootView;
    this.dialogVerifyView = dialogVerifyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogVerifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching happens through addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVerifyBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogVerifyView;
      TextView dialogVerifyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVerifyView == null) {
        break missingId;
      }

      return new DialogVerifyBinding((LinearLayout) rootView, dialogVerifyView);
    }
    // With one lookup only, this line is reached only when dialogVerifyView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
