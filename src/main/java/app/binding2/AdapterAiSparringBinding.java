/*
 * Binds the adapter_ai_sparring layout, whose root is cast to FrameLayout, to its single child
 * aiSparringTextView. Both inflate overloads end in bind, which looks up that one id and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class AdapterAiSparringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SCTextView aiSparringTextView;

  private AdapterAiSparringBinding(@NonNull FrameLayout rootView,
      @NonNull SCTextView aiSparringTextView) {
    this.rootView = rootView;
    this.aiSparringTextView = aiSparringTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiSparringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiSparringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and bind gets the item root. Attaching happens in the next step, only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ai_sparring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiSparringBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.aiSparringTextView;
      SCTextView aiSparringTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiSparringTextView == null) {
        break missingId;
      }

      return new AdapterAiSparringBinding((FrameLayout) rootView, aiSparringTextView);
    }
    // Reached only through the break, with id still set to aiSparringTextView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
