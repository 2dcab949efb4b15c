/*
 * Binds the dialog_lesson_back layout, a FrameLayout root with four LinearLayout children and one
 * TextView, all required. inflate creates the tree and hands it to bind. bind checks the five IDs
 * in field order and either builds the binding or throws naming the first absent one. The fields
 * are final, so the references stay fixed to the views found at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonBackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lessonBack;

  @NonNull
  public final LinearLayout lessonBackReport;

  @NonNull
  public final LinearLayout lessonBackSelect;

  @NonNull
  public final TextView lessonBackTitle;

  @NonNull
  public final LinearLayout lessonTranslationView;

  private LessonBackDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lessonBack, @NonNull LinearLayout lessonBackReport,
      @NonNull LinearLayout lessonBackSelect, @NonNull TextView lessonBackTitle,
      @NonNull LinearLayout lessonTranslationView) {
    this.rootView = rootView;
    this.lessonBack = lessonBack;
    this.lessonBackReport = lessonBackReport;
    this.lessonBackSelect = lessonBackSelect;
    this.lessonBackTitle = lessonBackTitle;
    this.lessonTranslationView = lessonTranslationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when attaching,
    // addView hands it to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_lesson_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonBackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of here with id set to that view's ID. Example: with
    // lessonBackReport missing, lessonBack passes, id becomes R.id.lessonBackReport, and the three
    // later lookups are skipped.
    missingId: {
      id = R.id.lessonBack;
      LinearLayout lessonBack = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonBack == null) {
        break missingId;
      }

      id = R.id.lessonBackReport;
      LinearLayout lessonBackReport = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonBackReport == null) {
        break missingId;
      }

      id = R.id.lessonBackSelect;
      LinearLayout lessonBackSelect = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonBackSelect == null) {
        break missingId;
      }

      id = R.id.lessonBackTitle;
      TextView lessonBackTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonBackTitle == null) {
        break missingId;
      }

      id = R.id.lessonTranslationView;
      // Each lookup casts its result, so a view with a matching ID but another type throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout lessonTranslationView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonTranslationView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes only after all five lookups succeed.
      return new LessonBackDialogBinding((FrameLayout) rootView, lessonBack, lessonBackReport,
          lessonBackSelect, lessonBackTitle, lessonTranslationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
