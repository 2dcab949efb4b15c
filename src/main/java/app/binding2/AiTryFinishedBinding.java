/*
 * Wraps the ai_try_finished layout and keeps direct references to six of its child views, found by
 * id, so callers can use them without repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which looks up each child in a fixed order and then calls the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere. The object is
 * built only when every lookup succeeds, so each public field is non-null for its whole life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AiTryFinishedBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aiLessonStartTextView;

  @NonNull
  public final RelativeLayout aiTryFinishedBuyView;

  @NonNull
  public final FrameLayout aiTryFinishedContentView;

  @NonNull
  public final TextView aiTryFinishedGiveUpView;

  @NonNull
  public final TextView aiTryFinishedMsgView;

  @NonNull
  public final LinearLayout aiTryFinishedTipsView;

  /**
   * Private, so a binding exists only through bind, which has already checked every view for null.
   */
  private AiTryFinishedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aiLessonStartTextView, @NonNull RelativeLayout aiTryFinishedBuyView,
      @NonNull FrameLayout aiTryFinishedContentView, @NonNull TextView aiTryFinishedGiveUpView,
      @NonNull TextView aiTryFinishedMsgView, @NonNull LinearLayout aiTryFinishedTipsView) {
    this.rootView = rootView;
    this.aiLessonStartTextView = aiLessonStartTextView;
    this.aiTryFinishedBuyView = aiTryFinishedBuyView;
    this.aiTryFinishedContentView = aiTryFinishedContentView;
    this.aiTryFinishedGiveUpView = aiTryFinishedGiveUpView;
    this.aiTryFinishedMsgView = aiTryFinishedMsgView;
    this.aiTryFinishedTipsView = aiTryFinishedTipsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied and the caller sizes it when adding it.
   */
  @NonNull
  public static AiTryFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets LayoutParams of the parent's kind; attaching
   * is left to the explicit addView step, and with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static AiTryFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_try_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTryFinishedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.aiLessonStartTextView;
      TextView aiLessonStartTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartTextView == null) {
        break missingId;
      }

      id = R.id.aiTryFinishedBuyView;
      RelativeLayout aiTryFinishedBuyView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTryFinishedBuyView == null) {
        break missingId;
      }

      id = R.id.aiTryFinishedContentView;
      FrameLayout aiTryFinishedContentView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTryFinishedContentView == null) {
        break missingId;
      }

      id = R.id.aiTryFinishedGiveUpView;
      TextView aiTryFinishedGiveUpView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTryFinishedGiveUpView == null) {
        break missingId;
      }

      id = R.id.aiTryFinishedMsgView;
      TextView aiTryFinishedMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTryFinishedMsgView == null) {
        break missingId;
      }

      id = R.id.aiTryFinishedTipsView;
      LinearLayout aiTryFinishedTipsView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTryFinishedTipsView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; a view found under the right id but of
      // another class fails earlier at its cast with ClassCastException.
      return new AiTryFinishedBinding((FrameLayout) rootView, aiLessonStartTextView,
          aiTryFinishedBuyView, aiTryFinishedContentView, aiTryFinishedGiveUpView,
          aiTryFinishedMsgView, aiTryFinishedTipsView);
    }
    // Turns the numeric id into its full resource name, so if only aiTryFinishedMsgView is absent
    // the message ends in id/aiTryFinishedMsgView; when several are absent, only the first in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
