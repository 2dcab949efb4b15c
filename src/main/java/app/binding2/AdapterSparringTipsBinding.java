/*
 * Binds the adapter_sparring_tips layout, a LinearLayout root with a plain View, a
 * RecyclerFlowLayout and a TextView. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves the three children in order, casting each to its field type, and throws as
 * soon as one is missing. A returned binding therefore always carries all three views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;

import app.util2.ViewBindings;

public final class AdapterSparringTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sparringTipsLineView;

  @NonNull
  public final RecyclerFlowLayout sparringTipsRecyclerFlowLayout;

  @NonNull
  public final TextView sparringTipsTrView;

  private AdapterSparringTipsBinding(@NonNull LinearLayout rootView,
      @NonNull View sparringTipsLineView,
      @NonNull RecyclerFlowLayout sparringTipsRecyclerFlowLayout,
      @NonNull TextView sparringTipsTrView) {
    this.rootView = rootView;
    this.sparringTipsLineView = sparringTipsLineView;
    this.sparringTipsRecyclerFlowLayout = sparringTipsRecyclerFlowLayout;
    this.sparringTipsTrView = sparringTipsTrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSparringTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSparringTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView itself when attachToParent is true. That path needs a
    // non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_sparring_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSparringTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sparringTipsLineView;
      // No cast, because the field is a plain View. Any widget type with this ID is accepted.
      View sparringTipsLineView = ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsLineView == null) {
        break missingId;
      }

      id = R.id.sparringTipsRecyclerFlowLayout;
      // The cast requires the layout element with this ID to be a RecyclerFlowLayout. Another type
      // throws ClassCastException rather than the missing-view error.
      RecyclerFlowLayout sparringTipsRecyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsRecyclerFlowLayout == null) {
        break missingId;
      }

      id = R.id.sparringTipsTrView;
      TextView sparringTipsTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringTipsTrView == null) {
        break missingId;
      }

      return new AdapterSparringTipsBinding((LinearLayout) rootView, sparringTipsLineView,
          sparringTipsRecyclerFlowLayout, sparringTipsTrView);
    }
    // Because id was updated before each lookup, the resource name resolved here is always that of
    // the first missing view, such as sparringTipsTrView when the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
