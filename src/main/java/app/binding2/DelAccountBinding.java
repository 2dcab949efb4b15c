/*
 * Binds the activity_del_account layout, rooted in a LinearLayout, to typed fields for six plain
 * child views and one nested top-bar binding. Both inflate overloads inflate without attaching
 * through the inflater and finish in bind. bind looks up children in alphabetical field order and
 * either returns a fully populated instance or throws a NullPointerException naming the first
 * absent id. The top bar is found as an untyped View and handed to TopBarDarkBinding.bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class DelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarDel;

  @NonNull
  public final TextView delAccountBtn;

  @NonNull
  public final NestedScrollView delAccountScrollView;

  @NonNull
  public final TextView delAccountTips;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView notifyView;

  /**
   * Holds the binding built from the child view with id topBarLayout, not that view itself.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private DelAccountBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarDel,
      @NonNull TextView delAccountBtn, @NonNull NestedScrollView delAccountScrollView,
      @NonNull TextView delAccountTips, @NonNull LinearLayout itemsLayout,
      @NonNull TextView notifyView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.avatarDel = avatarDel;
    this.delAccountBtn = delAccountBtn;
    this.delAccountScrollView = delAccountScrollView;
    this.delAccountTips = delAccountTips;
    this.itemsLayout = itemsLayout;
    this.notifyView = notifyView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // without being added; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_del_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.avatarDel;
      CircleImageView avatarDel = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarDel == null) {
        break missingId;
      }

      id = R.id.delAccountBtn;
      TextView delAccountBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delAccountBtn == null) {
        break missingId;
      }

      id = R.id.delAccountScrollView;
      NestedScrollView delAccountScrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (delAccountScrollView == null) {
        break missingId;
      }

      id = R.id.delAccountTips;
      TextView delAccountTips = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delAccountTips == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.notifyView;
      TextView notifyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Looked up as a plain View because the field stores a binding over it; only existence is
      // checked at this point.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only after every direct child was found; any exception it throws passes up unchanged,
      // outside the missing-id message path.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root must be a LinearLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new DelAccountBinding((LinearLayout) rootView, avatarDel, delAccountBtn,
          delAccountScrollView, delAccountTips, itemsLayout, notifyView, binding_topBarLayout);
    }
    // Reached only via break, with id holding the failed lookup; for example a layout lacking
    // delAccountTips yields a message naming that entry, and itemsLayout onward are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
