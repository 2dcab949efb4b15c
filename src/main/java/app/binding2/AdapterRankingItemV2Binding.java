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

public final class AdapterRankingItemV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView avatar;

  public final LottieAnimationView chaoView;

  public final ImageView expIcon;

  public final TextView expNum;

  public final ImageView levelImg;

  public final TextView levelNum;

  public final MedalView medalView;

  public final TextView name;

  public final CircleImageView nationality;

  public final ImageView vip;

  /**
   * Private, and bind is its only caller, so every field of a constructed binding is non-null.
   */
  private AdapterRankingItemV2Binding(LinearLayout rootView,
      CircleImageView avatar, LottieAnimationView chaoView,
      ImageView expIcon, TextView expNum, ImageView levelImg,
      TextView levelNum, MedalView medalView, TextView name,
      CircleImageView nationality, ImageView vip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chaoView = chaoView;
    this.expIcon = expIcon;
    this.expNum = expNum;
    this.levelImg = levelImg;
    this.levelNum = levelNum;
    this.medalView = medalView;
    this.name = name;
    this.nationality = nationality;
    this.vip = vip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterRankingItemV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterRankingItemV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned, and parent only supplies
    // layout params. The addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ranking_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRankingItemV2Binding bind(View rootView) {
    int id;
    // Each failed check breaks out of this block with id still set to the view just looked up. For
    // example, if avatar through levelNum are found but medalView is not, id equals R.id.medalView
    // and the thrown message names that entry.
    missingId: {
      id = R.id.avatar;
      // Each lookup is cast to the declared field type. An ID that resolves to a different widget
      // class fails with ClassCastException, not with the missing-view error below.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chaoView;
      LottieAnimationView chaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoView == null) {
        break missingId;
      }

      id = R.id.expIcon;
      ImageView expIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (expIcon == null) {
        break missingId;
      }

      id = R.id.expNum;
      TextView expNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (expNum == null) {
        break missingId;
      }

      id = R.id.levelImg;
      ImageView levelImg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.medalView;
      MedalView medalView = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.nationality;
      CircleImageView nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vip == null) {
        break missingId;
      }

      return new AdapterRankingItemV2Binding((LinearLayout) rootView, avatar, chaoView, expIcon,
          expNum, levelImg, levelNum, medalView, name, nationality, vip);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
