/*
 * Holds the FrameLayout root of layout_discover_lesson_unit_item_ai plus seven children found by
 * ID: a LessonIconView, a LinearLayout, three ImageViews and two TextViews. Instances come only
 * from bind, called directly or through the inflate overloads. bind builds one only when all seven
 * children are present and of the declared types, and the final fields then stay fixed for the
 * binding's lifetime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;
import app.util2.ViewBindings;

public final class LessonUnitItemAiBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LessonIconView iconView;

  @NonNull
  public final LinearLayout itemBoxView;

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

  /**
   * Private; the only caller is bind, after each argument has passed its null check.
   */
  private LessonUnitItemAiBinding(@NonNull FrameLayout rootView, @NonNull LessonIconView iconView,
      @NonNull LinearLayout itemBoxView, @NonNull ImageView unitItemChaoView,
      @NonNull TextView unitItemExperienceView, @NonNull ImageView unitItemFinishedView,
      @NonNull ImageView unitItemPlusView, @NonNull TextView unitItemTitleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.itemBoxView = itemBoxView;
    this.unitItemChaoView = unitItemChaoView;
    this.unitItemExperienceView = unitItemExperienceView;
    this.unitItemFinishedView = unitItemFinishedView;
    this.unitItemPlusView = unitItemPlusView;
    this.unitItemTitleView = unitItemTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonUnitItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its layout_
    // attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonUnitItemAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, because attaching here would make
    // inflate return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.layout_discover_lesson_unit_item_ai, parent, false);
    // Requires a non-null parent in this case; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonUnitItemAiBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the ID just tried, which the code after the
    // block uses to name the missing view.
    missingId: {
      id = R.id.iconView;
      LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemBoxView;
      LinearLayout itemBoxView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemBoxView == null) {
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

      // Throws ClassCastException if bind was given a root that is not a FrameLayout.
      return new LessonUnitItemAiBinding((FrameLayout) rootView, iconView, itemBoxView,
          unitItemChaoView, unitItemExperienceView, unitItemFinishedView, unitItemPlusView,
          unitItemTitleView);
    }
    // If unitItemPlusView is the first missing view, id holds its ID when the block is left, so
    // the message names unitItemPlusView even if unitItemTitleView is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
