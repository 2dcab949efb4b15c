/*
 * Binds the adapter_talk_message layout, a LinearLayout root with seventeen required children,
 * each exposed as a final field. The inflate overloads build the tree and hand its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves the children one after another
 * in field order and stops at the first one absent, throwing with that id's resource name.
 * Otherwise it passes all eighteen views to the private constructor in a fixed positional order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TalkMessageItemBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView talkMessageAvatar;

  @NonNull
  public final TextView talkMessageContent;

  /**
   * Plain View with no cast in bind, like talkMessageTrBtnLine and talkMessageTrLine; any view
   * type with that id is accepted.
   */
  @NonNull
  public final View talkMessageEmpty;

  @NonNull
  public final LottieAnimationView talkMessageGiftIcon;

  @NonNull
  public final TextView talkMessageGiftNum;

  /**
   * A child FrameLayout found by id, not the root; the root of this layout is the LinearLayout in
   * rootView.
   */
  @NonNull
  public final FrameLayout talkMessageLayout;

  @NonNull
  public final MedalView talkMessageMedalLayout;

  @NonNull
  public final TextView talkMessageName;

  @NonNull
  public final CircleImageView talkMessageNationality;

  @NonNull
  public final LinearLayout talkMessageTextLayout;

  @NonNull
  public final ImageView talkMessageTrBtn;

  @NonNull
  public final View talkMessageTrBtnLine;

  @NonNull
  public final View talkMessageTrLine;

  @NonNull
  public final TextView talkMessageTrView;

  @NonNull
  public final LinearLayout talkMessageUpdateLayout;

  @NonNull
  public final LottieAnimationView talkMessageUserChaoView;

  @NonNull
  public final ImageView talkMessageUserVip;

  /**
   * Eighteen positional parameters, many sharing a type: four TextViews, three plain Views, two
   * CircleImageViews, two ImageViews and two LottieAnimationViews. bind's call must keep this
   * order, because a swap between same-typed views would compile and assign fields to the wrong
   * views.
   */
  private TalkMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView talkMessageAvatar, @NonNull TextView talkMessageContent,
      @NonNull View talkMessageEmpty, @NonNull LottieAnimationView talkMessageGiftIcon,
      @NonNull TextView talkMessageGiftNum, @NonNull FrameLayout talkMessageLayout,
      @NonNull MedalView talkMessageMedalLayout, @NonNull TextView talkMessageName,
      @NonNull CircleImageView talkMessageNationality, @NonNull LinearLayout talkMessageTextLayout,
      @NonNull ImageView talkMessageTrBtn, @NonNull View talkMessageTrBtnLine,
      @NonNull View talkMessageTrLine, @NonNull TextView talkMessageTrView,
      @NonNull LinearLayout talkMessageUpdateLayout,
      @NonNull LottieAnimationView talkMessageUserChaoView, @NonNull ImageView talkMessageUserVip) {
    this.rootView = rootView;
    this.talkMessageAvatar = talkMessageAvatar;
    this.talkMessageContent = talkMessageContent;
    this.talkMessageEmpty = talkMessageEmpty;
    this.talkMessageGiftIcon = talkMessageGiftIcon;
    this.talkMessageGiftNum = talkMessageGiftNum;
    this.talkMessageLayout = talkMessageLayout;
    this.talkMessageMedalLayout = talkMessageMedalLayout;
    this.talkMessageName = talkMessageName;
    this.talkMessageNationality = talkMessageNationality;
    this.talkMessageTextLayout = talkMessageTextLayout;
    this.talkMessageTrBtn = talkMessageTrBtn;
    this.talkMessageTrBtnLine = talkMessageTrBtnLine;
    this.talkMessageTrLine = talkMessageTrLine;
    this.talkMessageTrView = talkMessageTrView;
    this.talkMessageUpdateLayout = talkMessageUpdateLayout;
    this.talkMessageUserChaoView = talkMessageUserChaoView;
    this.talkMessageUserVip = talkMessageUserVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build the root's LayoutParams from, and
   * nothing is attached.
   */
  @NonNull
  public static TalkMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.adapter_talk_message, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Seventeen lookups run top to bottom, and each step assigns its id before looking it up. When
    // one fails, id names exactly that child and later children are never searched.
    missingId: {
      id = R.id.talkMessageAvatar;
      CircleImageView talkMessageAvatar =
          (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageAvatar == null) {
        break missingId;
      }

      id = R.id.talkMessageContent;
      TextView talkMessageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageContent == null) {
        break missingId;
      }

      id = R.id.talkMessageEmpty;
      View talkMessageEmpty = ViewBindings.findChildViewById(id, rootView);
      if (talkMessageEmpty == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftIcon;
      LottieAnimationView talkMessageGiftIcon =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftIcon == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftNum;
      TextView talkMessageGiftNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftNum == null) {
        break missingId;
      }

      id = R.id.talkMessageLayout;
      // Cast to FrameLayout; a view of another type under this id throws ClassCastException rather
      // than reaching the missing-id path.
      FrameLayout talkMessageLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageLayout == null) {
        break missingId;
      }

      id = R.id.talkMessageMedalLayout;
      MedalView talkMessageMedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageMedalLayout == null) {
        break missingId;
      }

      id = R.id.talkMessageName;
      TextView talkMessageName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageName == null) {
        break missingId;
      }

      id = R.id.talkMessageNationality;
      CircleImageView talkMessageNationality =
          (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageNationality == null) {
        break missingId;
      }

      id = R.id.talkMessageTextLayout;
      LinearLayout talkMessageTextLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTextLayout == null) {
        break missingId;
      }

      id = R.id.talkMessageTrBtn;
      ImageView talkMessageTrBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTrBtn == null) {
        break missingId;
      }

      id = R.id.talkMessageTrBtnLine;
      View talkMessageTrBtnLine = ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTrBtnLine == null) {
        break missingId;
      }

      id = R.id.talkMessageTrLine;
      View talkMessageTrLine = ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTrLine == null) {
        break missingId;
      }

      id = R.id.talkMessageTrView;
      TextView talkMessageTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTrView == null) {
        break missingId;
      }

      id = R.id.talkMessageUpdateLayout;
      LinearLayout talkMessageUpdateLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageUpdateLayout == null) {
        break missingId;
      }

      id = R.id.talkMessageUserChaoView;
      LottieAnimationView talkMessageUserChaoView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageUserChaoView == null) {
        break missingId;
      }

      id = R.id.talkMessageUserVip;
      ImageView talkMessageUserVip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageUserVip == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null; the arguments follow the
      // constructor's parameter order one for one.
      return new TalkMessageItemBinding((LinearLayout) rootView, talkMessageAvatar,
          talkMessageContent, talkMessageEmpty, talkMessageGiftIcon, talkMessageGiftNum,
          talkMessageLayout, talkMessageMedalLayout, talkMessageName, talkMessageNationality,
          talkMessageTextLayout, talkMessageTrBtn, talkMessageTrBtnLine, talkMessageTrLine,
          talkMessageTrView, talkMessageUpdateLayout, talkMessageUserChaoView, talkMessageUserVip);
    }
    // For example, if every child up to talkMessageTrView is found but talkMessageUpdateLayout is
    // not, id is R.id.talkMessageUpdateLayout and the message ends with a name of the form
    // package:id/talkMessageUpdateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
