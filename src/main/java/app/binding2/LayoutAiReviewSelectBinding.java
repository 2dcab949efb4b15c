/*
 * Binds layout layout_ai_review_select to typed references for a RecyclerView, a LinearLayout, an
 * ImageView and a TextView. Inflating and binding are separate steps. bind walks the four IDs in
 * order and, once all are present, passes them to the private constructor. If one is absent, bind
 * reports it through an exception instead of returning a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LayoutAiReviewSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAllView;

  @NonNull
  public final ImageView selectIconView;

  @NonNull
  public final TextView topTipsView;

  private LayoutAiReviewSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectAllView,
      @NonNull ImageView selectIconView, @NonNull TextView topTipsView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectAllView = selectAllView;
    this.selectIconView = selectIconView;
    this.topTipsView = topTipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters at inflation. The caller must attach it
    // somewhere, for example as a dialog or popup content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_review_select, parent, false);
    // A true flag adds the root to parent only after inflation, so the returned binding still
    // points at the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The RecyclerView is only located here; no adapter or layout manager is set, so the caller
      // has to set both before it can display items.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllView;
      LinearLayout selectAllView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.selectIconView;
      ImageView selectIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectIconView == null) {
        break missingId;
      }

      id = R.id.topTipsView;
      TextView topTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTipsView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found, so a wrong root
      // type shows up as ClassCastException and not as a missing ID.
      return new LayoutAiReviewSelectBinding((LinearLayout) rootView, recyclerView, selectAllView,
          selectIconView, topTipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
