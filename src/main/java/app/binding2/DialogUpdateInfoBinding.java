package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogUpdateInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView dialogNationalityIcon;

  public final LinearLayout dialogNationalityLayout;

  public final TextView dialogNationalityText;

  public final LinearLayout dialogSex1;

  public final LinearLayout dialogSex2;

  public final CircleImageView dialogUploadAvatar;

  public final RelativeLayout dialogUploadPhoto;

  public final RecyclerView dialogUploadRecyclerView;

  public final TextView dialogUploadSave;

  private DialogUpdateInfoBinding(LinearLayout rootView, CircleImageView dialogNationalityIcon,
      LinearLayout dialogNationalityLayout, TextView dialogNationalityText,
      LinearLayout dialogSex1, LinearLayout dialogSex2, CircleImageView dialogUploadAvatar,
      RelativeLayout dialogUploadPhoto, RecyclerView dialogUploadRecyclerView,
      TextView dialogUploadSave) {
    this.rootView = rootView;
    this.dialogNationalityIcon = dialogNationalityIcon;
    this.dialogNationalityLayout = dialogNationalityLayout;
    this.dialogNationalityText = dialogNationalityText;
    this.dialogSex1 = dialogSex1;
    this.dialogSex2 = dialogSex2;
    this.dialogUploadAvatar = dialogUploadAvatar;
    this.dialogUploadPhoto = dialogUploadPhoto;
    this.dialogUploadRecyclerView = dialogUploadRecyclerView;
    this.dialogUploadSave = dialogUploadSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root stays detached and its layout params are not taken from a
   * container.
   */
  public static DialogUpdateInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUpdateInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflated root as the return value, so bind always
    // receives this layout's root and never the parent.
    View root = inflater.inflate(R.layout.dialog_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpdateInfoBinding bind(View rootView) {
    int id;
    // Lookups stop at the first null, and id keeps the failing ID. For example, if the first five
    // children resolve but dialogUploadAvatar does not, the message names that ID, and the photo,
    // list and save views are not checked.
    missingId: {
      id = R.id.dialogNationalityIcon;
      CircleImageView dialogNationalityIcon = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogNationalityIcon == null) {
        break missingId;
      }

      id = R.id.dialogNationalityLayout;
      LinearLayout dialogNationalityLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogNationalityLayout == null) {
        break missingId;
      }

      id = R.id.dialogNationalityText;
      TextView dialogNationalityText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogNationalityText == null) {
        break missingId;
      }

      id = R.id.dialogSex1;
      LinearLayout dialogSex1 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogSex1 == null) {
        break missingId;
      }

      id = R.id.dialogSex2;
      LinearLayout dialogSex2 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogSex2 == null) {
        break missingId;
      }

      id = R.id.dialogUploadAvatar;
      CircleImageView dialogUploadAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogUploadAvatar == null) {
        break missingId;
      }

      id = R.id.dialogUploadPhoto;
      // This child is cast to RelativeLayout, unlike the LinearLayout cast used for the sex
      // options. Changing its type in the layout needs a matching change to the field and this
      // cast.
      RelativeLayout dialogUploadPhoto = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogUploadPhoto == null) {
        break missingId;
      }

      id = R.id.dialogUploadRecyclerView;
      RecyclerView dialogUploadRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (dialogUploadRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogUploadSave;
      TextView dialogUploadSave = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogUploadSave == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a wrong root type surfaces only after all nine
      // children are found.
      return new DialogUpdateInfoBinding((LinearLayout) rootView, dialogNationalityIcon,
          dialogNationalityLayout, dialogNationalityText, dialogSex1, dialogSex2, dialogUploadAvatar,
          dialogUploadPhoto, dialogUploadRecyclerView, dialogUploadSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
