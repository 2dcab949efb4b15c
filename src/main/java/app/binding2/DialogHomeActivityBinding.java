package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogHomeActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView dialogHomeActivityClose;

  public final ImageView dialogHomeActivityImage;

  private DialogHomeActivityBinding(LinearLayout rootView, ImageView dialogHomeActivityClose,
      ImageView dialogHomeActivityImage) {
    this.rootView = rootView;
    this.dialogHomeActivityClose = dialogHomeActivityClose;
    this.dialogHomeActivityImage = dialogHomeActivityImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogHomeActivityBinding inflate(LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static DialogHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHomeActivityBinding bind(View rootView) {
    int id;
    // The close view is checked before the image. If both are absent, only the close ID appears in
    // the exception message, because the search stops at the first failure.
    missingId: {
      id = R.id.dialogHomeActivityClose;
      ImageView dialogHomeActivityClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogHomeActivityClose == null) {
        break missingId;
      }

      id = R.id.dialogHomeActivityImage;
      ImageView dialogHomeActivityImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogHomeActivityImage == null) {
        break missingId;
      }

      return new DialogHomeActivityBinding((LinearLayout) rootView, dialogHomeActivityClose,
          dialogHomeActivityImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
