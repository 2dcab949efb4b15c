/*
 * Binds the activity_vocabulary_book layout, a LinearLayout root holding a RecyclerView and an
 * included top bar. Both inflate overloads pass the inflated root to bind. bind first finds
 * recyclerView, then the top bar's root view, which it wraps in a TopBarDarkBinding. A missing id
 * ends bind with a NullPointerException naming that id; otherwise all fields are set.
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

public final class VocabularyBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built by TopBarDarkBinding.bind from the top bar's root, rather than a view.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private VocabularyBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vocabulary_book, parent, false);
    // Needs a non-null parent when attachToParent is true. The inflate call above never attaches
    // and only takes layout parameters from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // recyclerView is checked first, so if both ids are missing the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View since it is only checked for presence before the nested bind.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The cast requires the root to be a LinearLayout.
      return new VocabularyBookBinding((LinearLayout) rootView, recyclerView, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
