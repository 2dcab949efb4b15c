/*
 * Binds the adapter_moment_list_head layout, a LinearLayout root with one required child view.
 * bind looks that child up once and throws a NullPointerException naming its id if it is absent.
 * Otherwise it wraps the root and the child in the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class MomentListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View; bind applies no cast, so any view class under this id is accepted.
   */
  @NonNull
  public final View momentHeadView;

  private MomentListHeadBinding(@NonNull LinearLayout rootView, @NonNull View momentHeadView) {
    this.rootView = rootView;
    this.momentHeadView = momentHeadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_moment_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentListHeadBinding bind(@NonNull View rootView) {
    int id = R.id.momentHeadView;
    View momentHeadView = ViewBindings.findChildViewById(id, rootView);
    if (momentHeadView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new MomentListHeadBinding((LinearLayout) rootView, momentHeadView);
  }
}
