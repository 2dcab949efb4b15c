/*
 * Binds the views of the activity_sparring_chat layout to typed fields so callers can reach each
 * child without looking it up again. Either inflate method inflates the layout and passes its root
 * to bind, and bind can also be called directly on a root that was inflated elsewhere. bind looks
 * up every required child by id, casts it to its declared type and, only when all of them are
 * found, hands them to the private constructor. A single missing id stops the lookup and ends in a
 * NullPointerException naming that id, so no half-filled binding is ever returned. The object
 * keeps no state beyond these view references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.MaxHeightLinearLayout;
import com.jalvemex.library.view.MaxHeightScrollView;
import com.cylazo.R;
import com.cylazo.ailesson.view.AiLessonTopTipsView;
import com.cylazo.ailesson.view.AiRecordFileModeView;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Every reference here is final and assigned once in the constructor, which only bind calls, so
 * all fields are non-null for the whole life of an instance.
 */
public final class SparringChatBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it was given to FrameLayout, so the layout's
   * root must be a FrameLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields carry the same names as the ids they were found by in bind, so a renamed id
   * changes the matching field and every caller that uses it.
   */
  @NonNull
  public final AiLessonTopTipsView aiLessonTopTipsView;

  @NonNull
  public final AiRecordFileModeView aiRecordFileModeView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bottomFinishView;

  /**
   * Kept as a plain View, so bind stores whatever the lookup returns without a cast and any view
   * type under this id is accepted.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout bottomViewsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconRightTipsView;

  @NonNull
  public final LinearLayout recordTextLayout;

  @NonNull
  public final TextView recordingMessageView;

  @NonNull
  public final ImageView recordingTextDeleteView;

  @NonNull
  public final EditText recordingTextEditView;

  @NonNull
  public final RelativeLayout recordingTextFinishedView;

  @NonNull
  public final ImageView recordingTextSendRightView;

  @NonNull
  public final ImageView recordingTextSendView;

  @NonNull
  public final LinearLayout recordingTipsErrorView;

  /**
   * Declared with the library's max-height layout type; if the view under this id in the XML has a
   * different class, bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final MaxHeightLinearLayout recordingTipsLayout;

  @NonNull
  public final ProgressBar recordingTipsProgressView;

  @NonNull
  public final RecyclerView recordingTipsRecyclerView;

  @NonNull
  public final ImageView recordingTipsView;

  @NonNull
  public final ImageView recordingTrView;

  @NonNull
  public final ImageView recordingView;

  @NonNull
  public final TextView sparringTrTipsCancelView;

  @NonNull
  public final EditText sparringTrTipsEditView;

  @NonNull
  public final LinearLayout sparringTrTipsLayout;

  @NonNull
  public final TextView sparringTrTipsMaxLengthView;

  @NonNull
  public final TextView sparringTrTipsOkView;

  @NonNull
  public final TextView speechTextClickMessageView;

  @NonNull
  public final RecyclerFlowLayout speechTextFlowView;

  @NonNull
  public final LottieAnimationView speechTextLoadingView;

  @NonNull
  public final LinearLayout speechTextRetryView;

  @NonNull
  public final MaxHeightScrollView speechTextScrollView;

  @NonNull
  public final TextView speechTextView;

  @NonNull
  public final RecyclerView talkSpeechRecyclerView;

  @NonNull
  public final SwipeRefreshLayout talkSpeechRefreshLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ImageView trTipsCloseView;

  @NonNull
  public final LinearLayout trTipsContentLayout;

  @NonNull
  public final LinearLayout trTipsFlowContentLayout;

  @NonNull
  public final RecyclerFlowLayout trTipsFlowContentView;

  @NonNull
  public final LottieAnimationView trTipsLoadingView;

  /**
   * Typed as the course package's PlayViewItem, so the layout must use that exact class, or a
   * subclass of it, for this id.
   */
  @NonNull
  public final PlayViewItem trTipsPlayView;

  @NonNull
  public final TextView trTipsTrView;

  @NonNull
  public final LottieAnimationView waveLayoutSVGA;

  /**
   * Private so that instances only come from bind, after every argument has passed its null check;
   * the parameter order is the order bind passes its arguments in.
   */
  private SparringChatBinding(@NonNull FrameLayout rootView,
      @NonNull AiLessonTopTipsView aiLessonTopTipsView,
      @NonNull AiRecordFileModeView aiRecordFileModeView, @NonNull ImageView backBtn,
      @NonNull TextView bottomFinishView, @NonNull View bottomLineView,
      @NonNull LinearLayout bottomViewsLayout, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconRight, @NonNull ImageView iconRightTipsView,
      @NonNull LinearLayout recordTextLayout, @NonNull TextView recordingMessageView,
      @NonNull ImageView recordingTextDeleteView, @NonNull EditText recordingTextEditView,
      @NonNull RelativeLayout recordingTextFinishedView,
      @NonNull ImageView recordingTextSendRightView, @NonNull ImageView recordingTextSendView,
      @NonNull LinearLayout recordingTipsErrorView,
      @NonNull MaxHeightLinearLayout recordingTipsLayout,
      @NonNull ProgressBar recordingTipsProgressView,
      @NonNull RecyclerView recordingTipsRecyclerView, @NonNull ImageView recordingTipsView,
      @NonNull ImageView recordingTrView, @NonNull ImageView recordingView,
      @NonNull TextView sparringTrTipsCancelView, @NonNull EditText sparringTrTipsEditView,
      @NonNull LinearLayout sparringTrTipsLayout, @NonNull TextView sparringTrTipsMaxLengthView,
      @NonNull TextView sparringTrTipsOkView, @NonNull TextView speechTextClickMessageView,
      @NonNull RecyclerFlowLayout speechTextFlowView,
      @NonNull LottieAnimationView speechTextLoadingView,
      @NonNull LinearLayout speechTextRetryView,
      @NonNull MaxHeightScrollView speechTextScrollView, @NonNull TextView speechTextView,
      @NonNull RecyclerView talkSpeechRecyclerView,
      @NonNull SwipeRefreshLayout talkSpeechRefreshLayout, @NonNull TextView topTitle,
      @NonNull ImageView trTipsCloseView, @NonNull LinearLayout trTipsContentLayout,
      @NonNull LinearLayout trTipsFlowContentLayout,
      @NonNull RecyclerFlowLayout trTipsFlowContentView,
      @NonNull LottieAnimationView trTipsLoadingView, @NonNull PlayViewItem trTipsPlayView,
      @NonNull TextView trTipsTrView, @NonNull LottieAnimationView waveLayoutSVGA) {
    // Plain one-to-one assignments; many parameters share a type, such as the ImageViews and
    // TextViews, so a swapped pair here would still compile but would point two fields at each
    // other's views.
    this.rootView = rootView;
    this.aiLessonTopTipsView = aiLessonTopTipsView;
    this.aiRecordFileModeView = aiRecordFileModeView;
    this.backBtn = backBtn;
    this.bottomFinishView = bottomFinishView;
    this.bottomLineView = bottomLineView;
    this.bottomViewsLayout = bottomViewsLayout;
    this.contentLayout = contentLayout;
    this.iconRight = iconRight;
    this.iconRightTipsView = iconRightTipsView;
    this.recordTextLayout = recordTextLayout;
    this.recordingMessageView = recordingMessageView;
    this.recordingTextDeleteView = recordingTextDeleteView;
    this.recordingTextEditView = recordingTextEditView;
    this.recordingTextFinishedView = recordingTextFinishedView;
    this.recordingTextSendRightView = recordingTextSendRightView;
    this.recordingTextSendView = recordingTextSendView;
    this.recordingTipsErrorView = recordingTipsErrorView;
    this.recordingTipsLayout = recordingTipsLayout;
    this.recordingTipsProgressView = recordingTipsProgressView;
    this.recordingTipsRecyclerView = recordingTipsRecyclerView;
    this.recordingTipsView = recordingTipsView;
    this.recordingTrView = recordingTrView;
    this.recordingView = recordingView;
    this.sparringTrTipsCancelView = sparringTrTipsCancelView;
    this.sparringTrTipsEditView = sparringTrTipsEditView;
    this.sparringTrTipsLayout = sparringTrTipsLayout;
    this.sparringTrTipsMaxLengthView = sparringTrTipsMaxLengthView;
    this.sparringTrTipsOkView = sparringTrTipsOkView;
    this.speechTextClickMessageView = speechTextClickMessageView;
    this.speechTextFlowView = speechTextFlowView;
    this.speechTextLoadingView = speechTextLoadingView;
    this.speechTextRetryView = speechTextRetryView;
    this.speechTextScrollView = speechTextScrollView;
    this.speechTextView = speechTextView;
    this.talkSpeechRecyclerView = talkSpeechRecyclerView;
    this.talkSpeechRefreshLayout = talkSpeechRefreshLayout;
    this.topTitle = topTitle;
    this.trTipsCloseView = trTipsCloseView;
    this.trTipsContentLayout = trTipsContentLayout;
    this.trTipsFlowContentLayout = trTipsFlowContentLayout;
    this.trTipsFlowContentView = trTipsFlowContentView;
    this.trTipsLoadingView = trTipsLoadingView;
    this.trTipsPlayView = trTipsPlayView;
    this.trTipsTrView = trTipsTrView;
    this.waveLayoutSVGA = waveLayoutSVGA;
  }

  /**
   * Returns the root that bind received, narrowed to FrameLayout, which is the view that holds
   * every other field's view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a parent and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static SparringChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView below and a null parent would throw there.
   */
  @NonNull
  public static SparringChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the inflated view when asked to attach, and bind needs the inflated root; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_sparring_chat, parent, false);
    // Attaching after inflation puts the root into parent as its last child, with the same result
    // as letting the inflater attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so a layout missing a required child fails here, after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks one child per step: each id is looked up with ViewBindings.findChildViewById, a null
   * result jumps to the error path, and otherwise the view is cast to its field type. Views are
   * not found at random; the checks run in a fixed order, so when several ids are missing only the
   * first one in that order is reported.
   */
  @NonNull
  public static SparringChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the error path can name that view.
    int id;
    // Labeled block used as a single exit: any break skips the return at its end and lands on the
    // code that builds the exception message.
    missingId: {
      // Each step sets id first and looks the view up second, which keeps id equal to the view
      // being checked at the moment a break happens.
      id = R.id.aiLessonTopTipsView;
      AiLessonTopTipsView aiLessonTopTipsView = (AiLessonTopTipsView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTopTipsView == null) {
        break missingId;
      }

      id = R.id.aiRecordFileModeView;
      AiRecordFileModeView aiRecordFileModeView = (AiRecordFileModeView) ViewBindings.findChildViewById(id, rootView);
      if (aiRecordFileModeView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomFinishView;
      TextView bottomFinishView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomFinishView == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      // No cast here because the field is a plain View; every other lookup casts its result.
      View bottomLineView = ViewBindings.findChildViewById(id, rootView);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.bottomViewsLayout;
      LinearLayout bottomViewsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomViewsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconRightTipsView;
      ImageView iconRightTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconRightTipsView == null) {
        break missingId;
      }

      id = R.id.recordTextLayout;
      LinearLayout recordTextLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordTextLayout == null) {
        break missingId;
      }

      id = R.id.recordingMessageView;
      TextView recordingMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (recordingMessageView == null) {
        break missingId;
      }

      id = R.id.recordingTextDeleteView;
      ImageView recordingTextDeleteView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordingTextDeleteView == null) {
        break missingId;
      }

      id = R.id.recordingTextEditView;
      EditText recordingTextEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (recordingTextEditView == null) {
        break missingId;
      }

      id = R.id.recordingTextFinishedView;
      RelativeLayout recordingTextFinishedView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordingTextFinishedView == null) {
        break missingId;
      }

      id = R.id.recordingTextSendRightView;
      ImageView recordingTextSendRightView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordingTextSendRightView == null) {
        break missingId;
      }

      id = R.id.recordingTextSendView;
      ImageView recordingTextSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordingTextSendView == null) {
        break missingId;
      }

      id = R.id.recordingTipsErrorView;
      LinearLayout recordingTipsErrorView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordingTipsErrorView == null) {
        break missingId;
      }

      id = R.id.recordingTipsLayout;
      // The cast comes before the null check; a view with the right id but the wrong class throws
      // ClassCastException at this point and never reaches the missing-id path.
      MaxHeightLinearLayout recordingTipsLayout = (MaxHeightLinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordingTipsLayout == null) {
        break missingId;
      }

      id = R.id.recordingTipsProgressView;
      ProgressBar recordingTipsProgressView = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (recordingTipsProgressView == null) {
        break missingId;
      }

      id = R.id.recordingTipsRecyclerView;
      RecyclerView recordingTipsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recordingTipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recordingTipsView;
      ImageView recordingTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordingTipsView == null) {
        break missingId;
      }

      id = R.id.recordingTrView;
      ImageView recordingTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordingTrView == null) {
        break missingId;
      }

      id = R.id.recordingView;
      ImageView recordingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.sparringTrTipsCancelView;
      TextView sparringTrTipsCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringTrTipsCancelView == null) {
        break missingId;
      }

      id = R.id.sparringTrTipsEditView;
      EditText sparringTrTipsEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (sparringTrTipsEditView == null) {
        break missingId;
      }

      id = R.id.sparringTrTipsLayout;
      LinearLayout sparringTrTipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringTrTipsLayout == null) {
        break missingId;
      }

      id = R.id.sparringTrTipsMaxLengthView;
      TextView sparringTrTipsMaxLengthView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringTrTipsMaxLengthView == null) {
        break missingId;
      }

      id = R.id.sparringTrTipsOkView;
      TextView sparringTrTipsOkView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringTrTipsOkView == null) {
        break missingId;
      }

      id = R.id.speechTextClickMessageView;
      TextView speechTextClickMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (speechTextClickMessageView == null) {
        break missingId;
      }

      id = R.id.speechTextFlowView;
      // Lookups of the course package's flow layout behave the same as the platform types: a null
      // result breaks out and a wrong class fails the cast.
      RecyclerFlowLayout speechTextFlowView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (speechTextFlowView == null) {
        break missingId;
      }

      id = R.id.speechTextLoadingView;
      LottieAnimationView speechTextLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (speechTextLoadingView == null) {
        break missingId;
      }

      id = R.id.speechTextRetryView;
      LinearLayout speechTextRetryView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (speechTextRetryView == null) {
        break missingId;
      }

      id = R.id.speechTextScrollView;
      MaxHeightScrollView speechTextScrollView = (MaxHeightScrollView) ViewBindings.findChildViewById(id, rootView);
      if (speechTextScrollView == null) {
        break missingId;
      }

      id = R.id.speechTextView;
      TextView speechTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (speechTextView == null) {
        break missingId;
      }

      id = R.id.talkSpeechRecyclerView;
      RecyclerView talkSpeechRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (talkSpeechRecyclerView == null) {
        break missingId;
      }

      id = R.id.talkSpeechRefreshLayout;
      SwipeRefreshLayout talkSpeechRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkSpeechRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.trTipsCloseView;
      ImageView trTipsCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (trTipsCloseView == null) {
        break missingId;
      }

      id = R.id.trTipsContentLayout;
      LinearLayout trTipsContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (trTipsContentLayout == null) {
        break missingId;
      }

      id = R.id.trTipsFlowContentLayout;
      LinearLayout trTipsFlowContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (trTipsFlowContentLayout == null) {
        break missingId;
      }

      id = R.id.trTipsFlowContentView;
      RecyclerFlowLayout trTipsFlowContentView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (trTipsFlowContentView == null) {
        break missingId;
      }

      id = R.id.trTipsLoadingView;
      LottieAnimationView trTipsLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (trTipsLoadingView == null) {
        break missingId;
      }

      id = R.id.trTipsPlayView;
      PlayViewItem trTipsPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (trTipsPlayView == null) {
        break missingId;
      }

      id = R.id.trTipsTrView;
      TextView trTipsTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (trTipsTrView == null) {
        break missingId;
      }

      id = R.id.waveLayoutSVGA;
      // Last check; passing it means every required child was found, so the constructor call below
      // gets only non-null arguments.
      LottieAnimationView waveLayoutSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (waveLayoutSVGA == null) {
        break missingId;
      }

      // Casts the given root to FrameLayout and passes the views in the exact order of the
      // constructor's parameters; since neighbouring arguments often share a type, keep this list
      // and the parameter list in step when adding or removing a view.
      return new SparringChatBinding((FrameLayout) rootView, aiLessonTopTipsView,
          aiRecordFileModeView, backBtn, bottomFinishView, bottomLineView, bottomViewsLayout,
          contentLayout, iconRight, iconRightTipsView, recordTextLayout, recordingMessageView,
          recordingTextDeleteView, recordingTextEditView, recordingTextFinishedView,
          recordingTextSendRightView, recordingTextSendView, recordingTipsErrorView,
          recordingTipsLayout, recordingTipsProgressView, recordingTipsRecyclerView,
          recordingTipsView, recordingTrView, recordingView, sparringTrTipsCancelView,
          sparringTrTipsEditView, sparringTrTipsLayout, sparringTrTipsMaxLengthView,
          sparringTrTipsOkView, speechTextClickMessageView, speechTextFlowView,
          speechTextLoadingView, speechTextRetryView, speechTextScrollView, speechTextView,
          talkSpeechRecyclerView, talkSpeechRefreshLayout, topTitle, trTipsCloseView,
          trTipsContentLayout, trTipsFlowContentLayout, trTipsFlowContentView, trTipsLoadingView,
          trTipsPlayView, trTipsTrView, waveLayoutSVGA);
    }
    // Reached only through a break. For example, if backBtn's lookup returned null, id still holds
    // R.id.backBtn and getResourceName gives its full name in the package:id/backBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with a message, so the crash names the missing child
    // instead of failing later on a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
