/*
 * Turns the activity_discover_ai_lesson_unit layout into typed fields, so callers read views from
 * this object instead of repeating id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the eighteen required children by id in a fixed
 * order, and stops with an exception at the first one it does not find. An instance is therefore
 * only ever built with every child present, and its public fields never change after construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;

import com.cylazo.R;
import com.cylazo.view.BtnView;

public final class ActivityDiscoverAiLessonUnitBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView historyView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as a plain View rather than a widget class, so bind stores whatever view carries this
   * id without casting it.
   */
  @NonNull
  public final View imageViewAlphaBackground;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BtnView restartBtnView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView star1View;

  @NonNull
  public final ImageView star2View;

  @NonNull
  public final ImageView star3View;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final BtnView startBtnView;

  @NonNull
  public final RelativeLayout startChaoView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private ActivityDiscoverAiLessonUnitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTextView, @NonNull ImageView historyView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imageView,
      @NonNull View imageViewAlphaBackground, @NonNull LinearLayout infoLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull BtnView restartBtnView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView star1View,
      @NonNull ImageView star2View, @NonNull ImageView star3View, @NonNull LinearLayout starLayout,
      @NonNull BtnView startBtnView, @NonNull RelativeLayout startChaoView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentLayout = contentLayout;
    this.contentTextView = contentTextView;
    this.historyView = historyView;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView = imageView;
    this.imageViewAlphaBackground = imageViewAlphaBackground;
    this.infoLayout = infoLayout;
    this.refreshLayout = refreshLayout;
    this.restartBtnView = restartBtnView;
    this.scrollView = scrollView;
    this.star1View = star1View;
    this.star2View = star2View;
    this.star3View = star3View;
    this.starLayout = starLayout;
    this.startBtnView = startBtnView;
    this.startChaoView = startChaoView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverAiLessonUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverAiLessonUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root suitable layout params, and
    // attaching is always left to addView below. That means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_discover_ai_lesson_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverAiLessonUnitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the field order. If backView is found but contentLayout is not, id still
    // holds R.id.contentLayout at the break, and none of the later sixteen lookups run.
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.historyView;
      ImageView historyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(id, rootView);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewAlphaBackground;
      // No cast here, which matches the plain View field, so any view class under this id is
      // accepted.
      View imageViewAlphaBackground = ViewBindings.findChildViewById(id, rootView);
      if (imageViewAlphaBackground == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.restartBtnView;
      BtnView restartBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (restartBtnView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.star1View;
      ImageView star1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (star1View == null) {
        break missingId;
      }

      id = R.id.star2View;
      ImageView star2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (star2View == null) {
        break missingId;
      }

      id = R.id.star3View;
      ImageView star3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (star3View == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayout starLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.startBtnView;
      BtnView startBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (startBtnView == null) {
        break missingId;
      }

      id = R.id.startChaoView;
      RelativeLayout startChaoView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (startChaoView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when no break happened, so every argument is non-null. The cast of rootView
      // throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDiscoverAiLessonUnitBinding((LinearLayout) rootView, backView,
          contentLayout, contentTextView, historyView, horizontalScrollView, imageView,
          imageViewAlphaBackground, infoLayout, refreshLayout, restartBtnView, scrollView,
          star1View, star2View, star3View, starLayout, startBtnView, startChaoView, titleTextView);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named. Any others that are also missing show
    // up one at a time, as each earlier one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
