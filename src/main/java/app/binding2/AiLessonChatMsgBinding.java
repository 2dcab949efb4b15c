/*
 * Connects one inflated chat-message layout to typed references for its root and twenty-seven
 * child views. Callers either use one of the two inflate methods, which both end in bind, or pass
 * an already inflated view straight to bind. bind looks up each child id in a fixed order and
 * casts each result to the type its field declares. It builds the object only once every lookup is
 * non-null; the first null ends the search with a NullPointerException naming that id. The
 * resulting object holds no state beyond these final view references.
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
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.ailesson.view.AiReviewSelectView;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and non-null once construction succeeds, so callers can use the views without null checks.
 */
public final class AiLessonChatMsgBinding implements ViewBinding {
  /**
   * The view that was handed to bind, cast to LinearLayout; getRoot returns this same object, so
   * it is the view to add to a parent or set as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView aiContentView;

  @NonNull
  public final AiReviewSelectView aiWordsSelectView;

  @NonNull
  public final ImageView feedbackView;

  @NonNull
  public final RecyclerView leftAiSentenceTipsRecyclerView;

  @NonNull
  public final TextView leftAiSentenceTipsSimpleView;

  @NonNull
  public final ImageView leftAiSentenceTipsView;

  @NonNull
  public final CircleImageView leftAvatarView;

  @NonNull
  public final LinearLayout leftBgContentLayout;

  @NonNull
  public final LinearLayout leftBtnLayout;

  @NonNull
  public final LinearLayout leftContentLayout;

  @NonNull
  public final ImageView leftContentRetryIcon;

  @NonNull
  public final FontTextView leftContentTrView;

  @NonNull
  public final FontTextView leftContentView;

  @NonNull
  public final LinearLayout leftExerciseLayout;

  @NonNull
  public final LinearLayout leftExerciseTipsLayout;

  /**
   * Declared as RecyclerFlowLayout, not RecyclerView, despite its name; the cast in bind follows
   * this field type, so the layout's view with this id must be a RecyclerFlowLayout.
   */
  @NonNull
  public final RecyclerFlowLayout leftExerciseTipsRecyclerView;

  @NonNull
  public final FontTextView leftExerciseTipsTrView;

  @NonNull
  public final RecyclerFlowLayout leftFlowContentView;

  /**
   * leftPlaySpeedView and leftPlayView share the PlayViewItem type but come from two separate ids,
   * so each refers to its own view.
   */
  @NonNull
  public final PlayViewItem leftPlaySpeedView;

  @NonNull
  public final PlayViewItem leftPlayView;

  @NonNull
  public final LottieAnimationView leftSentenceLoadingView;

  @NonNull
  public final LottieAnimationView leftTrLoadingView;

  @NonNull
  public final ImageView leftTrView;

  @NonNull
  public final ImageView updateTrView;

  @NonNull
  public final ImageView zan1View;

