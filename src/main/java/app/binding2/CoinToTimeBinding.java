/*
 * Wraps the adapter_coin_to_time layout, a LinearLayout root holding the TextViews coin and time,
 * which bind finds by id and which both inflate overloads reach by calling bind after inflating.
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

public final class CoinToTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView time;

  private CoinToTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView coin,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.coin = coin;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinToTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinToTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout parameters. The root is added to
    // parent only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_coin_to_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinToTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // coin is checked before time, so when both ids are absent the message names coin.
      id = R.id.coin;
      TextView coin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (coin == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      // Built only after both lookups return non-null views; the root must be a LinearLayout for
      // this cast to succeed.
      return new CoinToTimeBinding((LinearLayout) rootView, coin, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
