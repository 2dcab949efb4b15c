/*
 * Binds the ai_record_text_status layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up thirteen child views by id, casts each to
 * its expected type and passes them, with the root, to the private constructor. A binding exists
 * only when all thirteen lookups succeed. If any lookup yields null, bind throws instead of
 * returning a partial binding, naming the first missing id in lookup order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.MaxHeightScrollView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class AiRecordTextStatusBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the passed view to LinearLayout, so a root of any other
   * type never gets this far; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final ImageView aiLessonRecordBoxCloseView;

  public final MaxHeightScrollView aiLessonRecordBoxScrollView;

  public final ImageView aiLessonRecordBoxSendView;

  public final LinearLayout aiLessonRecordBoxView;

  public final RelativeLayout aiLessonRecordBtnView;

  public final LottieAnimationView aiLessonRecordLoadingView;

  public final PlayViewItem aiLessonRecordPlayView;

  public final FontTextView aiLessonRecordTextOtherLangView;

  public final MaxHeightScrollView aiLessonRecordTextScrollView;

  public final RecyclerFlowLayout aiLessonRecordTextTrFlowLayout;

  public final RecyclerFlowLayout aiLessonRecordTextZhFlowView;

  public final LinearLayout aiLessonRecordTextZhLayout;

  public final FontTextView aiLessonRecordTextZhView;

  private AiRecordTextStatusBinding(LinearLayout rootView,
      ImageView aiLessonRecordBoxCloseView,
      MaxHeightScrollView aiLessonRecordBoxScrollView,
      ImageView aiLessonRecordBoxSendView, LinearLayout aiLessonRecordBoxView,
      RelativeLayout aiLessonRecordBtnView,
      LottieAnimationView aiLessonRecordLoadingView,
      PlayViewItem aiLessonRecordPlayView,
      FontTextView aiLessonRecordTextOtherLangView,
      MaxHeightScrollView aiLessonRecordTextScrollView,
      RecyclerFlowLayout aiLessonRecordTextTrFlowLayout,
      RecyclerFlowLayout aiLessonRecordTextZhFlowView,
      LinearLayout aiLessonRecordTextZhLayout,
      FontTextView aiLessonRecordTextZhView) {
    // The constructor is private, so instances come only from bind after every argument has been
    // checked non-null. Each field is final and assigned once here, so the references stay fixed
    // for the life of the binding.
    this.rootView = rootView;
    this.aiLessonRecordBoxCloseView = aiLessonRecordBoxCloseView;
    this.aiLessonRecordBoxScrollView = aiLessonRecordBoxScrollView;
    this.aiLessonRecordBoxSendView = aiLessonRecordBoxSendView;
    this.aiLessonRecordBoxView = aiLessonRecordBoxView;
    this.aiLessonRecordBtnView = aiLessonRecordBtnView;
    this.aiLessonRecordLoadingView = aiLessonRecordLoadingView;
    this.aiLessonRecordPlayView = aiLessonRecordPlayView;
    this.aiLessonRecordTextOtherLangView = aiLessonRecordTextOtherLangView;
    this.aiLessonRecordTextScrollView = aiLessonRecordTextScrollView;
    this.aiLessonRecordTextTrFlowLayout = aiLessonRecordTextTrFlowLayout;
    this.aiLessonRecordTextZhFlowView = aiLessonRecordTextZhFlowView;
    this.aiLessonRecordTextZhLayout = aiLessonRecordTextZhLayout;
    this.aiLessonRecordTextZhView = aiLessonRecordTextZhView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AiRecordTextStatusBinding inflate(LayoutInflater inflater) {
    // A null parent and false give a root with no parent and no container-derived layout params;
    // the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static AiRecordTextStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. The parent is passed
    // only so the inflater can build matching layout params. Attachment is done by addView below,
    // so bind receives the inflated root itself rather than the parent that inflate would return
    // with true.
    View root = inflater.inflate(R.layout.ai_record_text_status, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiRecordTextStatusBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the view that was not found. For example, if only the send
    // button is absent, the first two lookups succeed, the third returns null, and id is
    // R.id.aiLessonRecordBoxSendView when the block exits. Lookups after it are never made.
    missingId: {
      id = R.id.aiLessonRecordBoxCloseView;
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // instead of taking the null path; the same holds for every cast below.
      ImageView aiLessonRecordBoxCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordBoxCloseView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordBoxScrollView;
      MaxHeightScrollView aiLessonRecordBoxScrollView = (MaxHeightScrollView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordBoxScrollView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordBoxSendView;
      ImageView aiLessonRecordBoxSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordBoxSendView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordBoxView;
      LinearLayout aiLessonRecordBoxView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordBoxView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordBtnView;
      RelativeLayout aiLessonRecordBtnView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordBtnView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordLoadingView;
      LottieAnimationView aiLessonRecordLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordLoadingView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordPlayView;
      PlayViewItem aiLessonRecordPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordPlayView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordTextOtherLangView;
      FontTextView aiLessonRecordTextOtherLangView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordTextOtherLangView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordTextScrollView;
      MaxHeightScrollView aiLessonRecordTextScrollView = (MaxHeightScrollView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordTextScrollView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordTextTrFlowLayout;
      RecyclerFlowLayout aiLessonRecordTextTrFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordTextTrFlowLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordTextZhFlowView;
      RecyclerFlowLayout aiLessonRecordTextZhFlowView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordTextZhFlowView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordTextZhLayout;
      LinearLayout aiLessonRecordTextZhLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordTextZhLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonRecordTextZhView;
      FontTextView aiLessonRecordTextZhView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecordTextZhView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The root cast comes last, so a root
      // of the wrong type is reported only after every child was found.
      return new AiRecordTextStatusBinding((LinearLayout) rootView, aiLessonRecordBoxCloseView,
          aiLessonRecordBoxScrollView, aiLessonRecordBoxSendView, aiLessonRecordBoxView,
          aiLessonRecordBtnView, aiLessonRecordLoadingView, aiLessonRecordPlayView,
          aiLessonRecordTextOtherLangView, aiLessonRecordTextScrollView,
          aiLessonRecordTextTrFlowLayout, aiLessonRecordTextZhFlowView, aiLessonRecordTextZhLayout,
          aiLessonRecordTextZhView);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies the view. For an id the resources do not know, it throws
    // Resources.NotFoundException itself.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails here, at bind time, rather than leaving a null field to be dereferenced
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
