/*
 * Typed holder for the adapter_chao_tx layout: a LinearLayout root with three text views. inflate
 * creates the view tree and hands it to bind. bind resolves the three children in order and either
 * returns an immutable binding or throws, naming the first absent ID.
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

public final class ChaoTxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chaoTxNumView;

  @NonNull
  public final TextView chaoTxTimeView;

  @NonNull
  public final TextView chaoTxTitleView;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ChaoTxItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chaoTxNumView,
      @NonNull TextView chaoTxTimeView, @NonNull TextView chaoTxTitleView) {
    this.rootView = rootView;
    this.chaoTxNumView = chaoTxNumView;
    this.chaoTxTimeView = chaoTxTimeView;
    this.chaoTxTitleView = chaoTxTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaoTxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaoTxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation even when attachToParent is true; the explicit
    // addView below does that once inflation has finished.
    View root = inflater.inflate(R.layout.adapter_chao_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaoTxItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With chaoTxTimeView missing, control breaks out after the second lookup and chaoTxTitleView
    // is never searched for.
    missingId: {
      id = R.id.chaoTxNumView;
      TextView chaoTxNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxNumView == null) {
        break missingId;
      }

      id = R.id.chaoTxTimeView;
      TextView chaoTxTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxTimeView == null) {
        break missingId;
      }

      id = R.id.chaoTxTitleView;
      TextView chaoTxTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxTitleView == null) {
        break missingId;
      }

      return new ChaoTxItemBinding((LinearLayout) rootView, chaoTxNumView, chaoTxTimeView,
          chaoTxTitleView);
    }
    // Resolving the name needs the view's Resources, so this only runs on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
