/*
 * Wraps the RecyclerView and title TextView of dialog_zan_list, whose root is a LinearLayout, in
 * typed fields. inflate builds the tree and passes its root to bind. bind finds both children by
 * id and wraps them, or throws a NullPointerException naming whichever id is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ZanListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a view. No adapter or layout manager is set here, so callers supply them before
   * it can show items.
   */
  @NonNull
  public final RecyclerView dialogZanListRecyclerView;

  @NonNull
  public final TextView dialogZanListTitleView;

  private ZanListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogZanListRecyclerView, @NonNull TextView dialogZanListTitleView) {
    this.rootView = rootView;
    this.dialogZanListRecyclerView = dialogZanListRecyclerView;
    this.dialogZanListTitleView = dialogZanListTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZanListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZanListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZanListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first, so if both children are missing the message names
    // dialogZanListRecyclerView.
    missingId: {
      id = R.id.dialogZanListRecyclerView;
      RecyclerView dialogZanListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (dialogZanListRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogZanListTitleView;
      TextView dialogZanListTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogZanListTitleView == null) {
        break missingId;
      }

      return new ZanListDialogBinding((LinearLayout) rootView, dialogZanListRecyclerView,
          dialogZanListTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
