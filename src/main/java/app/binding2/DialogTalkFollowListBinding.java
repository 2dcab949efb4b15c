/*
 * Wraps a view tree whose LinearLayout root holds a FollowListView, giving typed access to that
 * one child through a field. Callers inflate through either inflate overload or pass an existing
 * root to bind. In every path, bind has to find the child before a binding is created, and throws
 * a NullPointerException naming the id otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.talk.view.FollowListView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds R.layout.dialog_talk_follow_list, which has a single required FollowListView child.
 */
public final class DialogTalkFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FollowListView dialogTalkFollowListView;

  /**
   * Private, so the list field is set only after bind has found it.
   */
  private DialogTalkFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull FollowListView dialogTalkFollowListView) {
    this.rootView = rootView;
    this.dialogTalkFollowListView = dialogTalkFollowListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root itself is returned; a non-null
    // parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_talk_follow_list, parent, false);
    // Attaching is manual and needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkFollowListBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.dialogTalkFollowListView;
      FollowListView dialogTalkFollowListView = (FollowListView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkFollowListView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogTalkFollowListBinding((LinearLayout) rootView, dialogTalkFollowListView);
    }
    // getResourceName gives the package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
