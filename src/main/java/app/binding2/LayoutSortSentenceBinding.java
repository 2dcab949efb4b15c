/*
 * Binds the layout_sort_sentence layout, a RelativeLayout root with five required children, into
 * one object of final typed fields. Both inflate overloads create the view tree from the layout
 * resource and hand its root to bind, which can also be called on a root inflated elsewhere. bind
 * resolves the children in declaration order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.jalvemex.library.view.dslv.DragSortListView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'layout_sort_sentence'.
 */
public final class LayoutSortSentenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final DragSortListView dragSortListView;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final ImageView scrollDown;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private LayoutSortSentenceBinding(@NonNull RelativeLayout rootView, @NonNull AnswerLayout analyzeLayout, @NonNull DragSortListView dragSortListView, @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull ImageView scrollDown, @NonNull TextView title) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.dragSortListView = dragSortListView;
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
  public static LayoutSortSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_sentence, parent, false);
    // Attaching after inflation, rather than passing true to the inflater, keeps root pointing at
    // the layout's own root. With true the inflater would return parent, and bind would search and
    // cast that instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortSentenceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.dragSortListView;
      // The cast requires the view under this id to be a DragSortListView or a subclass; otherwise
      // ClassCastException is thrown here.
      DragSortListView dragSortListView = (DragSortListView) ViewBindings.findChildViewById(id, rootView);
      if (dragSortListView == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.scrollDown;
      ImageView scrollDown = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (scrollDown == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // All five locals are non-null at this point, which matches the @NonNull fields they fill.
      return new LayoutSortSentenceBinding((RelativeLayout) rootView, analyzeLayout, dragSortListView, exerciseBtnLayout, scrollDown, title);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
