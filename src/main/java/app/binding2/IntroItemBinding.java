/*
 * Binds the intro_item layout: inflate builds it and bind collects an ImageView, two FontTextViews
 * and a TextView by id under a LinearLayout root. A missing view fails fast in bind with a
 * NullPointerException naming the id, so holders of an IntroItemBinding can use every field
 * without null checks.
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

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class IntroItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final FontTextView textView;

  @NonNull
  public final TextView titleView;

  private IntroItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull FontTextView pinyinView, @NonNull FontTextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pinyinView = pinyinView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item's own root and gives it layout
    // params matching the parent's type.
    View root = inflater.inflate(R.layout.intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroItemBinding bind(@NonNull View rootView) {
    // Each missing required child view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup so that, on break, it names exactly the view that was
    // missing; lookups stop at the first failure.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      FontTextView pinyinView = ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new IntroItemBinding((LinearLayout) rootView, imageView, pinyinView, textView,
          titleView);
    }
    // Resolves the failed id to its resource name; a layout without pinyinView, for example, gets
    // past the imageView lookup and ends up here naming pinyinView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
