/*
 * Holds typed references to the activity_study_lang layout: two text views, a RecyclerFlowLayout
 * and a top bar wrapped as a TopBarDarkBinding, under a LinearLayout root. Both inflate overloads
 * create the tree and hand it to bind. bind checks the four ids in a fixed order, building the
 * nested top bar binding once its container is found. It throws with the first missing id's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class ActivityStudyLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studyLang1;

  @NonNull
  public final TextView studyLang2;

  @NonNull
  public final RecyclerFlowLayout textRecyclerFlowLayout;

  /**
   * A nested binding built by TopBarDarkBinding.bind from the included container, so the top bar's
   * own children are reached through it rather than through a raw view.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ActivityStudyLangBinding(@NonNull LinearLayout rootView, @NonNull TextView studyLang1,
      @NonNull TextView studyLang2, @NonNull RecyclerFlowLayout textRecyclerFlowLayout,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.studyLang1 = studyLang1;
    this.studyLang2 = studyLang2;
    this.textRecyclerFlowLayout = textRecyclerFlowLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the inflater never attaches. addView handles
    // that and throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_study_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyLangBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The checks stop at the first miss. If studyLang2 and textRecyclerFlowLayout are both
      // absent, the exception names studyLang2, and the top bar is never bound.
      id = R.id.studyLang1;
      TextView studyLang1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyLang1 == null) {
        break missingId;
      }

      id = R.id.studyLang2;
      TextView studyLang2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyLang2 == null) {
        break missingId;
      }

      id = R.id.textRecyclerFlowLayout;
      // A view of another class at this id raises a ClassCastException here instead of the
      // missing-view error.
      RecyclerFlowLayout textRecyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (textRecyclerFlowLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar is wrapped only after the earlier three lookups succeeded, so any exception
      // from TopBarDarkBinding.bind comes after they have passed.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new ActivityStudyLangBinding((LinearLayout) rootView, studyLang1, studyLang2,
          textRecyclerFlowLayout, binding_topBarLayout);
    }
    // id holds the value set just before the failed lookup. A missing topBarLayout, for example,
    // yields a name of the form package:id/topBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
