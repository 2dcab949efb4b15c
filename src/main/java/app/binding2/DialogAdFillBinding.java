/*
 * Gives typed access to the six child views of the dialog_ad_fill layout, whose root is a
 * RelativeLayout, including a media3 PlayerView. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind, and both routes run the same
 * checked lookup. bind fetches each id in declaration order and gives up at the first missing one
 * with a NullPointerException that names it, so callers never receive a binding with a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogAdFillBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  private final RelativeLayout rootView;

  public final TextView adFillBtnDefaultView;

  public final ImageView adFillCloseView;

  public final ImageView adFillImageView;

  public final TextView adFillOtherBtnView;

  public final PlayerView adFillPlayerView;

  public final ImageView adFillVoiceView;

  private DialogAdFillBinding(RelativeLayout rootView,
      TextView adFillBtnDefaultView, ImageView adFillCloseView,
      ImageView adFillImageView, TextView adFillOtherBtnView,
      PlayerView adFillPlayerView, ImageView adFillVoiceView) {
    this.rootView = rootView;
    this.adFillBtnDefaultView = adFillBtnDefaultView;
    this.adFillCloseView = adFillCloseView;
    this.adFillImageView = adFillImageView;
    this.adFillOtherBtnView = adFillOtherBtnView;
    this.adFillPlayerView = adFillPlayerView;
    this.adFillVoiceView = adFillVoiceView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogAdFillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAdFillBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately by
    // addView, so the method goes on to bind the new root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ad_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAdFillBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adFillBtnDefaultView;
      // Each lookup result is cast to the type declared for its field; a view of another class
      // under this id throws ClassCastException rather than the missing-id error.
      TextView adFillBtnDefaultView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (adFillBtnDefaultView == null) {
        break missingId;
      }

      id = R.id.adFillCloseView;
      ImageView adFillCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (adFillCloseView == null) {
        break missingId;
      }

      id = R.id.adFillImageView;
      ImageView adFillImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (adFillImageView == null) {
        break missingId;
      }

      id = R.id.adFillOtherBtnView;
      TextView adFillOtherBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (adFillOtherBtnView == null) {
        break missingId;
      }

      id = R.id.adFillPlayerView;
      PlayerView adFillPlayerView = (PlayerView) ViewBindings.findChildViewById(id, rootView);
      if (adFillPlayerView == null) {
        break missingId;
      }

      id = R.id.adFillVoiceView;
      ImageView adFillVoiceView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (adFillVoiceView == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout throws ClassCastException if bind is handed a root
      // of another type, even after all six lookups succeeded.
      return new DialogAdFillBinding((RelativeLayout) rootView, adFillBtnDefaultView,
          adFillCloseView, adFillImageView, adFillOtherBtnView, adFillPlayerView, adFillVoiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
