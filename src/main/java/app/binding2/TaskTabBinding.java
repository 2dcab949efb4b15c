/*
 * Binds the task_tab layout: a label TextView and an underline view found by id, plus tabLayout,
 * which is the LinearLayout root itself. inflate creates the tree and passes it to bind, which
 * throws an exception naming the first required id that is not present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TaskTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabLabelView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View tabLineView;

  private TaskTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabLabelView,
      @NonNull LinearLayout tabLayout, @NonNull View tabLineView) {
    this.rootView = rootView;
    this.tabLabelView = tabLabelView;
    this.tabLayout = tabLayout;
    this.tabLineView = tabLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This returns the layout root, since attachToRoot is false; attaching happens only through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTabBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tabLabelView;
      TextView tabLabelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tabLabelView == null) {
        break missingId;
      }

      // tabLayout is the root cast directly, not a lookup, so it cannot trigger the missing-view
      // error and is the same object getRoot returns.
      LinearLayout tabLayout = (LinearLayout) rootView;

      id = R.id.tabLineView;
      // Kept as a plain View, so any view type with this id is accepted.
      View tabLineView = ViewBindings.findChildViewById(id, rootView);
      if (tabLineView == null) {
        break missingId;
      }

      return new TaskTabBinding((LinearLayout) rootView, tabLabelView, tabLayout, tabLineView);
    }
    // id is whichever of tabLabelView or tabLineView was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
