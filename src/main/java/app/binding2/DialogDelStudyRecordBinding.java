/*
 * Binds the dialog_del_study_record layout: a RelativeLayout root with three TextViews (two
 * buttons and a title), a CheckBox and a LinearLayout. bind looks the five children up in a fixed
 * order and throws at the first one missing, so a returned binding never has a null field. The
 * inflate overloads only create the view tree and hand it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogDelStudyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDelStudyRecordBtn1;

  @NonNull
  public final TextView dialogDelStudyRecordBtn2;

  @NonNull
  public final CheckBox dialogDelStudyRecordCheckBox;

  @NonNull
  public final LinearLayout dialogDelStudyRecordCheckBoxLayout;

  @NonNull
  public final TextView dialogDelStudyRecordTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private DialogDelStudyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogDelStudyRecordBtn1, @NonNull TextView dialogDelStudyRecordBtn2,
      @NonNull CheckBox dialogDelStudyRecordCheckBox,
      @NonNull LinearLayout dialogDelStudyRecordCheckBoxLayout,
      @NonNull TextView dialogDelStudyRecordTitle) {
    this.rootView = rootView;
    this.dialogDelStudyRecordBtn1 = dialogDelStudyRecordBtn1;
    this.dialogDelStudyRecordBtn2 = dialogDelStudyRecordBtn2;
    this.dialogDelStudyRecordCheckBox = dialogDelStudyRecordCheckBox;
    this.dialogDelStudyRecordCheckBoxLayout = dialogDelStudyRecordCheckBoxLayout;
    this.dialogDelStudyRecordTitle = dialogDelStudyRecordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; the manual addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_del_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelStudyRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order Btn1, Btn2, CheckBox, CheckBoxLayout, Title; that order decides
      // which id the error names when several are missing.
      id = R.id.dialogDelStudyRecordBtn1;
      TextView dialogDelStudyRecordBtn1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDelStudyRecordBtn1 == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordBtn2;
      TextView dialogDelStudyRecordBtn2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDelStudyRecordBtn2 == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordCheckBox;
      // A view found under this id that is not a CheckBox throws ClassCastException here rather
      // than the missing-view error.
      CheckBox dialogDelStudyRecordCheckBox = (CheckBox) ViewBindings.findChildViewById(id, rootView);
      if (dialogDelStudyRecordCheckBox == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordCheckBoxLayout;
      LinearLayout dialogDelStudyRecordCheckBoxLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogDelStudyRecordCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordTitle;
      TextView dialogDelStudyRecordTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDelStudyRecordTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new DialogDelStudyRecordBinding((RelativeLayout) rootView, dialogDelStudyRecordBtn1,
          dialogDelStudyRecordBtn2, dialogDelStudyRecordCheckBox,
          dialogDelStudyRecordCheckBoxLayout, dialogDelStudyRecordTitle);
    }
    // Example: with dialogDelStudyRecordBtn2 and dialogDelStudyRecordTitle both missing, the break
    // at Btn2 leaves id as R.id.dialogDelStudyRecordBtn2, so only Btn2 is named and Title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
