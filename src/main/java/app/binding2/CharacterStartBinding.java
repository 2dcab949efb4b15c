/*
 * Binds the views of the activity_character_start layout into typed final fields so callers reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and hand its root
 * to bind. bind looks up the seven required children in a fixed order. It then either builds the
 * instance through the private constructor or throws, naming the first id it failed to find. The
 * instance keeps no other state, and its fields never change once bind returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class CharacterStartBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to LinearLayout only after every child
   * is found, so a root of another type fails with a ClassCastException at that last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnIconView;

  @NonNull
  public final TextView btnTitleView;

  @NonNull
  public final FrameLayout btnView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final LinearLayout vipLimitLayout;

  private CharacterStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnIconView, @NonNull TextView btnTitleView,
      @NonNull FrameLayout btnView, @NonNull RecyclerView recyclerView,
      @NonNull TextView topTitle, @NonNull LinearLayout vipLimitLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnIconView = btnIconView;
    this.btnTitleView = btnTitleView;
    this.btnView = btnView;
    this.recyclerView = recyclerView;
    this.topTitle = topTitle;
    this.vipLimitLayout = vipLimitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the inflated root detached, and the layout params of the
    // root element get no parent to be built from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the call returns the
    // layout's own root rather than the parent, which is what bind needs. Attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.activity_character_start, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterStartBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // The checks run in this order, so when several children are missing, the exception names
    // whichever of them comes first here.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnIconView;
      ImageView btnIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (btnIconView == null) {
        break missingId;
      }

      id = R.id.btnTitleView;
      TextView btnTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (btnTitleView == null) {
        break missingId;
      }

      id = R.id.btnView;
      FrameLayout btnView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.vipLimitLayout;
      LinearLayout vipLimitLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipLimitLayout == null) {
        break missingId;
      }

      return new CharacterStartBinding((LinearLayout) rootView, back, btnIconView, btnTitleView,
          btnView, recyclerView, topTitle, vipLimitLayout);
    }
    // Reached only through a break. id still holds the lookup that returned null, and
    // getResourceName turns that int into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
