/*
 * Binds the talk_item layout: a FrameLayout root and five required children. Either inflate
 * overload inflates the layout detached and passes the root to bind. bind resolves each child in
 * turn, stops at the first absent one and reports it by resource name, and otherwise builds the
 * binding through the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * Binding class for view talk_item
 */
public final class TalkItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View imageAlpha;

  @NonNull
  public final RoundedImageView itemBgView;

  @NonNull
  public final TextView itemContentView;

  @NonNull
  public final RelativeLayout itemLayoutView;

  @NonNull
  public final TextView itemNameView;

  /**
   * Private, so a binding exists only after bind has confirmed all five children are present.
   */
  private TalkItemBinding(@NonNull FrameLayout rootView, @NonNull View imageAlpha,
      @NonNull RoundedImageView itemBgView, @NonNull TextView itemContentView,
      @NonNull RelativeLayout itemLayoutView, @NonNull TextView itemNameView) {
    this.rootView = rootView;
    this.imageAlpha = imageAlpha;
    this.itemBgView = itemBgView;
    this.itemContentView = itemContentView;
    this.itemLayoutView = itemLayoutView;
    this.itemNameView = itemNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-appropriate layout
    // params. A true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.talk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageAlpha;
      // imageAlpha is kept as a plain View with no cast, so any view type with that id is
      // accepted. The other four children are cast and throw ClassCastException on a type
      // mismatch.
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.itemBgView;
      RoundedImageView itemBgView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (itemBgView == null) {
        break missingId;
      }

      id = R.id.itemContentView;
      TextView itemContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.itemLayoutView;
      RelativeLayout itemLayoutView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayoutView == null) {
        break missingId;
      }

      id = R.id.itemNameView;
      TextView itemNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemNameView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; a different root type throws here
      // before any binding is returned.
      return new TalkItemBinding((FrameLayout) rootView, imageAlpha, itemBgView, itemContentView,
          itemLayoutView, itemNameView);
    }
    // id is still the id of the lookup that returned null. For example, if only itemNameView is
    // absent, the first four lookups pass and the message names itemNameView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
