/*
 * Binds the fifteen views of the layout_qanswer_item_ai layout, under a RelativeLayout root, to
 * final fields that callers use instead of their own lookups. Creation goes through inflate and
 * then bind, or through bind alone on an existing tree. bind checks every id in one fixed order
 * and either builds the binding or throws with the resource name of the first id it did not find.
 * Each view is cast to its declared type, such as LottieAnimationView, TextView, ImageView or
 * LinearLayout. A layout whose view under one of these ids has another class therefore fails with
 * ClassCastException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Fields are final and filled only through the private constructor; once bind returns, none of
 * them is null.
 */
public final class QanswerItemAiBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qAnswerListCommentIconView;

  @NonNull
  public final TextView qAnswerListCommentNumView;

  @NonNull
  public final TextView qAnswerListTimeView;

  /**
   * Typed as LottieAnimationView rather than ImageView, so callers get that class's animation
   * methods; the lookup in bind casts to it.
   */
  @NonNull
  public final LottieAnimationView qAnswerListZanIconView;

  @NonNull
  public final TextView qAnswerListZanNumView;

  @NonNull
  public final TextView qaAiContentLine3View;

  @NonNull
  public final TextView qaAiContentView;

  @NonNull
  public final LinearLayout qaAnswerItemAiBottomView;

  @NonNull
  public final LinearLayout qaAnswerItemAiInfoLayout;

  @NonNull
  public final TextView qaAnswerItemAiInfoMessageView;

  @NonNull
  public final TextView qaAnswerItemAiMarvelView;

  @NonNull
  public final LinearLayout qaAnswerItemAiMessageView;

  @NonNull
  public final TextView qaAnswerItemAiOptimumView;

  @NonNull
  public final ImageView qaAnswerItemAiSendView;

  @NonNull
  public final TextView qaAnswerItemAiTipsView;

  /**
   * The constructor takes the views in the same order bind finds them and does no checks of its
   * own.
   */
  private QanswerItemAiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qAnswerListCommentIconView, @NonNull TextView qAnswerListCommentNumView,
      @NonNull TextView qAnswerListTimeView, @NonNull LottieAnimationView qAnswerListZanIconView,
      @NonNull TextView qAnswerListZanNumView, @NonNull TextView qaAiContentLine3View,
      @NonNull TextView qaAiContentView, @NonNull LinearLayout qaAnswerItemAiBottomView,
      @NonNull LinearLayout qaAnswerItemAiInfoLayout,
      @NonNull TextView qaAnswerItemAiInfoMessageView, @NonNull TextView qaAnswerItemAiMarvelView,
      @NonNull LinearLayout qaAnswerItemAiMessageView, @NonNull TextView qaAnswerItemAiOptimumView,
      @NonNull ImageView qaAnswerItemAiSendView, @NonNull TextView qaAnswerItemAiTipsView) {
    this.rootView = rootView;
    this.qAnswerListCommentIconView = qAnswerListCommentIconView;
    this.qAnswerListCommentNumView = qAnswerListCommentNumView;
    this.qAnswerListTimeView = qAnswerListTimeView;
    this.qAnswerListZanIconView = qAnswerListZanIconView;
    this.qAnswerListZanNumView = qAnswerListZanNumView;
    this.qaAiContentLine3View = qaAiContentLine3View;
    this.qaAiContentView = qaAiContentView;
    this.qaAnswerItemAiBottomView = qaAnswerItemAiBottomView;
    this.qaAnswerItemAiInfoLayout = qaAnswerItemAiInfoLayout;
    this.qaAnswerItemAiInfoMessageView = qaAnswerItemAiInfoMessageView;
    this.qaAnswerItemAiMarvelView = qaAnswerItemAiMarvelView;
    this.qaAnswerItemAiMessageView = qaAnswerItemAiMessageView;
    this.qaAnswerItemAiOptimumView = qaAnswerItemAiOptimumView;
    this.qaAnswerItemAiSendView = qaAnswerItemAiSendView;
    this.qaAnswerItemAiTipsView = qaAnswerItemAiTipsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QanswerItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QanswerItemAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so inflation never adds the root; the parent, if
    // any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_qanswer_item_ai, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QanswerItemAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Like every later lookup, a null result here breaks with id still naming this view, so the
      // message reports it.
      id = R.id.qAnswerListCommentIconView;
      ImageView qAnswerListCommentIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListCommentIconView == null) {
        break missingId;
      }

      id = R.id.qAnswerListCommentNumView;
      TextView qAnswerListCommentNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListCommentNumView == null) {
        break missingId;
      }

      id = R.id.qAnswerListTimeView;
      TextView qAnswerListTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListTimeView == null) {
        break missingId;
      }

      id = R.id.qAnswerListZanIconView;
      // The cast to LottieAnimationView throws ClassCastException if another view class has this
      // id in the layout.
      LottieAnimationView qAnswerListZanIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListZanIconView == null) {
        break missingId;
      }

      id = R.id.qAnswerListZanNumView;
      TextView qAnswerListZanNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerListZanNumView == null) {
        break missingId;
      }

      id = R.id.qaAiContentLine3View;
      TextView qaAiContentLine3View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAiContentLine3View == null) {
        break missingId;
      }

      id = R.id.qaAiContentView;
      TextView qaAiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAiContentView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiBottomView;
      LinearLayout qaAnswerItemAiBottomView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiBottomView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiInfoLayout;
      LinearLayout qaAnswerItemAiInfoLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiInfoLayout == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiInfoMessageView;
      TextView qaAnswerItemAiInfoMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiInfoMessageView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiMarvelView;
      TextView qaAnswerItemAiMarvelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiMarvelView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiMessageView;
      LinearLayout qaAnswerItemAiMessageView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiMessageView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiOptimumView;
      TextView qaAnswerItemAiOptimumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiOptimumView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiSendView;
      ImageView qaAnswerItemAiSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiSendView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemAiTipsView;
      TextView qaAnswerItemAiTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemAiTipsView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast to RelativeLayout
      // can still throw.
      return new QanswerItemAiBinding((RelativeLayout) rootView, qAnswerListCommentIconView,
          qAnswerListCommentNumView, qAnswerListTimeView, qAnswerListZanIconView,
          qAnswerListZanNumView, qaAiContentLine3View, qaAiContentView, qaAnswerItemAiBottomView,
          qaAnswerItemAiInfoLayout, qaAnswerItemAiInfoMessageView, qaAnswerItemAiMarvelView,
          qaAnswerItemAiMessageView, qaAnswerItemAiOptimumView, qaAnswerItemAiSendView,
          qaAnswerItemAiTipsView);
    }
    // Example: if every view up to qaAiContentView is found but qaAnswerItemAiBottomView is not,
    // id holds R.id.qaAnswerItemAiBottomView here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the missing view surfaces as this NullPointerException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
