/*
 * Inflates or binds the ai_lesson_chat_user layout and exposes its root FrameLayout plus nineteen
 * required child views as final typed fields. Callers use inflate, which inflates the layout and
 * hands the root to bind, or call bind directly on an existing view tree. bind looks up each child
 * by resource id and casts it to its declared type. It calls the private constructor only after
 * every lookup has succeeded. A missing child stops the binding with a NullPointerException naming
 * that id, so a caller never receives a partly filled instance.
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
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once there, so the references stay fixed for the life of the binding.
 */
public final class AiLessonChatUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout rather than the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView markView;

  /**
   * Declared as plain View, so bind takes it without a cast and any view class at this id
   * satisfies the lookup.
   */
  @NonNull
  public final View rightAdviceAskLineView;

  @NonNull
  public final LinearLayout rightAdviceAskView;

  @NonNull
  public final FontTextView rightAdviceContentView;

  @NonNull
  public final LinearLayout rightAdviceLayout;

  @NonNull
  public final TextView rightAdviceTitleView;

  @NonNull
  public final CircleImageView rightAvatarView;

  @NonNull
  public final LinearLayout rightBtnLayout;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final FontTextView rightContentTrView;

  @NonNull
  public final FontTextView rightContentView;

  @NonNull
  public final RecyclerFlowLayout rightCurrentSentenceFlowView;

  @NonNull
  public final FontTextView rightCurrentSentenceTrView;

  @NonNull
  public final RecyclerFlowLayout rightFlowContentView;

  @NonNull
  public final PlayViewItem rightPlayUserView;

  @NonNull
  public final PlayViewItem rightPlayView;

  @NonNull
  public final ImageView rightSending;

  @NonNull
  public final LottieAnimationView rightTrLoadingView;

  @NonNull
  public final ImageView rightTrView;

  /**
   * Only stores references; it does no lookups or null checks itself and relies on bind having
   * found every child first.
   */
  private AiLessonChatUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView markView,
      @NonNull View rightAdviceAskLineView, @NonNull LinearLayout rightAdviceAskView,
      @NonNull FontTextView rightAdviceContentView, @NonNull LinearLayout rightAdviceLayout,
      @NonNull TextView rightAdviceTitleView, @NonNull CircleImageView rightAvatarView,
      @NonNull LinearLayout rightBtnLayout, @NonNull LinearLayout rightContentLayout,
      @NonNull FontTextView rightContentTrView, @NonNull FontTextView rightContentView,
      @NonNull RecyclerFlowLayout rightCurrentSentenceFlowView,
      @NonNull FontTextView rightCurrentSentenceTrView,
      @NonNull RecyclerFlowLayout rightFlowContentView, @NonNull PlayViewItem rightPlayUserView,
      @NonNull PlayViewItem rightPlayView, @NonNull ImageView rightSending,
      @NonNull LottieAnimationView rightTrLoadingView, @NonNull ImageView rightTrView) {
    this.rootView = rootView;
    this.markView = markView;
    this.rightAdviceAskLineView = rightAdviceAskLineView;
    this.rightAdviceAskView = rightAdviceAskView;
    this.rightAdviceContentView = rightAdviceContentView;
    this.rightAdviceLayout = rightAdviceLayout;
    this.rightAdviceTitleView = rightAdviceTitleView;
    this.rightAvatarView = rightAvatarView;
    this.rightBtnLayout = rightBtnLayout;
    this.rightContentLayout = rightContentLayout;
    this.rightContentTrView = rightContentTrView;
    this.rightContentView = rightContentView;
    this.rightCurrentSentenceFlowView = rightCurrentSentenceFlowView;
    this.rightCurrentSentenceTrView = rightCurrentSentenceTrView;
    this.rightFlowContentView = rightFlowContentView;
    this.rightPlayUserView = rightPlayUserView;
    this.rightPlayView = rightPlayView;
    this.rightSending = rightSending;
    this.rightTrLoadingView = rightTrLoadingView;
    this.rightTrView = rightTrView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not generated
   * from any container.
   */
  @NonNull
  public static AiLessonChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which is what
    // bind needs; parent, if given, only supplies layout parameters for the root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.ai_lesson_chat_user, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a FrameLayout; the root cast happens only in the
   * final return, so a root of another class throws ClassCastException after all children have
   * been found.
   */
  @NonNull
  public static AiLessonChatUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the return and falls
    // through to the throw, with id still holding the resource id just tried.
    missingId: {
      id = R.id.markView;
      ImageView markView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (markView == null) {
        break missingId;
      }

      // For example, if markView is found but this lookup returns null, id is
      // R.id.rightAdviceAskLineView at the break and the message names that resource, not
      // markView.
      id = R.id.rightAdviceAskLineView;
      View rightAdviceAskLineView = ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceAskLineView == null) {
        break missingId;
      }

      id = R.id.rightAdviceAskView;
      // Each cast assumes the layout declares this id with a matching view class; a different
      // class throws ClassCastException here instead of the missing-view exception.
      LinearLayout rightAdviceAskView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceAskView == null) {
        break missingId;
      }

      id = R.id.rightAdviceContentView;
      FontTextView rightAdviceContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceContentView == null) {
        break missingId;
      }

      id = R.id.rightAdviceLayout;
      LinearLayout rightAdviceLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceLayout == null) {
        break missingId;
      }

      id = R.id.rightAdviceTitleView;
      TextView rightAdviceTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceTitleView == null) {
        break missingId;
      }

      id = R.id.rightAvatarView;
      CircleImageView rightAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightAvatarView == null) {
        break missingId;
      }

      id = R.id.rightBtnLayout;
      LinearLayout rightBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightBtnLayout == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.rightContentTrView;
      FontTextView rightContentTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (rightContentTrView == null) {
        break missingId;
      }

      id = R.id.rightContentView;
      FontTextView rightContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (rightContentView == null) {
        break missingId;
      }

      id = R.id.rightCurrentSentenceFlowView;
      RecyclerFlowLayout rightCurrentSentenceFlowView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightCurrentSentenceFlowView == null) {
        break missingId;
      }

      id = R.id.rightCurrentSentenceTrView;
      FontTextView rightCurrentSentenceTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (rightCurrentSentenceTrView == null) {
        break missingId;
      }

      id = R.id.rightFlowContentView;
      RecyclerFlowLayout rightFlowContentView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightFlowContentView == null) {
        break missingId;
      }

      id = R.id.rightPlayUserView;
      PlayViewItem rightPlayUserView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (rightPlayUserView == null) {
        break missingId;
      }

      id = R.id.rightPlayView;
      PlayViewItem rightPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (rightPlayView == null) {
        break missingId;
      }

      id = R.id.rightSending;
      ImageView rightSending = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightSending == null) {
        break missingId;
      }

      id = R.id.rightTrLoadingView;
      LottieAnimationView rightTrLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (rightTrLoadingView == null) {
        break missingId;
      }

      id = R.id.rightTrView;
      ImageView rightTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightTrView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; arguments must follow the constructor's
      // parameter order, because several parameters share a type (FontTextView, LinearLayout,
      // PlayViewItem) and a swap would still compile.
      return new AiLessonChatUserBinding((FrameLayout) rootView, markView, rightAdviceAskLineView,
          rightAdviceAskView, rightAdviceContentView, rightAdviceLayout, rightAdviceTitleView,
          rightAvatarView, rightBtnLayout, rightContentLayout, rightContentTrView, rightContentView,
          rightCurrentSentenceFlowView, rightCurrentSentenceTrView, rightFlowContentView,
          rightPlayUserView, rightPlayView, rightSending, rightTrLoadingView, rightTrView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
