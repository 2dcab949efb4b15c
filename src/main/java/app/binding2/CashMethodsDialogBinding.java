/*
 * Binds the dialog_cash_methods layout, a LinearLayout root holding one required RecyclerView.
 * inflate builds the view tree and calls bind. bind finds the RecyclerView by ID and either
 * returns the binding or throws naming the missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CashMethodsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cashMethodsRecyclerView;

  private CashMethodsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cashMethodsRecyclerView) {
    this.rootView = rootView;
    this.cashMethodsRecyclerView = cashMethodsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashMethodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashMethodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView; otherwise
    // a given parent only informs layout parameters.
    View root = inflater.inflate(R.layout.dialog_cash_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashMethodsDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still routes a miss to the shared error path, where
    // id names cashMethodsRecyclerView.
    missingId: {
      id = R.id.cashMethodsRecyclerView;
      RecyclerView cashMethodsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (cashMethodsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type shows up as
      // ClassCastException, not the missing-ID message.
      return new CashMethodsDialogBinding((LinearLayout) rootView, cashMethodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
