/*
 * Wraps the review list screen layout in an object exposing fourteen typed view references; two of
 * them, the filter panel and the top bar, are included layouts held as their own binding objects.
 * Both inflate overloads end in bind. bind resolves the ids in alphabetical field order, stops at
 * the first one it cannot find and throws, naming it; otherwise it passes every reference to the
 * private constructor. Only bind constructs the class and it checks each lookup, so a returned
 * binding never has a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiReview;

  /**
   * Declared as plain View, so bind accepts any widget class under this id without a cast.
   */
  @NonNull
  public final View alphaView;

  @NonNull
  public final TextView beginning;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancel;

  /**
   * Binding object for the included filter layout rather than its root view; its own child views
   * are reached through it.
   */
  @NonNull
  public final ReviewFilterDialogBinding filterLayout;

  @NonNull
  public final ImageView hintClose;

  @NonNull
  public final RelativeLayout hintLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Like alphaView, typed as plain View and taken without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView selfReview;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; its only caller is bind, which makes sure every argument is non-null before calling
   * it.
   */
  private ActivityReviewListBinding(@NonNull LinearLayout rootView, @NonNull TextView aiReview,
      @NonNull View alphaView, @NonNull TextView beginning, @NonNull LinearLayout bottomLayout,
      @NonNull TextView cancel, @NonNull ReviewFilterDialogBinding filterLayout,
      @NonNull ImageView hintClose, @NonNull RelativeLayout hintLayout, @NonNull TextView hintText,
      @NonNull View line, @NonNull TextView selfReview,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull TopBarDarkBinding topBarLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.aiReview = aiReview;
    this.alphaView = alphaView;
    this.beginning = beginning;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.filterLayout = filterLayout;
    this.hintClose = hintClose;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
    this.line = line;
    this.selfReview = selfReview;
    this.slidingTabLayout = slidingTabLayout;
    this.topBarLayout = topBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate always returns the root itself. Attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.aiReview;
      TextView aiReview = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiReview == null) {
        break missingId;
      }

      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(id, rootView);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.beginning;
      TextView beginning = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (beginning == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      // The included layout is fetched as a plain View first, then wrapped by its own bind.
      View filterLayout = ViewBindings.findChildViewById(id, rootView);
      if (filterLayout == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. A view missing inside the filter layout is
      // therefore reported by that binding, even if hintClose or other views below are also
      // missing.
      ReviewFilterDialogBinding binding_filterLayout = ReviewFilterDialogBinding.bind(filterLayout);

      id = R.id.hintClose;
      ImageView hintClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (hintClose == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      RelativeLayout hintLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.selfReview;
      TextView selfReview = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (selfReview == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      // Because of this cast, the layout must declare the library tab layout class, or a subclass
      // of it, under this id.
      MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the two included layouts go in
      // as their bindings, not as views.
      return new ActivityReviewListBinding((LinearLayout) rootView, aiReview, alphaView, beginning,
          bottomLayout, cancel, binding_filterLayout, hintClose, hintLayout, hintText, line,
          selfReview, slidingTabLayout, binding_topBarLayout, viewPager);
    }
    // Example: if aiReview through selfReview resolve but slidingTabLayout does not, id still
    // equals R.id.slidingTabLayout and the message ends in id/slidingTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
