/*
 * Binds the adapter_review_select layout, rooted in a LinearLayout, to three required children:
 * itemView and two TextViews. inflate inflates without attaching, optionally adds the root to
 * parent, and hands it to bind. bind looks up each id in turn and throws a NullPointerException
 * naming the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ReviewSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final TextView textView;

  private ReviewSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull TextView pinyinView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.pinyinView = pinyinView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attaching, if requested,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_review_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // If textView alone is missing, the first two lookups pass, id is R.id.textView at the break,
    // and the message names textView.
    missingId: {
      id = R.id.itemView;
      LinearLayout itemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children are found; pinyinView
      // and textView share a type, so their argument order decides which field gets which view.
      return new ReviewSelectBinding((LinearLayout) rootView, itemView, pinyinView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
