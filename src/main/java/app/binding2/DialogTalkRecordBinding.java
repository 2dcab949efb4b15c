/*
 * Binds the layout R.layout.dialog_talk_record to its LinearLayout root and six child views: three
 * ImageViews, two TextViews and a ColorfulRingProgressView. Both inflate methods inflate without
 * attaching, attach to the parent only when asked, and pass the new root to bind. bind looks up
 * the six ids in field order and casts each to its declared type. It returns an object only when
 * every lookup is non-null; otherwise it throws a NullPointerException naming the first id that
 * was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import androidx.viewbinding.ViewBinding;

public final class DialogTalkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogTalkRecordBtnView;

  @NonNull
  public final ImageView dialogTalkRecordDelView;

  @NonNull
  public final TextView dialogTalkRecordMessageView;

  /**
   * The only field with a progress-view type; bind casts the found view to
   * ColorfulRingProgressView, so any other view type with this id throws ClassCastException.
   */
  @NonNull
  public final ColorfulRingProgressView dialogTalkRecordProgress;

  @NonNull
  public final ImageView dialogTalkRecordSaveView;

  @NonNull
  public final TextView dialogTalkRecordTimeView;

  /**
   * The constructor is private, so instances come only from bind. The three ImageView and two
   * TextView parameters share types, so their order must match the call in bind exactly or views
   * would be wired to the wrong fields without a compile error.
   */
  private DialogTalkRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogTalkRecordBtnView, @NonNull ImageView dialogTalkRecordDelView,
      @NonNull TextView dialogTalkRecordMessageView,
      @NonNull ColorfulRingProgressView dialogTalkRecordProgress,
      @NonNull ImageView dialogTalkRecordSaveView, @NonNull TextView dialogTalkRecordTimeView) {
    this.rootView = rootView;
    this.dialogTalkRecordBtnView = dialogTalkRecordBtnView;
    this.dialogTalkRecordDelView = dialogTalkRecordDelView;
    this.dialogTalkRecordMessageView = dialogTalkRecordMessageView;
    this.dialogTalkRecordProgress = dialogTalkRecordProgress;
    this.dialogTalkRecordSaveView = dialogTalkRecordSaveView;
    this.dialogTalkRecordTimeView = dialogTalkRecordTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the attach is done by addView below so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_talk_record, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialogTalkRecordBtnView;
      ImageView dialogTalkRecordBtnView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkRecordBtnView == null) {
        break missingId;
      }

      id = R.id.dialogTalkRecordDelView;
      ImageView dialogTalkRecordDelView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkRecordDelView == null) {
        break missingId;
      }

      id = R.id.dialogTalkRecordMessageView;
      TextView dialogTalkRecordMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkRecordMessageView == null) {
        break missingId;
      }

      // Example: if the first three lookups succeed and this one returns null, id holds
      // R.id.dialogTalkRecordProgress, and the save and time views are never looked up.
      id = R.id.dialogTalkRecordProgress;
      ColorfulRingProgressView dialogTalkRecordProgress = (ColorfulRingProgressView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkRecordProgress == null) {
        break missingId;
      }

      id = R.id.dialogTalkRecordSaveView;
      ImageView dialogTalkRecordSaveView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkRecordSaveView == null) {
        break missingId;
      }

      id = R.id.dialogTalkRecordTimeView;
      TextView dialogTalkRecordTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkRecordTimeView == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null; rootView must be a LinearLayout or this
      // cast fails.
      return new DialogTalkRecordBinding((LinearLayout) rootView, dialogTalkRecordBtnView,
          dialogTalkRecordDelView, dialogTalkRecordMessageView, dialogTalkRecordProgress,
          dialogTalkRecordSaveView, dialogTalkRecordTimeView);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its resource
    // name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
