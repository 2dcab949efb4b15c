/*
 * Inflates or wraps the adapter_classify layout and exposes its FontTextView label next to the
 * LinearLayout root. inflate produces the view tree and hands it to bind, which needs only the one
 * child and builds the binding once it is found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.font.FontTextView;
import androidx.viewbinding.ViewBinding;

public final class ClassifyLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView classifyLabel;

  private ClassifyLabelBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView classifyLabel) {
    this.rootView = rootView;
    this.classifyLabel = classifyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyLabelBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block; the check and its error sit inline.
    int id = R.id.classifyLabel;
    FontTextView classifyLabel = (FontTextView) ViewBindings.findChildViewById(id, rootView);
    if (classifyLabel == null) {
      // The message names the id resolved through the root's resources, a string ending in
      // :id/classifyLabel.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the child check, so a root that is not a LinearLayout surfaces as
    // ClassCastException only when the label exists.
    return new ClassifyLabelBinding((LinearLayout) rootView, classifyLabel);
  }
}
