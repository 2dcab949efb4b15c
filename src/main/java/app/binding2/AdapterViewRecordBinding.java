/*
 * Holds typed references to the views of the adapter_view_record layout, so callers reach each
 * child without repeated lookups. A caller either inflates the layout through an inflate overload,
 * which passes the new root to bind, or hands an already inflated root straight to bind. bind
 * looks up all ten required child ids in a fixed order. It builds an instance only when every
 * lookup succeeds, and otherwise throws an error naming the first id that failed. Every reference
 * is final, so an instance stays tied to the one view tree it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterViewRecordBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  private final LinearLayout rootView;

  public final ImageView selectView;

  public final CircleImageView viewRecordAvatarView;

  public final LottieAnimationView viewRecordChaoView;

  public final TextView viewRecordCountView;

  public final MedalView viewRecordMedalView;

  public final TextView viewRecordNameView;

  public final CircleImageView viewRecordNationality;

  public final TextView viewRecordTimeView;

  public final TextView viewRecordTypeView;

  public final ImageView viewRecordVipView;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned non-null, so
   * each public field is non-null.
   */
  private AdapterViewRecordBinding(LinearLayout rootView, ImageView selectView,
      CircleImageView viewRecordAvatarView, LottieAnimationView viewRecordChaoView,
      TextView viewRecordCountView, MedalView viewRecordMedalView,
      TextView viewRecordNameView, CircleImageView viewRecordNationality,
      TextView viewRecordTimeView, TextView viewRecordTypeView,
      ImageView viewRecordVipView) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.viewRecordAvatarView = viewRecordAvatarView;
    this.viewRecordChaoView = viewRecordChaoView;
    this.viewRecordCountView = viewRecordCountView;
    this.viewRecordMedalView = viewRecordMedalView;
    this.viewRecordNameView = viewRecordNameView;
    this.viewRecordNationality = viewRecordNationality;
    this.viewRecordTimeView = viewRecordTimeView;
    this.viewRecordTypeView = viewRecordTypeView;
    this.viewRecordVipView = viewRecordVipView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root element's layout attributes into layout
   * params until the view is added somewhere.
   */
  public static AdapterViewRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterViewRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // stays false here and is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_view_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterViewRecordBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still holds that view's id. Lookups run in alphabetical order of id name, so if two
    // views are missing, the message names the one that sorts first.
    missingId: {
      id = R.id.selectView;
      ImageView selectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.viewRecordAvatarView;
      CircleImageView viewRecordAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordAvatarView == null) {
        break missingId;
      }

      id = R.id.viewRecordChaoView;
      LottieAnimationView viewRecordChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordChaoView == null) {
        break missingId;
      }

      id = R.id.viewRecordCountView;
      TextView viewRecordCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordCountView == null) {
        break missingId;
      }

      id = R.id.viewRecordMedalView;
      MedalView viewRecordMedalView = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordMedalView == null) {
        break missingId;
      }

      id = R.id.viewRecordNameView;
      TextView viewRecordNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordNameView == null) {
        break missingId;
      }

      id = R.id.viewRecordNationality;
      CircleImageView viewRecordNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordNationality == null) {
        break missingId;
      }

      id = R.id.viewRecordTimeView;
      TextView viewRecordTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordTimeView == null) {
        break missingId;
      }

      id = R.id.viewRecordTypeView;
      TextView viewRecordTypeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordTypeView == null) {
        break missingId;
      }

      id = R.id.viewRecordVipView;
      ImageView viewRecordVipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (viewRecordVipView == null) {
        break missingId;
      }

      // The cast expects this layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new AdapterViewRecordBinding((LinearLayout) rootView, selectView,
          viewRecordAvatarView, viewRecordChaoView, viewRecordCountView, viewRecordMedalView,
          viewRecordNameView, viewRecordNationality, viewRecordTimeView, viewRecordTypeView,
          viewRecordVipView);
    }
    // getResourceName returns the package:type/entry form, so a missing avatar view gives a
    // message ending in id/viewRecordAvatarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
