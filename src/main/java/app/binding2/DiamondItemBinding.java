/*
 * Binds the adapter_diamond layout: a RelativeLayout root and six required children, five of them
 * typed and one kept as a plain View. inflate inflates the layout and then hands the root to bind.
 * bind looks the children up in field order and either builds the binding with all six or throws
 * naming the first one absent, so a returned binding never holds a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DiamondItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as the base View type, so its lookup in bind needs no cast and any view class under this
   * id is accepted.
   */
  @NonNull
  public final View diamondItemBoxView;

  @NonNull
  public final RelativeLayout diamondItemView;

  @NonNull
  public final TextView diamondNumView;

  @NonNull
  public final TextView diamondPriceView;

  @NonNull
  public final TextView diamondSendView;

  @NonNull
  public final TextView diamondTagView;

  private DiamondItemBinding(@NonNull RelativeLayout rootView, @NonNull View diamondItemBoxView,
      @NonNull RelativeLayout diamondItemView, @NonNull TextView diamondNumView,
      @NonNull TextView diamondPriceView, @NonNull TextView diamondSendView,
      @NonNull TextView diamondTagView) {
    this.rootView = rootView;
    this.diamondItemBoxView = diamondItemBoxView;
    this.diamondItemView = diamondItemView;
    this.diamondNumView = diamondNumView;
    this.diamondPriceView = diamondPriceView;
    this.diamondSendView = diamondSendView;
    this.diamondTagView = diamondTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because the attach is done separately below. That
    // is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first one that returns null skips every later
      // one.
      id = R.id.diamondItemBoxView;
      View diamondItemBoxView = ViewBindings.findChildViewById(id, rootView);
      if (diamondItemBoxView == null) {
        break missingId;
      }

      id = R.id.diamondItemView;
      // A view found under this id that is not a RelativeLayout makes the cast throw
      // ClassCastException, which leaves bind instead of the missing-view error.
      RelativeLayout diamondItemView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (diamondItemView == null) {
        break missingId;
      }

      id = R.id.diamondNumView;
      TextView diamondNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondNumView == null) {
        break missingId;
      }

      id = R.id.diamondPriceView;
      TextView diamondPriceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondPriceView == null) {
        break missingId;
      }

      id = R.id.diamondSendView;
      TextView diamondSendView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondSendView == null) {
        break missingId;
      }

      id = R.id.diamondTagView;
      TextView diamondTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondTagView == null) {
        break missingId;
      }

      return new DiamondItemBinding((RelativeLayout) rootView, diamondItemBoxView, diamondItemView,
          diamondNumView, diamondPriceView, diamondSendView, diamondTagView);
    }
    // Example: if diamondPriceView is absent, id still holds R.id.diamondPriceView when the break
    // runs. diamondSendView and diamondTagView are never looked up, and the message ends with the
    // resource name whose entry is id/diamondPriceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
