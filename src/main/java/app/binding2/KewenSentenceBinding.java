/*
 * Wraps the kewen_sentence layout: a LinearLayout root and nine required children, including two
 * PlayViewItem controls, a RecyclerFlowLayout, role text and avatar views, and a Lottie animation
 * view. The inflate overloads build the tree from R.layout.kewen_sentence, optionally attach it,
 * then delegate to bind, which checks each child in a fixed order before constructing the binding.
 * A binding is therefore only created once every child has been found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class KewenSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView sentenceContentTrView;

  @NonNull
  public final RecyclerFlowLayout sentenceFlowContentView;

  /**
   * This field and sentencePlayView are both PlayViewItem and are told apart only by their ids, so
   * swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final PlayViewItem sentencePlaySpeedView;

  @NonNull
  public final PlayViewItem sentencePlayView;

  @NonNull
  public final ImageView sentenceRoleAvatarView;

  @NonNull
  public final TextView sentenceRolePinyinView;

  @NonNull
  public final TextView sentenceRoleTextView;

  @NonNull
  public final LottieAnimationView sentenceTrLoadingView;

  @NonNull
  public final ImageView sentenceTrView;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private KewenSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView sentenceContentTrView,
      @NonNull RecyclerFlowLayout sentenceFlowContentView,
      @NonNull PlayViewItem sentencePlaySpeedView, @NonNull PlayViewItem sentencePlayView,
      @NonNull ImageView sentenceRoleAvatarView, @NonNull TextView sentenceRolePinyinView,
      @NonNull TextView sentenceRoleTextView, @NonNull LottieAnimationView sentenceTrLoadingView,
      @NonNull ImageView sentenceTrView) {
    this.rootView = rootView;
    this.sentenceContentTrView = sentenceContentTrView;
    this.sentenceFlowContentView = sentenceFlowContentView;
    this.sentencePlaySpeedView = sentencePlaySpeedView;
    this.sentencePlayView = sentencePlayView;
    this.sentenceRoleAvatarView = sentenceRoleAvatarView;
    this.sentenceRolePinyinView = sentenceRolePinyinView;
    this.sentenceRoleTextView = sentenceRoleTextView;
    this.sentenceTrLoadingView = sentenceTrLoadingView;
    this.sentenceTrView = sentenceTrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KewenSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KewenSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.kewen_sentence, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KewenSentenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    // Lookups run in field order; only the first missing id is reported, even if several are
    // absent.
    missingId: {
      id = R.id.sentenceContentTrView;
      FontTextView sentenceContentTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceContentTrView == null) {
        break missingId;
      }

      id = R.id.sentenceFlowContentView;
      // As with the other lookups, a view with this id but another type throws ClassCastException
      // here instead of reaching the null check.
      RecyclerFlowLayout sentenceFlowContentView =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentenceFlowContentView == null) {
        break missingId;
      }

      id = R.id.sentencePlaySpeedView;
      PlayViewItem sentencePlaySpeedView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sentencePlaySpeedView == null) {
        break missingId;
      }

      id = R.id.sentencePlayView;
      PlayViewItem sentencePlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sentencePlayView == null) {
        break missingId;
      }

      id = R.id.sentenceRoleAvatarView;
      ImageView sentenceRoleAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceRoleAvatarView == null) {
        break missingId;
      }

      id = R.id.sentenceRolePinyinView;
      TextView sentenceRolePinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceRolePinyinView == null) {
        break missingId;
      }

      id = R.id.sentenceRoleTextView;
      TextView sentenceRoleTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceRoleTextView == null) {
        break missingId;
      }

      id = R.id.sentenceTrLoadingView;
      LottieAnimationView sentenceTrLoadingView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTrLoadingView == null) {
        break missingId;
      }

      id = R.id.sentenceTrView;
      ImageView sentenceTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTrView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new KewenSentenceBinding((LinearLayout) rootView, sentenceContentTrView,
          sentenceFlowContentView, sentencePlaySpeedView, sentencePlayView, sentenceRoleAvatarView,
          sentenceRolePinyinView, sentenceRoleTextView, sentenceTrLoadingView, sentenceTrView);
    }
    // id holds the failing lookup; for example, if the first eight views resolve and
    // sentenceTrView does not, the message names only sentenceTrView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view stops bind here with NullPointerException, so callers receive either
    // a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
