/*
 * Wraps an inflated screen layout whose root is a RelativeLayout and hands out typed references to
 * seven required child views. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child by id before constructing anything, so a returned instance never holds a
 * null field. The first absent id aborts with a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ChaoMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView chaoMainRecyclerView;

  @NonNull
  public final SwipeRefreshLayout chaoMainRefreshLayout;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final LottieAnimationView topAnimationView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView txView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ChaoMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView,
      @NonNull RecyclerView chaoMainRecyclerView,
      @NonNull SwipeRefreshLayout chaoMainRefreshLayout, @NonNull ImageView searchView,
      @NonNull LottieAnimationView topAnimationView, @NonNull LinearLayout topLayout,
      @NonNull ImageView txView) {
    this.rootView = rootView;
    this.backView = backView;
    this.chaoMainRecyclerView = chaoMainRecyclerView;
    this.chaoMainRefreshLayout = chaoMainRefreshLayout;
    this.searchView = searchView;
    this.topAnimationView = topAnimationView;
    this.topLayout = topLayout;
    this.txView = txView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params and attaching
    // happens by hand below; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_chao_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaoMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the failed one. With backView
    // present but chaoMainRecyclerView absent, the block exits with id equal to
    // R.id.chaoMainRecyclerView and the last five views are never searched.
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.chaoMainRecyclerView;
      RecyclerView chaoMainRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (chaoMainRecyclerView == null) {
        break missingId;
      }

      id = R.id.chaoMainRefreshLayout;
      SwipeRefreshLayout chaoMainRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoMainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      ImageView searchView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topAnimationView;
      LottieAnimationView topAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (topAnimationView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txView;
      ImageView txView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (txView == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a RelativeLayout; the casts above do
      // the same when a found view has another type than its field.
      return new ChaoMainBinding((RelativeLayout) rootView, backView, chaoMainRecyclerView,
          chaoMainRefreshLayout, searchView, topAnimationView, topLayout, txView);
    }
    // getResourceName gives the full package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
