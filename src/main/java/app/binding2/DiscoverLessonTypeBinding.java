/*
 * Wraps one inflated adapter_discover_lesson_type layout, exposing an ImageView and two TextViews
 * beside its LinearLayout root. bind resolves imageView, tipsView and titleView in that order and
 * returns a binding only when all three are present. Both inflate overloads only build the tree
 * and pass it to bind.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * A view binding for the adapter_discover_lesson_type layout file.
 */
public final class DiscoverLessonTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView titleView;

  private DiscoverLessonTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tipsView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tipsView = tipsView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLessonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to make layout params for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLessonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_discover_lesson_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLessonTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // When tipsView and titleView are both absent, tipsView is reported, because the first
      // failing lookup ends the block and titleView is never searched.
      id = R.id.tipsView;
      TextView tipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new DiscoverLessonTypeBinding((LinearLayout) rootView, imageView, tipsView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
