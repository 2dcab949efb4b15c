/*
 * Binds the layout_zct layout: a RelativeLayout root with eight required children, including
 * project views such as AnswerLayout, ExerciseBtnLayout and SubjectPlayAudioLayout, plus a
 * RecyclerView and a Space. inflate builds the tree detached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the children in a fixed order and throws with the first
 * missing child's resource name, so a returned binding always has all eight fields filled.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SubjectContentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AnswerLayout analyzeLayout;

  public final ExerciseBtnLayout exerciseBtnLayout;

  public final ImageView imageTips;

  public final SubjectPlayAudioLayout play;

  public final RecyclerView recyclerView;

  public final FontTextView subjectTrView;

  public final TextView title;

  public final Space topEmptyView;

  /**
   * The constructor is private and reached only from bind after all lookups pass. Its parameter
   * order must match the argument order in bind, because imageTips and the other distinct types
   * catch mistakes only when the types differ.
   */
  private SubjectContentBinding(RelativeLayout rootView,
      AnswerLayout analyzeLayout, ExerciseBtnLayout exerciseBtnLayout,
      ImageView imageTips, SubjectPlayAudioLayout play,
      RecyclerView recyclerView, FontTextView subjectTrView,
      TextView title, Space topEmptyView) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.imageTips = imageTips;
    this.play = play;
    this.recyclerView = recyclerView;
    this.subjectTrView = subjectTrView;
    this.title = title;
    this.topEmptyView = topEmptyView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SubjectContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubjectContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is false so inflate returns the layout's own root rather than the parent.
    // Attaching is then done by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubjectContentBinding bind(View rootView) {
    int id;
    // id is written before each lookup. A break leaves this block with id naming the child that
    // was missing, and only the first such child is ever reported.
    missingId: {
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.imageTips;
      ImageView imageTips = ViewBindings.findChildViewById(id, rootView);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.play;
      SubjectPlayAudioLayout play = ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subjectTrView;
      FontTextView subjectTrView = ViewBindings.findChildViewById(id, rootView);
      if (subjectTrView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.topEmptyView;
      // The declared type here is androidx.legacy.widget.Space, so the view under this ID must be
      // that class. A different class fails with ClassCastException at this assignment rather than
      // the missing-view error.
      Space topEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (topEmptyView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a root of another
      // type shows up as ClassCastException here.
      return new SubjectContentBinding((RelativeLayout) rootView, analyzeLayout,
          exerciseBtnLayout, imageTips, play, recyclerView, subjectTrView, title, topEmptyView);
    }
    // Converts the numeric ID into its package:type/entry name for the unchecked exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
