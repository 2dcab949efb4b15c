/*
 * Binds the dialog_task_tips layout, whose LinearLayout root contains a BtnView, a plain View, an
 * ImageView and a TextView. inflate creates the tree, and bind fetches each child by id in that
 * order. bind builds the binding only if no child is null; otherwise it throws with the first
 * missing id's name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class DialogTaskTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to BtnView at lookup, so the layout must use that class under R.id.btnView.
   */
  @NonNull
  public final BtnView btnView;

  /**
   * Declared as View, so this field places no requirement on the widget class used for dragView.
   */
  @NonNull
  public final View dragView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tipsMessageView;

  private DialogTaskTipsBinding(@NonNull LinearLayout rootView, @NonNull BtnView btnView,
      @NonNull View dragView, @NonNull ImageView imageView, @NonNull TextView tipsMessageView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.dragView = dragView;
    this.imageView = imageView;
    this.tipsMessageView = tipsMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root get parent-appropriate
    // LayoutParams while the returned View stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_task_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTipsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnView;
      BtnView btnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.dragView;
      View dragView = ViewBindings.findChildViewById(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tipsMessageView;
      TextView tipsMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tipsMessageView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView is cast here, so a root of another
      // class fails with ClassCastException.
      return new DialogTaskTipsBinding((LinearLayout) rootView, btnView, dragView, imageView,
          tipsMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
