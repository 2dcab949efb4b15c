/*
 * Wraps the tree inflated from R.layout.lang_menu so callers get its RecyclerView directly from a
 * final field. The inflate overloads create the tree and pass its root to bind, which looks up the
 * one required child and casts the root to LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LangMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private LangMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so the returned view is the layout root; parent,
    // if given, only supplies layout params unless attachToParent adds the root explicitly.
    View root = inflater.inflate(R.layout.lang_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangMenuBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even though the
      // child was found.
      return new LangMenuBinding((LinearLayout) rootView, menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
