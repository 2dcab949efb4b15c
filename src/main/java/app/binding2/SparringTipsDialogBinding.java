/*
 * Binds the sparring-tips dialog layout dialog_sparring_tips, exposing a sentence RecyclerView and
 * its title, a topic list LinearLayout with its title, and two plain Views, all under a
 * LinearLayout root. inflate loads the layout and defers to bind. bind resolves the six ids in
 * order and builds the binding only when all are present, so callers never see a partly filled
 * instance. The binding keeps references only and adds no behavior beyond getRoot.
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

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SparringTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sparringTipsSentenceRecyclerView;

  @NonNull
  public final TextView sparringTipsSentenceTitleView;

  @NonNull
  public final LinearLayout sparringTipsTopicListView;

  @NonNull
  public final View sparringTipsTopicTagView;

  @NonNull
  public final TextView sparringTipsTopicTitleView;

  @NonNull
  public final View sparringTipsTopicTopView;

  /**
   * Only bind calls this, once all six child lookups have returned non-null views.
   */
  private SparringTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sparringTipsSentenceRecyclerView,
      @NonNull TextView sparringTipsSentenceTitleView,
      @NonNull LinearLayout sparringTipsTopicListView, @NonNull View sparringTipsTopicTagView,
      @NonNull TextView sparringTipsTopicTitleView, @NonNull View sparringTipsTopicTopView) {
    this.rootView = rootView;
    this.sparringTipsSentenceRecyclerView = sparringTipsSentenceRecyclerView;
    this.sparringTipsSentenceTitleView = sparringTipsSentenceTitleView;
    this.sparringTipsTopicListView = sparringTipsTopicListView;
    this.sparringTipsTopicTagView = sparringTipsTopicTagView;
    this.sparringTipsTopicTitleView = sparringTipsTopicTitleView;
    this.sparringTipsTopicTopView = sparringTipsTopicTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false because attaching through the inflater would make it
    // return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_sparring_tips, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringTipsDialogBinding bind(@NonNull View rootView) {
    // Each missing required child view breaks out to the exception below.
    int id;
    // If, say, sparringTipsTopicTagView is absent, the first three lookups succeed, the fourth
    // breaks out with id set to its id, and the last two are skipped.
    missingId: {
      id = R.id.sparringTipsSentenceRecyclerView;
      RecyclerView sparringTipsSentenceRecyclerView = ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsSentenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.sparringTipsSentenceTitleView;
      TextView sparringTipsSentenceTitleView = ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsSentenceTitleView == null) {
        break missingId;
      }

      id = R.id.sparringTipsTopicListView;
      LinearLayout sparringTipsTopicListView = ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsTopicListView == null) {
        break missingId;
      }

      id = R.id.sparringTipsTopicTagView;
      View sparringTipsTopicTagView = ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsTopicTagView == null) {
        break missingId;
      }

      id = R.id.sparringTipsTopicTitleView;
      TextView sparringTipsTopicTitleView = ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsTopicTitleView == null) {
        break missingId;
      }

      id = R.id.sparringTipsTopicTopView;
      View sparringTipsTopicTopView = ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsTopicTopView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new SparringTipsDialogBinding((LinearLayout) rootView, sparringTipsSentenceRecyclerView,
          sparringTipsSentenceTitleView, sparringTipsTopicListView, sparringTipsTopicTagView,
          sparringTipsTopicTitleView, sparringTipsTopicTopView);
    }
    // Turns the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
