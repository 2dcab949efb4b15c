/*
 * Wraps the layout_pdtzc view tree and holds typed references to seven of its children: an
 * AnswerLayout, three RecyclerViews, a Space, an ExerciseBtnLayout and a TextView. Both inflate
 * overloads build the tree and end in bind, which can also be called directly on a tree inflated
 * elsewhere. bind resolves every child once, so later access is a field read rather than a
 * repeated lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import app.util2.ViewBindings;

public final class ExercisePdtBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
   * instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final RecyclerView comPDTOptionsRecyclerView;

  @NonNull
  public final RecyclerView comPDTResultRecyclerView;

  @NonNull
  public final Space comPDTSubjectEmpty;

  @NonNull
  public final RecyclerView comPDTSubjectRecyclerView;

  @NonNull
  public final ExerciseBtnLayout submit;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a non-null reference for
   * every argument.
   */
  private ExercisePdtBinding(@NonNull RelativeLayout rootView, @NonNull AnswerLayout analyzeLayout,
      @NonNull RecyclerView comPDTOptionsRecyclerView,
      @NonNull RecyclerView comPDTResultRecyclerView, @NonNull Space comPDTSubjectEmpty,
      @NonNull RecyclerView comPDTSubjectRecyclerView, @NonNull ExerciseBtnLayout submit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.comPDTOptionsRecyclerView = comPDTOptionsRecyclerView;
    this.comPDTResultRecyclerView = comPDTResultRecyclerView;
    this.comPDTSubjectEmpty = comPDTSubjectEmpty;
    this.comPDTSubjectRecyclerView = comPDTSubjectRecyclerView;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisePdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisePdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the new root, not the parent;
    // passing parent still lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.layout_pdtzc, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisePdtBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path below; because id is set
    // before every lookup, after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.comPDTOptionsRecyclerView;
      RecyclerView comPDTOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (comPDTOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comPDTResultRecyclerView;
      RecyclerView comPDTResultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (comPDTResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.comPDTSubjectEmpty;
      Space comPDTSubjectEmpty = (Space) ViewBindings.findChildViewById(id, rootView);
      if (comPDTSubjectEmpty == null) {
        break missingId;
      }

      id = R.id.comPDTSubjectRecyclerView;
      RecyclerView comPDTSubjectRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (comPDTSubjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      ExerciseBtnLayout submit = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ExercisePdtBinding((RelativeLayout) rootView, analyzeLayout,
          comPDTOptionsRecyclerView, comPDTResultRecyclerView, comPDTSubjectEmpty,
          comPDTSubjectRecyclerView, submit, title);
    }
    // Only reached through a break: if every view up to submit is found but title is not, id holds
    // the title ID and the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
