/*
 * Gives typed access to the views of one inflated item layout: a LinearLayout root and eighteen
 * required children. These are four ImageViews, two CircleImageViews, seven TextViews, a
 * FrameLayout, a TagTextView, a MedalView, a LottieAnimationView and a nested LinearLayout. Both
 * inflate overloads end in bind, which looks each child up by id, stops at the first absent one
 * and reports its resource name in a NullPointerException. A binding is created only once all
 * eighteen are found, so its public fields are never null.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import com.cylazo.talk.view.TagTextView;

import app.util2.ViewBindings;

public final class QAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is public final and set once in the constructor; callers read the views directly,
   * with no getters.
   */
  @NonNull
  public final ImageView qAnswerListAiNameView;

  @NonNull
  public final FrameLayout qAnswerListAvatarLayout;

  @NonNull
  public final ImageView qAnswerListAvatarTagView;

  @NonNull
  public final CircleImageView qAnswerListAvatarView;

  @NonNull
  public final ImageView qAnswerListCommentIconView;

  @NonNull
  public final TextView qAnswerListCommentNumView;

  @NonNull
  public final TagTextView qAnswerListContentView;

  @NonNull
  public final TextView qAnswerListMarvelView;

  /**
   * Typed as MedalView despite the Layout suffix in its id name; the cast in bind must stay in
   * step with this type.
   */
  @NonNull
  public final MedalView qAnswerListMedalLayout;

  @NonNull
  public final TextView qAnswerListNameView;

  @NonNull
  public final CircleImageView qAnswerListNationality;

  @NonNull
  public final TextView qAnswerListOptimumView;

  @NonNull
  public final TextView qAnswerListTimeView;

  @NonNull
  public final ImageView qAnswerListVipView;

  /**
   * Held as LottieAnimationView rather than ImageView, so callers can reach that library's
   * animation methods on it.
   */
  @NonNull
  public final LottieAnimationView qAnswerListZanIconView;

  @NonNull
  public final TextView qAnswerListZanNumView;

  /**
   * A LinearLayout child distinct from the root. The root itself is never looked up by id, only
   * cast in bind.
   */
  @NonNull
  public final LinearLayout qaAnswerListQuestionLayout;

  @NonNull
  public final TextView qaAnswerListQuestionView;

  /**
   * Seven parameters share the type TextView, so the compiler cannot catch two of them swapped.
   * The call at the end of bind must keep exactly this order, which matches the lookup order.
   */
  private QAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qAnswerListAiNameView, @NonNull FrameLayout qAnswerListAvatarLayout,
      @NonNull ImageView qAnswerListAvatarTagView,
      @NonNull CircleImageView qAnswerListAvatarView,
      @NonNull ImageView qAnswerListCommentIconView,
      @NonNull TextView qAnswerListCommentNumView, @NonNull TagTextView qAnswerListContentView,
      @NonNull TextView qAnswerListMarvelView, @NonNull MedalView qAnswerListMedalLayout,
      @NonNull TextView qAnswerListNameView, @NonNull CircleImageView qAnswerListNationality,
      @NonNull TextView qAnswerListOptimumView, @NonNull TextView qAnswerListTimeView,
      @NonNull ImageView qAnswerListVipView,
      @NonNull LottieAnimationView qAnswerListZanIconView,
      @NonNull TextView qAnswerListZanNumView,
      @NonNull LinearLayout qaAnswerListQuestionLayout,
      @NonNull TextView qaAnswerListQuestionView) {
    this.rootView = rootView;
    this.qAnswerListAiNameView = qAnswerListAiNameView;
    this.qAnswerListAvatarLayout = qAnswerListAvatarLayout;
    this.qAnswerListAvatarTagView = qAnswerListAvatarTagView;
    this.qAnswerListAvatarView = qAnswerListAvatarView;
    this.qAnswerListCommentIconView = qAnswerListCommentIconView;
    this.qAnswerListCommentNumView = qAnswerListCommentNumView;
    this.qAnswerListContentView = qAnswerListContentView;
    this.qAnswerListMarvelView = qAnswerListMarvelView;
    this.qAnswerListMedalLayout = qAnswerListMedalLayout;
    this.qAnswerListNameView = qAnswerListNameView;
    this.qAnswerListNationality = qAnswerListNationality;
    this.qAnswerListOptimumView = qAnswerListOptimumView;
    this.qAnswerListTimeView = qAnswerListTimeView;
    this.qAnswerListVipView = qAnswerListVipView;
    this.qAnswerListZanIconView = qAnswerListZanIconView;
    this.qAnswerListZanNumView = qAnswerListZanNumView;
    this.qaAnswerListQuestionLayout = qaAnswerListQuestionLayout;
    this.qaAnswerListQuestionView = qaAnswerListQuestionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout_ attributes are not resolved against a container.
   */
  @NonNull
  public static QAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand. A true attachToParent with a null parent
    // throws in addView after inflation.
    View root = inflater.inflate(R.layout.layout_qanswer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QAnswerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break names exactly the view that failed. For
    // example, with qAnswerListTimeView (the thirteenth lookup) missing, the twelve before it were
    // found and the five after it are never looked up.
    missingId: {
      id = R.id.qAnswerListAiNameView;
      ImageView qAnswerListAiNameView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListAiNameView == null) {
        break missingId;
      }

      id = R.id.qAnswerListAvatarLayout;
      FrameLayout qAnswerListAvatarLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListAvatarLayout == null) {
        break missingId;
      }

      id = R.id.qAnswerListAvatarTagView;
      ImageView qAnswerListAvatarTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListAvatarTagView == null) {
        break missingId;
      }

      id = R.id.qAnswerListAvatarView;
      // The avatar and nationality ids are both cast to CircleImageView. If either maps to a
      // different view type in the layout, the cast throws ClassCastException rather than the
      // missing-view exception.
      CircleImageView qAnswerListAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListAvatarView == null) {
        break missingId;
      }

      id = R.id.qAnswerListCommentIconView;
      ImageView qAnswerListCommentIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListCommentIconView == null) {
        break missingId;
      }

      id = R.id.qAnswerListCommentNumView;
      TextView qAnswerListCommentNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListCommentNumView == null) {
        break missingId;
      }

      id = R.id.qAnswerListContentView;
      TagTextView qAnswerListContentView = (TagTextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListContentView == null) {
        break missingId;
      }

      id = R.id.qAnswerListMarvelView;
      TextView qAnswerListMarvelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListMarvelView == null) {
        break missingId;
      }

      id = R.id.qAnswerListMedalLayout;
      MedalView qAnswerListMedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListMedalLayout == null) {
        break missingId;
      }

      id = R.id.qAnswerListNameView;
      TextView qAnswerListNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListNameView == null) {
        break missingId;
      }

      id = R.id.qAnswerListNationality;
      CircleImageView qAnswerListNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListNationality == null) {
        break missingId;
      }

      id = R.id.qAnswerListOptimumView;
      TextView qAnswerListOptimumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListOptimumView == null) {
        break missingId;
      }

      id = R.id.qAnswerListTimeView;
      TextView qAnswerListTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListTimeView == null) {
        break missingId;
      }

      id = R.id.qAnswerListVipView;
      ImageView qAnswerListVipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListVipView == null) {
        break missingId;
      }

      id = R.id.qAnswerListZanIconView;
      // The layout must declare this id with LottieAnimationView or a subclass, or the cast fails
      // before the null check.
      LottieAnimationView qAnswerListZanIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListZanIconView == null) {
        break missingId;
      }

      id = R.id.qAnswerListZanNumView;
      TextView qAnswerListZanNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListZanNumView == null) {
        break missingId;
      }

      // The qa prefix sorts after every qAnswer id because uppercase A precedes lowercase a in
      // ASCII. So if both qAnswerListZanNumView and this view are missing, only
      // qAnswerListZanNumView is reported.
      id = R.id.qaAnswerListQuestionLayout;
      LinearLayout qaAnswerListQuestionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerListQuestionLayout == null) {
        break missingId;
      }

      id = R.id.qaAnswerListQuestionView;
      TextView qaAnswerListQuestionView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerListQuestionView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast assumes the layout's top
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new QAnswerItemBinding((LinearLayout) rootView, qAnswerListAiNameView,
          qAnswerListAvatarLayout, qAnswerListAvatarTagView, qAnswerListAvatarView,
          qAnswerListCommentIconView, qAnswerListCommentNumView, qAnswerListContentView,
          qAnswerListMarvelView, qAnswerListMedalLayout, qAnswerListNameView,
          qAnswerListNationality, qAnswerListOptimumView, qAnswerListTimeView,
          qAnswerListVipView, qAnswerListZanIconView, qAnswerListZanNumView,
          qaAnswerListQuestionLayout, qaAnswerListQuestionView);
    }
    // Runs only via a break, with id holding the failed lookup. getResourceName turns it into the
    // package:id/name form that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
