/*
 * Binds the dialog_lyt_score layout to typed fields: a RelativeLayout root and nine required
 * children, from plain text and image views to a LinearLayout, a LottieAnimationView and the
 * BtnView, PlayViewItem and FallView types. The inflate overloads produce the view tree and
 * delegate to bind, which resolves the children one by one in field order and casts each to its
 * declared type. It builds the object through the private constructor only once all nine are
 * found. Callers reach the views through the public final fields and the root through getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.FallView;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class DialogLytScoreBinding implements ViewBinding {
  /**
   * Kept private and exposed by getRoot, whose return type is narrowed from View to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogLytContentView;

  @NonNull
  public final BtnView dialogLytScoreBtnView;

  @NonNull
  public final LottieAnimationView dialogLytScoreLottieView;

  @NonNull
  public final TextView dialogLytScoreMessageView;

  @NonNull
  public final TextView dialogLytScoreView;

  @NonNull
  public final ImageView dialogLytShareView;

  @NonNull
  public final TextView dialogLytTopMessageView;

  @NonNull
  public final PlayViewItem dialogLytUserPlayView;

  @NonNull
  public final FallView lytScoreFallView;

  private DialogLytScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogLytContentView, @NonNull BtnView dialogLytScoreBtnView,
      @NonNull LottieAnimationView dialogLytScoreLottieView,
      @NonNull TextView dialogLytScoreMessageView, @NonNull TextView dialogLytScoreView,
      @NonNull ImageView dialogLytShareView, @NonNull TextView dialogLytTopMessageView,
      @NonNull PlayViewItem dialogLytUserPlayView, @NonNull FallView lytScoreFallView) {
    this.rootView = rootView;
    this.dialogLytContentView = dialogLytContentView;
    this.dialogLytScoreBtnView = dialogLytScoreBtnView;
    this.dialogLytScoreLottieView = dialogLytScoreLottieView;
    this.dialogLytScoreMessageView = dialogLytScoreMessageView;
    this.dialogLytScoreView = dialogLytScoreView;
    this.dialogLytShareView = dialogLytShareView;
    this.dialogLytTopMessageView = dialogLytTopMessageView;
    this.dialogLytUserPlayView = dialogLytUserPlayView;
    this.lytScoreFallView = lytScoreFallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLytScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent to derive layout params from, so the root's own
    // layout_ width and height attributes are dropped; a container it is added to later supplies
    // its default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLytScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false for attachToRoot keeps the inflater's return value equal to
    // the layout root, which bind requires; attachment happens separately below.
    View root = inflater.inflate(R.layout.dialog_lyt_score, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLytScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.dialogLytContentView;
      LinearLayout dialogLytContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytContentView == null) {
        break missingId;
      }

      id = R.id.dialogLytScoreBtnView;
      // Each cast assumes the layout declares that id with that exact class or a subclass; a
      // mismatch surfaces as ClassCastException rather than the missing-view message.
      BtnView dialogLytScoreBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytScoreBtnView == null) {
        break missingId;
      }

      id = R.id.dialogLytScoreLottieView;
      LottieAnimationView dialogLytScoreLottieView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytScoreLottieView == null) {
        break missingId;
      }

      id = R.id.dialogLytScoreMessageView;
      TextView dialogLytScoreMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytScoreMessageView == null) {
        break missingId;
      }

      id = R.id.dialogLytScoreView;
      TextView dialogLytScoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytScoreView == null) {
        break missingId;
      }

      id = R.id.dialogLytShareView;
      ImageView dialogLytShareView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytShareView == null) {
        break missingId;
      }

      id = R.id.dialogLytTopMessageView;
      TextView dialogLytTopMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytTopMessageView == null) {
        break missingId;
      }

      id = R.id.dialogLytUserPlayView;
      PlayViewItem dialogLytUserPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (dialogLytUserPlayView == null) {
        break missingId;
      }

      id = R.id.lytScoreFallView;
      FallView lytScoreFallView = (FallView) ViewBindings.findChildViewById(id, rootView);
      if (lytScoreFallView == null) {
        break missingId;
      }

      // All nine lookups succeeded here; the root cast requires the view given to bind to be a
      // RelativeLayout.
      return new DialogLytScoreBinding((RelativeLayout) rootView, dialogLytContentView,
          dialogLytScoreBtnView, dialogLytScoreLottieView, dialogLytScoreMessageView,
          dialogLytScoreView, dialogLytShareView, dialogLytTopMessageView, dialogLytUserPlayView,
          lytScoreFallView);
    }
    // If id is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException, which then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
