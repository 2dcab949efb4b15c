/*
 * Binds the result layout: inflate builds it and bind resolves eight child views by id. These are
 * a praise message container, background image, content and users layouts, continue, exit and time
 * text views, and a top message. They are stored with the RelativeLayout root in final fields.
 * bind either returns a holder with every field set or throws naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * Each field is assigned once by the private constructor, so the holder always refers to the views
 * of the tree passed to bind.
 */
public final class ResultBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout talkPraiseMessageView;

  @NonNull
  public final ImageView talkResultBgView;

  @NonNull
  public final LinearLayout talkResultContentLayout;

  @NonNull
  public final TextView talkResultContinueView;

  @NonNull
  public final TextView talkResultExitView;

  @NonNull
  public final TextView talkResultTimeView;

  @NonNull
  public final LinearLayout talkResultUsersLayout;

  @NonNull
  public final TextView topMessageView;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private ResultBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout talkPraiseMessageView, @NonNull ImageView talkResultBgView,
      @NonNull LinearLayout talkResultContentLayout, @NonNull TextView talkResultContinueView,
      @NonNull TextView talkResultExitView, @NonNull TextView talkResultTimeView,
      @NonNull LinearLayout talkResultUsersLayout, @NonNull TextView topMessageView) {
    this.rootView = rootView;
    this.talkPraiseMessageView = talkPraiseMessageView;
    this.talkResultBgView = talkResultBgView;
    this.talkResultContentLayout = talkResultContentLayout;
    this.talkResultContinueView = talkResultContinueView;
    this.talkResultExitView = talkResultExitView;
    this.talkResultTimeView = talkResultTimeView;
    this.talkResultUsersLayout = talkResultUsersLayout;
    this.topMessageView = topMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attach is always false; addView attaches
    // the root when requested, and bind runs on it in both cases.
    View root = inflater.inflate(R.layout.layout_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Checks follow field order and stop at the first miss. If talkResultExitView and
    // topMessageView are both absent, the break leaves id at R.id.talkResultExitView, so only that
    // name appears in the message.
    missingId: {
      id = R.id.talkPraiseMessageView;
      // The cast assumes this id marks a RelativeLayout; a view of another type throws
      // ClassCastException rather than taking the missing-view path.
      RelativeLayout talkPraiseMessageView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkPraiseMessageView == null) {
        break missingId;
      }

      id = R.id.talkResultBgView;
      ImageView talkResultBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultBgView == null) {
        break missingId;
      }

      id = R.id.talkResultContentLayout;
      LinearLayout talkResultContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkResultContentLayout == null) {
        break missingId;
      }

      id = R.id.talkResultContinueView;
      TextView talkResultContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultContinueView == null) {
        break missingId;
      }

      id = R.id.talkResultExitView;
      TextView talkResultExitView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultExitView == null) {
        break missingId;
      }

      id = R.id.talkResultTimeView;
      TextView talkResultTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultTimeView == null) {
        break missingId;
      }

      id = R.id.talkResultUsersLayout;
      LinearLayout talkResultUsersLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkResultUsersLayout == null) {
        break missingId;
      }

      id = R.id.topMessageView;
      TextView topMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topMessageView == null) {
        break missingId;
      }

      // The root is cast only here, after all eight child lookups, so a root of the wrong type
      // fails at this point.
      return new ResultBinding2((RelativeLayout) rootView, talkPraiseMessageView, talkResultBgView,
          talkResultContentLayout, talkResultContinueView, talkResultExitView, talkResultTimeView,
          talkResultUsersLayout, topMessageView);
    }
    // id still holds the value from the check that broke out, so this turns the first missing id
    // into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
