/*
 * Binds the f_moment_list layout, whose root is a FrameLayout, to nine required child views. bind
 * finds seven of them in declaration order and passes them to the private constructor. The
 * constructor then looks up the other two, momentWendaNew and momentWendaTag, from the root and
 * throws if either is absent. So a NullPointerException naming a missing id can come from either
 * place, and bind's checks cover only the first seven. inflate builds the layout and ends in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.observablescrollview.ObservableRecyclerView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class MomentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fastQuestionLayout;

  @NonNull
  public final TextView fastQuestionMessageView;

  @NonNull
  public final RecyclerView fastQuestionRecyclerView;

  @NonNull
  public final LinearLayout momentEmptyLayout;

  @NonNull
  public final RelativeLayout momentListEmptyView;

  @NonNull
  public final ObservableRecyclerView momentListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout momentListRefreshLayout;

  /**
   * Not a constructor parameter: this field is set inside the constructor by its own id lookup,
   * after the seven parameter fields.
   */
  @NonNull
  public final LinearLayout momentWendaNew;

  @NonNull
  public final LinearLayout momentWendaTag;

  /**
   * Callers pass views that bind has already checked. The constructor still resolves two more
   * views, so it can throw even when every argument is non-null.
   */
  private MomentListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fastQuestionLayout, @NonNull TextView fastQuestionMessageView,
      @NonNull RecyclerView fastQuestionRecyclerView, @NonNull LinearLayout momentEmptyLayout,
      @NonNull RelativeLayout momentListEmptyView,
      @NonNull ObservableRecyclerView momentListRecyclerView,
      @NonNull SwipeRefreshLayout momentListRefreshLayout) {
    this.rootView = rootView;
    this.fastQuestionLayout = fastQuestionLayout;
    this.fastQuestionMessageView = fastQuestionMessageView;
    this.fastQuestionRecyclerView = fastQuestionRecyclerView;
    this.momentEmptyLayout = momentEmptyLayout;
    this.momentListEmptyView = momentListEmptyView;
    this.momentListRecyclerView = momentListRecyclerView;
    this.momentListRefreshLayout = momentListRefreshLayout;
    // Looked up from rootView, the same root bind searched, so this view and momentWendaTag must
    // also be in the f_moment_list tree.
    this.momentWendaNew = (LinearLayout) ViewBindings.findChildViewById(R.id.momentWendaNew, rootView);
    // Fails at once with the resource name; momentWendaTag is checked only after this one passes.
    if (this.momentWendaNew == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.momentWendaNew)));
    }
    this.momentWendaTag = (LinearLayout) ViewBindings.findChildViewById(R.id.momentWendaTag, rootView);
    if (this.momentWendaTag == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.momentWendaTag)));
    }
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached binding; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the FrameLayout root and not parent. Attaching is
    // done below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The seven lookups run in field order. If momentListEmptyView and momentWendaNew are both
      // absent, the message names momentListEmptyView, because bind throws before the constructor
      // runs.
      id = R.id.fastQuestionLayout;
      LinearLayout fastQuestionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (fastQuestionLayout == null) {
        break missingId;
      }

      id = R.id.fastQuestionMessageView;
      TextView fastQuestionMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fastQuestionMessageView == null) {
        break missingId;
      }

      id = R.id.fastQuestionRecyclerView;
      RecyclerView fastQuestionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (fastQuestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.momentEmptyLayout;
      LinearLayout momentEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.momentListEmptyView;
      RelativeLayout momentListEmptyView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentListEmptyView == null) {
        break missingId;
      }

      id = R.id.momentListRecyclerView;
      ObservableRecyclerView momentListRecyclerView = (ObservableRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (momentListRecyclerView == null) {
        break missingId;
      }

      id = R.id.momentListRefreshLayout;
      SwipeRefreshLayout momentListRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentListRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens here, after all seven lookups and before the constructor's
      // two. A root of another type throws ClassCastException instead of the missing-view error.
      return new MomentListBinding((FrameLayout) rootView, fastQuestionLayout,
          fastQuestionMessageView, fastQuestionRecyclerView, momentEmptyLayout, momentListEmptyView,
          momentListRecyclerView, momentListRefreshLayout);
    }
    // id holds whichever of the seven ids failed last assigned, e.g. momentListRefreshLayout if
    // only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
