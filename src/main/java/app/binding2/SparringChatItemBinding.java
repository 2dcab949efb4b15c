/*
 * Holds typed references to the root FrameLayout and 42 child views of the adapter_sparring_chat
 * layout, so callers reach each view through a field instead of repeated lookups. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up the children by ID in
 * alphabetical order of field name, casting each to its field's type, and builds the binding only
 * after all 42 are found. The first ID not found ends the sequence and is reported by resource
 * name in a NullPointerException, so a binding that exists has every field set, final and
 * non-null.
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
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class SparringChatItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class; getRoot hands back
   * this same instance with its narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like each public field below, it is assigned once in the constructor from a view that bind
   * found under the ID of the same name, and it stays non-null for the binding's life.
   */
  @NonNull
  public final TextView aiContentView;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the layout must declare that class
   * under aiLoadingView or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView aiLoadingView;

  @NonNull
  public final TextView chatTimeView;

  @NonNull
  public final ImageView feedbackView;

  /**
   * Typed as the app's FontTextView rather than TextView, so changing this view's class in the
   * layout also means changing this field, the constructor parameter and the cast in bind.
   */
  @NonNull
  public final FontTextView leftActionContentView;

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
  public final ImageView leftContentRetryIcon;

  @NonNull
  public final FontTextView leftContentTrView;

  @NonNull
  public final TextView leftContentView;

  /**
   * This field, rightCurrentSentenceFlowView and rightFlowContentView all need RecyclerFlowLayout
   * or a subclass of it under their IDs in the layout.
   */
  @NonNull
  public final RecyclerFlowLayout leftFlowContentView;

  /**
   * leftPlaySpeedView and leftPlayView are two distinct PlayViewItem instances, each found under
   * its own ID.
   */
  @NonNull
  public final PlayViewItem leftPlaySpeedView;

  @NonNull
  public final PlayViewItem leftPlayView;

  @NonNull
  public final LottieAnimationView leftTrLoadingView;

  @NonNull
  public final ImageView leftTrView;

  @NonNull
  public final LinearLayout leftUpdateLayout;

  @NonNull
  public final ImageView markView;

  /**
   * Declared as plain View, so bind stores whatever view class the layout has under this ID
   * without a cast; only its absence makes bind fail.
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
  public final LinearLayout rightBtnLayout;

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

  @NonNull
  public final ImageView zan1View;

  @NonNull
  public final ImageView zan2View;

  /**
   * Typed as LinearLayout and found last in bind, after zan1View and zan2View.
   */
  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Private, with one parameter per field in declaration order. bind passes all 43 arguments by
   * position, so adding, removing or reordering a field means editing the field list, this
   * signature, the assignments and the bind call together. Swapped arguments of the same type
   * compile without error.
   */
  private SparringChatItemBinding(@NonNull FrameLayout rootView, @NonNull TextView aiContentView,
      @NonNull LottieAnimationView aiLoadingView, @NonNull TextView chatTimeView,
      @NonNull ImageView feedbackView, @NonNull FontTextView leftActionContentView,
      @NonNull TextView leftActionIconNameView, @NonNull ImageView leftActionIconView,
      @NonNull LinearLayout leftActionLayout, @NonNull LinearLayout leftBtnLayout,
      @NonNull LinearLayout leftChatLayout, @NonNull LinearLayout leftContentLayout,
      @NonNull ImageView leftContentRetryIcon, @NonNull FontTextView leftContentTrView,
      @NonNull TextView leftContentView, @NonNull RecyclerFlowLayout leftFlowContentView,
      @NonNull PlayViewItem leftPlaySpeedView, @NonNull PlayViewItem leftPlayView,
      @NonNull LottieAnimationView leftTrLoadingView, @NonNull ImageView leftTrView,
      @NonNull LinearLayout leftUpdateLayout, @NonNull ImageView markView,
      @NonNull View rightAdviceAskLineView, @NonNull LinearLayout rightAdviceAskView,
      @NonNull FontTextView rightAdviceContentView, @NonNull LinearLayout rightAdviceLayout,
      @NonNull TextView rightAdviceTitleView, @NonNull LinearLayout rightBtnLayout,
      @NonNull LinearLayout rightChatLayout, @NonNull LinearLayout rightContentLayout,
      @NonNull FontTextView rightContentTrView, @NonNull FontTextView rightContentView,
      @NonNull RecyclerFlowLayout rightCurrentSentenceFlowView,
      @NonNull FontTextView rightCurrentSentenceTrView,
      @NonNull RecyclerFlowLayout rightFlowContentView, @NonNull PlayViewItem rightPlayUserView,
      @NonNull PlayViewItem rightPlayView, @NonNull ImageView rightSending,
      @NonNull LottieAnimationView rightTrLoadingView, @NonNull ImageView rightTrView,
      @NonNull ImageView zan1View, @NonNull ImageView zan2View,
      @NonNull LinearLayout zanLayout) {
    // Plain assignments with no checks, because bind calls this only after every lookup returned a
    // non-null view.
    this.rootView = rootView;
    this.aiContentView = aiContentView;
    this.aiLoadingView = aiLoadingView;
    this.chatTimeView = chatTimeView;
    this.feedbackView = feedbackView;
    this.leftActionContentView = leftActionContentView;
    this.leftActionIconNameView = leftActionIconNameView;
    this.leftActionIconView = leftActionIconView;
    this.leftActionLayout = leftActionLayout;
    this.leftBtnLayout = leftBtnLayout;
    this.leftChatLayout = leftChatLayout;
    this.leftContentLayout = leftContentLayout;
    this.leftContentRetryIcon = leftContentRetryIcon;
    this.leftContentTrView = leftContentTrView;
    this.leftContentView = leftContentView;
    this.leftFlowContentView = leftFlowContentView;
    this.leftPlaySpeedView = leftPlaySpeedView;
    this.leftPlayView = leftPlayView;
    this.leftTrLoadingView = leftTrLoadingView;
    this.leftTrView = leftTrView;
    this.leftUpdateLayout = leftUpdateLayout;
    this.markView = markView;
    this.rightAdviceAskLineView = rightAdviceAskLineView;
    this.rightAdviceAskView = rightAdviceAskView;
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
    this.rightSending = rightSending;
    this.rightTrLoadingView = rightTrLoadingView;
    this.rightTrView = rightTrView;
    this.zan1View = zan1View;
    this.zan2View = zan2View;
    this.zanLayout = zanLayout;
  }

  /**
   * Returns FrameLayout, narrower than the View type the ViewBinding interface declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and no parent supplies layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can create layout params for the root
    // from it, while attaching stays with the addView step below.
    View root = inflater.inflate(R.layout.adapter_sparring_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if it throws for a missing child, an attached root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static SparringChatItemBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; the code after the labeled block reads it to name
    // the view that was not found.
    int id;
    // Every failed lookup uses break to leave this block, skipping the final return and falling
    // through to the throw; a lookup that succeeds just moves on to the next ID.
    missingId: {
      id = R.id.aiContentView;
      // Casting a null result is legal in Java, so a lookup that finds nothing still reaches the
      // null check. A found view of another class throws ClassCastException instead of the
      // missing-ID message.
      TextView aiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.aiLoadingView;
      // The cast requires LottieAnimationView or a subclass under this ID.
      LottieAnimationView aiLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiLoadingView == null) {
        break missingId;
      }

      id = R.id.chatTimeView;
      TextView chatTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chatTimeView == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      ImageView feedbackView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.leftActionContentView;
      // First of the FontTextView lookups; those fields need that class or a subclass, and a plain
      // TextView under the same ID fails the cast.
      FontTextView leftActionContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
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
      TextView leftContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentView == null) {
        break missingId;
      }

      id = R.id.leftFlowContentView;
      // Any class other than RecyclerFlowLayout or one of its subclasses under this ID fails here,
      // even though the view exists.
      RecyclerFlowLayout leftFlowContentView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftFlowContentView == null) {
        break missingId;
      }

      id = R.id.leftPlaySpeedView;
      // Checked before leftPlayView. The lookups do not depend on each other, so their order only
      // decides which missing ID is reported when several are absent.
      PlayViewItem leftPlaySpeedView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (leftPlaySpeedView == null) {
        break missingId;
      }

      id = R.id.leftPlayView;
      PlayViewItem leftPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (leftPlayView == null) {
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

      id = R.id.leftUpdateLayout;
      LinearLayout leftUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftUpdateLayout == null) {
        break missingId;
      }

      // Reported as missing only after the 20 lookups before it have all succeeded.
      id = R.id.markView;
      ImageView markView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (markView == null) {
        break missingId;
      }

      id = R.id.rightAdviceAskLineView;
      View rightAdviceAskLineView = ViewBindings.findChildViewById(id, rootView);
      if (rightAdviceAskLineView == null) {
        break missingId;
      }

      id = R.id.rightAdviceAskView;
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

      // rightAdviceTitleView is a plain TextView while rightAdviceContentView needs FontTextView,
      // so the two are not interchangeable in the layout.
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
      // rightPlayUserView and rightPlayView are looked up separately; a layout with only one of
      // them fails at the other's ID.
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

      id = R.id.zan1View;
      // zan1View and zan2View are separate lookups, so the layout must carry both IDs for bind to
      // succeed.
      ImageView zan1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan1View == null) {
        break missingId;
      }

      id = R.id.zan2View;
      ImageView zan2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan2View == null) {
        break missingId;
      }

      id = R.id.zanLayout;
      // Last lookup; passing it means all 42 children were found.
      LinearLayout zanLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (zanLayout == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after every child was found, so a root of another
      // class throws ClassCastException here rather than a missing-ID error.
      return new SparringChatItemBinding((FrameLayout) rootView, aiContentView, aiLoadingView,
          chatTimeView, feedbackView, leftActionContentView, leftActionIconNameView,
          leftActionIconView, leftActionLayout, leftBtnLayout, leftChatLayout, leftContentLayout,
          leftContentRetryIcon, leftContentTrView, leftContentView, leftFlowContentView,
          leftPlaySpeedView, leftPlayView, leftTrLoadingView, leftTrView, leftUpdateLayout, markView,
          rightAdviceAskLineView, rightAdviceAskView, rightAdviceContentView, rightAdviceLayout,
          rightAdviceTitleView, rightBtnLayout, rightChatLayout, rightContentLayout,
          rightContentTrView, rightContentView, rightCurrentSentenceFlowView,
          rightCurrentSentenceTrView, rightFlowContentView, rightPlayUserView, rightPlayView,
          rightSending, rightTrLoadingView, rightTrView, zan1View, zan2View, zanLayout);
    }
    // Example: if the first 19 lookups succeed and leftUpdateLayout is not found, id still holds
    // R.id.leftUpdateLayout. getResourceName turns it into its package:type/entry name, and the
    // message is that name after the fixed prefix. The 22 later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
