/*
 * Binds the adapter_qa_push_tag layout, a FrameLayout root holding an ImageView and a TextView,
 * and exposes both as final fields. The inflate overloads create the views and delegate to bind.
 * bind looks up the two children in order and returns a binding only when both exist; otherwise it
 * throws NullPointerException with the resource name of the first absent ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdapterQaPushTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView qaPushTagAddView;

  @NonNull
  public final TextView qaPushTagView;

  private AdapterQaPushTagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView qaPushTagAddView, @NonNull TextView qaPushTagView) {
    this.rootView = rootView;
    this.qaPushTagAddView = qaPushTagAddView;
    this.qaPushTagView = qaPushTagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQaPushTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQaPushTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. addView below does the attaching and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_qa_push_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQaPushTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If qaPushTagAddView is missing, id still equals this value at the break. The exception
      // then names qaPushTagAddView even when qaPushTagView is also absent.
      id = R.id.qaPushTagAddView;
      ImageView qaPushTagAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaPushTagAddView == null) {
        break missingId;
      }

      id = R.id.qaPushTagView;
      TextView qaPushTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaPushTagView == null) {
        break missingId;
      }

      return new AdapterQaPushTagBinding((FrameLayout) rootView, qaPushTagAddView, qaPushTagView);
    }
    // Only the ID from the break is reported; later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
