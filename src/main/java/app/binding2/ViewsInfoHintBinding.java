/*
 * Binds R.layout.adapter_views_info_hint, a layout with a LinearLayout root, to five required
 * children: a CircleImageView, three TextView fields and one ImageView. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child in alphabetical order
 * of id name and constructs the binding only if none is missing; otherwise it throws naming the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class ViewsInfoHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView viewsInfoHintAvatarView;

  @NonNull
  public final TextView viewsInfoHintBtnView;

  @NonNull
  public final TextView viewsInfoHintContentView;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewsInfoHintNameView;

  @NonNull
  public final TextView viewsInfoHintTitleView;

  /**
   * Private, so instances are created only by bind, after all five lookups have succeeded.
   */
  private ViewsInfoHintBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView viewsInfoHintAvatarView, @NonNull TextView viewsInfoHintBtnView,
      @NonNull TextView viewsInfoHintContentView, @NonNull ImageView viewsInfoHintNameView,
      @NonNull TextView viewsInfoHintTitleView) {
    this.rootView = rootView;
    this.viewsInfoHintAvatarView = viewsInfoHintAvatarView;
    this.viewsInfoHintBtnView = viewsInfoHintBtnView;
    this.viewsInfoHintContentView = viewsInfoHintContentView;
    this.viewsInfoHintNameView = viewsInfoHintNameView;
    this.viewsInfoHintTitleView = viewsInfoHintTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewsInfoHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewsInfoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is what comes back; attaching happens
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_views_info_hint, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewsInfoHintBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A break jumps past the return with id left on the failed lookup; if viewsInfoHintBtnView and
    // viewsInfoHintTitleView are both missing, viewsInfoHintBtnView is reported because it is
    // checked first.
    missingId: {
      id = R.id.viewsInfoHintAvatarView;
      CircleImageView viewsInfoHintAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (viewsInfoHintAvatarView == null) {
        break missingId;
      }

      id = R.id.viewsInfoHintBtnView;
      TextView viewsInfoHintBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewsInfoHintBtnView == null) {
        break missingId;
      }

      id = R.id.viewsInfoHintContentView;
      TextView viewsInfoHintContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewsInfoHintContentView == null) {
        break missingId;
      }

      id = R.id.viewsInfoHintNameView;
      ImageView viewsInfoHintNameView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (viewsInfoHintNameView == null) {
        break missingId;
      }

      id = R.id.viewsInfoHintTitleView;
      TextView viewsInfoHintTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewsInfoHintTitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewsInfoHintBinding((LinearLayout) rootView, viewsInfoHintAvatarView,
          viewsInfoHintBtnView, viewsInfoHintContentView, viewsInfoHintNameView,
          viewsInfoHintTitleView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
