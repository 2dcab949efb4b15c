/*
 * Turns an inflated R.layout.grammar_explain_structure tree into an object holding its
 * LinearLayout root, a RecyclerView and a FontTextView. Both inflate overloads delegate to bind,
 * which resolves each child by ID and either returns a fully populated instance or throws, so no
 * field is left null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GrammarExplainStructureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView structureRecyclerView;

  @NonNull
  public final FontTextView structureTitleView;

  private GrammarExplainStructureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView structureRecyclerView, @NonNull FontTextView structureTitleView) {
    this.rootView = rootView;
    this.structureRecyclerView = structureRecyclerView;
    this.structureTitleView = structureTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarExplainStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarExplainStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // attaching; a true flag with a null parent makes the addView below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.grammar_explain_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarExplainStructureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the first missing
    // child.
    missingId: {
      id = R.id.structureRecyclerView;
      RecyclerView structureRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (structureRecyclerView == null) {
        break missingId;
      }

      id = R.id.structureTitleView;
      FontTextView structureTitleView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (structureTitleView == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new GrammarExplainStructureBinding((LinearLayout) rootView, structureRecyclerView,
          structureTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
