/*
 * Binds the activity_chao_tx_help layout, a LinearLayout root holding a RecyclerView and an
 * included top bar, and exposes them as final fields. Both inflate overloads inflate the layout
 * and hand the root to bind. bind finds each child by id and wraps the top bar in its own
 * TopBarDarkBinding. It then either builds the instance through the private constructor or throws
 * with the name of the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ChaoTxHelpBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chaoTxHelpRecyclerView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every child has passed its
   * null check.
   */
  private ChaoTxHelpBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chaoTxHelpRecyclerView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.chaoTxHelpRecyclerView = chaoTxHelpRecyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaoTxHelpBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent the root view is created without parent layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaoTxHelpBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root takes layout params from the
    // parent but is not added twice. Adding it happens on the next line, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chao_tx_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaoTxHelpBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chaoTxHelpRecyclerView;
      RecyclerView chaoTxHelpRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxHelpRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; the top bar's inner children are left to
      // TopBarDarkBinding.bind.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new ChaoTxHelpBinding2((LinearLayout) rootView, chaoTxHelpRecyclerView,
          binding_topBarLayout);
    }
    // id still holds the last value set before the break, so the message names the child that was
    // absent. For example, a missing top bar reports the name of R.id.topBarLayout, not the
    // RecyclerView's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
