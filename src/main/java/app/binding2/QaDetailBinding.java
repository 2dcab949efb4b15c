/*
 * Wraps an inflated question-detail view tree in one object that holds typed references to its
 * FrameLayout root and twenty-four required child views, one of which is a nested
 * TopBarDarkBinding for an included top bar. Both inflate overloads end in bind, and callers with
 * an existing tree can call bind directly. bind looks up each id in a fixed order and throws on
 * the first one it cannot find. So the private constructor is reached only after every lookup has
 * passed its null check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;

import app.util2.ViewBindings;

/**
 * ViewBinding for activity_qa_detail layout.
 */
public final class QaDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to FrameLayout. bind
   * fills it by casting the view it was given.
   */
  private final FrameLayout rootView;

  public final ImageView aiSessionTagIcon;

  public final RelativeLayout aiSessionView;

  public final TextView answerNumView;

  public final RelativeLayout headLayout;

  public final LinearLayout qaAlphaView;

  public final TextView qaDetailContentLayout;

  public final ImageView qaDetailFollowIconView;

  public final LinearLayout qaDetailFollowLayout;

  public final TextView qaDetailFollowNumView;

  public final TextView qaDetailFollowStatusView;

  public final RecyclerFlowLayout qaDetailRelationLayout;

  public final LinearLayout qaDetailRelationParentLayout;

  public final TextView qaDetailRelationTrView;

  public final SwipeRefreshLayout qaDetailSwipeRefreshLayout;

  public final CircleImageView qaDetailUserAvatarView;

  public final TextView qaDetailUserCreateTimeView;

  public final LinearLayout qaDetailUserLayout;

  public final TextView qaDetailUserNameView;

  public final LinearLayout qaDetailWriteView;

  public final ImageView qaHeadImageView;

  public final RecyclerView qaTagsRecyclerView;

  public final MySlidingTabLayout slidingTabLayout;

  /**
   * Holds a nested binding for the included top bar rather than a plain View, so callers go
   * through that binding to reach the bar's own views.
   */
  public final TopBarDarkBinding topBarLayout;

  public final ViewPager viewPager;

  /**
   * Private so that bind is the only caller. bind passes the views in field-declaration order
   * after checking each for null, and the constructor only stores them.
   */
  private QaDetailBinding(FrameLayout rootView, ImageView aiSessionTagIcon,
      RelativeLayout aiSessionView, TextView answerNumView,
      RelativeLayout headLayout, LinearLayout qaAlphaView,
      TextView qaDetailContentLayout, ImageView qaDetailFollowIconView,
      LinearLayout qaDetailFollowLayout, TextView qaDetailFollowNumView,
      TextView qaDetailFollowStatusView, RecyclerFlowLayout qaDetailRelationLayout,
      LinearLayout qaDetailRelationParentLayout,
      TextView qaDetailRelationTrView,
      SwipeRefreshLayout qaDetailSwipeRefreshLayout,
      CircleImageView qaDetailUserAvatarView,
      TextView qaDetailUserCreateTimeView, LinearLayout qaDetailUserLayout,
      TextView qaDetailUserNameView, LinearLayout qaDetailWriteView,
      ImageView qaHeadImageView, RecyclerView qaTagsRecyclerView,
      MySlidingTabLayout slidingTabLayout, TopBarDarkBinding topBarLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.aiSessionTagIcon = aiSessionTagIcon;
    this.aiSessionView = aiSessionView;
    this.answerNumView = answerNumView;
    this.headLayout = headLayout;
    this.qaAlphaView = qaAlphaView;
    this.qaDetailContentLayout = qaDetailContentLayout;
    this.qaDetailFollowIconView = qaDetailFollowIconView;
    this.qaDetailFollowLayout = qaDetailFollowLayout;
    this.qaDetailFollowNumView = qaDetailFollowNumView;
    this.qaDetailFollowStatusView = qaDetailFollowStatusView;
    this.qaDetailRelationLayout = qaDetailRelationLayout;
    this.qaDetailRelationParentLayout = qaDetailRelationParentLayout;
    this.qaDetailRelationTrView = qaDetailRelationTrView;
    this.qaDetailSwipeRefreshLayout = qaDetailSwipeRefreshLayout;
    this.qaDetailUserAvatarView = qaDetailUserAvatarView;
    this.qaDetailUserCreateTimeView = qaDetailUserCreateTimeView;
    this.qaDetailUserLayout = qaDetailUserLayout;
    this.qaDetailUserNameView = qaDetailUserNameView;
    this.qaDetailWriteView = qaDetailWriteView;
    this.qaHeadImageView = qaHeadImageView;
    this.qaTagsRecyclerView = qaTagsRecyclerView;
    this.slidingTabLayout = slidingTabLayout;
    this.topBarLayout = topBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater has no parent from which to build layout
   * params for the root.
   */
  public static QaDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QaDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own root instead of parent. A non-null parent is still used to generate the
    // root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_qa_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found child is cast to its field type, so a view of another type under a required id ends
   * in ClassCastException. A missing one ends in the NullPointerException at the bottom. rootView
   * itself must be a FrameLayout for the final cast to succeed.
   */
  public static QaDetailBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in field-declaration order and the first missing id wins. For example, if
      // answerNumView and viewPager were both absent, the block is left at the third check with id
      // set to R.id.answerNumView, and viewPager is never searched.
      id = R.id.aiSessionTagIcon;
      ImageView aiSessionTagIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiSessionTagIcon == null) {
        break missingId;
      }

      id = R.id.aiSessionView;
      RelativeLayout aiSessionView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiSessionView == null) {
        break missingId;
      }

      id = R.id.answerNumView;
      TextView answerNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (answerNumView == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.qaAlphaView;
      LinearLayout qaAlphaView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaAlphaView == null) {
        break missingId;
      }

      id = R.id.qaDetailContentLayout;
      TextView qaDetailContentLayout = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.qaDetailFollowIconView;
      ImageView qaDetailFollowIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailFollowIconView == null) {
        break missingId;
      }

      id = R.id.qaDetailFollowLayout;
      LinearLayout qaDetailFollowLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailFollowLayout == null) {
        break missingId;
      }

      id = R.id.qaDetailFollowNumView;
      TextView qaDetailFollowNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailFollowNumView == null) {
        break missingId;
      }

      id = R.id.qaDetailFollowStatusView;
      TextView qaDetailFollowStatusView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailFollowStatusView == null) {
        break missingId;
      }

      id = R.id.qaDetailRelationLayout;
      RecyclerFlowLayout qaDetailRelationLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailRelationLayout == null) {
        break missingId;
      }

      id = R.id.qaDetailRelationParentLayout;
      LinearLayout qaDetailRelationParentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailRelationParentLayout == null) {
        break missingId;
      }

      id = R.id.qaDetailRelationTrView;
      TextView qaDetailRelationTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailRelationTrView == null) {
        break missingId;
      }

      id = R.id.qaDetailSwipeRefreshLayout;
      SwipeRefreshLayout qaDetailSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.qaDetailUserAvatarView;
      CircleImageView qaDetailUserAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailUserAvatarView == null) {
        break missingId;
      }

      id = R.id.qaDetailUserCreateTimeView;
      TextView qaDetailUserCreateTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailUserCreateTimeView == null) {
        break missingId;
      }

      id = R.id.qaDetailUserLayout;
      LinearLayout qaDetailUserLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailUserLayout == null) {
        break missingId;
      }

      id = R.id.qaDetailUserNameView;
      TextView qaDetailUserNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailUserNameView == null) {
        break missingId;
      }

      id = R.id.qaDetailWriteView;
      LinearLayout qaDetailWriteView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaDetailWriteView == null) {
        break missingId;
      }

      id = R.id.qaHeadImageView;
      ImageView qaHeadImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaHeadImageView == null) {
        break missingId;
      }

      id = R.id.qaTagsRecyclerView;
      RecyclerView qaTagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (qaTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View, without a cast, because it is the root of an included layout that
      // TopBarDarkBinding.bind wraps below.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The include is bound before viewPager is checked. Any failure raised inside this nested
      // bind therefore surfaces before a missing viewPager would be reported.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. Casting rootView here is the
      // only point where the root's type is checked against what getRoot promises.
      return new QaDetailBinding((FrameLayout) rootView, aiSessionTagIcon, aiSessionView,
          answerNumView, headLayout, qaAlphaView, qaDetailContentLayout, qaDetailFollowIconView,
          qaDetailFollowLayout, qaDetailFollowNumView, qaDetailFollowStatusView,
          qaDetailRelationLayout, qaDetailRelationParentLayout, qaDetailRelationTrView,
          qaDetailSwipeRefreshLayout, qaDetailUserAvatarView, qaDetailUserCreateTimeView,
          qaDetailUserLayout, qaDetailUserNameView, qaDetailWriteView, qaHeadImageView,
          qaTagsRecyclerView, slidingTabLayout, binding_topBarLayout, viewPager);
    }
    // Reached only through a break, so id holds the resource id of the first view not found.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
