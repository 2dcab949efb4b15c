/*
 * Gives typed access to the activity_knowl_grammar_list layout: a TextView, a RecyclerView and a
 * top bar wrapped in a TopBarDarkBinding. inflate creates the tree and delegates to bind. bind
 * resolves the three ids in order and stops at the first missing one. getRoot returns the
 * LinearLayout root passed to bind.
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

public final class KnowlGrammarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiReviewView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private KnowlGrammarListBinding(@NonNull LinearLayout rootView, @NonNull TextView aiReviewView,
      @NonNull RecyclerView recyclerView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.aiReviewView = aiReviewView;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowlGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowlGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so passing a parent with attachToParent false only
    // affects the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_knowl_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowlGrammarListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The order is aiReviewView, recyclerView, topBarLayout. With aiReviewView missing, the block
    // exits with id equal to R.id.aiReviewView, and the other two ids are not looked up.
    missingId: {
      id = R.id.aiReviewView;
      TextView aiReviewView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiReviewView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Wraps the top bar view in its own binding before the holder is built, so the holder keeps
      // TopBarDarkBinding rather than the raw View.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // Reached only when all three lookups return non-null views. The root must be a LinearLayout
      // for this cast.
      return new KnowlGrammarListBinding((LinearLayout) rootView, aiReviewView, recyclerView,
          binding_topBarLayout);
    }
    // getResourceName gives the package:type/entry form of the failing id. It throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
