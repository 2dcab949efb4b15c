/*
 * Binds the card_list_item_limited layout, a LinearLayout root with a RecyclerView and an
 * SCTextView title, and exposes both as final fields. The inflate overloads create the tree and
 * pass it to bind. bind looks up the two children in order and throws NullPointerException with
 * the resource name of the first absent ID.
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
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class CardListItemLimitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind casts this view to SCTextView, so a title view of another class with this ID throws
   * ClassCastException.
   */
  @NonNull
  public final SCTextView titleView;

  private CardListItemLimitedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SCTextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListItemLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does so when attachToParent is true, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.card_list_item_limited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemLimitedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CardListItemLimitedBinding((LinearLayout) rootView, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
