/*
 * Holds typed references to the views of the dialog_ai_select_level layout: a LinearLayout root
 * with a plain line View and a RecyclerView. Callers can inflate the layout through either inflate
 * overload, which both end in bind. They can also pass a root they inflated themselves straight to
 * bind. bind looks each child up by ID and stops at the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AiSelectLevelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View aiSelectLevelLineView;

  public final RecyclerView aiSelectLevelRecyclerView;

  private AiSelectLevelBinding(LinearLayout rootView,
      View aiSelectLevelLineView, RecyclerView aiSelectLevelRecyclerView) {
    this.rootView = rootView;
    this.aiSelectLevelLineView = aiSelectLevelLineView;
    this.aiSelectLevelRecyclerView = aiSelectLevelRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AiSelectLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiSelectLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters, and the view is then added by hand. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiSelectLevelBinding bind(View rootView) {
    // id keeps the ID of the lookup in progress, so after a break it names the first missing view.
    // For example, a missing RecyclerView leaves id at R.id.aiSelectLevelRecyclerView.
    int id;
    missingId: {
      id = R.id.aiSelectLevelLineView;
      View aiSelectLevelLineView = ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLevelLineView == null) {
        break missingId;
      }

      id = R.id.aiSelectLevelRecyclerView;
      RecyclerView aiSelectLevelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLevelRecyclerView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. The root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new AiSelectLevelBinding((LinearLayout) rootView, aiSelectLevelLineView,
          aiSelectLevelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
