/*
 * Binds the word_record_detail layout, whose root is a CardView, and exposes its one LinearLayout
 * child found by ID. inflate hands the inflated root to bind, which returns a binding only if that
 * child is found and otherwise throws a NullPointerException naming its ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class WordRecordDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  private WordRecordDetailBinding(@NonNull CardView rootView,
      @NonNull LinearLayout itemsLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params for, so the root's
    // layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordRecordDetailBinding bind(@NonNull View rootView) {
    // Reports the resource name when the required view is missing.
    int id;
    missingId: {
      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      // The root is cast to CardView only after the lookup succeeds, so a root of another class
      // throws ClassCastException here rather than the missing-view message.
      return new WordRecordDetailBinding((CardView) rootView, itemsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
