/*
 * Binds the adapter_lesson_start_details layout, a LinearLayout root with two required text views,
 * for callers that inflate it fresh or pass an existing root to bind. The lookups run content view
 * first and title view second, and the first one missing stops binding with an exception.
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

public final class AdapterLessonStartDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  private AdapterLessonStartDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLessonStartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a container, and
    // the root's XML layout attributes have no parent from which to form parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLessonStartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters only; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.adapter_lesson_start_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLessonStartDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a missing titleView reports titleView even
    // though contentView was found first.
    missingId: {
      TextView contentView = (TextView) ViewBindings.findChildViewById(id = R.id.contentView, rootView);
      if (contentView == null) {
        break missingId;
      }

      TextView titleView = (TextView) ViewBindings.findChildViewById(id = R.id.titleView, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new AdapterLessonStartDetailsBinding((LinearLayout) rootView, contentView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Produces a message such as "Missing required view with ID: com.cylazo:id/titleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
