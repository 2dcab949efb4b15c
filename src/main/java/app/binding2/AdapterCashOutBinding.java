/*
 * Wraps the adapter_cash_out layout, which has a LinearLayout root, and exposes its four child
 * views: three text views and one image view. The inflate overloads end in bind. bind checks each
 * id in turn and throws with the resource name of the first missing one, so every field of a
 * returned binding is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView valueIconView;

  @NonNull
  public final TextView valueView;

  private AdapterCashOutBinding(@NonNull LinearLayout rootView, @NonNull TextView statusView,
      @NonNull TextView timeView, @NonNull ImageView valueIconView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.timeView = timeView;
    this.valueIconView = valueIconView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container. Its own layout
    // width and height attributes are therefore not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView below, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.adapter_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCashOutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.statusView;
      TextView statusView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.valueIconView;
      // The cast requires an ImageView or a subclass under this id; another view class raises
      // ClassCastException rather than the missing-view error.
      ImageView valueIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (valueIconView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (valueView == null) {
        break missingId;
      }

      return new AdapterCashOutBinding((LinearLayout) rootView, statusView, timeView, valueIconView,
          valueView);
    }
    // Example: if statusView and timeView resolve but valueIconView does not, the message ends in
    // id/valueIconView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
