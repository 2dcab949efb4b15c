/*
 * Holds the adapter_collect_type view tree, a LinearLayout root and its typeView TextView, built
 * either by inflating the layout or by binding an existing root. Binding fails with a
 * NullPointerException naming the id when typeView is absent.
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

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CollectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeView;

  private CollectTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView typeView) {
    this.rootView = rootView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true it must be
    // non-null, as addView is called on it below.
    View root = inflater.inflate(R.layout.adapter_collect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectTypeBinding bind(@NonNull View rootView) {
    TextView typeView = (TextView) ViewBindings.findChildViewById(R.id.typeView, rootView);
    if (typeView == null) {
      // With a single child there is no labeled block, and the id is named directly.
      String missingId = rootView.getResources().getResourceName(R.id.typeView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CollectTypeBinding((LinearLayout) rootView, typeView);
  }
}
