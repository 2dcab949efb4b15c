/*
 * Holds typed references to the views of one inflated lesson screen layout, so callers reach each
 * child view through a final field and need no repeated id lookups or casts. Control enters
 * through one of the inflate methods or directly through bind. Inflation produces a root view and
 * hands it to bind. bind resolves every required child by id, casts it to its declared type, and
 * stops at the first id that yields null, turning it into an exception that names the resource.
 * Only when every lookup succeeds does bind call the private constructor, which stores the views
 * unchanged, so every field of a returned instance is set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.MaxHeightLinearLayout;
import com.cylazo.R;
import com.cylazo.ailesson.view.AiLessonTopTipsView;
import com.cylazo.ailesson.view.AiLessonView;
import com.cylazo.ailesson.view.AiRecordFileModeView;
import com.cylazo.ailesson.view.AiRecordTextStatusView;
import com.cylazo.ailesson.view.AiTryFinishedView;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.ProgressLayout;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.main.view.FontOptionsLayout;
import com.cylazo.view.BtnView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * This class contains a one-to-one mapping for the ids defined in the layout file.
 */
public final class AiLessonActivityBinding implements ViewBinding{
  /**
   * Kept private and typed as FrameLayout because bind casts the view it receives to that type
   * before construction; callers reach it only through getRoot, which satisfies the ViewBinding
   * contract with this narrower return type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and assigned exactly once by the constructor, so a binding
   * never changes which view instance it points at. The non-null annotation holds because bind
   * checks each lookup for null before building the object. The declared field type is the same
   * type bind casts to, so changing a view's class in the layout without changing the field and
   * the cast makes bind fail with a ClassCastException instead of returning a binding.
   */
  @NonNull
  public final LinearLayout aiLessonBottomLayout;

  @NonNull
  public final RelativeLayout aiLessonContentLayout;

  @NonNull
  public final LinearLayout aiLessonContentLoadingLayout;

  @NonNull
  public final ImageView aiLessonDelView;

  @NonNull
  public final TextView aiLessonDetailView;

  @NonNull
  public final LinearLayout aiLessonKeWenContentLayout;

  @NonNull
  public final RecyclerFlowLayout aiLessonKeWenTextLayout;

  @NonNull
  public final FontTextView aiLessonKeWenTrView;

  @NonNull
  public final TextView aiLessonLangMessageView;

  @NonNull
  public final ImageView aiLessonLangView;

  /**
   * Typed as plain View, and bind does no cast for this id, so any view class placed under this id
   * in the layout is accepted.
   */
  @NonNull
  public final View aiLessonMoreCloseView;

  @NonNull
  public final LinearLayout aiLessonMoreContentLayout;

  @NonNull
  public final LinearLayout aiLessonMoreLayout;

  /**
   * The three speed views share one type and sit next to each other in both the constructor
   * parameters and the call in bind, so swapping their order there would still compile while
   * binding each field to the wrong view.
   */
  @NonNull
  public final TextView aiLessonPlaySpeed1View;

  @NonNull
  public final TextView aiLessonPlaySpeed2View;

  @NonNull
  public final TextView aiLessonPlaySpeed3View;

  @NonNull
  public final LinearLayout aiLessonPlaySpeedLayout;

  /**
   * Both record animation fields have the same LottieAnimationView type and differ only in the
   * trailing digit, so they depend on the separate ids looked up in bind and not on position in
   * the layout.
   */
  @NonNull
  public final LottieAnimationView aiLessonRecordAnimationView;

  @NonNull
  public final LottieAnimationView aiLessonRecordAnimationView2;

  @NonNull
  public final TextView aiLessonRecordMessageView;

  @NonNull
  public final ImageView aiLessonRecordView;

  /**
   * A SwipeRefreshLayout from androidx; bind requires the view with this id to be that exact class
   * or a subclass of it.
   */
  @NonNull
  public final SwipeRefreshLayout aiLessonRefreshLayout;

  @NonNull
  public final ImageView aiLessonScrollDownView;

  @NonNull
  public final LinearLayout aiLessonScrollLayout;

  @NonNull
  public final ImageView aiLessonScrollTaskView;

  @NonNull
  public final ImageView aiLessonSendView;

  @NonNull
  public final TextView aiLessonSkipKeWenView;

  @NonNull
  public final LinearLayout aiLessonSkipLayout;

