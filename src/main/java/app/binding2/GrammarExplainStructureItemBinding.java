/*
 * Holds the two children of the grammar_explain_structure_item layout, a plain View named
 * endEmptyView and a FontTextView, along with the LinearLayout root. bind checks endEmptyView
 * first and itemView second, and throws naming whichever fails first. inflate feeds bind a freshly
 * inflated tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class GrammarExplainStructureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View endEmptyView;

  @NonNull
  public final FontTextView itemView;

  private GrammarExplainStructureItemBinding(@NonNull LinearLayout rootView,
      @NonNull View endEmptyView, @NonNull FontTextView itemView) {
    this.rootView = rootView;
    this.endEmptyView = endEmptyView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarExplainStructureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarExplainStructureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens after inflation and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grammar_explain_structure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but it is cast only in the return statement, after both
   * lookups succeed. A wrong root type therefore surfaces as ClassCastException only when both
   * children exist.
   */
  @NonNull
  public static GrammarExplainStructureItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.endEmptyView;
      // Kept as a plain View, so bind applies no cast, and any view class under this id is
      // accepted.
      View endEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (endEmptyView == null) {
        break missingId;
      }

      id = R.id.itemView;
      FontTextView itemView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      return new GrammarExplainStructureItemBinding((LinearLayout) rootView, endEmptyView,
          itemView);
    }
    // Example: with endEmptyView present and itemView absent, id is R.id.itemView when the block
    // is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
