/*
 * Binds the layout_options_sort_tkt_word layout, rooted in a RelativeLayout, to its two required
 * children, a FrameLayout and a LinearLayout. inflate creates the tree and delegates to bind,
 * which looks up item first and sortTktOptionPinyinView second. If either is missing, bind throws
 * a NullPointerException naming whichever was found missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class SortTktWordOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final LinearLayout sortTktOptionPinyinView;

  private SortTktWordOptionBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout item,
      @NonNull LinearLayout sortTktOptionPinyinView) {
    this.rootView = rootView;
    this.item = item;
    this.sortTktOptionPinyinView = sortTktOptionPinyinView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortTktWordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTktWordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; with attachToParent true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.layout_options_sort_tkt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTktWordOptionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.item;
      FrameLayout item = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (item == null) {
        break missingId;
      }

      id = R.id.sortTktOptionPinyinView;
      LinearLayout sortTktOptionPinyinView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sortTktOptionPinyinView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new SortTktWordOptionBinding((RelativeLayout) rootView, item, sortTktOptionPinyinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
