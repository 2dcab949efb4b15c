package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdapterMomentSortTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView momentSortTypeTitleView;

  private AdapterMomentSortTypeBinding(LinearLayout rootView,
      TextView momentSortTypeTitleView) {
    this.rootView = rootView;
    this.momentSortTypeTitleView = momentSortTypeTitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterMomentSortTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterMomentSortTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, and it is added to parent
    // separately. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.adapter_moment_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterMomentSortTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.momentSortTypeTitleView;
      TextView momentSortTypeTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentSortTypeTitleView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException here, even after the child lookup succeeded.
      return new AdapterMomentSortTypeBinding((LinearLayout) rootView, momentSortTypeTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
