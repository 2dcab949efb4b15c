/*
 * Exposes the eight child views of the R.layout.adapter_gift_receive layout as typed final fields,
 * among them a Lottie animation view, a MedalView and two CircleImageViews. inflate builds the
 * tree and passes its root to bind. bind resolves each child by id in a fixed order, then either
 * constructs the binding or throws naming the first id it could not find. A caller that already
 * holds an inflated view of this layout can call bind directly and skip inflation.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;

import app.util2.ViewBindings;

public final class GiftReceiveItemBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; bind casts the incoming view to this type, so the
   * layout root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final CircleImageView giftReceiveAvatar;

  public final LottieAnimationView giftReceiveChaoView;

  public final MedalView giftReceiveMedalLayout;

  public final TextView giftReceiveNameView;

  public final CircleImageView giftReceiveNationality;

  public final TextView giftReceiveNumView;

  public final TextView giftReceiveTimeView;

  public final ImageView giftReceiveVip;

  /**
   * Private and called only from bind after all eight lookups have succeeded, so no field is ever
   * null.
   */
  private GiftReceiveItemBinding(LinearLayout rootView, CircleImageView giftReceiveAvatar,
      LottieAnimationView giftReceiveChaoView, MedalView giftReceiveMedalLayout,
      TextView giftReceiveNameView, CircleImageView giftReceiveNationality,
      TextView giftReceiveNumView, TextView giftReceiveTimeView, ImageView giftReceiveVip) {
    this.rootView = rootView;
    this.giftReceiveAvatar = giftReceiveAvatar;
    this.giftReceiveChaoView = giftReceiveChaoView;
    this.giftReceiveMedalLayout = giftReceiveMedalLayout;
    this.giftReceiveNameView = giftReceiveNameView;
    this.giftReceiveNationality = giftReceiveNationality;
    this.giftReceiveNumView = giftReceiveNumView;
    this.giftReceiveTimeView = giftReceiveTimeView;
    this.giftReceiveVip = giftReceiveVip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GiftReceiveItemBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root element's layout_width and layout_height are not turned into
    // layout params, so the eventual container decides the row's size.
    return inflate(inflater, null, false);
  }

  public static GiftReceiveItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type without adding the view; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.adapter_gift_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftReceiveItemBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets a break skip the return. Lookup order decides which id is reported
    // when several are missing: if both the name and time views are absent, the message names
    // giftReceiveNameView because it is checked first.
    missingId: {
      id = R.id.giftReceiveAvatar;
      // Each cast assumes the view under that id has the declared class; a view of a different
      // class throws ClassCastException instead of the missing-view error.
      CircleImageView giftReceiveAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveAvatar == null) {
        break missingId;
      }

      id = R.id.giftReceiveChaoView;
      LottieAnimationView giftReceiveChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveChaoView == null) {
        break missingId;
      }

      id = R.id.giftReceiveMedalLayout;
      MedalView giftReceiveMedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveMedalLayout == null) {
        break missingId;
      }

      id = R.id.giftReceiveNameView;
      TextView giftReceiveNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveNameView == null) {
        break missingId;
      }

      id = R.id.giftReceiveNationality;
      CircleImageView giftReceiveNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveNationality == null) {
        break missingId;
      }

      id = R.id.giftReceiveNumView;
      TextView giftReceiveNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveNumView == null) {
        break missingId;
      }

      id = R.id.giftReceiveTimeView;
      TextView giftReceiveTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveTimeView == null) {
        break missingId;
      }

      id = R.id.giftReceiveVip;
      ImageView giftReceiveVip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftReceiveVip == null) {
        break missingId;
      }

      return new GiftReceiveItemBinding((LinearLayout) rootView, giftReceiveAvatar,
          giftReceiveChaoView, giftReceiveMedalLayout, giftReceiveNameView,
          giftReceiveNationality, giftReceiveNumView, giftReceiveTimeView, giftReceiveVip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
