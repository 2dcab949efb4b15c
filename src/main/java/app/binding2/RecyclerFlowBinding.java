/*
 * Binds layout_recycler_flow, whose root is itself a TouchRecyclerView, so no child lookup is
 * needed and both fields end up referring to the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.TouchRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerFlowBinding implements ViewBinding {
  @NonNull
  private final TouchRecyclerView rootView;

  @NonNull
  public final TouchRecyclerView recyclerView;

  private RecyclerFlowBinding(@NonNull TouchRecyclerView rootView,
      @NonNull TouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public TouchRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycler_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFlowBinding bind(@NonNull View rootView) {
    // This explicit check is needed because bind makes no lookup that would otherwise fail first;
    // a null argument throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the recycler, so recyclerView and getRoot return the same object; a root of any
    // other type fails this cast.
    TouchRecyclerView recyclerView = (TouchRecyclerView) rootView;

    return new RecyclerFlowBinding((TouchRecyclerView) rootView, recyclerView);
  }
}
