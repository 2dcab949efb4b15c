/*
 * Holds typed references to the six child views of the layout_discover_lesson_unit_item layout and
 * to its LinearLayout root. Both inflate overloads end in bind, which can also be given a view
 * inflated elsewhere. bind looks up every child by id before it calls the private constructor, so
 * a binding exists only when all six children were found. The fields are final and are set once in
 * that constructor.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;
import app.util2.ViewBindings;

public final class DiscoverLessonUnitItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LessonIconView iconView;

  @NonNull
  public final ImageView unitItemChaoView;

  @NonNull
  public final TextView unitItemExperienceView;

  @NonNull
  public final ImageView unitItemFinishedView;

  @NonNull
  public final ImageView unitItemPlusView;

  @NonNull
  public final TextView unitItemTitleView;

  private DiscoverLessonUnitItemBinding(@NonNull LinearLayout rootView,
      @NonNull LessonIconView iconView, @NonNull ImageView unitItemChaoView,
      @NonNull TextView unitItemExperienceView, @NonNull ImageView unitItemFinishedView,
      @NonNull ImageView unitItemPlusView, @NonNull TextView unitItemTitleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.unitItemChaoView = unitItemChaoView;
    this.unitItemExperienceView = unitItemExperienceView;
    this.unitItemFinishedView = unitItemFinishedView;
    this.unitItemPlusView = unitItemPlusView;
    this.unitItemTitleView = unitItemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static DiscoverLessonUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLessonUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attaching forced off. The addView below attaches when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_discover_lesson_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLessonUnitItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Lookups run in field order and stop at the first null, so that child is the one named. If
    // unitItemChaoView and unitItemTitleView are both absent, only unitItemChaoView is reported. A
    // child of the wrong view class fails at its cast with ClassCastException, not here.
    missingId: {
      id = R.id.iconView;
      LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.unitItemChaoView;
      ImageView unitItemChaoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (unitItemChaoView == null) {
        break missingId;
      }

      id = R.id.unitItemExperienceView;
      TextView unitItemExperienceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (unitItemExperienceView == null) {
        break missingId;
      }

      id = R.id.unitItemFinishedView;
      ImageView unitItemFinishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (unitItemFinishedView == null) {
        break missingId;
      }

      id = R.id.unitItemPlusView;
      ImageView unitItemPlusView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (unitItemPlusView == null) {
        break missingId;
      }

      id = R.id.unitItemTitleView;
      TextView unitItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (unitItemTitleView == null) {
        break missingId;
      }

      return new DiscoverLessonUnitItemBinding((LinearLayout) rootView, iconView, unitItemChaoView,
          unitItemExperienceView, unitItemFinishedView, unitItemPlusView, unitItemTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
