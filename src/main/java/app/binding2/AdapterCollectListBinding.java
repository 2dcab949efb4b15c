/*
 * Gives typed access to an inflated LinearLayout and the one TextView it must contain, value. Both
 * inflate overloads funnel into bind, and bind is the only path to the private constructor, so a
 * holder never exists with a null value field.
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

public final class AdapterCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView value;

  private AdapterCollectListBinding(@NonNull LinearLayout rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_collect_list, parent, false);
    if (attachToParent) {
      // The view is added after inflation, so the returned binding's root is the new view whether
      // or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCollectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(id, rootView);
      // A null result breaks out of the block with id still set to R.id.value, and the code below
      // turns that into the exception message.
      if (value == null) {
        break missingId;
      }

      return new AdapterCollectListBinding((LinearLayout) rootView, value);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
