/*
 * Binds the views of the activity_ai_trans layout into one object of final fields, so callers
 * reach each child view through a field rather than an id lookup. Both inflate overloads create
 * the layout and hand its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up twenty-four child ids in a fixed order and casts each result to its field type.
 * Only when all of them are present does it pass them, with the root cast to FrameLayout, to the
 * private constructor. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Each field is assigned once and
 * never changes, so a binding stays tied to the one view tree it was built from, and another root
 * needs a new bind call.
 */
public final class ActivityAiTransBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the root to
   * FrameLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SCTextView aiDetectedLangView;

  @NonNull
  public final LinearLayout aiInputBtnLayout;

  @NonNull
  public final SCTextView aiInputClearView;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without any cast.
   */
  @NonNull
  public final View aiInputEmptyView;

  @NonNull
  public final SCTextView aiInputOkView;

  @NonNull
  public final ImageView aiInputRecordView;

  @NonNull
  public final LinearLayout aiInputRecordingView;

  @NonNull
  public final LinearLayout aiTransBtnView;

  @NonNull
  public final ImageView aiTransCopyView;

  @NonNull
  public final EditText aiTransEditText;

  @NonNull
  public final PlayViewItem aiTransPlayView;

  @NonNull
  public final RecyclerFlowLayout aiTransResultFlowLayout;

  @NonNull
  public final SCTextView aiTransResultView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout freeNumLayout;

  @NonNull
  public final SCTextView freeNumView;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView langExchangeView;

  @NonNull
  public final LinearLayout leftLangLayout;

  @NonNull
  public final SCTextView leftLangView;

  @NonNull
  public final SCTextView maxNumView;

  @NonNull
  public final LinearLayout rightLangLayout;

  @NonNull
  public final SCTextView rightLangView;

  @NonNull
  public final LinearLayout topLangLayout;

  /**
   * Receives views that bind has already checked for null and does no lookups or checks of its
   * own. The argument order must match the order bind passes them in.
   */
  private ActivityAiTransBinding(@NonNull FrameLayout rootView,
      @NonNull SCTextView aiDetectedLangView, @NonNull LinearLayout aiInputBtnLayout,
      @NonNull SCTextView aiInputClearView, @NonNull View aiInputEmptyView,
      @NonNull SCTextView aiInputOkView, @NonNull ImageView aiInputRecordView,
      @NonNull LinearLayout aiInputRecordingView, @NonNull LinearLayout aiTransBtnView,
      @NonNull ImageView aiTransCopyView, @NonNull EditText aiTransEditText,
      @NonNull PlayViewItem aiTransPlayView, @NonNull RecyclerFlowLayout aiTransResultFlowLayout,
      @NonNull SCTextView aiTransResultView, @NonNull ImageView back,
      @NonNull LinearLayout freeNumLayout, @NonNull SCTextView freeNumView,
      @NonNull ImageView historyIcon, @NonNull ImageView langExchangeView,
      @NonNull LinearLayout leftLangLayout, @NonNull SCTextView leftLangView,
      @NonNull SCTextView maxNumView, @NonNull LinearLayout rightLangLayout,
      @NonNull SCTextView rightLangView, @NonNull LinearLayout topLangLayout) {
    this.rootView = rootView;
    this.aiDetectedLangView = aiDetectedLangView;
    this.aiInputBtnLayout = aiInputBtnLayout;
    this.aiInputClearView = aiInputClearView;
    this.aiInputEmptyView = aiInputEmptyView;
    this.aiInputOkView = aiInputOkView;
    this.aiInputRecordView = aiInputRecordView;
    this.aiInputRecordingView = aiInputRecordingView;
    this.aiTransBtnView = aiTransBtnView;
    this.aiTransCopyView = aiTransCopyView;
    this.aiTransEditText = aiTransEditText;
    this.aiTransPlayView = aiTransPlayView;
    this.aiTransResultFlowLayout = aiTransResultFlowLayout;
    this.aiTransResultView = aiTransResultView;
    this.back = back;
    this.freeNumLayout = freeNumLayout;
    this.freeNumView = freeNumView;
    this.historyIcon = historyIcon;
    this.langExchangeView = langExchangeView;
    this.leftLangLayout = leftLangLayout;
    this.leftLangView = leftLangView;
    this.maxNumView = maxNumView;
    this.rightLangLayout = rightLangLayout;
    this.rightLangView = rightLangView;
    this.topLangLayout = topLangLayout;
  }

  /**
   * Returns the same root that was given to bind, narrowed from the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent
   * until the caller places it.
   */
  @NonNull
  public static ActivityAiTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches by hand afterwards. A non-null parent
   * still shapes the root's layout params, and inflate returns the layout root rather than the
   * parent, which bind needs.
   */
  @NonNull
  public static ActivityAiTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_trans, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a lookup fails and bind throws, the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiTransBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing id is
    // reported even if several views are absent. The return inside the block means the code after
    // it runs only on a break.
    missingId: {
      id = R.id.aiDetectedLangView;
      // The cast assumes the view with this id is an SCTextView. A view of another type raises
      // ClassCastException here rather than the missing-view error.
      SCTextView aiDetectedLangView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiDetectedLangView == null) {
        break missingId;
      }

      id = R.id.aiInputBtnLayout;
      LinearLayout aiInputBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiInputBtnLayout == null) {
        break missingId;
      }

      id = R.id.aiInputClearView;
      SCTextView aiInputClearView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiInputClearView == null) {
        break missingId;
      }

      id = R.id.aiInputEmptyView;
      // No cast here, matching the plain View field.
      View aiInputEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (aiInputEmptyView == null) {
        break missingId;
      }

      id = R.id.aiInputOkView;
      SCTextView aiInputOkView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiInputOkView == null) {
        break missingId;
      }

      id = R.id.aiInputRecordView;
      ImageView aiInputRecordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiInputRecordView == null) {
        break missingId;
      }

      id = R.id.aiInputRecordingView;
      LinearLayout aiInputRecordingView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiInputRecordingView == null) {
        break missingId;
      }

      id = R.id.aiTransBtnView;
      LinearLayout aiTransBtnView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTransBtnView == null) {
        break missingId;
      }

      id = R.id.aiTransCopyView;
      ImageView aiTransCopyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiTransCopyView == null) {
        break missingId;
      }

      id = R.id.aiTransEditText;
      EditText aiTransEditText = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (aiTransEditText == null) {
        break missingId;
      }

      id = R.id.aiTransPlayView;
      PlayViewItem aiTransPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (aiTransPlayView == null) {
        break missingId;
      }

      id = R.id.aiTransResultFlowLayout;
      // As with the other casts, a view with this id that is not a RecyclerFlowLayout fails with
      // ClassCastException, not the missing-id message.
      RecyclerFlowLayout aiTransResultFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTransResultFlowLayout == null) {
        break missingId;
      }

      id = R.id.aiTransResultView;
      SCTextView aiTransResultView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTransResultView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.freeNumLayout;
      LinearLayout freeNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (freeNumLayout == null) {
        break missingId;
      }

      id = R.id.freeNumView;
      SCTextView freeNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (freeNumView == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.langExchangeView;
      ImageView langExchangeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (langExchangeView == null) {
        break missingId;
      }

      id = R.id.leftLangLayout;
      LinearLayout leftLangLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftLangLayout == null) {
        break missingId;
      }

      id = R.id.leftLangView;
      SCTextView leftLangView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (leftLangView == null) {
        break missingId;
      }

      id = R.id.maxNumView;
      SCTextView maxNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (maxNumView == null) {
        break missingId;
      }

      id = R.id.rightLangLayout;
      LinearLayout rightLangLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightLangLayout == null) {
        break missingId;
      }

      id = R.id.rightLangView;
      SCTextView rightLangView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (rightLangView == null) {
        break missingId;
      }

      id = R.id.topLangLayout;
      LinearLayout topLangLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (topLangLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The root cast runs last, so a missing
      // child is reported before a wrong root type would be.
      return new ActivityAiTransBinding((FrameLayout) rootView, aiDetectedLangView,
          aiInputBtnLayout, aiInputClearView, aiInputEmptyView, aiInputOkView, aiInputRecordView,
          aiInputRecordingView, aiTransBtnView, aiTransCopyView, aiTransEditText, aiTransPlayView,
          aiTransResultFlowLayout, aiTransResultView, back, freeNumLayout, freeNumView,
          historyIcon, langExchangeView, leftLangLayout, leftLangView, maxNumView,
          rightLangLayout, rightLangView, topLangLayout);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the package:type/entry form, so a missing back view gives a name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message lets the crash identify the view. This throw is the only
    // way bind ends without returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
