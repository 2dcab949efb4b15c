/*
 * Wraps the activity_knowl_search layout in typed fields: a search row with an input and a clear
 * icon, two RecyclerViews inside a NestedScrollView, an empty-state layout, and a nested
 * TopBarDarkBinding for the included bar. Both inflate entry points finish in bind. bind looks up
 * each required child in turn, delegates the top bar to TopBarDarkBinding.bind, and throws on the
 * first id that is not found. A returned instance has every view field resolved, and getRoot gives
 * back the outer LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KnowlSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerViewGrammar;

  @NonNull
  public final RecyclerView recyclerViewWord;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private KnowlSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView recyclerViewGrammar, @NonNull RecyclerView recyclerViewWord,
      @NonNull NestedScrollView scrollView, @NonNull ImageView searchClear,
      @NonNull EditText searchEdit, @NonNull RelativeLayout searchView,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerViewGrammar = recyclerViewGrammar;
    this.recyclerViewWord = recyclerViewWord;
    this.scrollView = scrollView;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.searchView = searchView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowlSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; use the three-argument form to take layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false keeps inflate returning the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_knowl_search, parent, false);
    if (attachToParent) {
      // parent must not be null here; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowlSearchBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up id so the error can name the missing view.
    int id;
    // The checks run in declaration order, so when several views are absent, only the first is
    // reported, starting with emptyView.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewGrammar;
      RecyclerView recyclerViewGrammar = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerViewGrammar == null) {
        break missingId;
      }

      id = R.id.recyclerViewWord;
      RecyclerView recyclerViewWord = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerViewWord == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchClear;
      ImageView searchClear = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (searchView == null) {
        break missingId;
      }

      // The included top bar is checked for presence here. Its inner views are then bound by
      // TopBarDarkBinding.bind as a separate binding object.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // All eight children were found; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new KnowlSearchBinding((LinearLayout) rootView, emptyView, recyclerViewGrammar,
          recyclerViewWord, scrollView, searchClear, searchEdit, searchView, binding_topBarLayout);
    }
    // getResourceName returns the package:type/entry form of id, so the message pinpoints the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
