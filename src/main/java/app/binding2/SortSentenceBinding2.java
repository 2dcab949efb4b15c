/*
 * Holds typed references to the views of layout_sort_sentence: a RelativeLayout root with an
 * AnswerLayout, a RecyclerView, an ExerciseBtnLayout, an ImageView and a TextView. inflate builds
 * the tree, optionally adds it to a parent, and passes it to bind in both overloads. bind also
 * works on a tree inflated elsewhere, as long as it holds the same ids. Lookups run in field
 * order, and the first absent one aborts construction with a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SortSentenceBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final RecyclerView dragSortRecyclerView;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final ImageView scrollDown;

  @NonNull
  public final TextView title;

  private SortSentenceBinding2(@NonNull RelativeLayout rootView, @NonNull AnswerLayout analyzeLayout,
      @NonNull RecyclerView dragSortRecyclerView, @NonNull ExerciseBtnLayout exerciseBtnLayout,
      @NonNull ImageView scrollDown, @NonNull TextView title) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.dragSortRecyclerView = dragSortRecyclerView;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.scrollDown = scrollDown;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortSentenceBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortSentenceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_sentence, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null on this path; inflate(inflater, null,
      // true) throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortSentenceBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.dragSortRecyclerView;
      RecyclerView dragSortRecyclerView = ViewBindings.findChildViewById(id, rootView);
      if (dragSortRecyclerView == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.scrollDown;
      ImageView scrollDown = ViewBindings.findChildViewById(id, rootView);
      if (scrollDown == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five children were found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new SortSentenceBinding2((RelativeLayout) rootView, analyzeLayout, dragSortRecyclerView,
          exerciseBtnLayout, scrollDown, title);
    }
    // getResourceName turns the stored id into a package:type/entry name for the message; for an
    // id that is not a known resource it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
