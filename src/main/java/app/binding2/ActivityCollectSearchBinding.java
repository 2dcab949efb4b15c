/*
 * Binds the activity_collect_search layout to typed fields so callers reach its six child views
 * without doing their own lookups. Both inflate overloads end in bind. bind looks up each required
 * child under the root and, at the first one that is absent, throws an exception naming that
 * view's resource. A successful bind yields an immutable holder whose getRoot returns the inflated
 * LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCollectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final EditText editTextView;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  private ActivityCollectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearView, @NonNull ImageView closeView, @NonNull EditText editTextView,
      @NonNull SwipeRefreshLayout listRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.closeView = closeView;
    this.editTextView = editTextView;
    this.listRefreshLayout = listRefreshLayout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater take layout params from parent,
    // and leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.activity_collect_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before any
      // view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectSearchBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up id so the error can name the missing view.
    int id;
    // Every break jumps past the return to the throw below. Lookups run in a fixed order, so if
    // clearView and closeView are both absent, the message names clearView.
    missingId: {
      id = R.id.clearView;
      ImageView clearView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      EditText editTextView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.listRefreshLayout;
      SwipeRefreshLayout listRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (searchLayout == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails on this cast with a
      // ClassCastException.
      return new ActivityCollectSearchBinding((LinearLayout) rootView, clearView, closeView,
          editTextView, listRefreshLayout, recyclerView, searchLayout);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, which is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
