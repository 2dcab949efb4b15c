/*
 * Inflates activity_debug_stt_create and gathers an EditText, a RecyclerView, a SwitchButton and a
 * nested top-bar binding under its LinearLayout root. inflate always routes through bind, which
 * can also wrap an already inflated tree. bind checks the children in a fixed order and stops at
 * the first absent one, so no instance is ever built with a missing field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class DebugSttCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText numberView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchOpenButton;

  /**
   * Wraps the top-bar child in its own binding before storing it.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private DebugSttCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText numberView,
      @NonNull RecyclerView recyclerView, @NonNull SwitchButton switchOpenButton,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.numberView = numberView;
    this.recyclerView = recyclerView;
    this.switchOpenButton = switchOpenButton;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSttCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSttCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach; when attachToParent is true, addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_stt_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSttCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.numberView;
      EditText numberView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchOpenButton;
      // The cast assumes the view with this id really is a SwitchButton; a different class throws
      // ClassCastException rather than the missing-view exception.
      SwitchButton switchOpenButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchOpenButton == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new DebugSttCreateBinding((LinearLayout) rootView, numberView, recyclerView,
          switchOpenButton, binding_topBarLayout);
    }
    // Because the ids are tried in order, a layout lacking both numberView and switchOpenButton
    // reports only numberView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
