/*
 * Binds the R.layout.activity_wallet layout, whose RelativeLayout root holds a tab layout, a top
 * background image, a ViewPager and a nested top-bar layout. bind resolves each child by id and
 * wraps the top bar's view in its own TopBarDarkBinding. Callers therefore reach the bar's
 * children through topBarLayout, not through this class. inflate only builds the tree and
 * delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class WalletBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, not a view; its root is the view found under R.id.topBarLayout.
   */
  public final TopBarDarkBinding topBarLayout;

  public final MySlidingTabLayout walletTabLayout;

  public final ImageView walletTopBgView;

  public final ViewPager walletViewPager;

  private WalletBinding(RelativeLayout rootView, TopBarDarkBinding topBarLayout,
      MySlidingTabLayout walletTabLayout, ImageView walletTopBgView, ViewPager walletViewPager) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
    this.walletTabLayout = walletTabLayout;
    this.walletTopBgView = walletTopBgView;
    this.walletViewPager = walletViewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false; attaching is done by the addView below, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.topBarLayout;
      // Fetched as a plain View with no cast, because only the nested binding needs its concrete
      // type.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of the checks on walletTabLayout, walletTopBgView and walletViewPager.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.walletTabLayout;
      MySlidingTabLayout walletTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (walletTabLayout == null) {
        break missingId;
      }

      id = R.id.walletTopBgView;
      ImageView walletTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (walletTopBgView == null) {
        break missingId;
      }

      id = R.id.walletViewPager;
      ViewPager walletViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (walletViewPager == null) {
        break missingId;
      }

      return new WalletBinding((RelativeLayout) rootView, binding_topBarLayout, walletTabLayout,
          walletTopBgView, walletViewPager);
    }
    // id names the first failed lookup in this method; the nested binding's own children are not
    // checked by this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
