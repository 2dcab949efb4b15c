/*
 * Inflates activity_sparring_sentence and binds its LinearLayout root to a RecyclerView, two
 * TextViews and a nested top-bar binding. The inflate overloads funnel into bind, which also
 * accepts a tree inflated elsewhere and tries the four ids in a fixed order. The first absent id
 * ends the lookups with a NullPointerException naming it, so an instance always holds all four
 * children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class SparringSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sparringSentenceRecyclerView;

  @NonNull
  public final TextView sparringSentenceSelectView;

  @NonNull
  public final TextView sparringSentenceStartView;

  /**
   * Holds the binding made from the top-bar child, through which that layout's own views are
   * reached.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private SparringSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sparringSentenceRecyclerView,
      @NonNull TextView sparringSentenceSelectView, @NonNull TextView sparringSentenceStartView,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.sparringSentenceRecyclerView = sparringSentenceRecyclerView;
    this.sparringSentenceSelectView = sparringSentenceSelectView;
    this.sparringSentenceStartView = sparringSentenceStartView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach even when attachToParent is true; addView below attaches
    // instead and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sparring_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringSentenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.sparringSentenceRecyclerView;
      RecyclerView sparringSentenceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.sparringSentenceSelectView;
      // The select and start views are both TextViews found by separate ids; a view of another
      // class under either id throws ClassCastException.
      TextView sparringSentenceSelectView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceSelectView == null) {
        break missingId;
      }

      id = R.id.sparringSentenceStartView;
      TextView sparringSentenceStartView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceStartView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new SparringSentenceBinding((LinearLayout) rootView, sparringSentenceRecyclerView,
          sparringSentenceSelectView, sparringSentenceStartView, binding_topBarLayout);
    }
    // For example, with the recycler view and the select view present but
    // sparringSentenceStartView absent, id holds R.id.sparringSentenceStartView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
