/*
 * Gives typed access to the activity_edit layout. inflate builds the tree, and bind looks up an
 * EditText, a TextView and the top bar container by id, wrapping the container in a
 * TopBarDarkBinding. The returned holder keeps the root LinearLayout for getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class EditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private EditActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull TextView numberView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.edit = edit;
    this.numberView = numberView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It is attached by the addView below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in the order edit, numberView, topBarLayout. If numberView is missing, id is
    // R.id.numberView when the block exits, and that id is reported even though edit was found.
    missingId: {
      id = R.id.edit;
      EditText edit = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (edit == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // An exception from TopBarDarkBinding.bind propagates from here instead of producing the
      // missing-view message.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EditActivityBinding((LinearLayout) rootView, edit, numberView,
          binding_topBarLayout);
    }
    // The id is turned into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