  @NonNull
  public final ImageView aiLessonSkipView;

  @NonNull
  public final AiLessonTopTipsView aiLessonTopTipsView;

  @NonNull
  public final TextView aiLessonTrTipsCancelView;

  @NonNull
  public final RelativeLayout aiLessonTrTipsEditBtnLayout;

  @NonNull
  public final ImageView aiLessonTrTipsEditDelView;

  @NonNull
  public final ImageView aiLessonTrTipsEditSendView;

  /**
   * The only EditText field in this binding; it holds the same widget instance the layout created,
   * so text typed into it is read directly through this reference.
   */
  @NonNull
  public final EditText aiLessonTrTipsEditView;

  @NonNull
  public final LinearLayout aiLessonTrTipsLayout;

  @NonNull
  public final TextView aiLessonTrTipsMaxLengthView;

  @NonNull
  public final TextView aiLessonTrTipsOkView;

  @NonNull
  public final RelativeLayout aiLessonVideoContentLayout;

  @NonNull
  public final AiLessonView aiLessonView;

  @NonNull
  public final ImageView aiLessonWordSelectSkipView;

  @NonNull
  public final LottieAnimationView aiLoadingAnimationView;

  @NonNull
  public final AiRecordFileModeView aiRecordFileModeView;

  @NonNull
  public final AiRecordTextStatusView aiRecordTextStatusView;

  @NonNull
  public final AiTryFinishedView aiTryFinishedView;

  /**
   * Another plain View field with no cast in bind, like aiLessonMoreCloseView and videoSpaceView.
   */
  @NonNull
  public final View alLessonKeWenSentenceAlphaView;

  /**
   * A RecyclerView reference; this binding only stores it, so an adapter and layout manager must
   * be set elsewhere before it shows any items.
   */
  @NonNull
  public final RecyclerView alLessonKeWenSentenceRecyclerView;

  @NonNull
  public final ImageView autoTrView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bottomBtnGroupLayout;

  @NonNull
  public final FrameLayout bottomBtnKeWenGroupLayout;

  @NonNull
  public final BtnView bottomFinishView;

  @NonNull
  public final FrameLayout bottomRecordLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BtnView continueBtnView;

  @NonNull
  public final FontOptionsLayout fontOptionsLayout;

  @NonNull
  public final LinearLayout iconLessonTipsView;

  @NonNull
  public final ImageView iconLessonView;

  @NonNull
  public final ImageView iconMoreView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final FontTextView keWenIntroView;

  @NonNull
  public final ImageView keWenNextView;

  /**
   * keWenPlayView and keWenUserPlayView share the PlayViewItem type and are told apart only by
   * their ids during bind.
   */
  @NonNull
  public final PlayViewItem keWenPlayView;

  @NonNull
  public final ImageView keWenPreView;

  @NonNull
  public final TextView keWenSceneView;

  @NonNull
  public final PlayViewItem keWenUserPlayView;

  @NonNull
  public final LinearLayout leftBottomBtnLayout;

  @NonNull
  public final LinearLayout messageTipsContentLayout;

  @NonNull
  public final RecyclerFlowLayout messageTipsFlowContentView;

  /**
   * Declared as MaxHeightLinearLayout from an external library; bind casts the view with this id
   * to that class, so a plain LinearLayout in the layout under this id would make bind throw.
   */
  @NonNull
  public final MaxHeightLinearLayout messageTipsLayout;

  @NonNull
  public final FontTextView messageTipsTrView;

  @NonNull
  public final TextView messageTipsView;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final LottieAnimationView recordIdentifyingAnimationView;

  @NonNull
  public final TextView skipBottomView;

  @NonNull
  public final TextView skipKeWenView;

  @NonNull
  public final BtnView startBtnView;

  @NonNull
  public final RelativeLayout topBtnLayout;

  /**
   * Plain View again with no cast in bind, so only the id has to exist for this lookup to pass.
   */
  @NonNull
  public final View videoSpaceView;

  @NonNull
  public final RelativeLayout wordSelectLayout;

