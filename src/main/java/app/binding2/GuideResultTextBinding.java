/*
 * Gives typed access to the LinearLayout root and the single TextView of an inflated layout.
 * inflate builds the tree and hands it to bind, which throws a NullPointerException naming the id
 * if the TextView is absent.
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

public final class GuideResultTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private GuideResultTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideResultTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideResultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. A null parent is fine
    // for inflation but fails in addView below if attachToParent is true.
    View root = inflater.inflate(R.layout.guide_result_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideResultTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view NullPointerException.
      return new GuideResultTextBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
