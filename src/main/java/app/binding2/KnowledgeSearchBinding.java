/*
 * Gives a search screen's LinearLayout root and eight child views as typed fields, among them an
 * EditText, two RecyclerViews and a NestedScrollView. Callers either inflate the activity layout
 * through one of the two inflate overloads or hand an existing root straight to bind. Both paths
 * run the same ordered id lookups and return a binding only if all eight children exist; otherwise
 * they throw with the first absent id's resource name.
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

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The type Knowledge search binding.
 */
public final class KnowledgeSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose LinearLayout return type narrows the ViewBinding contract; bind
   * casts the passed root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Back view.
   */
  @NonNull
  public final ImageView backView;

  /**
   * The Empty view.
   */
  @NonNull
  public final LinearLayout emptyView;

  /**
   * The Recycler view grammar.
   */
  @NonNull
  public final RecyclerView recyclerViewGrammar;

  /**
   * The Recycler view word.
   */
  @NonNull
  public final RecyclerView recyclerViewWord;

  /**
   * The Scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The Search clear.
   */
  @NonNull
  public final ImageView searchClear;

  /**
   * The Search edit.
   */
  @NonNull
  public final EditText searchEdit;

  /**
   * The Search view.
   */
  @NonNull
  public final RelativeLayout searchView;

  /**
   * Every argument comes from bind after its null check, so each public field is set to a view
   * that was found.
   */
  private KnowledgeSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerViewGrammar,
      @NonNull RecyclerView recyclerViewWord, @NonNull NestedScrollView scrollView,
      @NonNull ImageView searchClear, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.backView = backView;
    this.emptyView = emptyView;
    this.recyclerViewGrammar = recyclerViewGrammar;
    this.recyclerViewWord = recyclerViewWord;
    this.scrollView = scrollView;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate knowledge search binding.
   *
   * @param inflater the inflater
   * @return the knowledge search binding
   */
  @NonNull
  public static KnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate knowledge search binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the knowledge search binding
   */
  @NonNull
  public static KnowledgeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done separately below, so
    // the view handed to bind is always the layout's own root whether or not it gets attached.
    View root = inflater.inflate(R.layout.activity_knowledge_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind knowledge search binding.
   *
   * @param rootView the root view
   * @return the knowledge search binding
   */
  @NonNull
  public static KnowledgeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and the first null jumps past the return to the throw. For
    // example, if emptyView is absent, id holds R.id.emptyView and the two RecyclerView lookups
    // never run.
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; a root of another type passes every child lookup and then
      // fails with ClassCastException on this cast.
      return new KnowledgeSearchBinding((LinearLayout) rootView, backView, emptyView,
          recyclerViewGrammar, recyclerViewWord, scrollView, searchClear, searchEdit, searchView);
    }
    // getResourceName yields the full package:type/entry name for the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
