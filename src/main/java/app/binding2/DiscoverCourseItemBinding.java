/*
 * Wraps one inflated course-item row so callers reach its sixteen child views through typed final
 * fields instead of repeated ID lookups. Either inflate overload loads the row layout and hands
 * its root to bind, which can also be called on a view inflated elsewhere. bind looks up each
 * child by ID in a fixed order and calls the private constructor only when all are found, so no
 * public view field of a returned binding is null. The first absent ID instead ends in a
 * NullPointerException naming that resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DiscoverCourseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view here and as courseRoot, so both fields hold one
   * object.
   */
  private final LinearLayout rootView;

  /**
   * bind casts the root to LinearLayout before any lookup, so a root of another class fails with
   * ClassCastException ahead of any missing-view error.
   */
  public final LinearLayout courseRoot;

  public final ImageView coverView;

  public final TextView difficultyTagView;

  public final TextView durationView;

  public final ImageView finishedView;

  public final TextView freeTagView;

  public final TextView introView;

  public final ImageView limitedFreeIconView;

  public final LinearLayout limitedFreeTagLayout;

  public final TextView limitedFreeTextView;

  public final ImageView plusTagView;

  public final LinearLayout tagContentLayout;

  public final FrameLayout tagScrollContainer;

  public final HorizontalScrollView tagScrollView;

  public final View tagShadowView;

  public final TextView titleView;

  public final TextView updatedAtView;

  /**
   * Private, so bind is the only caller, and each argument it receives has already passed a null
   * check.
   */
  private DiscoverCourseItemBinding(LinearLayout rootView, LinearLayout courseRoot,
      ImageView coverView, TextView difficultyTagView, TextView durationView,
      ImageView finishedView, TextView freeTagView, TextView introView,
      ImageView limitedFreeIconView, LinearLayout limitedFreeTagLayout,
      TextView limitedFreeTextView, ImageView plusTagView, LinearLayout tagContentLayout,
      FrameLayout tagScrollContainer, HorizontalScrollView tagScrollView, View tagShadowView,
      TextView titleView, TextView updatedAtView) {
    this.rootView = rootView;
    this.courseRoot = courseRoot;
    this.coverView = coverView;
    this.difficultyTagView = difficultyTagView;
    this.durationView = durationView;
    this.finishedView = finishedView;
    this.freeTagView = freeTagView;
    this.introView = introView;
    this.limitedFreeIconView = limitedFreeIconView;
    this.limitedFreeTagLayout = limitedFreeTagLayout;
    this.limitedFreeTextView = limitedFreeTextView;
    this.plusTagView = plusTagView;
    this.tagContentLayout = tagContentLayout;
    this.tagScrollContainer = tagScrollContainer;
    this.tagScrollView = tagScrollView;
    this.tagShadowView = tagShadowView;
    this.titleView = titleView;
    this.updatedAtView = updatedAtView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the row's root gets no LayoutParams from a container and is left
   * unattached.
   */
  public static DiscoverCourseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiscoverCourseItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the inflated row, and bind needs the row itself; the parent is still passed so LayoutParams
    // suited to it are built for the row.
    View root = inflater.inflate(R.layout.item_discover2_course, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding on each call and never a partial one: either every lookup succeeds or it
   * throws.
   */
  public static DiscoverCourseItemBinding bind(View rootView) {
    // The root view itself is the course root.
    LinearLayout courseRoot = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, while id still
    // holds the ID just tried, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.coverView;
      // A view found under this ID but of another class throws ClassCastException here instead of
      // the missing-view error.
      ImageView coverView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.difficultyTagView;
      TextView difficultyTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (difficultyTagView == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.finishedView;
      ImageView finishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (finishedView == null) {
        break missingId;
      }

      id = R.id.freeTagView;
      TextView freeTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (freeTagView == null) {
        break missingId;
      }

      id = R.id.introView;
      TextView introView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (introView == null) {
        break missingId;
      }

      id = R.id.limitedFreeIconView;
      ImageView limitedFreeIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (limitedFreeIconView == null) {
        break missingId;
      }

      id = R.id.limitedFreeTagLayout;
      LinearLayout limitedFreeTagLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (limitedFreeTagLayout == null) {
        break missingId;
      }

      id = R.id.limitedFreeTextView;
      TextView limitedFreeTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (limitedFreeTextView == null) {
        break missingId;
      }

      id = R.id.plusTagView;
      ImageView plusTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (plusTagView == null) {
        break missingId;
      }

      id = R.id.tagContentLayout;
      LinearLayout tagContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (tagContentLayout == null) {
        break missingId;
      }

      id = R.id.tagScrollContainer;
      FrameLayout tagScrollContainer = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (tagScrollContainer == null) {
        break missingId;
      }

      id = R.id.tagScrollView;
      HorizontalScrollView tagScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(id, rootView);
      if (tagScrollView == null) {
        break missingId;
      }

      id = R.id.tagShadowView;
      // No cast, so a view of any class under this ID satisfies the lookup; only its absence
      // fails.
      View tagShadowView = ViewBindings.findChildViewById(id, rootView);
      if (tagShadowView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.updatedAtView;
      TextView updatedAtView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (updatedAtView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; rootView goes in twice, once
      // cast here as the root and once as courseRoot.
      return new DiscoverCourseItemBinding((LinearLayout) rootView, courseRoot, coverView,
          difficultyTagView, durationView, finishedView, freeTagView, introView,
          limitedFreeIconView, limitedFreeTagLayout, limitedFreeTextView, plusTagView,
          tagContentLayout, tagScrollContainer, tagScrollView, tagShadowView, titleView,
          updatedAtView);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing titleView
    // yields a message ending in id/titleView. The local String may share the label's name because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
