/*
 * Gives typed access to the star shop screen's views: a RelativeLayout root, twelve required child
 * views and an included top bar wrapped by TopbarClearBinding. Both inflate overloads funnel into
 * bind. bind finds each id in declaration order and throws on the first one missing, so an
 * instance is built only once all thirteen lookups have passed.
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

import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.MyRecyclerView;
import com.cylazo.R;
import com.cylazo.task.view.CardBtnView;

import org.libpag.PAGView;

import app.util2.ViewBindings;

/**
 * ViewBinding for activity_star_shop layout.
 */
public final class StarShopBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to it, and getRoot returns it with
   * that narrowed type.
   */
  private final RelativeLayout rootView;

  public final PAGView bgPAGView;

  public final ImageView bgView;

  public final CardBtnView cardDrawView;

  public final ImageView cardImageView;

  public final FrameLayout cardLayout;

  public final PAGView cardPAGView;

  public final TextView cardTopMsgView;

  public final TextView clickCloseView;

  public final LinearLayout contentLayout;

  public final MyRecyclerView recyclerView;

  public final TextView starNameView;

  public final TextView starNumView;

  /**
   * A nested binding built during bind from the include's root view, not the raw View found under
   * that id.
   */
  public final TopbarClearBinding topBarLayout;

  /**
   * Private, and bind is its only caller. Every argument has already passed its null check before
   * it arrives here.
   */
  private StarShopBinding(RelativeLayout rootView, PAGView bgPAGView,
      ImageView bgView, CardBtnView cardDrawView,
      ImageView cardImageView, FrameLayout cardLayout,
      PAGView cardPAGView, TextView cardTopMsgView,
      TextView clickCloseView, LinearLayout contentLayout,
      MyRecyclerView recyclerView, TextView starNameView,
      TextView starNumView, TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.bgPAGView = bgPAGView;
    this.bgView = bgView;
    this.cardDrawView = cardDrawView;
    this.cardImageView = cardImageView;
    this.cardLayout = cardLayout;
    this.cardPAGView = cardPAGView;
    this.cardTopMsgView = cardTopMsgView;
    this.clickCloseView = clickCloseView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.starNameView = starNameView;
    this.starNumView = starNumView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StarShopBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The single-argument form suits a root that is
    // set as a screen's content rather than added to a container.
    return inflate(inflater, null, false);
  }

  public static StarShopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even if attachToParent is true, so the layout's own root is
    // returned, and parent only supplies layout params. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_star_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StarShopBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null. With only cardLayout and
      // starNumView absent, the block exits at the fifth check and the error names cardLayout.
      id = R.id.bgPAGView;
      PAGView bgPAGView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (bgPAGView == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cardDrawView;
      CardBtnView cardDrawView = (CardBtnView) ViewBindings.findChildViewById(id, rootView);
      if (cardDrawView == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      FrameLayout cardLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardPAGView;
      PAGView cardPAGView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (cardPAGView == null) {
        break missingId;
      }

      id = R.id.cardTopMsgView;
      TextView cardTopMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardTopMsgView == null) {
        break missingId;
      }

      id = R.id.clickCloseView;
      TextView clickCloseView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (clickCloseView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = (MyRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.starNameView;
      TextView starNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (starNameView == null) {
        break missingId;
      }

      id = R.id.starNumView;
      TextView starNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (starNumView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Left uncast since it is the root of an included layout, which TopbarClearBinding.bind
      // below wraps.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even after
      // all lookups have succeeded.
      return new StarShopBinding((RelativeLayout) rootView, bgPAGView, bgView, cardDrawView,
          cardImageView, cardLayout, cardPAGView, cardTopMsgView, clickCloseView, contentLayout,
          recyclerView, starNameView, starNumView, binding_topBarLayout);
    }
    // id still holds the lookup that failed, so the message reports that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
