/*
 * Binds the R.layout.f_me view tree, a RelativeLayout root plus 53 required children of mixed
 * widget types, into one object of final fields. Both inflate overloads create the tree and hand
 * it to bind, which searches the children by ID in alphabetical order of field name, casting each
 * to its declared type. The first null result ends the search and raises NullPointerException
 * naming that ID. Only when every lookup succeeds does the private constructor receive all views,
 * in the same order as its parameters.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot; typed RelativeLayout, which bind enforces
   * by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view found under R.id.activityBg to ImageView; a different widget class there
   * causes ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImageView activityBg;

  /**
   * Plain View with no cast in bind, so any widget under this ID is accepted and only its absence
   * can fail.
   */
  @NonNull
  public final View activityBgAlpha;

  /**
   * bind casts to TextView, so any TextView subclass at this ID, such as Button, also passes the
   * cast.
   */
  @NonNull
  public final TextView activityBtn;

  @NonNull
  public final TextView activityMessageView;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final RelativeLayout activityView;

  @NonNull
  public final TextView activityVipMessageView;

  /**
   * Declared as the imported library's CircleImageView, so the layout element under R.id.avatar
   * must be that class or a subclass for bind's cast to pass.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View avatarAlphaBackground;

  @NonNull
  public final ImageView avatarBackground;

  /**
   * Typed FrameLayout; a RelativeLayout placed at this ID would still compile but fail bind's cast
   * at runtime.
   */
  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout bindMessageLayout;

  @NonNull
  public final TextView bindMessageView;

  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout certificates;

  @NonNull
  public final ImageView chaoBgView;

  @NonNull
  public final RelativeLayout chaoLayout;

  @NonNull
  public final TextView chaoTimeLeftView;

  @NonNull
  public final TextView chineseTargetView;

  @NonNull
  public final TextView conPunch;

  @NonNull
  public final TextView cumPunch;

  /**
   * Another plain View field: bind only checks that something exists at R.id.invitePoint.
   */
  @NonNull
  public final View invitePoint;

  @NonNull
  public final RelativeLayout levelTest;

  @NonNull
  public final TextView levelTestValue;

  @NonNull
  public final TextView levelValue;

  @NonNull
  public final ImageView lifeTimeBgView;

  @NonNull
  public final RelativeLayout lifeTimeLayout;

  @NonNull
  public final RelativeLayout meBooks;

  @NonNull
  public final RelativeLayout meCollect;

  /**
   * Typed LinearLayout, unlike most containers here which are RelativeLayout; the cast in bind
   * must match the layout element's class.
   */
  @NonNull
  public final LinearLayout meData;

  @NonNull
  public final RelativeLayout meEduApply;

  /**
   * R.id.meExchange and R.id.meExchangeView are distinct IDs with distinct types; the FrameLayout
   * is looked up first, so if both are absent the error names meExchange.
   */
  @NonNull
  public final FrameLayout meExchange;

  @NonNull
  public final TextView meExchangeView;

  @NonNull
  public final RelativeLayout meInvite;

  @NonNull
  public final RelativeLayout meKnowl;

  @NonNull
  public final RelativeLayout meTarget;

  @NonNull
  public final RelativeLayout meWallet;

  @NonNull
  public final RelativeLayout message;

  /**
   * A LottieAnimationView from the Lottie library; bind casts to it, so a plain ImageView under
   * R.id.messageImage fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView messageImage;

  @NonNull
  public final TextView messageUnreadView;

  /**
   * Also a CircleImageView; it is checked well after avatar, and both must be present for bind to
   * return.
   */
  @NonNull
  public final CircleImageView nationality;

  @NonNull
  public final TextView nickName;

  /**
   * Separate field from nickName with its own ID; bind looks it up right after nickName, so if
   * both are absent the error names nickName.
   */
  @NonNull
  public final TextView nickName2;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final RelativeLayout qaChatItemView;

  @NonNull
  public final RelativeLayout qaItemView;

  @NonNull
  public final ImageView qrView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LottieAnimationView vipChaoTagView;

  /**
   * Last field and last lookup in bind; reaching it means every earlier child was found.
   */
  @NonNull
  public final LottieAnimationView vipTagView;

  /**
   * Parameter order mirrors the field order and the lookup order in bind; because many parameters
   * share a type, swapping two arguments at the call site still compiles and silently assigns
   * views to the wrong fields.
   */
  private MeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView activityBg,
      @NonNull View activityBgAlpha, @NonNull TextView activityBtn,
      @NonNull TextView activityMessageView, @NonNull TextView activityTime,
      @NonNull RelativeLayout activityView, @NonNull TextView activityVipMessageView,
      @NonNull CircleImageView avatar, @NonNull View avatarAlphaBackground,
      @NonNull ImageView avatarBackground, @NonNull FrameLayout avatarLayout,
      @NonNull LinearLayout bindMessageLayout, @NonNull TextView bindMessageView,
      @NonNull View bottomEmptyView, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout certificates, @NonNull ImageView chaoBgView,
      @NonNull RelativeLayout chaoLayout, @NonNull TextView chaoTimeLeftView,
      @NonNull TextView chineseTargetView, @NonNull TextView conPunch, @NonNull TextView cumPunch,
      @NonNull View invitePoint, @NonNull RelativeLayout levelTest,
      @NonNull TextView levelTestValue, @NonNull TextView levelValue, @NonNull ImageView lifeTimeBgView,
      @NonNull RelativeLayout lifeTimeLayout, @NonNull RelativeLayout meBooks,
      @NonNull RelativeLayout meCollect, @NonNull LinearLayout meData,
      @NonNull RelativeLayout meEduApply, @NonNull FrameLayout meExchange,
      @NonNull TextView meExchangeView, @NonNull RelativeLayout meInvite,
      @NonNull RelativeLayout meKnowl, @NonNull RelativeLayout meTarget,
      @NonNull RelativeLayout meWallet, @NonNull RelativeLayout message,
      @NonNull LottieAnimationView messageImage, @NonNull TextView messageUnreadView,
      @NonNull CircleImageView nationality, @NonNull TextView nickName, @NonNull TextView nickName2,
      @NonNull LinearLayout nickNameLayout, @NonNull RelativeLayout qaChatItemView,
      @NonNull RelativeLayout qaItemView, @NonNull ImageView qrView,
      @NonNull ImageView settingView, @NonNull TextView studyTime, @NonNull LinearLayout topLayout,
      @NonNull LottieAnimationView vipChaoTagView, @NonNull LottieAnimationView vipTagView) {
    // The constructor does no checking; the non-null guarantee comes from bind, its only caller,
    // which returns here only after every lookup succeeded.
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.activityBgAlpha = activityBgAlpha;
    this.activityBtn = activityBtn;
    this.activityMessageView = activityMessageView;
    this.activityTime = activityTime;
    this.activityView = activityView;
    this.activityVipMessageView = activityVipMessageView;
    this.avatar = avatar;
    this.avatarAlphaBackground = avatarAlphaBackground;
    this.avatarBackground = avatarBackground;
    this.avatarLayout = avatarLayout;
    this.bindMessageLayout = bindMessageLayout;
    this.bindMessageView = bindMessageView;
    this.bottomEmptyView = bottomEmptyView;
    this.cardView = cardView;
    this.certificates = certificates;
    this.chaoBgView = chaoBgView;
    this.chaoLayout = chaoLayout;
    this.chaoTimeLeftView = chaoTimeLeftView;
    this.chineseTargetView = chineseTargetView;
    this.conPunch = conPunch;
    this.cumPunch = cumPunch;
    this.invitePoint = invitePoint;
    this.levelTest = levelTest;
    this.levelTestValue = levelTestValue;
    this.levelValue = levelValue;
    this.lifeTimeBgView = lifeTimeBgView;
    this.lifeTimeLayout = lifeTimeLayout;
    this.meBooks = meBooks;
    this.meCollect = meCollect;
    this.meData = meData;
    this.meEduApply = meEduApply;
    this.meExchange = meExchange;
    this.meExchangeView = meExchangeView;
    this.meInvite = meInvite;
    this.meKnowl = meKnowl;
    this.meTarget = meTarget;
    this.meWallet = meWallet;
    this.message = message;
    this.messageImage = messageImage;
    this.messageUnreadView = messageUnreadView;
    this.nationality = nationality;
    this.nickName = nickName;
    this.nickName2 = nickName2;
    this.nickNameLayout = nickNameLayout;
    this.qaChatItemView = qaChatItemView;
    this.qaItemView = qaItemView;
    this.qrView = qrView;
    this.settingView = settingView;
    this.studyTime = studyTime;
    this.topLayout = topLayout;
    this.vipChaoTagView = vipChaoTagView;
    this.vipTagView = vipTagView;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed for layout params, but the inflater does not attach the view; attaching, if
    // requested, is the separate addView call below.
    View root = inflater.inflate(R.layout.f_me, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup; the code after the labeled block reads it to name the
    // view that was missing.
    int id;
    // Each break exits this block into the exception path below, while the return at its end is
    // the only way out with a result.
    missingId: {
      id = R.id.activityBg;
      // First lookup; if R.id.activityBg is absent nothing else is searched and the message names
      // activityBg.
      ImageView activityBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (activityBg == null) {
        break missingId;
      }

      id = R.id.activityBgAlpha;
      // No cast for View-typed fields, so for activityBgAlpha only a null result can stop bind.
      View activityBgAlpha = ViewBindings.findChildViewById(id, rootView);
      if (activityBgAlpha == null) {
        break missingId;
      }

      id = R.id.activityBtn;
      TextView activityBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (activityBtn == null) {
        break missingId;
      }

      id = R.id.activityMessageView;
      TextView activityMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (activityMessageView == null) {
        break missingId;
      }

      id = R.id.activityTime;
      TextView activityTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.activityView;
      RelativeLayout activityView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (activityView == null) {
        break missingId;
      }

      id = R.id.activityVipMessageView;
      TextView activityVipMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (activityVipMessageView == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The cast to CircleImageView runs before the null check; a null result casts without error
      // and is then caught by the check.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarAlphaBackground;
      View avatarAlphaBackground = ViewBindings.findChildViewById(id, rootView);
      if (avatarAlphaBackground == null) {
        break missingId;
      }

      id = R.id.avatarBackground;
      ImageView avatarBackground = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bindMessageLayout;
      LinearLayout bindMessageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bindMessageLayout == null) {
        break missingId;
      }

      id = R.id.bindMessageView;
      TextView bindMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bindMessageView == null) {
        break missingId;
      }

      id = R.id.bottomEmptyView;
      View bottomEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.certificates;
      RelativeLayout certificates = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (certificates == null) {
        break missingId;
      }

      id = R.id.chaoBgView;
      ImageView chaoBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoBgView == null) {
        break missingId;
      }

      id = R.id.chaoLayout;
      RelativeLayout chaoLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoLayout == null) {
        break missingId;
      }

      id = R.id.chaoTimeLeftView;
      TextView chaoTimeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTimeLeftView == null) {
        break missingId;
      }

      id = R.id.chineseTargetView;
      TextView chineseTargetView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chineseTargetView == null) {
        break missingId;
      }

      id = R.id.conPunch;
      TextView conPunch = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (conPunch == null) {
        break missingId;
      }

      id = R.id.cumPunch;
      TextView cumPunch = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cumPunch == null) {
        break missingId;
      }

      id = R.id.invitePoint;
      View invitePoint = ViewBindings.findChildViewById(id, rootView);
      if (invitePoint == null) {
        break missingId;
      }

      id = R.id.levelTest;
      RelativeLayout levelTest = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelTest == null) {
        break missingId;
      }

      id = R.id.levelTestValue;
      TextView levelTestValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestValue == null) {
        break missingId;
      }

      id = R.id.levelValue;
      // levelValue follows levelTestValue because lookups run alphabetically, which decides which
      // ID is reported: with both absent, the message names levelTestValue.
      TextView levelValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelValue == null) {
        break missingId;
      }

      id = R.id.lifeTimeBgView;
      ImageView lifeTimeBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lifeTimeBgView == null) {
        break missingId;
      }

      id = R.id.lifeTimeLayout;
      RelativeLayout lifeTimeLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (lifeTimeLayout == null) {
        break missingId;
      }

      id = R.id.meBooks;
      RelativeLayout meBooks = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (meBooks == null) {
        break missingId;
      }

      id = R.id.meCollect;
      RelativeLayout meCollect = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (meCollect == null) {
        break missingId;
      }

      id = R.id.meData;
      LinearLayout meData = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (meData == null) {
        break missingId;
      }

      id = R.id.meEduApply;
      RelativeLayout meEduApply = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (meEduApply == null) {
        break missingId;
      }

      id = R.id.meExchange;
      FrameLayout meExchange = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (meExchange == null) {
        break missingId;
      }

      id = R.id.meExchangeView;
      TextView meExchangeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (meExchangeView == null) {
        break missingId;
      }

      id = R.id.meInvite;
      RelativeLayout meInvite = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (meInvite == null) {
        break missingId;
      }

      id = R.id.meKnowl;
      RelativeLayout meKnowl = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (meKnowl == null) {
        break missingId;
      }

      id = R.id.meTarget;
      RelativeLayout meTarget = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (meTarget == null) {
        break missingId;
      }

      id = R.id.meWallet;
      RelativeLayout meWallet = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (meWallet == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageImage;
      // The Lottie view is cast like any other widget; a mismatch here throws ClassCastException
      // after all earlier lookups succeeded.
      LottieAnimationView messageImage = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageUnreadView;
      TextView messageUnreadView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageUnreadView == null) {
        break missingId;
      }

      id = R.id.nationality;
      CircleImageView nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickName2;
      TextView nickName2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nickName2 == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      LinearLayout nickNameLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.qaChatItemView;
      RelativeLayout qaChatItemView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaChatItemView == null) {
        break missingId;
      }

      id = R.id.qaItemView;
      RelativeLayout qaItemView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaItemView == null) {
        break missingId;
      }

      id = R.id.qrView;
      ImageView qrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qrView == null) {
        break missingId;
      }

      id = R.id.settingView;
      ImageView settingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.studyTime;
      TextView studyTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vipChaoTagView;
      LottieAnimationView vipChaoTagView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (vipChaoTagView == null) {
        break missingId;
      }

      id = R.id.vipTagView;
      // Final lookup; once it passes, every local in the block holds a non-null view of its
      // declared type.
      LottieAnimationView vipTagView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (vipTagView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout happens only here, after all 53 lookups; a root of
      // another class passes every child check and then throws ClassCastException.
      return new MeBinding((RelativeLayout) rootView, activityBg, activityBgAlpha, activityBtn,
          activityMessageView, activityTime, activityView, activityVipMessageView, avatar,
          avatarAlphaBackground, avatarBackground, avatarLayout, bindMessageLayout, bindMessageView,
          bottomEmptyView, cardView, certificates, chaoBgView, chaoLayout, chaoTimeLeftView,
          chineseTargetView, conPunch, cumPunch, invitePoint, levelTest, levelTestValue, levelValue,
          lifeTimeBgView, lifeTimeLayout, meBooks, meCollect, meData, meEduApply, meExchange,
          meExchangeView, meInvite, meKnowl, meTarget, meWallet, message, messageImage,
          messageUnreadView, nationality, nickName, nickName2, nickNameLayout, qaChatItemView,
          qaItemView, qrView, settingView, studyTime, topLayout, vipChaoTagView, vipTagView);
    }
    // This String shares the label's name without conflict, since Java keeps labels and variables
    // apart; getResourceName throws Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with R.id.qrView absent but all earlier views present, the message is the
    // prefix followed by the package:id/qrView name that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
