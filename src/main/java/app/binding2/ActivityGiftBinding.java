/*
 * Binds the activity_gift layout, whose root is a RelativeLayout, to typed final fields: a
 * button-like TextView, images, a FrameLayout, a MySlidingTabLayout, a ViewPager and a nested top
 * bar binding. inflate creates the view tree, adds it to a parent only when asked, then calls
 * bind. bind looks up each child by id in a fixed order, wraps the top bar in its own
 * TopBarDarkBinding, and builds the instance only when every lookup succeeds. The first missing id
 * aborts with a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cashOutBtn;

  @NonNull
  public final ImageView cashOutGuideView;

  @NonNull
  public final FrameLayout cashOutLayout;

  /**
   * Library tab view type; bind's cast requires the element with this id to be this class or a
   * subclass.
   */
  @NonNull
  public final MySlidingTabLayout giftTabLayout;

  @NonNull
  public final ImageView giftTopBgView;

  @NonNull
  public final ImageView giftView;

  /**
   * Typed as the support-library ViewPager, so bind's cast rejects a view of any other pager class
   * under this id.
   */
  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ActivityGiftBinding(@NonNull RelativeLayout rootView, @NonNull TextView cashOutBtn,
      @NonNull ImageView cashOutGuideView, @NonNull FrameLayout cashOutLayout,
      @NonNull MySlidingTabLayout giftTabLayout, @NonNull ImageView giftTopBgView,
      @NonNull ImageView giftView, @NonNull ViewPager giftViewPager,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.cashOutBtn = cashOutBtn;
    this.cashOutGuideView = cashOutGuideView;
    this.cashOutLayout = cashOutLayout;
    this.giftTabLayout = giftTabLayout;
    this.giftTopBgView = giftTopBgView;
    this.giftView = giftView;
    this.giftViewPager = giftViewPager;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching, if any, follows.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and success returns
    // from inside, so that path runs only for a missing view.
    missingId: {
      // Lookups run in this order and stop at the first null, so if both cashOutBtn and giftView
      // are missing only cashOutBtn is reported.
      id = R.id.cashOutBtn;
      TextView cashOutBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutBtn == null) {
        break missingId;
      }

      id = R.id.cashOutGuideView;
      ImageView cashOutGuideView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutGuideView == null) {
        break missingId;
      }

      id = R.id.cashOutLayout;
      FrameLayout cashOutLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cashOutLayout == null) {
        break missingId;
      }

      id = R.id.giftTabLayout;
      MySlidingTabLayout giftTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftTabLayout == null) {
        break missingId;
      }

      id = R.id.giftTopBgView;
      ImageView giftTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftTopBgView == null) {
        break missingId;
      }

      id = R.id.giftView;
      ImageView giftView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Created only after the other views are found, because the top bar is looked up last.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root is cast to RelativeLayout only now, so a missing child is reported before a root
      // of the wrong type.
      return new ActivityGiftBinding((RelativeLayout) rootView, cashOutBtn, cashOutGuideView,
          cashOutLayout, giftTabLayout, giftTopBgView, giftView, giftViewPager,
          binding_topBarLayout);
    }
    // getResourceName turns the id left by the last lookup into its package:type/entry name, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
