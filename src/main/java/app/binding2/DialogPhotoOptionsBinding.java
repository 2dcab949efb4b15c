package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogPhotoOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView photoOptionAlbum;

  public final TextView photoOptionCamera;

  public final TextView photoOptionCancel;

  private DialogPhotoOptionsBinding(LinearLayout rootView, TextView photoOptionAlbum,
      TextView photoOptionCamera, TextView photoOptionCancel) {
    this.rootView = rootView;
    this.photoOptionAlbum = photoOptionAlbum;
    this.photoOptionCamera = photoOptionCamera;
    this.photoOptionCancel = photoOptionCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPhotoOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPhotoOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only contributes layout params. The
    // explicit addView below attaches the root, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_photo_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPhotoOptionsBinding bind(View rootView) {
    int id;
    // Album is checked first, then camera, then cancel. If album and camera are found but cancel
    // is not, id ends as the cancel ID, and getResourceName turns it into the name shown in the
    // message.
    missingId: {
      id = R.id.photoOptionAlbum;
      TextView photoOptionAlbum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (photoOptionAlbum == null) {
        break missingId;
      }

      id = R.id.photoOptionCamera;
      TextView photoOptionCamera = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (photoOptionCamera == null) {
        break missingId;
      }

      id = R.id.photoOptionCancel;
      TextView photoOptionCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (photoOptionCancel == null) {
        break missingId;
      }

      return new DialogPhotoOptionsBinding((LinearLayout) rootView, photoOptionAlbum,
          photoOptionCamera, photoOptionCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
