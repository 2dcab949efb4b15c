/*
 * Binds the sparring chat result layout to 40 typed child-view fields plus a FrameLayout root.
 * Both inflate overloads inflate the layout and pass the resulting root to bind. bind looks up
 * each child by resource ID in alphabetical order of field name and casts it to the field's
 * declared class. Only when all 40 are found does it call the private constructor, which stores
 * them. The fields are final, so a binding stays tied to the one view tree it was built from;
 * another tree needs its own bind call. An absent child makes bind throw rather than return a
 * partly filled object.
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
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SparringChatResultBinding2 implements ViewBinding {
  /**
   * Private and returned only through getRoot. bind fills it with the view it was given, cast to
   * FrameLayout, so it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The NonNull promise on this and every other field holds because bind reaches the constructor
   * only after each of its 40 null checks has passed. chatTimeView comes first in that order, so
   * if it is absent, no other child is looked up.
   */
  @NonNull
  public final TextView chatTimeView;

  @NonNull
  public final ImageView expressStatusIconView;

  @NonNull
  public final TextView expressStatusTextView;

  /**
   * One of twelve LinearLayout fields. bind casts to LinearLayout, so if the layout gives this ID
   * a container that is not a LinearLayout or a subclass, the failure is a ClassCastException, not
   * the missing-view message.
   */
  @NonNull
  public final LinearLayout expressStatusView;

  @NonNull
  public final TextView leftActionContentView;

  @NonNull
  public final TextView leftActionIconNameView;

  @NonNull
  public final ImageView leftActionIconView;

  @NonNull
  public final LinearLayout leftActionLayout;

  @NonNull
  public final LinearLayout leftBtnLayout;

  @NonNull
  public final LinearLayout leftChatLayout;

  @NonNull
  public final LinearLayout leftContentLayout;

  @NonNull
  public final TextView leftContentTrView;

  @NonNull
  public final TextView leftContentView;

  /**
   * One of three RecyclerFlowLayout fields, with rightFlowContentView and
   * rightSuggestFlowContentView. bind casts to that class, so the layout must declare it or a
   * subclass for each of these IDs.
   */
  @NonNull
  public final RecyclerFlowLayout leftFlowContentView;

  @NonNull
  public final PlayViewItem leftPlaySpeedView;

  /**
   * leftPlaySpeedView, leftPlayView, rightPlayUserView and rightPlayView are the four PlayViewItem
   * fields. Because they share a type, the constructor accepts any two of them swapped without a
   * compile error.
   */
  @NonNull
  public final PlayViewItem leftPlayView;

  @NonNull
  public final ImageView leftTrView;

  @NonNull
  public final LinearLayout leftUpdateLayout;

  /**
   * The first of three LottieAnimationView fields in lookup order. rightTrLoadingView and
   * trLoadingView are the others, and trLoadingView is the last lookup of all.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * The only child typed as plain View. bind stores it without a cast, so this ID may belong to
   * any view class and only its absence is an error.
   */
  @NonNull
  public final View rightAdviceAskLineView;

  @NonNull
  public final LinearLayout rightAdviceAskView;

  @NonNull
  public final LinearLayout rightBtnLayout;

  @NonNull
  public final LinearLayout rightChatLayout;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final TextView rightContentTrView;

  @NonNull
  public final TextView rightContentView;

  @NonNull
  public final TextView rightCurrentSentenceTrView;

  @NonNull
  public final RecyclerFlowLayout rightFlowContentView;

  @NonNull
  public final PlayViewItem rightPlayUserView;

  @NonNull
  public final PlayViewItem rightPlayView;

  /**
   * One of five ImageView fields. Like every cast child, a view of the wrong class under this ID
   * fails in bind with ClassCastException, which propagates instead of producing the missing-view
   * message.
   */
  @NonNull
  public final ImageView rightSending;

  @NonNull
  public final RecyclerFlowLayout rightSuggestFlowContentView;

  @NonNull
  public final TextView rightSuggestTitleView;

  @NonNull
  public final TextView rightSuggestView;

  @NonNull
  public final LottieAnimationView rightTrLoadingView;

  @NonNull
  public final ImageView rightTrView;

  @NonNull
  public final TextView sparringSuggestDetailInfoView;

  @NonNull
  public final LinearLayout sparringSuggestDetailTryView;

  @NonNull
  public final LinearLayout sparringSuggestDetailView;

  /**
   * Checked last, so a layout lacking only this view still runs all 39 earlier lookups before bind
   * throws.
   */
  @NonNull
  public final LottieAnimationView trLoadingView;

  /**
   * Takes the root plus the 40 children in the same alphabetical order in which bind finds them.
   * Twelve parameters are TextView and twelve are LinearLayout, so swapping two same-typed
   * arguments still compiles and binds one field to the other's view. Edits here must keep the
   * call in bind aligned, name for name.
   */
  private SparringChatResultBinding2(@NonNull FrameLayout rootView,
      @NonNull TextView chatTimeView, @NonNull ImageView expressStatusIconView,
      @NonNull TextView expressStatusTextView, @NonNull LinearLayout expressStatusView,
      @NonNull TextView leftActionContentView, @NonNull TextView leftActionIconNameView,
      @NonNull ImageView leftActionIconView, @NonNull LinearLayout leftActionLayout,
      @NonNull LinearLayout leftBtnLayout, @NonNull LinearLayout leftChatLayout,
      @NonNull LinearLayout leftContentLayout, @NonNull TextView leftContentTrView,
      @NonNull TextView leftContentView, @NonNull RecyclerFlowLayout leftFlowContentView,
      @NonNull PlayViewItem leftPlaySpeedView, @NonNull PlayViewItem leftPlayView,
      @NonNull ImageView leftTrView, @NonNull LinearLayout leftUpdateLayout,
      @NonNull LottieAnimationView loadingView, @NonNull View rightAdviceAskLineView,
      @NonNull LinearLayout rightAdviceAskView, @NonNull LinearLayout rightBtnLayout,
      @NonNull LinearLayout rightChatLayout, @NonNull LinearLayout rightContentLayout,
      @NonNull TextView rightContentTrView, @NonNull TextView rightContentView,
      @NonNull TextView rightCurrentSentenceTrView,
      @NonNull RecyclerFlowLayout rightFlowContentView, @NonNull PlayViewItem rightPlayUserView,
      @NonNull PlayViewItem rightPlayView, @NonNull ImageView rightSending,
      @NonNull RecyclerFlowLayout rightSuggestFlowContentView,
      @NonNull TextView rightSuggestTitleView, @NonNull TextView rightSuggestView,
      @NonNull LottieAnimationView rightTrLoadingView, @NonNull ImageView rightTrView,
      @NonNull TextView sparringSuggestDetailInfoView,
      @NonNull LinearLayout sparringSuggestDetailTryView,
      @NonNull LinearLayout sparringSuggestDetailView,
      @NonNull LottieAnimationView trLoadingView) {
    // Plain reference assignments with no checks; the constructor relies on bind to pass non-null
    // views in the right slots, which is why it stays private.
    this.rootView = rootView;
    this.chatTimeView = chatTimeView;
    this.expressStatusIconView = expressStatusIconView;
    this.expressStatusTextView = expressStatusTextView;
    this.expressStatusView = expressStatusView;
    this.leftActionContentView = leftActionContentView;
    this.leftActionIconNameView = leftActionIconNameView;
    this.leftActionIconView = leftActionIconView;
    this.leftActionLayout = leftActionLayout;
    this.leftBtnLayout = leftBtnLayout;
    this.leftChatLayout = leftChatLayout;
    this.leftContentLayout = leftContentLayout;
    this.leftContentTrView = leftContentTrView;
    this.leftContentView = leftContentView;
    this.leftFlowContentView = leftFlowContentView;
    this.leftPlaySpeedView = leftPlaySpeedView;
    this.leftPlayView = leftPlayView;
    this.leftTrView = leftTrView;
    this.leftUpdateLayout = leftUpdateLayout;
    this.loadingView = loadingView;
    this.rightAdviceAskLineView = rightAdviceAskLineView;
    this.rightAdviceAskView = rightAdviceAskView;
    this.rightBtnLayout = rightBtnLayout;
    this.rightChatLayout = rightChatLayout;
    this.rightContentLayout = rightContentLayout;
    this.rightContentTrView = rightContentTrView;
    this.rightContentView = rightContentView;
    this.rightCurrentSentenceTrView = rightCurrentSentenceTrView;
    this.rightFlowContentView = rightFlowContentView;
    this.rightPlayUserView = rightPlayUserView;
    this.rightPlayView = rightPlayView;
    this.rightSending = rightSending;
    this.rightSuggestFlowContentView = rightSuggestFlowContentView;
    this.rightSuggestTitleView = rightSuggestTitleView;
    this.rightSuggestView = rightSuggestView;
    this.rightTrLoadingView = rightTrLoadingView;
    this.rightTrView = rightTrView;
    this.sparringSuggestDetailInfoView = sparringSuggestDetailInfoView;
    this.sparringSuggestDetailTryView = sparringSuggestDetailTryView;
    this.sparringSuggestDetailView = sparringSuggestDetailView;
    this.trLoadingView = trLoadingView;
  }

  /**
   * Covariant override of the ViewBinding root: it returns FrameLayout instead of View, so callers
   * need no cast to use container methods on it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringChatResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and attaches
    // it nowhere. The caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringChatResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that the root's layout params come from it.
    // Attaching is done separately by addView, which throws when attachToParent is true and parent
    // is null. bind runs after addView, so a missing child is reported after the root has already
    // been added to parent.
    View root = inflater.inflate(R.layout.adapter_sparring_chat_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringChatResultBinding2 bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block works as a shared failure exit. Each step writes its ID into id before
    // the lookup, and a null result breaks out with id still holding it, while success returns
    // from inside the block. Lookups follow alphabetical field order, so the first missing view in
    // that order is reported. For example, if both leftTrView and rightTrView are absent, the
    // break happens at leftTrView and rightTrView is never searched.
    missingId: {
      id = R.id.chatTimeView;
      TextView chatTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chatTimeView == null) {
        break missingId;
      }

      id = R.id.expressStatusIconView;
      ImageView expressStatusIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (expressStatusIconView == null) {
        break missingId;
      }

      id = R.id.expressStatusTextView;
      TextView expressStatusTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (expressStatusTextView == null) {
        break missingId;
      }

      id = R.id.expressStatusView;
      LinearLayout expressStatusView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (expressStatusView == null) {
        break missingId;
      }

      id = R.id.leftActionContentView;
      TextView leftActionContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionContentView == null) {
        break missingId;
      }

      id = R.id.leftActionIconNameView;
      TextView leftActionIconNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionIconNameView == null) {
        break missingId;
      }

      id = R.id.leftActionIconView;
      ImageView leftActionIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionIconView == null) {
        break missingId;
      }

      id = R.id.leftActionLayout;
      LinearLayout leftActionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftActionLayout == null) {
        break missingId;
      }

      id = R.id.leftBtnLayout;
      LinearLayout leftBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftBtnLayout == null) {
        break missingId;
      }

      id = R.id.leftChatLayout;
      LinearLayout leftChatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftChatLayout == null) {
        break missingId;
      }

      id = R.id.leftContentLayout;
      LinearLayout leftContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftContentLayout == null) {
        break missingId;
      }

      id = R.id.leftContentTrView;
      TextView leftContentTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentTrView == null) {
        break missingId;
      }

      id = R.id.leftContentView;
      TextView leftContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentView == null) {
        break missingId;
      }

      id = R.id.leftFlowContentView;
      RecyclerFlowLayout leftFlowContentView =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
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

      id = R.id.leftTrView;
      ImageView leftTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftTrView == null) {
        break missingId;
      }

      id = R.id.leftUpdateLayout;
      LinearLayout leftUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftUpdateLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rightAdviceAskLineView;
      // No cast, matching the plain View field, so any view found under this ID passes.
      View rightAdviceAskLineView = ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceAskLineView == null) {
        break missingId;
      }

      id = R.id.rightAdviceAskView;
      LinearLayout rightAdviceAskView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceAskView == null) {
        break missingId;
      }

      id = R.id.rightBtnLayout;
      LinearLayout rightBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightBtnLayout == null) {
        break missingId;
      }

      id = R.id.rightChatLayout;
      LinearLayout rightChatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightChatLayout == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.rightContentTrView;
      TextView rightContentTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightContentTrView == null) {
        break missingId;
      }

      id = R.id.rightContentView;
      TextView rightContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightContentView == null) {
        break missingId;
      }

      id = R.id.rightCurrentSentenceTrView;
      TextView rightCurrentSentenceTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightCurrentSentenceTrView == null) {
        break missingId;
      }

      id = R.id.rightFlowContentView;
      RecyclerFlowLayout rightFlowContentView =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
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

      id = R.id.rightSuggestFlowContentView;
      RecyclerFlowLayout rightSuggestFlowContentView =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightSuggestFlowContentView == null) {
        break missingId;
      }

      id = R.id.rightSuggestTitleView;
      TextView rightSuggestTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightSuggestTitleView == null) {
        break missingId;
      }

      id = R.id.rightSuggestView;
      TextView rightSuggestView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightSuggestView == null) {
        break missingId;
      }

      id = R.id.rightTrLoadingView;
      LottieAnimationView rightTrLoadingView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (rightTrLoadingView == null) {
        break missingId;
      }

      id = R.id.rightTrView;
      ImageView rightTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightTrView == null) {
        break missingId;
      }

      id = R.id.sparringSuggestDetailInfoView;
      TextView sparringSuggestDetailInfoView =
          (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSuggestDetailInfoView == null) {
        break missingId;
      }

      id = R.id.sparringSuggestDetailTryView;
      LinearLayout sparringSuggestDetailTryView =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringSuggestDetailTryView == null) {
        break missingId;
      }

      id = R.id.sparringSuggestDetailView;
      LinearLayout sparringSuggestDetailView =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringSuggestDetailView == null) {
        break missingId;
      }

      id = R.id.trLoadingView;
      LottieAnimationView trLoadingView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (trLoadingView == null) {
        break missingId;
      }

      // Reached only when all 40 checks pass. The root is cast to FrameLayout only now, so a root
      // of another class fails with ClassCastException after every child was found, never ahead of
      // a missing-child report.
      return new SparringChatResultBinding2((FrameLayout) rootView, chatTimeView,
          expressStatusIconView, expressStatusTextView, expressStatusView, leftActionContentView,
          leftActionIconNameView, leftActionIconView, leftActionLayout, leftBtnLayout,
          leftChatLayout, leftContentLayout, leftContentTrView, leftContentView,
          leftFlowContentView, leftPlaySpeedView, leftPlayView, leftTrView, leftUpdateLayout,
          loadingView, rightAdviceAskLineView, rightAdviceAskView, rightBtnLayout, rightChatLayout,
          rightContentLayout, rightContentTrView, rightContentView, rightCurrentSentenceTrView,
          rightFlowContentView, rightPlayUserView, rightPlayView, rightSending,
          rightSuggestFlowContentView, rightSuggestTitleView, rightSuggestView, rightTrLoadingView,
          rightTrView, sparringSuggestDetailInfoView, sparringSuggestDetailTryView,
          sparringSuggestDetailView, trLoadingView);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name so that the message names the missing view. It throws
    // Resources.NotFoundException itself if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
