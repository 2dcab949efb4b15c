/*
 * Binds the dialog_lesson_card layout: a LinearLayout root with a close view, a text view and a
 * RecyclerView. Callers either inflate or pass an existing tree to bind, which confirms all three
 * children exist before any field is exposed.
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

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogLessonCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget for this id without a cast failing in
   * bind.
   */
  @NonNull
  public final View lessonCardClose;

  @NonNull
  public final TextView lessonCardOther;

  @NonNull
  public final RecyclerView lessonCardRecyclerView;

  private DialogLessonCardBinding(@NonNull LinearLayout rootView, @NonNull View lessonCardClose,
      @NonNull TextView lessonCardOther, @NonNull RecyclerView lessonCardRecyclerView) {
    this.rootView = rootView;
    this.lessonCardClose = lessonCardClose;
    this.lessonCardOther = lessonCardOther;
    this.lessonCardRecyclerView = lessonCardRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added below only when asked.
    View root = inflater.inflate(R.layout.dialog_lesson_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lessonCardClose;
      // No cast here, unlike the two lookups that follow; those throw ClassCastException if the
      // view with that id is not a TextView or a RecyclerView.
      View lessonCardClose = ViewBindings.findChildViewById(id, rootView);
      if (lessonCardClose == null) {
        break missingId;
      }

      id = R.id.lessonCardOther;
      TextView lessonCardOther = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonCardOther == null) {
        break missingId;
      }

      id = R.id.lessonCardRecyclerView;
      RecyclerView lessonCardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (lessonCardRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every field of the new instance
      // is set.
      return new DialogLessonCardBinding((LinearLayout) rootView, lessonCardClose, lessonCardOther,
          lessonCardRecyclerView);
    }
    // Turns the numeric id of the last attempted lookup into its resource name so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
