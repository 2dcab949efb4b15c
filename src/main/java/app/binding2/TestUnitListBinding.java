package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The type Test unit list binding.
 */
public final class TestUnitListBinding implements ViewBinding {
  /**
   * Holds the views of the test unit list screen. Its root is a RelativeLayout, unlike most
   * screens here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Back.
   */
  @NonNull
  public final ImageView back;

  /**
   * The Recycler view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private TestUnitListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate test unit list binding.
   *
   * @param inflater the inflater
   * @return the test unit list binding
   */
  @NonNull
  public static TestUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate test unit list binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the test unit list binding
   */
  @NonNull
  public static TestUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind test unit list binding.
   *
   * @param rootView the root view
   * @return the test unit list binding
   */
  @NonNull
  public static TestUnitListBinding bind(@NonNull View rootView) {
    // After a break, id is the lookup that failed: back if both are missing, since back is tried
    // first.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new TestUnitListBinding((RelativeLayout) rootView, back, recyclerView);
    }
    // The exception names the missing view's resource, not the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
