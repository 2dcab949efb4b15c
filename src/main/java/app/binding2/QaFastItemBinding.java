/*
 * Binds the adapter_qa_fast_item layout, a LinearLayout root with one required TextView. inflate
 * creates the root and bind wraps it, throwing a NullPointerException that names
 * qaFastItemTextView if that view is absent.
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

import app.util2.ViewBindings;
import com.cylazo.R;

public final class QaFastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qaFastItemTextView;

  private QaFastItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qaFastItemTextView) {
    this.rootView = rootView;
    this.qaFastItemTextView = qaFastItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind gets the layout root rather than parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_qa_fast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFastItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always means qaFastItemTextView was not found.
    missingId: {
      id = R.id.qaFastItemTextView;
      TextView qaFastItemTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaFastItemTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new QaFastItemBinding((LinearLayout) rootView, qaFastItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
