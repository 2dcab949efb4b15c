/*
 * Maps the activity_discover_result layout onto typed view fields. The inflate methods create the
 * tree and delegate to bind. Bind fetches thirteen children by id, one after another, and gives up
 * at the first that cannot be found. On success, the root FrameLayout is stored both as the root
 * and as bgView. On failure, an exception names the missing id, so a returned binding never holds
 * a null view.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * Every field is final and filled once by the private constructor, so a binding always refers to
 * the views it was built with.
 */
public final class DiscoverResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final TextView boxCoinView;

  @NonNull
  public final TextView boxExpView;

  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final TextView boxScoreView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout contentLayoutView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final LinearLayout itemsLayout;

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
   * Only bind calls this. Arguments are copied into the like-named fields in the listed order, so
   * the call in bind must keep the same sequence; the three star ImageViews share a type, so
   * mixing them up would still compile.
   */
  private DiscoverResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgView,
      @NonNull TextView boxCoinView, @NonNull TextView boxExpView, @NonNull LinearLayout boxLayout,
      @NonNull TextView boxScoreView, @NonNull ImageView closeView,
      @NonNull LinearLayout contentLayoutView, @NonNull TextView continueView,
      @NonNull LinearLayout itemsLayout, @NonNull ImageView reportStar1View,
      @NonNull ImageView reportStar2View, @NonNull ImageView reportStar3View,
      @NonNull TextView reportTitleView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.boxCoinView = boxCoinView;
    this.boxExpView = boxExpView;
    this.boxLayout = boxLayout;
    this.boxScoreView = boxScoreView;
    this.closeView = closeView;
    this.contentLayoutView = contentLayoutView;
    this.continueView = continueView;
    this.itemsLayout = itemsLayout;
    this.reportStar1View = reportStar1View;
    this.reportStar2View = reportStar2View;
    this.reportStar3View = reportStar3View;
    this.reportTitleView = reportTitleView;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same FrameLayout object that bgView refers to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached; adding it to a hierarchy is the
   * caller's job.
   */
  @NonNull
  public static DiscoverResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because attaching calls addView
   * on parent.
   */
  @NonNull
  public static DiscoverResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching by itself, while a non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_discover_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was just attached stays in parent.
    return bind(root);
  }

  /**
   * Casting the root first means a root that is not a FrameLayout throws ClassCastException before
   * any child is checked.
   */
  @NonNull
  public static DiscoverResultBinding bind(@NonNull View rootView) {
    // The root view doubles as the background view.
    FrameLayout bgView = (FrameLayout) rootView;
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the message: the first failed lookup wins. If closeView is missing,
      // for instance, boxCoinView through boxScoreView are found, id holds R.id.closeView at the
      // break, and contentLayoutView onward are skipped.
      id = R.id.boxCoinView;
      TextView boxCoinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxCoinView == null) {
        break missingId;
      }

      id = R.id.boxExpView;
      TextView boxExpView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxExpView == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      LinearLayout boxLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.boxScoreView;
      TextView boxScoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxScoreView == null) {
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

      id = R.id.continueView;
      TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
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

      // Runs only after all thirteen lookups succeed; bgView is given twice, for root and
      // background.
      return new DiscoverResultBinding(bgView, bgView, boxCoinView,
          boxExpView, boxLayout, boxScoreView, closeView, contentLayoutView, continueView,
          itemsLayout, reportStar1View, reportStar2View, reportStar3View, reportTitleView,
          scrollView);
    }
    // Converts the id left by the last lookup into its package:type/entry name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
