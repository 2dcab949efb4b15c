/*
 * Binds the pop_polyphonic layout, whose LinearLayout root holds a single required TextView, to a
 * small immutable holder. inflate creates the views and hands them to bind, which throws if that
 * TextView is not found under the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PolyphonicPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView polyphonicTextView;

  private PolyphonicPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView polyphonicTextView) {
    this.rootView = rootView;
    this.polyphonicTextView = polyphonicTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyphonicPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyphonicPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because attachToRoot is false; addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.pop_polyphonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyphonicPopBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up id so the error can name the missing view.
    int id;
    // With only one lookup, the only way out of this block other than the return is a missing
    // polyphonicTextView.
    missingId: {
      id = R.id.polyphonicTextView;
      TextView polyphonicTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (polyphonicTextView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a LinearLayout.
      return new PolyphonicPopBinding((LinearLayout) rootView, polyphonicTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
