/*
 * Holds typed references to the eight child views of the adapter_session_gift layout, whose root
 * is a LinearLayout, among them two circular image views and an animation view. Both inflate
 * overloads delegate to bind after inflating, and bind can also be called on a root that already
 * exists, such as one inflated by a list adapter. bind fetches the ids one after another, casting
 * each to its field type, and stops at the first null with a NullPointerException naming that id.
 * A successful call passes all eight views to the private constructor, so no field of a returned
 * binding is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class SessionGiftBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView sessionGiftAvatarView;

  public final LottieAnimationView sessionGiftChaoView;

  public final TextView sessionGiftContentView;

  public final ImageView sessionGiftIconView;

  public final TextView sessionGiftNameView;

  public final CircleImageView sessionGiftNationality;

  public final TextView sessionGiftTimeView;

  public final ImageView sessionGiftVipView;

  /**
   * The argument order matches the order in which bind looks the views up, which is also the field
   * order. Adding a view means extending the fields, this parameter list and bind together.
   */
  private SessionGiftBinding(LinearLayout rootView,
      CircleImageView sessionGiftAvatarView,
      LottieAnimationView sessionGiftChaoView, TextView sessionGiftContentView,
      ImageView sessionGiftIconView, TextView sessionGiftNameView,
      CircleImageView sessionGiftNationality, TextView sessionGiftTimeView,
      ImageView sessionGiftVipView) {
    this.rootView = rootView;
    this.sessionGiftAvatarView = sessionGiftAvatarView;
    this.sessionGiftChaoView = sessionGiftChaoView;
    this.sessionGiftContentView = sessionGiftContentView;
    this.sessionGiftIconView = sessionGiftIconView;
    this.sessionGiftNameView = sessionGiftNameView;
    this.sessionGiftNationality = sessionGiftNationality;
    this.sessionGiftTimeView = sessionGiftTimeView;
    this.sessionGiftVipView = sessionGiftVipView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SessionGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the parent may be null, and it only shapes the inflated root's
   * layout params. When attachToParent is true, the root is added with addView after inflation, so
   * inflate itself never attaches and its return value is the root to bind.
   */
  public static SessionGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_session_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SessionGiftBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. With sessionGiftIconView absent, for example, the first three
      // succeed, id holds R.id.sessionGiftIconView at the break, and the remaining four are
      // skipped.
      id = R.id.sessionGiftAvatarView;
      CircleImageView sessionGiftAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftAvatarView == null) {
        break missingId;
      }

      id = R.id.sessionGiftChaoView;
      LottieAnimationView sessionGiftChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftChaoView == null) {
        break missingId;
      }

      id = R.id.sessionGiftContentView;
      TextView sessionGiftContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftContentView == null) {
        break missingId;
      }

      id = R.id.sessionGiftIconView;
      ImageView sessionGiftIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftIconView == null) {
        break missingId;
      }

      id = R.id.sessionGiftNameView;
      TextView sessionGiftNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftNameView == null) {
        break missingId;
      }

      id = R.id.sessionGiftNationality;
      CircleImageView sessionGiftNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftNationality == null) {
        break missingId;
      }

      id = R.id.sessionGiftTimeView;
      TextView sessionGiftTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftTimeView == null) {
        break missingId;
      }

      id = R.id.sessionGiftVipView;
      ImageView sessionGiftVipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionGiftVipView == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if bind gets a root of
      // another class, after all eight lookups have passed.
      return new SessionGiftBinding((LinearLayout) rootView, sessionGiftAvatarView,
          sessionGiftChaoView, sessionGiftContentView, sessionGiftIconView, sessionGiftNameView,
          sessionGiftNationality, sessionGiftTimeView, sessionGiftVipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
