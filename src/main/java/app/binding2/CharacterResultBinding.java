/*
 * Connects the views of the activity_character_result layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate call builds the view tree and hands its
 * root to bind. Bind looks up seventeen child views by id in a fixed order and stops at the first
 * one that is absent. When every lookup succeeds, bind passes the root twice to the private
 * constructor, so the root and the background frame are one object. A missing child ends the call
 * with an exception naming its resource id, so no binding with a null field is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor, and bind is the only code here that creates one.
 */
public final class CharacterResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final LinearLayout bottomBtnView;

  @NonNull
  public final TextView bottomNextView;

  @NonNull
  public final TextView bottomTryView;

  @NonNull
  public final TextView boxAccuracyView;

  @NonNull
  public final TextView boxExrView;

  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final TextView characterTitleView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout contentLayoutView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView reportClickContinueView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final ImageView reportStar1View;

  @NonNull
  public final ImageView reportStar2View;

  @NonNull
  public final ImageView reportStar3View;

  @NonNull
  public final TextView reportTitleView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind. Each argument is stored in the field of the same
   * name, so the order in bind's call must match this list. Swapping two arguments of the same
   * type, such as the three star ImageViews, would still compile but would bind the wrong views.
   */
  private CharacterResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgView,
      @NonNull LinearLayout bottomBtnView, @NonNull TextView bottomNextView,
      @NonNull TextView bottomTryView, @NonNull TextView boxAccuracyView,
      @NonNull TextView boxExrView, @NonNull LinearLayout boxLayout,
      @NonNull TextView characterTitleView, @NonNull ImageView closeView,
      @NonNull LinearLayout contentLayoutView, @NonNull LinearLayout itemsLayout,
      @NonNull TextView reportClickContinueView, @NonNull RecyclerView reportRecyclerView,
      @NonNull ImageView reportStar1View, @NonNull ImageView reportStar2View,
      @NonNull ImageView reportStar3View, @NonNull TextView reportTitleView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomBtnView = bottomBtnView;
    this.bottomNextView = bottomNextView;
    this.bottomTryView = bottomTryView;
    this.boxAccuracyView = boxAccuracyView;
    this.boxExrView = boxExrView;
    this.boxLayout = boxLayout;
    this.characterTitleView = characterTitleView;
    this.closeView = closeView;
    this.contentLayoutView = contentLayoutView;
    this.itemsLayout = itemsLayout;
    this.reportClickContinueView = reportClickContinueView;
    this.reportRecyclerView = reportRecyclerView;
    this.reportStar1View = reportStar1View;
    this.reportStar2View = reportStar2View;
    this.reportStar3View = reportStar3View;
    this.reportTitleView = reportTitleView;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same FrameLayout that bgView holds, because bind supplies one object for both.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CharacterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are split: the parent can still shape the root's layout parameters
   * while the inflater itself never attaches, and any attaching is done afterwards through
   * addView.
   */
  @NonNull
  public static CharacterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, LayoutInflater builds layout parameters for the root from
    // that parent without adding it. With a null parent, the root's layout attributes from XML are
    // not applied.
    View root = inflater.inflate(R.layout.activity_character_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than the missing-view message. Each child cast likewise fails if the
   * view found has a different class.
   */
  @NonNull
  public static CharacterResultBinding bind(@NonNull View rootView) {
    // The root view doubles as the background view.
    FrameLayout bgView = (FrameLayout) rootView;
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id variable is set before each lookup, so after a break it still names the view that
      // was not found. For example, if reportRecyclerView is absent, the first eleven lookups
      // succeed, id is left at R.id.reportRecyclerView, and the last five views are never
      // searched.
      id = R.id.bottomBtnView;
      LinearLayout bottomBtnView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomBtnView == null) {
        break missingId;
      }

      id = R.id.bottomNextView;
      TextView bottomNextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomNextView == null) {
        break missingId;
      }

      id = R.id.bottomTryView;
      TextView bottomTryView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomTryView == null) {
        break missingId;
      }

      id = R.id.boxAccuracyView;
      TextView boxAccuracyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxAccuracyView == null) {
        break missingId;
      }

      id = R.id.boxExrView;
      TextView boxExrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxExrView == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      LinearLayout boxLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.characterTitleView;
      TextView characterTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (characterTitleView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayoutView;
      LinearLayout contentLayoutView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayoutView == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.reportClickContinueView;
      TextView reportClickContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportClickContinueView == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportStar1View;
      ImageView reportStar1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (reportStar1View == null) {
        break missingId;
      }

      id = R.id.reportStar2View;
      ImageView reportStar2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (reportStar2View == null) {
        break missingId;
      }

      id = R.id.reportStar3View;
      ImageView reportStar3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (reportStar3View == null) {
        break missingId;
      }

      id = R.id.reportTitleView;
      TextView reportTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportTitleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; bgView fills both the root and the
      // background slots.
      return new CharacterResultBinding(bgView, bgView, bottomBtnView, bottomNextView, bottomTryView, boxAccuracyView, boxExrView, boxLayout, characterTitleView, closeView, contentLayoutView, itemsLayout, reportClickContinueView, reportRecyclerView, reportStar1View, reportStar2View, reportStar3View, reportTitleView, scrollView);
    }
    // getResourceName turns the numeric id into a full name of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose text ends with the resource name
    // found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
