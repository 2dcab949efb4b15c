/*
 * Binds the adapter_moment_tag3 row, which has a single TextView, so callers get the tag text view
 * and the LinearLayout root as typed fields. With only one required child, bind skips the
 * labelled-block pattern and checks it directly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ViewBindings;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class MomentTag3Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView momentTag3View;

  private MomentTag3Binding(LinearLayout rootView, TextView momentTag3View) {
    this.rootView = rootView;
    this.momentTag3View = momentTag3View;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MomentTag3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MomentTag3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; when attaching is requested it is done by addView, so the method still
    // returns the row.
    View root = inflater.inflate(R.layout.adapter_moment_tag3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MomentTag3Binding bind(View rootView) {
    TextView momentTag3View = (TextView) ViewBindings.findChildViewById(R.id.momentTag3View, rootView);
    if (momentTag3View == null) {
      // R.id.momentTag3View is named directly because it is the only id that can be missing.
      final String missingId =
          rootView.getResources().getResourceName(R.id.momentTag3View);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MomentTag3Binding((LinearLayout) rootView, momentTag3View);
  }
}
