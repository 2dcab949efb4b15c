/*
 * Gives typed access to the six named child views of the dialog_dht_score layout under its
 * RelativeLayout root. The inflate overloads create the tree and hand its root to bind, which is
 * also the entry point for a tree inflated elsewhere. bind resolves the children one at a time in
 * field order. It builds the instance only when every lookup succeeds; otherwise it throws with
 * the resource name of the first missing id.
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

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.view.FallView;
import com.cylazo.course.view.RunningTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DhtScoreDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView dhtScoreAvatarView;

  @NonNull
  public final ImageView dhtScoreClose;

  @NonNull
  public final FallView dhtScoreFallView;

  @NonNull
  public final LinearLayout dhtScoreLayout;

  @NonNull
  public final TextView dhtScoreMessage;

  @NonNull
  public final RunningTextView dhtScoreView;

  /**
   * Private so that instances come only from bind, after every view has been checked against null.
   */
  private DhtScoreDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView dhtScoreAvatarView, @NonNull ImageView dhtScoreClose,
      @NonNull FallView dhtScoreFallView, @NonNull LinearLayout dhtScoreLayout,
      @NonNull TextView dhtScoreMessage, @NonNull RunningTextView dhtScoreView) {
    this.rootView = rootView;
    this.dhtScoreAvatarView = dhtScoreAvatarView;
    this.dhtScoreClose = dhtScoreClose;
    this.dhtScoreFallView = dhtScoreFallView;
    this.dhtScoreLayout = dhtScoreLayout;
    this.dhtScoreMessage = dhtScoreMessage;
    this.dhtScoreView = dhtScoreView;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhtScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhtScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, inflate would return
    // parent and bind would search parent's tree instead.
    View root = inflater.inflate(R.layout.dialog_dht_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhtScoreDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in the order below; a missing child stops the search at once, so the exception
    // reports only the first absent id, not all of them.
    missingId: {
      id = R.id.dhtScoreAvatarView;
      CircleImageView dhtScoreAvatarView =
          (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (dhtScoreAvatarView == null) {
        break missingId;
      }

      id = R.id.dhtScoreClose;
      ImageView dhtScoreClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dhtScoreClose == null) {
        break missingId;
      }

      id = R.id.dhtScoreFallView;
      FallView dhtScoreFallView = (FallView) ViewBindings.findChildViewById(id, rootView);
      if (dhtScoreFallView == null) {
        break missingId;
      }

      id = R.id.dhtScoreLayout;
      LinearLayout dhtScoreLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dhtScoreLayout == null) {
        break missingId;
      }

      id = R.id.dhtScoreMessage;
      TextView dhtScoreMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dhtScoreMessage == null) {
        break missingId;
      }

      id = R.id.dhtScoreView;
      RunningTextView dhtScoreView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (dhtScoreView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DhtScoreDialogBinding((RelativeLayout) rootView, dhtScoreAvatarView, dhtScoreClose,
          dhtScoreFallView, dhtScoreLayout, dhtScoreMessage, dhtScoreView);
    }
    // getResourceName turns the stored int id into a readable name, for example one of the form
    // package:id/dhtScoreClose when dhtScoreClose is the first child missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
