/*
 * Wraps one inflated moment layout and exposes each of its 42 named child views as a typed final
 * field, so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the two inflate methods or hand an already inflated view to bind. Both paths end in bind,
 * which resolves every child id in a fixed order and only then calls the private constructor. A
 * binding is never built partly: if any child is absent, bind throws before any instance exists,
 * and the object itself holds references only.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import com.cylazo.talk.view.FollowMomentView;
import com.cylazo.talk.view.ImageGridView;
import com.cylazo.talk.view.TagTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances do not change after construction: every field is final and assigned once from the
 * values bind resolved, so a held binding keeps pointing at the same view objects for as long as
 * it lives.
 */
public final class MomentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its RelativeLayout type relies on the cast at the
   * end of bind, so the layout's top element must be a RelativeLayout or bind fails with a
   * ClassCastException after all child lookups have already succeeded.
   */
  private final RelativeLayout rootView;

  /**
   * Spelled momenIsTrueView as its resource id is; bind pairs it with R.id.momenIsTrueView, so
   * renaming only the field does not change which view it receives.
   */
  public final TextView momenIsTrueView;

  public final LinearLayout momentAudioLayout;

  public final ImageView momentAudioPlayView;

  public final FollowMomentView momentFollowBtnView;

  public final TextView momentGoogleTrContentView;

  public final LinearLayout momentGoogleTrLayout;

  public final TextView momentGoogleTrView;

  public final ImageGridView momentImageGridView;

  public final ImageView momentListAiNameView;

  /**
   * This field, momentListChaoView and momentListZanIconView are typed LottieAnimationView rather
   * than ImageView; changing any of them means changing both the field type and the matching local
   * in bind.
   */
  public final LottieAnimationView momentListAudioPlayAnimationView;

  public final TextView momentListAudioTimeView;

  public final ImageView momentListAvatarTagView;

  public final CircleImageView momentListAvatarView;

  public final LottieAnimationView momentListChaoView;

  public final ImageView momentListCollectIconView;

  public final LinearLayout momentListCollectLayout;

  public final TextView momentListCollectNumView;

  public final ImageView momentListCommentIconView;

  public final TextView momentListCommentNumView;

  public final TextView momentListContentMoreView;

  public final TagTextView momentListContentView;

  public final ImageView momentListGiftIconView;

  public final LinearLayout momentListGiftLayout;

  public final TextView momentListGiftNumView;

  /**
   * Declared as MedalView, not a layout class, whatever its name says; callers get a MedalView.
   */
  public final MedalView momentListMedalLayout;

  public final TextView momentListNameView;

  public final CircleImageView momentListNationality;

  public final ImageView momentListOptionsView;

  public final LinearLayout momentListQuestionLayout;

  public final TextView momentListQuestionView;

  public final TextView momentListTimeView;

  public final ImageView momentListVipView;

  public final ImageView momentListVisibleView;

  public final LottieAnimationView momentListZanIconView;

  public final TextView momentListZanNumView;

  /**
   * Typed as the androidx.legacy Space, not android.widget.Space; the imported class decides which
   * view type bind expects under this id.
   */
  public final Space momentMarvelOptimumSpaceView;

  public final LinearLayout momentMarvelOptimumView;

  public final TextView momentMarvelView;

  public final TextView momentOptimumView;

  public final LinearLayout momentTopPinLayout;

  public final RoundedImageView momentVideoImageView;

  /**
   * A nested RelativeLayout found by id, separate from the root even though both share a type.
   */
  public final RelativeLayout momentVideoLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument order at the end of bind: many neighbouring
   * parameters share a type, so a swap would still compile yet wire the wrong view to a field.
   */
  private MomentBinding(RelativeLayout rootView, TextView momenIsTrueView,
      LinearLayout momentAudioLayout, ImageView momentAudioPlayView,
      FollowMomentView momentFollowBtnView,
      TextView momentGoogleTrContentView, LinearLayout momentGoogleTrLayout,
      TextView momentGoogleTrView, ImageGridView momentImageGridView,
      ImageView momentListAiNameView,
      LottieAnimationView momentListAudioPlayAnimationView,
      TextView momentListAudioTimeView, ImageView momentListAvatarTagView,
      CircleImageView momentListAvatarView, LottieAnimationView momentListChaoView,
      ImageView momentListCollectIconView, LinearLayout momentListCollectLayout,
      TextView momentListCollectNumView, ImageView momentListCommentIconView,
      TextView momentListCommentNumView, TextView momentListContentMoreView,
      TagTextView momentListContentView, ImageView momentListGiftIconView,
      LinearLayout momentListGiftLayout, TextView momentListGiftNumView,
      MedalView momentListMedalLayout, TextView momentListNameView,
      CircleImageView momentListNationality, ImageView momentListOptionsView,
      LinearLayout momentListQuestionLayout, TextView momentListQuestionView,
      TextView momentListTimeView, ImageView momentListVipView,
      ImageView momentListVisibleView, LottieAnimationView momentListZanIconView,
      TextView momentListZanNumView, Space momentMarvelOptimumSpaceView,
      LinearLayout momentMarvelOptimumView, TextView momentMarvelView,
      TextView momentOptimumView, LinearLayout momentTopPinLayout,
      RoundedImageView momentVideoImageView, RelativeLayout momentVideoLayout) {
    // Plain assignments with no checks; the non-null rule is enforced by bind before this runs.
    this.rootView = rootView;
    this.momenIsTrueView = momenIsTrueView;
    this.momentAudioLayout = momentAudioLayout;
    this.momentAudioPlayView = momentAudioPlayView;
    this.momentFollowBtnView = momentFollowBtnView;
    this.momentGoogleTrContentView = momentGoogleTrContentView;
    this.momentGoogleTrLayout = momentGoogleTrLayout;
    this.momentGoogleTrView = momentGoogleTrView;
    this.momentImageGridView = momentImageGridView;
    this.momentListAiNameView = momentListAiNameView;
    this.momentListAudioPlayAnimationView = momentListAudioPlayAnimationView;
    this.momentListAudioTimeView = momentListAudioTimeView;
    this.momentListAvatarTagView = momentListAvatarTagView;
    this.momentListAvatarView = momentListAvatarView;
    this.momentListChaoView = momentListChaoView;
    this.momentListCollectIconView = momentListCollectIconView;
    this.momentListCollectLayout = momentListCollectLayout;
    this.momentListCollectNumView = momentListCollectNumView;
    this.momentListCommentIconView = momentListCommentIconView;
    this.momentListCommentNumView = momentListCommentNumView;
    this.momentListContentMoreView = momentListContentMoreView;
    this.momentListContentView = momentListContentView;
    this.momentListGiftIconView = momentListGiftIconView;
    this.momentListGiftLayout = momentListGiftLayout;
    this.momentListGiftNumView = momentListGiftNumView;
    this.momentListMedalLayout = momentListMedalLayout;
    this.momentListNameView = momentListNameView;
    this.momentListNationality = momentListNationality;
    this.momentListOptionsView = momentListOptionsView;
    this.momentListQuestionLayout = momentListQuestionLayout;
    this.momentListQuestionView = momentListQuestionView;
    this.momentListTimeView = momentListTimeView;
    this.momentListVipView = momentListVipView;
    this.momentListVisibleView = momentListVisibleView;
    this.momentListZanIconView = momentListZanIconView;
    this.momentListZanNumView = momentListZanNumView;
    this.momentMarvelOptimumSpaceView = momentMarvelOptimumSpaceView;
    this.momentMarvelOptimumView = momentMarvelOptimumView;
    this.momentMarvelView = momentMarvelView;
    this.momentOptimumView = momentOptimumView;
    this.momentTopPinLayout = momentTopPinLayout;
    this.momentVideoImageView = momentVideoImageView;
    this.momentVideoLayout = momentVideoLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams derived from a parent and is not
   * attached; the caller must add it to a view hierarchy itself.
   */
  public static MomentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent and a null parent throws.
   */
  public static MomentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout's own root rather
    // than the parent, which bind needs; a non-null parent still supplies the LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.layout_moment, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, leaves the caller with the same result as letting the
      // inflater attach, while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id fails at inflation time
    // with the exception from bind.
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from this layout, such as one being reused; rootView
   * must be a RelativeLayout containing every id looked up below.
   */
  public static MomentBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Labeled block used as a forward jump: break missingId leaves the block and lands on the
    // error code after it, while the success path returns from inside, so the code after the block
    // runs only on a failed lookup. id always holds the id of the lookup that just ran, which is
    // the one the error reports.
    missingId: {
      // Lookups run in field order. When several views are missing, only the first is named: with
      // both momentAudioLayout and momentVideoLayout absent, the message names momentAudioLayout
      // and the later lookups never run.
      id = R.id.momenIsTrueView;
      TextView momenIsTrueView = ViewBindings.findChildViewById(id, rootView);
      if (momenIsTrueView == null) {
        break missingId;
      }

      id = R.id.momentAudioLayout;
      LinearLayout momentAudioLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentAudioLayout == null) {
        break missingId;
      }

      id = R.id.momentAudioPlayView;
      ImageView momentAudioPlayView = ViewBindings.findChildViewById(id, rootView);
      if (momentAudioPlayView == null) {
        break missingId;
      }

      id = R.id.momentFollowBtnView;
      FollowMomentView momentFollowBtnView = ViewBindings.findChildViewById(id, rootView);
      if (momentFollowBtnView == null) {
        break missingId;
      }

      id = R.id.momentGoogleTrContentView;
      TextView momentGoogleTrContentView = ViewBindings.findChildViewById(id, rootView);
      if (momentGoogleTrContentView == null) {
        break missingId;
      }

      id = R.id.momentGoogleTrLayout;
      LinearLayout momentGoogleTrLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentGoogleTrLayout == null) {
        break missingId;
      }

      id = R.id.momentGoogleTrView;
      TextView momentGoogleTrView = ViewBindings.findChildViewById(id, rootView);
      if (momentGoogleTrView == null) {
        break missingId;
      }

      id = R.id.momentImageGridView;
      ImageGridView momentImageGridView = ViewBindings.findChildViewById(id, rootView);
      if (momentImageGridView == null) {
        break missingId;
      }

      id = R.id.momentListAiNameView;
      ImageView momentListAiNameView = ViewBindings.findChildViewById(id, rootView);
      if (momentListAiNameView == null) {
        break missingId;
      }

      id = R.id.momentListAudioPlayAnimationView;
      LottieAnimationView momentListAudioPlayAnimationView = ViewBindings.findChildViewById(id, rootView);
      if (momentListAudioPlayAnimationView == null) {
        break missingId;
      }

      id = R.id.momentListAudioTimeView;
      TextView momentListAudioTimeView = ViewBindings.findChildViewById(id, rootView);
      if (momentListAudioTimeView == null) {
        break missingId;
      }

      id = R.id.momentListAvatarTagView;
      ImageView momentListAvatarTagView = ViewBindings.findChildViewById(id, rootView);
      if (momentListAvatarTagView == null) {
        break missingId;
      }

      id = R.id.momentListAvatarView;
      CircleImageView momentListAvatarView = ViewBindings.findChildViewById(id, rootView);
      if (momentListAvatarView == null) {
        break missingId;
      }

      // The view under this id must be a LottieAnimationView for this assignment to pass, as with
      // the other two animation views.
      id = R.id.momentListChaoView;
      LottieAnimationView momentListChaoView = ViewBindings.findChildViewById(id, rootView);
      if (momentListChaoView == null) {
        break missingId;
      }

      id = R.id.momentListCollectIconView;
      ImageView momentListCollectIconView = ViewBindings.findChildViewById(id, rootView);
      if (momentListCollectIconView == null) {
        break missingId;
      }

      id = R.id.momentListCollectLayout;
      LinearLayout momentListCollectLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentListCollectLayout == null) {
        break missingId;
      }

      id = R.id.momentListCollectNumView;
      TextView momentListCollectNumView = ViewBindings.findChildViewById(id, rootView);
      if (momentListCollectNumView == null) {
        break missingId;
      }

      id = R.id.momentListCommentIconView;
      ImageView momentListCommentIconView = ViewBindings.findChildViewById(id, rootView);
      if (momentListCommentIconView == null) {
        break missingId;
      }

      id = R.id.momentListCommentNumView;
      TextView momentListCommentNumView = ViewBindings.findChildViewById(id, rootView);
      if (momentListCommentNumView == null) {
        break missingId;
      }

      id = R.id.momentListContentMoreView;
      TextView momentListContentMoreView = ViewBindings.findChildViewById(id, rootView);
      if (momentListContentMoreView == null) {
        break missingId;
      }

      // The local is the custom TagTextView type; the result is checked against it on assignment,
      // so a view of another type under this id fails here with a ClassCastException instead of
      // reaching the field.
      id = R.id.momentListContentView;
      TagTextView momentListContentView = ViewBindings.findChildViewById(id, rootView);
      if (momentListContentView == null) {
        break missingId;
      }

      id = R.id.momentListGiftIconView;
      ImageView momentListGiftIconView = ViewBindings.findChildViewById(id, rootView);
      if (momentListGiftIconView == null) {
        break missingId;
      }

      id = R.id.momentListGiftLayout;
      LinearLayout momentListGiftLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentListGiftLayout == null) {
        break missingId;
      }

      id = R.id.momentListGiftNumView;
      TextView momentListGiftNumView = ViewBindings.findChildViewById(id, rootView);
      if (momentListGiftNumView == null) {
        break missingId;
      }

      // The view under this id must be a MedalView for the assignment to succeed.
      id = R.id.momentListMedalLayout;
      MedalView momentListMedalLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentListMedalLayout == null) {
        break missingId;
      }

      id = R.id.momentListNameView;
      TextView momentListNameView = ViewBindings.findChildViewById(id, rootView);
      if (momentListNameView == null) {
        break missingId;
      }

      id = R.id.momentListNationality;
      CircleImageView momentListNationality = ViewBindings.findChildViewById(id, rootView);
      if (momentListNationality == null) {
        break missingId;
      }

      id = R.id.momentListOptionsView;
      ImageView momentListOptionsView = ViewBindings.findChildViewById(id, rootView);
      if (momentListOptionsView == null) {
        break missingId;
      }

      id = R.id.momentListQuestionLayout;
      LinearLayout momentListQuestionLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentListQuestionLayout == null) {
        break missingId;
      }

      id = R.id.momentListQuestionView;
      TextView momentListQuestionView = ViewBindings.findChildViewById(id, rootView);
      if (momentListQuestionView == null) {
        break missingId;
      }

      id = R.id.momentListTimeView;
      TextView momentListTimeView = ViewBindings.findChildViewById(id, rootView);
      if (momentListTimeView == null) {
        break missingId;
      }

      id = R.id.momentListVipView;
      ImageView momentListVipView = ViewBindings.findChildViewById(id, rootView);
      if (momentListVipView == null) {
        break missingId;
      }

      id = R.id.momentListVisibleView;
      ImageView momentListVisibleView = ViewBindings.findChildViewById(id, rootView);
      if (momentListVisibleView == null) {
        break missingId;
      }

      id = R.id.momentListZanIconView;
      LottieAnimationView momentListZanIconView = ViewBindings.findChildViewById(id, rootView);
      if (momentListZanIconView == null) {
        break missingId;
      }

      id = R.id.momentListZanNumView;
      TextView momentListZanNumView = ViewBindings.findChildViewById(id, rootView);
      if (momentListZanNumView == null) {
        break missingId;
      }

      // The result is checked against the androidx.legacy Space type, so a Space from another
      // package under this id fails at this assignment.
      id = R.id.momentMarvelOptimumSpaceView;
      Space momentMarvelOptimumSpaceView = ViewBindings.findChildViewById(id, rootView);
      if (momentMarvelOptimumSpaceView == null) {
        break missingId;
      }

      id = R.id.momentMarvelOptimumView;
      LinearLayout momentMarvelOptimumView = ViewBindings.findChildViewById(id, rootView);
      if (momentMarvelOptimumView == null) {
        break missingId;
      }

      id = R.id.momentMarvelView;
      TextView momentMarvelView = ViewBindings.findChildViewById(id, rootView);
      if (momentMarvelView == null) {
        break missingId;
      }

      id = R.id.momentOptimumView;
      TextView momentOptimumView = ViewBindings.findChildViewById(id, rootView);
      if (momentOptimumView == null) {
        break missingId;
      }

      id = R.id.momentTopPinLayout;
      LinearLayout momentTopPinLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentTopPinLayout == null) {
        break missingId;
      }

      id = R.id.momentVideoImageView;
      RoundedImageView momentVideoImageView = ViewBindings.findChildViewById(id, rootView);
      if (momentVideoImageView == null) {
        break missingId;
      }

      // Last of the 42 lookups; the constructor is reached only after this one succeeds as well.
      id = R.id.momentVideoLayout;
      RelativeLayout momentVideoLayout = ViewBindings.findChildViewById(id, rootView);
      if (momentVideoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView happens here, last,
      // so a missing child is reported before a wrong root type would be; the arguments follow the
      // constructor's parameter order.
      return new MomentBinding((RelativeLayout) rootView, momenIsTrueView, momentAudioLayout,
          momentAudioPlayView, momentFollowBtnView, momentGoogleTrContentView,
          momentGoogleTrLayout, momentGoogleTrView, momentImageGridView,
          momentListAiNameView, momentListAudioPlayAnimationView, momentListAudioTimeView,
          momentListAvatarTagView, momentListAvatarView, momentListChaoView,
          momentListCollectIconView, momentListCollectLayout, momentListCollectNumView,
          momentListCommentIconView, momentListCommentNumView, momentListContentMoreView,
          momentListContentView, momentListGiftIconView, momentListGiftLayout,
          momentListGiftNumView, momentListMedalLayout, momentListNameView, momentListNationality,
          momentListOptionsView, momentListQuestionLayout, momentListQuestionView,
          momentListTimeView, momentListVipView, momentListVisibleView, momentListZanIconView,
          momentListZanNumView, momentMarvelOptimumSpaceView, momentMarvelOptimumView,
          momentMarvelView, momentOptimumView, momentTopPinLayout, momentVideoImageView,
          momentVideoLayout);
    }
    // id still holds the value from the step that failed. getResourceName turns it into a name of
    // the form package:id/entry, so the message ends in id/momentListTimeView when that lookup was
    // the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
