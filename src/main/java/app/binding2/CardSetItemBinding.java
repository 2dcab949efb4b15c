/*
 * Holds typed references to the five required children of the card_set_item layout under a
 * FrameLayout root. inflate creates the tree and passes it to bind. bind searches for
 * contentLayout, currentView, imageView, titleView and totalView in that order. It builds the
 * object only if all five are found, and otherwise throws naming the first absent ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CardSetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SCTextView currentView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final SCTextView titleView;

  @NonNull
  public final SCTextView totalView;

  private CardSetItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull SCTextView currentView, @NonNull RoundedImageView imageView,
      @NonNull SCTextView titleView, @NonNull SCTextView totalView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentView = currentView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and attaching is done by addView afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSetItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block with id still naming the view
    // that failed, so later lookups are skipped. Example: a missing titleView leaves id equal to
    // R.id.titleView and totalView is left unchecked.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentView;
      SCTextView currentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (currentView == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.totalView;
      SCTextView totalView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (totalView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // FrameLayout passes the lookups and then throws ClassCastException.
      return new CardSetItemBinding((FrameLayout) rootView, contentLayout, currentView, imageView,
          titleView, totalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