  @NonNull
  public final ImageView zan2View;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Stores the views found by bind. The arguments are positional and many share a type: seven
   * ImageView, four FontTextView, and six LinearLayout children besides the root. Reordering these
   * parameters without reordering the call in bind would still compile but wire the wrong views.
   */
  private AiLessonChatMsgBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView aiContentView, @NonNull AiReviewSelectView aiWordsSelectView,
      @NonNull ImageView feedbackView, @NonNull RecyclerView leftAiSentenceTipsRecyclerView,
      @NonNull TextView leftAiSentenceTipsSimpleView, @NonNull ImageView leftAiSentenceTipsView,
      @NonNull CircleImageView leftAvatarView, @NonNull LinearLayout leftBgContentLayout,
      @NonNull LinearLayout leftBtnLayout, @NonNull LinearLayout leftContentLayout,
      @NonNull ImageView leftContentRetryIcon, @NonNull FontTextView leftContentTrView,
      @NonNull FontTextView leftContentView, @NonNull LinearLayout leftExerciseLayout,
      @NonNull LinearLayout leftExerciseTipsLayout,
      @NonNull RecyclerFlowLayout leftExerciseTipsRecyclerView,
      @NonNull FontTextView leftExerciseTipsTrView,
      @NonNull RecyclerFlowLayout leftFlowContentView, @NonNull PlayViewItem leftPlaySpeedView,
      @NonNull PlayViewItem leftPlayView, @NonNull LottieAnimationView leftSentenceLoadingView,
      @NonNull LottieAnimationView leftTrLoadingView, @NonNull ImageView leftTrView,
      @NonNull ImageView updateTrView, @NonNull ImageView zan1View, @NonNull ImageView zan2View,
      @NonNull LinearLayout zanLayout) {
    this.rootView = rootView;
    this.aiContentView = aiContentView;
    this.aiWordsSelectView = aiWordsSelectView;
    this.feedbackView = feedbackView;
    this.leftAiSentenceTipsRecyclerView = leftAiSentenceTipsRecyclerView;
    this.leftAiSentenceTipsSimpleView = leftAiSentenceTipsSimpleView;
    this.leftAiSentenceTipsView = leftAiSentenceTipsView;
    this.leftAvatarView = leftAvatarView;
    this.leftBgContentLayout = leftBgContentLayout;
    this.leftBtnLayout = leftBtnLayout;
    this.leftContentLayout = leftContentLayout;
    this.leftContentRetryIcon = leftContentRetryIcon;
    this.leftContentTrView = leftContentTrView;
    this.leftContentView = leftContentView;
    this.leftExerciseLayout = leftExerciseLayout;
    this.leftExerciseTipsLayout = leftExerciseTipsLayout;
    this.leftExerciseTipsRecyclerView = leftExerciseTipsRecyclerView;
    this.leftExerciseTipsTrView = leftExerciseTipsTrView;
    this.leftFlowContentView = leftFlowContentView;
    this.leftPlaySpeedView = leftPlaySpeedView;
    this.leftPlayView = leftPlayView;
    this.leftSentenceLoadingView = leftSentenceLoadingView;
    this.leftTrLoadingView = leftTrLoadingView;
    this.leftTrView = leftTrView;
    this.updateTrView = updateTrView;
    this.zan1View = zan1View;
    this.zan2View = zan2View;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * parent; use the three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static AiLessonChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root. The attach is done explicitly below so that
    // bind receives the new root; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.ai_lesson_chat_msg, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from the matching layout. rootView must be a LinearLayout, or
   * the final cast throws ClassCastException, and every lookup below must succeed for an object to
   * be returned.
   */
  @NonNull
  public static AiLessonChatMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break inside this labeled block jumps past the return to the code after the block, so the
    // throw is reached only when some lookup came back null.
    missingId: {
      // id is set before each lookup so that, on a miss, it holds exactly the id that failed. Each
      // result is also cast to its field's type, so a view with the right id but another type
      // throws ClassCastException rather than being reported as missing.
      id = R.id.aiContentView;
      FontTextView aiContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.aiWordsSelectView;
      AiReviewSelectView aiWordsSelectView = (AiReviewSelectView) ViewBindings.findChildViewById(id, rootView);
      if (aiWordsSelectView == null) {
        break missingId;
      }

      // Example: if aiContentView and aiWordsSelectView are found but this lookup returns null,
      // the break leaves id equal to R.id.feedbackView, the exception names that id, and no later
      // id is looked up.
      id = R.id.feedbackView;
      ImageView feedbackView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.leftAiSentenceTipsRecyclerView;
      RecyclerView leftAiSentenceTipsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (leftAiSentenceTipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftAiSentenceTipsSimpleView;
      TextView leftAiSentenceTipsSimpleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftAiSentenceTipsSimpleView == null) {
        break missingId;
      }

      id = R.id.leftAiSentenceTipsView;
      ImageView leftAiSentenceTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftAiSentenceTipsView == null) {
        break missingId;
      }

      id = R.id.leftAvatarView;
      CircleImageView leftAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftAvatarView == null) {
        break missingId;
      }

      id = R.id.leftBgContentLayout;
      LinearLayout leftBgContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftBgContentLayout == null) {
        break missingId;
      }

      id = R.id.leftBtnLayout;
      LinearLayout leftBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftBtnLayout == null) {
        break missingId;
      }

      id = R.id.leftContentLayout;
      LinearLayout leftContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftContentLayout == null) {
        break missingId;
      }

      id = R.id.leftContentRetryIcon;
      ImageView leftContentRetryIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentRetryIcon == null) {
        break missingId;
      }

      id = R.id.leftContentTrView;
      FontTextView leftContentTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentTrView == null) {
        break missingId;
      }

      id = R.id.leftContentView;
      FontTextView leftContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentView == null) {
        break missingId;
      }

      id = R.id.leftExerciseLayout;
      LinearLayout leftExerciseLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftExerciseLayout == null) {
        break missingId;
      }

      id = R.id.leftExerciseTipsLayout;
      LinearLayout leftExerciseTipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftExerciseTipsLayout == null) {
        break missingId;
      }

      id = R.id.leftExerciseTipsRecyclerView;
      RecyclerFlowLayout leftExerciseTipsRecyclerView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftExerciseTipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftExerciseTipsTrView;
      FontTextView leftExerciseTipsTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (leftExerciseTipsTrView == null) {
        break missingId;
      }

      id = R.id.leftFlowContentView;
      RecyclerFlowLayout leftFlowContentView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftFlowContentView == null) {
        break missingId;
      }

      id = R.id.leftPlaySpeedView;
      PlayViewItem leftPlaySpeedView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (leftPlaySpeedView == null) {
        break missingId;
      }

      id = R.id.leftPlayView;
      PlayViewItem leftPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (leftPlayView == null) {
        break missingId;
      }

      id = R.id.leftSentenceLoadingView;
      LottieAnimationView leftSentenceLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (leftSentenceLoadingView == null) {
        break missingId;
      }

      id = R.id.leftTrLoadingView;
      LottieAnimationView leftTrLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (leftTrLoadingView == null) {
        break missingId;
      }

      id = R.id.leftTrView;
      ImageView leftTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftTrView == null) {
        break missingId;
      }

      id = R.id.updateTrView;
      ImageView updateTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (updateTrView == null) {
        break missingId;
      }

      id = R.id.zan1View;
      ImageView zan1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan1View == null) {
        break missingId;
      }

      id = R.id.zan2View;
      ImageView zan2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan2View == null) {
        break missingId;
      }

      // Last lookup. The order of the checks decides only which id is reported when several are
      // missing, not whether binding succeeds.
      id = R.id.zanLayout;
      LinearLayout zanLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (zanLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups were non-null; the arguments follow the
      // constructor's parameter order exactly.
      return new AiLessonChatMsgBinding((LinearLayout) rootView, aiContentView, aiWordsSelectView,
          feedbackView, leftAiSentenceTipsRecyclerView, leftAiSentenceTipsSimpleView,
          leftAiSentenceTipsView, leftAvatarView, leftBgContentLayout, leftBtnLayout,
          leftContentLayout, leftContentRetryIcon, leftContentTrView, leftContentView,
          leftExerciseLayout, leftExerciseTipsLayout, leftExerciseTipsRecyclerView,
          leftExerciseTipsTrView, leftFlowContentView, leftPlaySpeedView, leftPlayView,
          leftSentenceLoadingView, leftTrLoadingView, leftTrView, updateTrView, zan1View, zan2View,
          zanLayout);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
