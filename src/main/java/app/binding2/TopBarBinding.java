/*
 * Binds the 'top_bar' layout. bind looks up back and then topTitle under the root and builds the
 * binding only when both are found; otherwise it throws a NullPointerException naming the first
 * missing id by resource name. Both inflate overloads build the tree and hand its root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * View binding for layout 'top_bar'.
 */
public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView topTitle;

  private TopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.back = back;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, while a
    // given parent still supplies layout params. Attaching is done below through addView.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // A null lookup breaks out with id naming the missing view. For example, a tree that holds
    // back but not topTitle fails on R.id.topTitle.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout.
      return new TopBarBinding((RelativeLayout) rootView, back, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
