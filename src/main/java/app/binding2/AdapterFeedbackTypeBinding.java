/*
 * Binds the adapter_feedback_type layout, whose LinearLayout root holds one required text view,
 * either after inflating it or from an existing root. Both inflate overloads lead to bind, which
 * throws when the text view is absent.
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

public final class AdapterFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackTypeView;

  private AdapterFeedbackTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackTypeView) {
    this.rootView = rootView;
    this.feedbackTypeView = feedbackTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; since the inflater is always told not to
    // attach, addView does the attaching when it is requested.
    View root = inflater.inflate(R.layout.adapter_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block, where id still holds the missing view's
    // id.
    missingId: {
      TextView feedbackTypeView = (TextView) ViewBindings.findChildViewById(id = R.id.feedbackTypeView, rootView);
      if (feedbackTypeView == null) {
        break missingId;
      }

      // The root is not checked until this cast, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterFeedbackTypeBinding((LinearLayout) rootView, feedbackTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the layout resource id that was missing, for example
    // "com.cylazo:id/feedbackTypeView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
