/*
 * Turns the inflated activity_moment_tag_detail layout into one object whose public final fields
 * point at its named child views, so callers reach the header, tab strip, pager and top bar
 * without repeated id lookups. Both inflate overloads build the view tree and hand it to bind, and
 * a caller may also pass an already inflated tree straight to bind. bind resolves each id in a
 * fixed order and wraps the top bar view in its own TopbarClearBinding before calling the private
 * constructor. A missing child stops binding at that id and raises NullPointerException naming it,
 * so no partly filled instance is returned.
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
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.BlurringView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MomentTagDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed root to RelativeLayout, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headBgImageView;

  @NonNull
  public final BlurringView headBlurringView;

  @NonNull
  public final TextView headCommentMessageView;

  @NonNull
  public final LinearLayout headContentLayout;

  @NonNull
  public final TextView headFollowBtnView;

  @NonNull
  public final RoundedImageView headIconImage;

  @NonNull
  public final TextView headIntroView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView headNameView;

  @NonNull
  public final LinearLayout listTypeLayout;

  @NonNull
  public final ImageView qaAddView;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  /**
   * Holds a nested binding rather than a raw view, so code reaches the top bar through
   * TopbarClearBinding instead of through a view cast.
   */
  @NonNull
  public final TopbarClearBinding topBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after it has checked every argument against null.
   */
  private MomentTagDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headBgImageView, @NonNull BlurringView headBlurringView,
      @NonNull TextView headCommentMessageView, @NonNull LinearLayout headContentLayout,
      @NonNull TextView headFollowBtnView, @NonNull RoundedImageView headIconImage,
      @NonNull TextView headIntroView, @NonNull LinearLayout headLayout,
      @NonNull TextView headNameView, @NonNull LinearLayout listTypeLayout,
      @NonNull ImageView qaAddView, @NonNull MySlidingTabLayout slidingTabLayout,
      @NonNull TopbarClearBinding topBarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headBgImageView = headBgImageView;
    this.headBlurringView = headBlurringView;
    this.headCommentMessageView = headCommentMessageView;
    this.headContentLayout = headContentLayout;
    this.headFollowBtnView = headFollowBtnView;
    this.headIconImage = headIconImage;
    this.headIntroView = headIntroView;
    this.headLayout = headLayout;
    this.headNameView = headNameView;
    this.listTypeLayout = listTypeLayout;
    this.qaAddView = qaAddView;
    this.slidingTabLayout = slidingTabLayout;
    this.topBarLayout = topBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's LayoutParams from, so the root's
    // own layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching is
    // deferred because with attachToRoot true LayoutInflater returns the parent, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_moment_tag_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also callable on a tree inflated elsewhere; each id below must be present and of the class it
   * is cast to, or a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static MomentTagDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that
      // failed: if headIntroView is absent, the first six lookups succeed, id holds
      // R.id.headIntroView, and the later ids are never read.
      id = R.id.headBgImageView;
      ImageView headBgImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (headBgImageView == null) {
        break missingId;
      }

      id = R.id.headBlurringView;
      BlurringView headBlurringView = (BlurringView) ViewBindings.findChildViewById(id, rootView);
      if (headBlurringView == null) {
        break missingId;
      }

      id = R.id.headCommentMessageView;
      TextView headCommentMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headCommentMessageView == null) {
        break missingId;
      }

      id = R.id.headContentLayout;
      LinearLayout headContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (headContentLayout == null) {
        break missingId;
      }

      id = R.id.headFollowBtnView;
      TextView headFollowBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headFollowBtnView == null) {
        break missingId;
      }

      id = R.id.headIconImage;
      RoundedImageView headIconImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (headIconImage == null) {
        break missingId;
      }

      id = R.id.headIntroView;
      TextView headIntroView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headIntroView == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headNameView;
      TextView headNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headNameView == null) {
        break missingId;
      }

      id = R.id.listTypeLayout;
      LinearLayout listTypeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (listTypeLayout == null) {
        break missingId;
      }

      id = R.id.qaAddView;
      ImageView qaAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaAddView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar is wrapped in its own binding before viewPager is looked up, so that nested
      // bind runs even when viewPager later turns out to be missing.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new MomentTagDetailBinding((RelativeLayout) rootView, headBgImageView,
          headBlurringView, headCommentMessageView, headContentLayout, headFollowBtnView,
          headIconImage, headIntroView, headLayout, headNameView, listTypeLayout, qaAddView,
          slidingTabLayout, binding_topBarLayout, viewPager);
    }
    // getResourceName turns the int id back into its package:id/entry form, so a missing viewPager
    // gives a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
