/*
 * Gives typed access to the f_coin layout: a RelativeLayout root and five children, the billView,
 * coinView, continueView and ruleView text views plus a RecyclerView. Both inflate overloads build
 * the tree and pass its root to bind. bind fetches each child by id in a fixed order and throws on
 * the first one absent; otherwise it calls the private constructor, so every field of a returned
 * object is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class CoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billView;

  @NonNull
  public final TextView coinView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView ruleView;

  private CoinBinding(@NonNull RelativeLayout rootView, @NonNull TextView billView,
      @NonNull TextView coinView, @NonNull TextView continueView,
      @NonNull RecyclerView recyclerView, @NonNull TextView ruleView) {
    this.rootView = rootView;
    this.billView = billView;
    this.coinView = coinView;
    this.continueView = continueView;
    this.recyclerView = recyclerView;
    this.ruleView = ruleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params of the parent's kind;
    // attaching is left to addView, so attachToParent true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.f_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.billView;
      TextView billView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billView == null) {
        break missingId;
      }

      id = R.id.coinView;
      TextView coinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ruleView;
      TextView ruleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ruleView == null) {
        break missingId;
      }

      return new CoinBinding((RelativeLayout) rootView, billView, coinView, continueView,
          recyclerView, ruleView);
    }
    // With several children absent, only the first in lookup order is reported; e.g. with coinView
    // and ruleView both gone, id stays at coinView, and getResourceName spells it as a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
