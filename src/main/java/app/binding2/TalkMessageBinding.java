/*
 * Binds the layout_talk_message layout: a LinearLayout root and twelve required children, among
 * them an EditText, a MaxHeightRecyclerView and a SmartRefreshLayout. Both inflate overloads
 * inflate the layout detached and hand its root to bind. bind resolves the children one by one in
 * constructor order and builds the binding only once all are found. The first absent child raises
 * a NullPointerException carrying its resource name, and a child of the wrong type raises
 * ClassCastException at its cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.MaxHeightRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * Binding class for view layout_talk_message
 */
public final class TalkMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View talkMessageCloseView;

  @NonNull
  public final View talkMessageDragView;

  @NonNull
  public final EditText talkMessageEditView;

  @NonNull
  public final TextView talkMessageEmptyTextView;

  @NonNull
  public final ImageView talkMessageEmptyView;

  @NonNull
  public final ImageView talkMessageInputIcon;

  @NonNull
  public final LinearLayout talkMessageInputLayout;

  @NonNull
  public final TextView talkMessageInputView;

  @NonNull
  public final MaxHeightRecyclerView talkMessageRecyclerView;

  @NonNull
  public final View talkMessageRecyclerViewEmpty;

  @NonNull
  public final SmartRefreshLayout talkMessageRefreshLayout;

  @NonNull
  public final ImageView talkMessageSendView;

  /**
   * Private, so every instance comes from bind with all twelve children already verified non-null.
   */
  private TalkMessageBinding(@NonNull LinearLayout rootView, @NonNull View talkMessageCloseView,
      @NonNull View talkMessageDragView, @NonNull EditText talkMessageEditView,
      @NonNull TextView talkMessageEmptyTextView, @NonNull ImageView talkMessageEmptyView,
      @NonNull ImageView talkMessageInputIcon, @NonNull LinearLayout talkMessageInputLayout,
      @NonNull TextView talkMessageInputView, @NonNull MaxHeightRecyclerView talkMessageRecyclerView,
      @NonNull View talkMessageRecyclerViewEmpty,
      @NonNull SmartRefreshLayout talkMessageRefreshLayout, @NonNull ImageView talkMessageSendView) {
    this.rootView = rootView;
    this.talkMessageCloseView = talkMessageCloseView;
    this.talkMessageDragView = talkMessageDragView;
    this.talkMessageEditView = talkMessageEditView;
    this.talkMessageEmptyTextView = talkMessageEmptyTextView;
    this.talkMessageEmptyView = talkMessageEmptyView;
    this.talkMessageInputIcon = talkMessageInputIcon;
    this.talkMessageInputLayout = talkMessageInputLayout;
    this.talkMessageInputView = talkMessageInputView;
    this.talkMessageRecyclerView = talkMessageRecyclerView;
    this.talkMessageRecyclerViewEmpty = talkMessageRecyclerViewEmpty;
    this.talkMessageRefreshLayout = talkMessageRefreshLayout;
    this.talkMessageSendView = talkMessageSendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container-derived layout params, which the
    // caller supplies when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params matching the parent
    // while keeping the root detached until the check below.
    View root = inflater.inflate(R.layout.layout_talk_message, parent, false);
    // addView is called on parent directly, so a true attachToParent with a null parent fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.talkMessageCloseView;
      // Three children, talkMessageCloseView, talkMessageDragView and
      // talkMessageRecyclerViewEmpty, are held as plain Views with no cast. Any view type under
      // those ids is accepted.
      View talkMessageCloseView = ViewBindings.findChildViewById(id, rootView);
      if (talkMessageCloseView == null) {
        break missingId;
      }

      id = R.id.talkMessageDragView;
      View talkMessageDragView = ViewBindings.findChildViewById(id, rootView);
      if (talkMessageDragView == null) {
        break missingId;
      }

      id = R.id.talkMessageEditView;
      // The cast requires an EditText under this id; a plain TextView there throws
      // ClassCastException.
      EditText talkMessageEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageEditView == null) {
        break missingId;
      }

      id = R.id.talkMessageEmptyTextView;
      TextView talkMessageEmptyTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageEmptyTextView == null) {
        break missingId;
      }

      id = R.id.talkMessageEmptyView;
      ImageView talkMessageEmptyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageEmptyView == null) {
        break missingId;
      }

      id = R.id.talkMessageInputIcon;
      ImageView talkMessageInputIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageInputIcon == null) {
        break missingId;
      }

      id = R.id.talkMessageInputLayout;
      LinearLayout talkMessageInputLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.talkMessageInputView;
      // The cast is to TextView, so an EditText under this id would also pass, since EditText
      // extends TextView.
      TextView talkMessageInputView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageInputView == null) {
        break missingId;
      }

      id = R.id.talkMessageRecyclerView;
      MaxHeightRecyclerView talkMessageRecyclerView =
          (MaxHeightRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageRecyclerView == null) {
        break missingId;
      }

      id = R.id.talkMessageRecyclerViewEmpty;
      View talkMessageRecyclerViewEmpty = ViewBindings.findChildViewById(id, rootView);
      if (talkMessageRecyclerViewEmpty == null) {
        break missingId;
      }

      id = R.id.talkMessageRefreshLayout;
      SmartRefreshLayout talkMessageRefreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.talkMessageSendView;
      ImageView talkMessageSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageSendView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. Arguments must follow the
      // constructor's order, because several neighbours share a type (Views, ImageViews,
      // TextViews). A swap would compile but bind the wrong view.
      return new TalkMessageBinding((LinearLayout) rootView, talkMessageCloseView,
          talkMessageDragView, talkMessageEditView, talkMessageEmptyTextView, talkMessageEmptyView,
          talkMessageInputIcon, talkMessageInputLayout, talkMessageInputView, talkMessageRecyclerView,
          talkMessageRecyclerViewEmpty, talkMessageRefreshLayout, talkMessageSendView);
    }
    // The break leaves id at the failing lookup. For example, if talkMessageSendView is the only
    // absent child, all eleven earlier lookups pass and the message names that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
