/*
 * Gives typed access to the twenty-one views of R.layout.activity_task_acceptance, whose root is a
 * FrameLayout. inflate creates the tree and hands its root to bind. bind looks up twenty children
 * by id in field order and reuses the root itself as the frameLayout field. It throws on the first
 * id it cannot find, so a built binding always has every field set, and getRoot and frameLayout
 * return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;
import com.yy.mobile.rollingtextview.RollingTextView;

import app.util2.ViewBindings;

public final class TaskAcceptanceBinding implements ViewBinding {
  /**
   * This is the same object as frameLayout; both come from casting the view passed to bind.
   */
  private final FrameLayout rootView;

  public final LottieAnimationView cardAnimationView;

  public final FrameLayout cardBoxLayout;

  public final ImageView cardBoxView;

  public final ImageView cardImageView;

  public final LinearLayout cardLayout;

  public final TextView cardMessageView;

  public final RollingTextView coinView;

  public final LinearLayout contentLayout;

  /**
   * continueCardView, continueView and shareCardView share the BtnView type, so the compiler
   * cannot catch a mix-up between them; only the ids in bind keep them apart.
   */
  public final BtnView continueCardView;

  public final BtnView continueView;

  public final RollingTextView drawCounterView;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field is never null-checked and
   * always equals getRoot().
   */
  public final FrameLayout frameLayout;

  public final LinearLayout itemsLayout;

  public final ImageView monthBoxImageView;

  public final ImageView monthImageView;

  public final LinearLayout monthLayout;

  public final SCTextView monthPercentView;

  public final SCTextView monthTitleView;

  public final NestedScrollView scrollView;

  public final BtnView shareCardView;

  public final SCTextView titleView;

  /**
   * Takes twenty-two arguments in field order. Only bind calls it, after every id lookup has
   * succeeded.
   */
  private TaskAcceptanceBinding(FrameLayout rootView, LottieAnimationView cardAnimationView,
      FrameLayout cardBoxLayout, ImageView cardBoxView, ImageView cardImageView,
      LinearLayout cardLayout, TextView cardMessageView, RollingTextView coinView,
      LinearLayout contentLayout, BtnView continueCardView, BtnView continueView,
      RollingTextView drawCounterView, FrameLayout frameLayout, LinearLayout itemsLayout,
      ImageView monthBoxImageView, ImageView monthImageView, LinearLayout monthLayout,
      SCTextView monthPercentView, SCTextView monthTitleView, NestedScrollView scrollView,
      BtnView shareCardView, SCTextView titleView) {
    this.rootView = rootView;
    this.cardAnimationView = cardAnimationView;
    this.cardBoxLayout = cardBoxLayout;
    this.cardBoxView = cardBoxView;
    this.cardImageView = cardImageView;
    this.cardLayout = cardLayout;
    this.cardMessageView = cardMessageView;
    this.coinView = coinView;
    this.contentLayout = contentLayout;
    this.continueCardView = continueCardView;
    this.continueView = continueView;
    this.drawCounterView = drawCounterView;
    this.frameLayout = frameLayout;
    this.itemsLayout = itemsLayout;
    this.monthBoxImageView = monthBoxImageView;
    this.monthImageView = monthImageView;
    this.monthLayout = monthLayout;
    this.monthPercentView = monthPercentView;
    this.monthTitleView = monthTitleView;
    this.scrollView = scrollView;
    this.shareCardView = shareCardView;
    this.titleView = titleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TaskAcceptanceBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflater does not create layout params from the root FrameLayout's
    // size attributes; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  public static TaskAcceptanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root. Attaching is done
    // by the addView below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_task_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskAcceptanceBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break leaves id at the lookup that failed, and the throw after the block relies on that
    // value.
    missingId: {
      id = R.id.cardAnimationView;
      // The cast assumes the id belongs to a LottieAnimationView; any other class fails with
      // ClassCastException, not with the missing-view message.
      LottieAnimationView cardAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (cardAnimationView == null) {
        break missingId;
      }

      id = R.id.cardBoxLayout;
      FrameLayout cardBoxLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardBoxLayout == null) {
        break missingId;
      }

      id = R.id.cardBoxView;
      ImageView cardBoxView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cardBoxView == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardMessageView;
      TextView cardMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardMessageView == null) {
        break missingId;
      }

      id = R.id.coinView;
      RollingTextView coinView = (RollingTextView) ViewBindings.findChildViewById(id, rootView);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueCardView;
      // This id is separate from continueView's below; the two BtnView fields are told apart only
      // by id, not by type.
      BtnView continueCardView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueCardView == null) {
        break missingId;
      }

      id = R.id.continueView;
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.drawCounterView;
      RollingTextView drawCounterView = (RollingTextView) ViewBindings.findChildViewById(id, rootView);
      if (drawCounterView == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so id still holds R.id.drawCounterView here. No
      // break can happen before the next assignment, so that stale value is never reported.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.monthBoxImageView;
      ImageView monthBoxImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (monthBoxImageView == null) {
        break missingId;
      }

      id = R.id.monthImageView;
      ImageView monthImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (monthImageView == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      LinearLayout monthLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.monthPercentView;
      SCTextView monthPercentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (monthPercentView == null) {
        break missingId;
      }

      id = R.id.monthTitleView;
      SCTextView monthTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (monthTitleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareCardView;
      BtnView shareCardView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast a second time here. The earlier cast to frameLayout has already fixed its
      // type, so this cast cannot fail.
      return new TaskAcceptanceBinding((FrameLayout) rootView, cardAnimationView, cardBoxLayout,
          cardBoxView, cardImageView, cardLayout, cardMessageView, coinView, contentLayout,
          continueCardView, continueView, drawCounterView, frameLayout, itemsLayout,
          monthBoxImageView, monthImageView, monthLayout, monthPercentView, monthTitleView,
          scrollView, shareCardView, titleView);
    }
    // Only one id is reported even when several views are absent; with both coinView and titleView
    // missing, coinView is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