  /**
   * Private so that the only path to an instance is bind, which guarantees that each argument has
   * been found and cast first. Arguments are positional and many neighbours share a type, so the
   * parameter order here must match the argument order in bind exactly; the compiler catches a
   * mismatch only when the swapped types differ.
   */
  private AiLessonActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aiLessonBottomLayout, @NonNull RelativeLayout aiLessonContentLayout,
      @NonNull LinearLayout aiLessonContentLoadingLayout, @NonNull ImageView aiLessonDelView,
      @NonNull TextView aiLessonDetailView, @NonNull LinearLayout aiLessonKeWenContentLayout,
      @NonNull RecyclerFlowLayout aiLessonKeWenTextLayout,
      @NonNull FontTextView aiLessonKeWenTrView, @NonNull TextView aiLessonLangMessageView,
      @NonNull ImageView aiLessonLangView, @NonNull View aiLessonMoreCloseView,
      @NonNull LinearLayout aiLessonMoreContentLayout, @NonNull LinearLayout aiLessonMoreLayout,
      @NonNull TextView aiLessonPlaySpeed1View, @NonNull TextView aiLessonPlaySpeed2View,
      @NonNull TextView aiLessonPlaySpeed3View, @NonNull LinearLayout aiLessonPlaySpeedLayout,
      @NonNull LottieAnimationView aiLessonRecordAnimationView,
      @NonNull LottieAnimationView aiLessonRecordAnimationView2,
      @NonNull TextView aiLessonRecordMessageView, @NonNull ImageView aiLessonRecordView,
      @NonNull SwipeRefreshLayout aiLessonRefreshLayout, @NonNull ImageView aiLessonScrollDownView,
      @NonNull LinearLayout aiLessonScrollLayout, @NonNull ImageView aiLessonScrollTaskView,
      @NonNull ImageView aiLessonSendView, @NonNull TextView aiLessonSkipKeWenView,
      @NonNull LinearLayout aiLessonSkipLayout, @NonNull ImageView aiLessonSkipView,
      @NonNull AiLessonTopTipsView aiLessonTopTipsView,
      @NonNull TextView aiLessonTrTipsCancelView,
      @NonNull RelativeLayout aiLessonTrTipsEditBtnLayout,
      @NonNull ImageView aiLessonTrTipsEditDelView,
      @NonNull ImageView aiLessonTrTipsEditSendView, @NonNull EditText aiLessonTrTipsEditView,
      @NonNull LinearLayout aiLessonTrTipsLayout,
      @NonNull TextView aiLessonTrTipsMaxLengthView, @NonNull TextView aiLessonTrTipsOkView,
      @NonNull RelativeLayout aiLessonVideoContentLayout, @NonNull AiLessonView aiLessonView,
      @NonNull ImageView aiLessonWordSelectSkipView,
      @NonNull LottieAnimationView aiLoadingAnimationView,
      @NonNull AiRecordFileModeView aiRecordFileModeView,
      @NonNull AiRecordTextStatusView aiRecordTextStatusView,
      @NonNull AiTryFinishedView aiTryFinishedView, @NonNull View alLessonKeWenSentenceAlphaView,
      @NonNull RecyclerView alLessonKeWenSentenceRecyclerView, @NonNull ImageView autoTrView,
      @NonNull ImageView backBtn, @NonNull FrameLayout bottomBtnGroupLayout,
      @NonNull FrameLayout bottomBtnKeWenGroupLayout, @NonNull BtnView bottomFinishView,
      @NonNull FrameLayout bottomRecordLayout, @NonNull RelativeLayout contentLayout,
      @NonNull BtnView continueBtnView, @NonNull FontOptionsLayout fontOptionsLayout,
      @NonNull LinearLayout iconLessonTipsView, @NonNull ImageView iconLessonView,
      @NonNull ImageView iconMoreView, @NonNull ImageView iconRight,
      @NonNull FontTextView keWenIntroView, @NonNull ImageView keWenNextView,
      @NonNull PlayViewItem keWenPlayView, @NonNull ImageView keWenPreView,
      @NonNull TextView keWenSceneView, @NonNull PlayViewItem keWenUserPlayView,
      @NonNull LinearLayout leftBottomBtnLayout, @NonNull LinearLayout messageTipsContentLayout,
      @NonNull RecyclerFlowLayout messageTipsFlowContentView,
      @NonNull MaxHeightLinearLayout messageTipsLayout,
      @NonNull FontTextView messageTipsTrView, @NonNull TextView messageTipsView,
      @NonNull ProgressLayout progressLayout,
      @NonNull LottieAnimationView recordIdentifyingAnimationView,
      @NonNull TextView skipBottomView, @NonNull TextView skipKeWenView,
      @NonNull BtnView startBtnView, @NonNull RelativeLayout topBtnLayout,
      @NonNull View videoSpaceView, @NonNull RelativeLayout wordSelectLayout) {
    // Plain assignments with no null checks of their own; the non-null guarantee comes entirely
    // from the checks bind runs before calling this constructor.
    this.rootView = rootView;
    this.aiLessonBottomLayout = aiLessonBottomLayout;
    this.aiLessonContentLayout = aiLessonContentLayout;
    this.aiLessonContentLoadingLayout = aiLessonContentLoadingLayout;
    this.aiLessonDelView = aiLessonDelView;
    this.aiLessonDetailView = aiLessonDetailView;
    this.aiLessonKeWenContentLayout = aiLessonKeWenContentLayout;
    this.aiLessonKeWenTextLayout = aiLessonKeWenTextLayout;
    this.aiLessonKeWenTrView = aiLessonKeWenTrView;
    this.aiLessonLangMessageView = aiLessonLangMessageView;
    this.aiLessonLangView = aiLessonLangView;
    this.aiLessonMoreCloseView = aiLessonMoreCloseView;
    this.aiLessonMoreContentLayout = aiLessonMoreContentLayout;
    this.aiLessonMoreLayout = aiLessonMoreLayout;
    this.aiLessonPlaySpeed1View = aiLessonPlaySpeed1View;
    this.aiLessonPlaySpeed2View = aiLessonPlaySpeed2View;
    this.aiLessonPlaySpeed3View = aiLessonPlaySpeed3View;
    this.aiLessonPlaySpeedLayout = aiLessonPlaySpeedLayout;
    this.aiLessonRecordAnimationView = aiLessonRecordAnimationView;
    this.aiLessonRecordAnimationView2 = aiLessonRecordAnimationView2;
    this.aiLessonRecordMessageView = aiLessonRecordMessageView;
    this.aiLessonRecordView = aiLessonRecordView;
    this.aiLessonRefreshLayout = aiLessonRefreshLayout;
    this.aiLessonScrollDownView = aiLessonScrollDownView;
    this.aiLessonScrollLayout = aiLessonScrollLayout;
    this.aiLessonScrollTaskView = aiLessonScrollTaskView;
    this.aiLessonSendView = aiLessonSendView;
    this.aiLessonSkipKeWenView = aiLessonSkipKeWenView;
    this.aiLessonSkipLayout = aiLessonSkipLayout;
    this.aiLessonSkipView = aiLessonSkipView;
    this.aiLessonTopTipsView = aiLessonTopTipsView;
    this.aiLessonTrTipsCancelView = aiLessonTrTipsCancelView;
    this.aiLessonTrTipsEditBtnLayout = aiLessonTrTipsEditBtnLayout;
    this.aiLessonTrTipsEditDelView = aiLessonTrTipsEditDelView;
    this.aiLessonTrTipsEditSendView = aiLessonTrTipsEditSendView;
    this.aiLessonTrTipsEditView = aiLessonTrTipsEditView;
    this.aiLessonTrTipsLayout = aiLessonTrTipsLayout;
    this.aiLessonTrTipsMaxLengthView = aiLessonTrTipsMaxLengthView;
    this.aiLessonTrTipsOkView = aiLessonTrTipsOkView;
    this.aiLessonVideoContentLayout = aiLessonVideoContentLayout;
    this.aiLessonView = aiLessonView;
    this.aiLessonWordSelectSkipView = aiLessonWordSelectSkipView;
    this.aiLoadingAnimationView = aiLoadingAnimationView;
    this.aiRecordFileModeView = aiRecordFileModeView;
    this.aiRecordTextStatusView = aiRecordTextStatusView;
    this.aiTryFinishedView = aiTryFinishedView;
    this.alLessonKeWenSentenceAlphaView = alLessonKeWenSentenceAlphaView;
    this.alLessonKeWenSentenceRecyclerView = alLessonKeWenSentenceRecyclerView;
    this.autoTrView = autoTrView;
    this.backBtn = backBtn;
    this.bottomBtnGroupLayout = bottomBtnGroupLayout;
    this.bottomBtnKeWenGroupLayout = bottomBtnKeWenGroupLayout;
    this.bottomFinishView = bottomFinishView;
    this.bottomRecordLayout = bottomRecordLayout;
    this.contentLayout = contentLayout;
    this.continueBtnView = continueBtnView;
    this.fontOptionsLayout = fontOptionsLayout;
    this.iconLessonTipsView = iconLessonTipsView;
    this.iconLessonView = iconLessonView;
    this.iconMoreView = iconMoreView;
    this.iconRight = iconRight;
    this.keWenIntroView = keWenIntroView;
    this.keWenNextView = keWenNextView;
    this.keWenPlayView = keWenPlayView;
    this.keWenPreView = keWenPreView;
    this.keWenSceneView = keWenSceneView;
    this.keWenUserPlayView = keWenUserPlayView;
    this.leftBottomBtnLayout = leftBottomBtnLayout;
    this.messageTipsContentLayout = messageTipsContentLayout;
    this.messageTipsFlowContentView = messageTipsFlowContentView;
    this.messageTipsLayout = messageTipsLayout;
    this.messageTipsTrView = messageTipsTrView;
    this.messageTipsView = messageTipsView;
    this.progressLayout = progressLayout;
    this.recordIdentifyingAnimationView = recordIdentifyingAnimationView;
    this.skipBottomView = skipBottomView;
    this.skipKeWenView = skipKeWenView;
    this.startBtnView = startBtnView;
    this.topBtnLayout = topBtnLayout;
    this.videoSpaceView = videoSpaceView;
    this.wordSelectLayout = wordSelectLayout;
  }

  /**
   * Returns the same root that was passed to bind, so callers that hand it to a container get the
   * whole inflated hierarchy whose children the fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers that will place the root themselves, for example by passing
   * getRoot to an activity's content setter.
   */
  @NonNull
  public static AiLessonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root gets no layout
    // parameters from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the lesson screen layout and binds it in one step. When attachToParent is true,
   * parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static AiLessonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted; with a non-null parent,
    // LayoutInflater still uses it to build layout parameters for the root, but the return value
    // is then the inflated root itself rather than the parent, which is what bind needs to
    // receive.
    View root = inflater.inflate(R.layout.activity_ai_lesson, parent, false);
    // Attachment is done by hand after inflation so that root, and not the parent, stays the value
    // handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a required id is absent the exception is thrown while the root
    // is already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from the same layout. The root must be a FrameLayout, or the
   * cast at construction throws ClassCastException, and every required id must resolve to a
   * non-null view of the expected type. When an id is absent the method throws
   * NullPointerException rather than returning null, so a caller never receives a partly filled
   * binding.
   */
  @NonNull
  public static AiLessonActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, and the code after the block can name it in the message.
    int id;
    // A labelled block used for early exit: each failed lookup breaks out of it, skipping the
    // constructor call and falling through to the error path, while success returns from inside
    // the block. The label and the later String local share a name but live in separate Java
    // namespaces, so they do not clash.
    missingId: {
      // Each lookup assigns id first and only then searches, so at any break the variable names
      // exactly the view that was not found.
      id = R.id.aiLessonBottomLayout;
      // The cast runs before the null check; a null result passes the cast without error, while a
      // found view of an unexpected class throws ClassCastException right here instead of reaching
      // the null check.
      LinearLayout aiLessonBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      // The first null ends the whole lookup sequence, so when several ids are absent only the
      // earliest one in this order is reported; the remaining lookups never run.
      if (aiLessonBottomLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonContentLayout;
      RelativeLayout aiLessonContentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonContentLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonContentLoadingLayout;
      LinearLayout aiLessonContentLoadingLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonContentLoadingLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonDelView;
      ImageView aiLessonDelView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonDelView == null) {
        break missingId;
      }

      id = R.id.aiLessonDetailView;
      TextView aiLessonDetailView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonDetailView == null) {
        break missingId;
      }

      id = R.id.aiLessonKeWenContentLayout;
      LinearLayout aiLessonKeWenContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonKeWenContentLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonKeWenTextLayout;
      RecyclerFlowLayout aiLessonKeWenTextLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonKeWenTextLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonKeWenTrView;
      FontTextView aiLessonKeWenTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonKeWenTrView == null) {
        break missingId;
      }

      id = R.id.aiLessonLangMessageView;
      TextView aiLessonLangMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonLangMessageView == null) {
        break missingId;
      }

      id = R.id.aiLessonLangView;
      ImageView aiLessonLangView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonLangView == null) {
        break missingId;
      }

      id = R.id.aiLessonMoreCloseView;
      // No cast here, matching the plain View field, so this step can fail only by returning null.
      View aiLessonMoreCloseView = ViewBindings.findChildViewById(id, rootView);
      if (aiLessonMoreCloseView == null) {
        break missingId;
      }

      id = R.id.aiLessonMoreContentLayout;
      LinearLayout aiLessonMoreContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonMoreContentLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonMoreLayout;
      LinearLayout aiLessonMoreLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonMoreLayout == null) {
        break missingId;
      }

      // The three speed ids are checked one after another; if the first of them is absent, the
      // message names that one even when the other two are absent as well.
      id = R.id.aiLessonPlaySpeed1View;
      TextView aiLessonPlaySpeed1View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonPlaySpeed1View == null) {
        break missingId;
      }

      id = R.id.aiLessonPlaySpeed2View;
      TextView aiLessonPlaySpeed2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonPlaySpeed2View == null) {
        break missingId;
      }

      id = R.id.aiLessonPlaySpeed3View;
      TextView aiLessonPlaySpeed3View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonPlaySpeed3View == null) {
        break missingId;
      }

      id = R.id.aiLessonPlaySpeedLayout;
      LinearLayout aiLessonPlaySpeedLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonPlaySpeedLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordAnimationView;
      // Lottie animation views are looked up like any other widget; the cast only requires the
      // layout to declare this id as LottieAnimationView or a subclass.
      LottieAnimationView aiLessonRecordAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordAnimationView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordAnimationView2;
      LottieAnimationView aiLessonRecordAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordAnimationView2 == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordMessageView;
      TextView aiLessonRecordMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordMessageView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordView;
      ImageView aiLessonRecordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordView == null) {
        break missingId;
      }

      id = R.id.aiLessonRefreshLayout;
      // Cast to the androidx SwipeRefreshLayout type; a layout that used a different refresh
      // container under this id would throw ClassCastException here.
      SwipeRefreshLayout aiLessonRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRefreshLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonScrollDownView;
      ImageView aiLessonScrollDownView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonScrollDownView == null) {
        break missingId;
      }

      id = R.id.aiLessonScrollLayout;
      LinearLayout aiLessonScrollLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonScrollLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonScrollTaskView;
      ImageView aiLessonScrollTaskView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonScrollTaskView == null) {
        break missingId;
      }

      id = R.id.aiLessonSendView;
      ImageView aiLessonSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSendView == null) {
        break missingId;
      }

      id = R.id.aiLessonSkipKeWenView;
      TextView aiLessonSkipKeWenView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSkipKeWenView == null) {
        break missingId;
      }

      id = R.id.aiLessonSkipLayout;
      LinearLayout aiLessonSkipLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSkipLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonSkipView;
      ImageView aiLessonSkipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSkipView == null) {
        break missingId;
      }

      id = R.id.aiLessonTopTipsView;
      // Custom view types such as this one are checked the same way: the view must be an instance
      // of the named class, or the cast throws.
      AiLessonTopTipsView aiLessonTopTipsView = (AiLessonTopTipsView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTopTipsView == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsCancelView;
      TextView aiLessonTrTipsCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsCancelView == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsEditBtnLayout;
      RelativeLayout aiLessonTrTipsEditBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsEditBtnLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsEditDelView;
      ImageView aiLessonTrTipsEditDelView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsEditDelView == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsEditSendView;
      ImageView aiLessonTrTipsEditSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsEditSendView == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsEditView;
      // Casting to EditText also accepts any EditText subclass the layout declares under this id.
      EditText aiLessonTrTipsEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsEditView == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsLayout;
      LinearLayout aiLessonTrTipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsMaxLengthView;
      TextView aiLessonTrTipsMaxLengthView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsMaxLengthView == null) {
        break missingId;
      }

      id = R.id.aiLessonTrTipsOkView;
      TextView aiLessonTrTipsOkView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTrTipsOkView == null) {
        break missingId;
      }

      id = R.id.aiLessonVideoContentLayout;
      RelativeLayout aiLessonVideoContentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonVideoContentLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonView;
      AiLessonView aiLessonView = (AiLessonView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordSelectSkipView;
      ImageView aiLessonWordSelectSkipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordSelectSkipView == null) {
        break missingId;
      }

      id = R.id.aiLoadingAnimationView;
      LottieAnimationView aiLoadingAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.aiRecordFileModeView;
      AiRecordFileModeView aiRecordFileModeView = (AiRecordFileModeView) ViewBindings.findChildViewById(id, rootView);
      if (aiRecordFileModeView == null) {
        break missingId;
      }

      id = R.id.aiRecordTextStatusView;
      AiRecordTextStatusView aiRecordTextStatusView = (AiRecordTextStatusView) ViewBindings.findChildViewById(id, rootView);
      if (aiRecordTextStatusView == null) {
        break missingId;
      }

      id = R.id.aiTryFinishedView;
      AiTryFinishedView aiTryFinishedView = (AiTryFinishedView) ViewBindings.findChildViewById(id, rootView);
      if (aiTryFinishedView == null) {
        break missingId;
      }

      id = R.id.alLessonKeWenSentenceAlphaView;
      // Second of the three uncast lookups; only a null result can stop the sequence at this step.
      View alLessonKeWenSentenceAlphaView = ViewBindings.findChildViewById(id, rootView);
      if (alLessonKeWenSentenceAlphaView == null) {
        break missingId;
      }

      id = R.id.alLessonKeWenSentenceRecyclerView;
      // Cast to the androidx RecyclerView class; a framework list widget under this id would not
      // satisfy it.
      RecyclerView alLessonKeWenSentenceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (alLessonKeWenSentenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.autoTrView;
      ImageView autoTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (autoTrView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomBtnGroupLayout;
      FrameLayout bottomBtnGroupLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomBtnGroupLayout == null) {
        break missingId;
      }

      id = R.id.bottomBtnKeWenGroupLayout;
      FrameLayout bottomBtnKeWenGroupLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomBtnKeWenGroupLayout == null) {
        break missingId;
      }

      id = R.id.bottomFinishView;
      BtnView bottomFinishView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (bottomFinishView == null) {
        break missingId;
      }

      id = R.id.bottomRecordLayout;
      FrameLayout bottomRecordLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomRecordLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueBtnView;
      BtnView continueBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueBtnView == null) {
        break missingId;
      }

      id = R.id.fontOptionsLayout;
      FontOptionsLayout fontOptionsLayout = (FontOptionsLayout) ViewBindings.findChildViewById(id, rootView);
      if (fontOptionsLayout == null) {
        break missingId;
      }

      id = R.id.iconLessonTipsView;
      LinearLayout iconLessonTipsView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (iconLessonTipsView == null) {
        break missingId;
      }

      id = R.id.iconLessonView;
      ImageView iconLessonView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconLessonView == null) {
        break missingId;
      }

      id = R.id.iconMoreView;
      ImageView iconMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconMoreView == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.keWenIntroView;
      FontTextView keWenIntroView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (keWenIntroView == null) {
        break missingId;
      }

      id = R.id.keWenNextView;
      ImageView keWenNextView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (keWenNextView == null) {
        break missingId;
      }

      id = R.id.keWenPlayView;
      PlayViewItem keWenPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (keWenPlayView == null) {
        break missingId;
      }

      id = R.id.keWenPreView;
      ImageView keWenPreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (keWenPreView == null) {
        break missingId;
      }

      id = R.id.keWenSceneView;
      TextView keWenSceneView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (keWenSceneView == null) {
        break missingId;
      }

      id = R.id.keWenUserPlayView;
      PlayViewItem keWenUserPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (keWenUserPlayView == null) {
        break missingId;
      }

      id = R.id.leftBottomBtnLayout;
      LinearLayout leftBottomBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftBottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.messageTipsContentLayout;
      LinearLayout messageTipsContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageTipsContentLayout == null) {
        break missingId;
      }

      id = R.id.messageTipsFlowContentView;
      RecyclerFlowLayout messageTipsFlowContentView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageTipsFlowContentView == null) {
        break missingId;
      }

      id = R.id.messageTipsLayout;
      // Cast to the external MaxHeightLinearLayout class; this is the one lookup whose required
      // type comes from that library.
      MaxHeightLinearLayout messageTipsLayout = (MaxHeightLinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageTipsLayout == null) {
        break missingId;
      }

      id = R.id.messageTipsTrView;
      FontTextView messageTipsTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (messageTipsTrView == null) {
        break missingId;
      }

      id = R.id.messageTipsView;
      TextView messageTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageTipsView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recordIdentifyingAnimationView;
      LottieAnimationView recordIdentifyingAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (recordIdentifyingAnimationView == null) {
        break missingId;
      }

      id = R.id.skipBottomView;
      TextView skipBottomView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (skipBottomView == null) {
        break missingId;
      }

      id = R.id.skipKeWenView;
      TextView skipKeWenView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (skipKeWenView == null) {
        break missingId;
      }

      id = R.id.startBtnView;
      BtnView startBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (startBtnView == null) {
        break missingId;
      }

      id = R.id.topBtnLayout;
      RelativeLayout topBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (topBtnLayout == null) {
        break missingId;
      }

      id = R.id.videoSpaceView;
      // Third uncast lookup, for the plain View field of the same name.
      View videoSpaceView = ViewBindings.findChildViewById(id, rootView);
      if (videoSpaceView == null) {
        break missingId;
      }

      id = R.id.wordSelectLayout;
      // Last lookup; only once this one is non-null does control reach the constructor call below.
      // Example: if every id resolves except this one, the sequence runs all earlier lookups
      // successfully, sets id to this id, finds null, breaks, and the message names this resource.
      RelativeLayout wordSelectLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (wordSelectLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast to FrameLayout
      // here, after all child lookups, so a layout whose root is another type still runs every
      // search and then fails with ClassCastException, not the missing-view exception. Arguments
      // are passed in the constructor's positional order.
      return new AiLessonActivityBinding((FrameLayout) rootView, aiLessonBottomLayout,
          aiLessonContentLayout, aiLessonContentLoadingLayout, aiLessonDelView, aiLessonDetailView,
          aiLessonKeWenContentLayout, aiLessonKeWenTextLayout, aiLessonKeWenTrView,
          aiLessonLangMessageView, aiLessonLangView, aiLessonMoreCloseView,
          aiLessonMoreContentLayout, aiLessonMoreLayout, aiLessonPlaySpeed1View,
          aiLessonPlaySpeed2View, aiLessonPlaySpeed3View, aiLessonPlaySpeedLayout,
          aiLessonRecordAnimationView, aiLessonRecordAnimationView2, aiLessonRecordMessageView,
          aiLessonRecordView, aiLessonRefreshLayout, aiLessonScrollDownView, aiLessonScrollLayout,
          aiLessonScrollTaskView, aiLessonSendView, aiLessonSkipKeWenView, aiLessonSkipLayout,
          aiLessonSkipView, aiLessonTopTipsView, aiLessonTrTipsCancelView,
          aiLessonTrTipsEditBtnLayout, aiLessonTrTipsEditDelView, aiLessonTrTipsEditSendView,
          aiLessonTrTipsEditView, aiLessonTrTipsLayout, aiLessonTrTipsMaxLengthView,
          aiLessonTrTipsOkView, aiLessonVideoContentLayout, aiLessonView,
          aiLessonWordSelectSkipView, aiLoadingAnimationView, aiRecordFileModeView,
          aiRecordTextStatusView, aiTryFinishedView, alLessonKeWenSentenceAlphaView,
          alLessonKeWenSentenceRecyclerView, autoTrView, backBtn, bottomBtnGroupLayout,
          bottomBtnKeWenGroupLayout, bottomFinishView, bottomRecordLayout, contentLayout,
          continueBtnView, fontOptionsLayout, iconLessonTipsView, iconLessonView, iconMoreView,
          iconRight, keWenIntroView, keWenNextView, keWenPlayView, keWenPreView, keWenSceneView,
          keWenUserPlayView, leftBottomBtnLayout, messageTipsContentLayout,
          messageTipsFlowContentView, messageTipsLayout, messageTipsTrView, messageTipsView,
          progressLayout, recordIdentifyingAnimationView, skipBottomView, skipKeWenView,
          startBtnView, topBtnLayout, videoSpaceView, wordSelectLayout);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName turns it
    // into a readable name of the form package:id/entry, for example ending in id/wordSelectLayout
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding by throwing NullPointerException with the
    // resource name appended, so the caller sees which view is absent instead of getting a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
