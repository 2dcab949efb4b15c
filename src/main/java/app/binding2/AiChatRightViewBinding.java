/*
 * Binds the ai_chat_right_view layout, whose LinearLayout root holds fourteen required children:
 * layouts, font text views, two flow layouts, two PlayViewItem views, a Lottie animation and an
 * image. Both inflate overloads build the tree and pass its root to bind. bind looks up each child
 * by ID in a fixed order and casts it, while the chat layout field is filled with the root itself.
 * If any lookup fails, bind throws a NullPointerException naming the first missing view, so a
 * returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class AiChatRightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView rightAdviceContentView;

  @NonNull
  public final LinearLayout rightAdviceLayout;

  @NonNull
  public final TextView rightAdviceTitleView;

  @NonNull
  public final LinearLayout rightBtnLayout;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of finding a
   * child. getRoot and rightChatLayout therefore refer to one view.
   */
  @NonNull
  public final LinearLayout rightChatLayout;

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

  /**
   * rightPlayUserView and rightPlayView share the PlayViewItem type but come from different IDs,
   * so they are two separate views.
   */
  @NonNull
  public final PlayViewItem rightPlayUserView;

  @NonNull
  public final PlayViewItem rightPlayView;

  @NonNull
  public final LottieAnimationView rightTrLoadingView;

  @NonNull
  public final ImageView rightTrView;

  private AiChatRightViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView rightAdviceContentView, @NonNull LinearLayout rightAdviceLayout,
      @NonNull TextView rightAdviceTitleView, @NonNull LinearLayout rightBtnLayout,
      @NonNull LinearLayout rightChatLayout, @NonNull LinearLayout rightContentLayout,
      @NonNull FontTextView rightContentTrView, @NonNull FontTextView rightContentView,
      @NonNull RecyclerFlowLayout rightCurrentSentenceFlowView,
      @NonNull FontTextView rightCurrentSentenceTrView,
      @NonNull RecyclerFlowLayout rightFlowContentView, @NonNull PlayViewItem rightPlayUserView,
      @NonNull PlayViewItem rightPlayView, @NonNull LottieAnimationView rightTrLoadingView,
      @NonNull ImageView rightTrView) {
    this.rootView = rootView;
    this.rightAdviceContentView = rightAdviceContentView;
    this.rightAdviceLayout = rightAdviceLayout;
    this.rightAdviceTitleView = rightAdviceTitleView;
    this.rightBtnLayout = rightBtnLayout;
    this.rightChatLayout = rightChatLayout;
    this.rightContentLayout = rightContentLayout;
    this.rightContentTrView = rightContentTrView;
    this.rightContentView = rightContentView;
    this.rightCurrentSentenceFlowView = rightCurrentSentenceFlowView;
    this.rightCurrentSentenceTrView = rightCurrentSentenceTrView;
    this.rightFlowContentView = rightFlowContentView;
    this.rightPlayUserView = rightPlayUserView;
    this.rightPlayView = rightPlayView;
    this.rightTrLoadingView = rightTrLoadingView;
    this.rightTrView = rightTrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ai_chat_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen of the fifteen fields come from an ID lookup. Each step writes id first, so when a
   * lookup returns null and break fires, id names that view. Only the first gap in lookup order is
   * reported.
   */
  @NonNull
  public static AiChatRightViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rightAdviceContentView;
      // The cast requires this ID's element to be a FontTextView. A plain TextView with the same
      // ID throws ClassCastException.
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

      id = R.id.rightBtnLayout;
      LinearLayout rightBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightBtnLayout == null) {
        break missingId;
      }

      // The root view itself serves as the chat layout.
      LinearLayout rightChatLayout = (LinearLayout) rootView;

      // The chat-layout step above neither changes id nor can break, so a failure is never
      // reported under that name. id is set afresh here before the next lookup.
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
      // Both flow layouts are cast to RecyclerFlowLayout. The layout must declare that type under
      // each ID or the cast fails.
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

      id = R.id.rightTrLoadingView;
      // A LottieAnimationView, so the layout element must be that class or a subclass for the cast
      // to hold.
      LottieAnimationView rightTrLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (rightTrLoadingView == null) {
        break missingId;
      }

      id = R.id.rightTrView;
      ImageView rightTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightTrView == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as rightChatLayout. All other
      // arguments passed their null checks above.
      return new AiChatRightViewBinding((LinearLayout) rootView, rightAdviceContentView,
          rightAdviceLayout, rightAdviceTitleView, rightBtnLayout, rightChatLayout,
          rightContentLayout, rightContentTrView, rightContentView, rightCurrentSentenceFlowView,
          rightCurrentSentenceTrView, rightFlowContentView, rightPlayUserView, rightPlayView,
          rightTrLoadingView, rightTrView);
    }
    // Reached only through break. The resource name, rather than the raw integer, identifies which
    // of the fourteen looked-up children the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
