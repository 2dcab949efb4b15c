/*
 * Binds the dialog_cash_help layout, a LinearLayout root holding a single TextView,
 * cashHelpContentView. The inflate overloads create the tree and pass it to bind. bind looks up
 * that one child and throws NullPointerException with its resource name when it is absent.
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

public final class DialogCashHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashHelpContentView;

  private DialogCashHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashHelpContentView) {
    this.rootView = rootView;
    this.cashHelpContentView = cashHelpContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cash_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashHelpContentView;
      TextView cashHelpContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cashHelpContentView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root class throws ClassCastException here, after
      // the child was found.
      return new DialogCashHelpBinding((LinearLayout) rootView, cashHelpContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
