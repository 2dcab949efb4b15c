/*
 * Gives typed references to the views of the activity_qa_chat layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each of the nineteen child views
 * by id in a fixed order and throws a NullPointerException naming the first id that yields null.
 * Otherwise it passes every view to the private constructor. The object then only holds those
 * references, and getRoot hands back the FrameLayout that bind received, ready to set as content
 * or add to a container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class QaChatBinding implements ViewBinding {
  /**
   * Not found by id: this is the view passed to bind, cast to FrameLayout, so binding a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor with a view that bind has already
   * checked against null, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView chaoTopIcon;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RecyclerView qaChatAssistRecyclerView;

  @NonNull
  public final ImageView qaChatBgView;

  @NonNull
  public final EditText qaChatEditView;

  @NonNull
  public final RecyclerView qaChatPromptRecyclerView;

  @NonNull
  public final RecyclerView qaChatRecyclerView;

  @NonNull
  public final SwipeRefreshLayout qaChatRefreshLayout;

  @NonNull
  public final LinearLayout qaChatSendLayout;

  @NonNull
  public final TextView qaChatSendMaxLengthView;

  @NonNull
  public final ImageView qaChatSendView;

  @NonNull
  public final ImageView qaChatStatusIconView;

  @NonNull
  public final LinearLayout qaChatStatusLayout;

  @NonNull
  public final TextView qaChatStatusMessageView;

  @NonNull
  public final ImageView qaHelpGuideIconView;

  @NonNull
  public final LinearLayout qaHelpGuideLayout;

  @NonNull
  public final TextView qaHelpGuideTextView;

  /**
   * Private, so bind is the only way to build an instance and the non-null guarantee on the fields
   * cannot be bypassed; parameters follow the same order as the lookups in bind.
   */
  private QaChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView chaoTopIcon, @NonNull ImageView historyIcon, @NonNull ImageView iconRight,
      @NonNull RecyclerView qaChatAssistRecyclerView, @NonNull ImageView qaChatBgView,
      @NonNull EditText qaChatEditView, @NonNull RecyclerView qaChatPromptRecyclerView,
      @NonNull RecyclerView qaChatRecyclerView, @NonNull SwipeRefreshLayout qaChatRefreshLayout,
      @NonNull LinearLayout qaChatSendLayout, @NonNull TextView qaChatSendMaxLengthView,
      @NonNull ImageView qaChatSendView, @NonNull ImageView qaChatStatusIconView,
      @NonNull LinearLayout qaChatStatusLayout, @NonNull TextView qaChatStatusMessageView,
      @NonNull ImageView qaHelpGuideIconView, @NonNull LinearLayout qaHelpGuideLayout,
      @NonNull TextView qaHelpGuideTextView) {
    this.rootView = rootView;
    this.back = back;
    this.chaoTopIcon = chaoTopIcon;
    this.historyIcon = historyIcon;
    this.iconRight = iconRight;
    this.qaChatAssistRecyclerView = qaChatAssistRecyclerView;
    this.qaChatBgView = qaChatBgView;
    this.qaChatEditView = qaChatEditView;
    this.qaChatPromptRecyclerView = qaChatPromptRecyclerView;
    this.qaChatRecyclerView = qaChatRecyclerView;
    this.qaChatRefreshLayout = qaChatRefreshLayout;
    this.qaChatSendLayout = qaChatSendLayout;
    this.qaChatSendMaxLengthView = qaChatSendMaxLengthView;
    this.qaChatSendView = qaChatSendView;
    this.qaChatStatusIconView = qaChatStatusIconView;
    this.qaChatStatusLayout = qaChatStatusLayout;
    this.qaChatStatusMessageView = qaChatStatusMessageView;
    this.qaHelpGuideIconView = qaHelpGuideIconView;
    this.qaHelpGuideLayout = qaHelpGuideLayout;
    this.qaHelpGuideTextView = qaHelpGuideTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received and cast, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static QaChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the view is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root;
    // attachToRoot stays false and attachment is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qa_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view is reported only once the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static QaChatBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view id that was not found.
    int id;
    // One break from any failed lookup jumps past the return to the error code after the block,
    // instead of nesting nineteen ifs; the success path leaves only through the return inside.
    missingId: {
      id = R.id.back;
      // Each lookup fetches and casts in one step; a view that has this id but is of another class
      // throws ClassCastException here, not the missing-view error.
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.chaoTopIcon;
      ImageView chaoTopIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTopIcon == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.qaChatAssistRecyclerView;
      RecyclerView qaChatAssistRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatAssistRecyclerView == null) {
        break missingId;
      }

      id = R.id.qaChatBgView;
      ImageView qaChatBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatBgView == null) {
        break missingId;
      }

      id = R.id.qaChatEditView;
      // Only the earliest missing view is reported. If both qaChatEditView and qaChatSendView are
      // absent, the block breaks here with id set to R.id.qaChatEditView, and qaChatSendView is
      // never looked up.
      EditText qaChatEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (qaChatEditView == null) {
        break missingId;
      }

      id = R.id.qaChatPromptRecyclerView;
      RecyclerView qaChatPromptRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatPromptRecyclerView == null) {
        break missingId;
      }

      id = R.id.qaChatRecyclerView;
      RecyclerView qaChatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.qaChatRefreshLayout;
      SwipeRefreshLayout qaChatRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaChatRefreshLayout == null) {
        break missingId;
      }

      id = R.id.qaChatSendLayout;
      LinearLayout qaChatSendLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaChatSendLayout == null) {
        break missingId;
      }

      id = R.id.qaChatSendMaxLengthView;
      TextView qaChatSendMaxLengthView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatSendMaxLengthView == null) {
        break missingId;
      }

      id = R.id.qaChatSendView;
      ImageView qaChatSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatSendView == null) {
        break missingId;
      }

      id = R.id.qaChatStatusIconView;
      ImageView qaChatStatusIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatStatusIconView == null) {
        break missingId;
      }

      id = R.id.qaChatStatusLayout;
      LinearLayout qaChatStatusLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaChatStatusLayout == null) {
        break missingId;
      }

      id = R.id.qaChatStatusMessageView;
      TextView qaChatStatusMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatStatusMessageView == null) {
        break missingId;
      }

      id = R.id.qaHelpGuideIconView;
      ImageView qaHelpGuideIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaHelpGuideIconView == null) {
        break missingId;
      }

      id = R.id.qaHelpGuideLayout;
      LinearLayout qaHelpGuideLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaHelpGuideLayout == null) {
        break missingId;
      }

      id = R.id.qaHelpGuideTextView;
      TextView qaHelpGuideTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaHelpGuideTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; views found before a failure are
      // dropped, so no partly filled binding ever exists.
      return new QaChatBinding((FrameLayout) rootView, back, chaoTopIcon, historyIcon, iconRight,
          qaChatAssistRecyclerView, qaChatBgView, qaChatEditView, qaChatPromptRecyclerView,
          qaChatRecyclerView, qaChatRefreshLayout, qaChatSendLayout, qaChatSendMaxLengthView,
          qaChatSendView, qaChatStatusIconView, qaChatStatusLayout, qaChatStatusMessageView,
          qaHelpGuideIconView, qaHelpGuideLayout, qaHelpGuideTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in something like id/qaHelpGuideTextView rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
