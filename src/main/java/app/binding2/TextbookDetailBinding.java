/*
 * Gives typed access to the views of the activity_textbook_detail layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and pass its root to bind, which looks up
 * nine children by id in alphabetical order and throws NullPointerException naming the first
 * absent one. The topBarLayout include is wrapped in a TopBarDarkBinding partway through the
 * chain, before the remaining lookups run.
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
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;
import com.cylazo.course.view.LockBindView;

import app.util2.ViewBindings;

public final class TextbookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMoreView;

  @NonNull
  public final ImageView actionRepeatView;

  @NonNull
  public final RelativeLayout qaLayout;

  @NonNull
  public final TextView qaNumView;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView textBookTitleView;

  /**
   * Holds the include's binding rather than its root view, so the top bar's own children are
   * reached through it.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * bind's cast to the androidx ViewPager throws ClassCastException if this id names a view of
   * another type.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LockBindView visitorBindView;

  /**
   * Private: bind passes the nine children in this parameter order after all have been found, so
   * the constructor itself assigns without checks.
   */
  private TextbookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMoreView, @NonNull ImageView actionRepeatView,
      @NonNull RelativeLayout qaLayout, @NonNull TextView qaNumView,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull TextView textBookTitleView,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull ViewPager viewPager,
      @NonNull LockBindView visitorBindView) {
    this.rootView = rootView;
    this.actionMoreView = actionMoreView;
    this.actionRepeatView = actionRepeatView;
    this.qaLayout = qaLayout;
    this.qaNumView = qaNumView;
    this.slidingTabLayout = slidingTabLayout;
    this.textBookTitleView = textBookTitleView;
    this.topBarLayout = topBarLayout;
    this.viewPager = viewPager;
    this.visitorBindView = visitorBindView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of parent. Attaching is
    // then done on the next lines, which need parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_textbook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextbookDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips to the throw below with id left at the last id tried.
    missingId: {
      id = R.id.actionMoreView;
      ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionMoreView == null) {
        break missingId;
      }

      id = R.id.actionRepeatView;
      ImageView actionRepeatView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionRepeatView == null) {
        break missingId;
      }

      id = R.id.qaLayout;
      RelativeLayout qaLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.qaNumView;
      TextView qaNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaNumView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout =
          (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.textBookTitleView;
      TextView textBookTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textBookTitleView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // This runs before viewPager and visitorBindView are checked, so TopBarDarkBinding.bind sees
      // the include even when a later view turns out to be missing, and any exception it throws
      // surfaces first.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.visitorBindView;
      LockBindView visitorBindView = (LockBindView) ViewBindings.findChildViewById(id, rootView);
      if (visitorBindView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child is found.
      return new TextbookDetailBinding((LinearLayout) rootView, actionMoreView, actionRepeatView,
          qaLayout, qaNumView, slidingTabLayout, textBookTitleView, binding_topBarLayout, viewPager,
          visitorBindView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
