/*
 * Binds the dialog_ai_role_info layout. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up seven child views by id (three text views, their three
 * containers and a line view) and stores them in final fields. bind throws if any of them is
 * absent, so every field of a returned binding refers to a found view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class DialogAiRoleInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SCTextView aiRoleInfoItem1TextView;

  public final LinearLayout aiRoleInfoItem1View;

  public final SCTextView aiRoleInfoItem2TextView;

  public final LinearLayout aiRoleInfoItem2View;

  public final SCTextView aiRoleInfoItem3TextView;

  public final LinearLayout aiRoleInfoItem3View;

  /**
   * Typed as a plain View, so bind does no cast on it and accepts any view class under this id.
   */
  public final View aiRoleInfoLineView;

  private DialogAiRoleInfoBinding(LinearLayout rootView,
      SCTextView aiRoleInfoItem1TextView, LinearLayout aiRoleInfoItem1View,
      SCTextView aiRoleInfoItem2TextView, LinearLayout aiRoleInfoItem2View,
      SCTextView aiRoleInfoItem3TextView, LinearLayout aiRoleInfoItem3View,
      View aiRoleInfoLineView) {
    this.rootView = rootView;
    this.aiRoleInfoItem1TextView = aiRoleInfoItem1TextView;
    this.aiRoleInfoItem1View = aiRoleInfoItem1View;
    this.aiRoleInfoItem2TextView = aiRoleInfoItem2TextView;
    this.aiRoleInfoItem2View = aiRoleInfoItem2View;
    this.aiRoleInfoItem3TextView = aiRoleInfoItem3TextView;
    this.aiRoleInfoItem3View = aiRoleInfoItem3View;
    this.aiRoleInfoLineView = aiRoleInfoLineView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAiRoleInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAiRoleInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens through addView, so bind
    // always receives the inflated root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_ai_role_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAiRoleInfoBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first null lookup, in the order written, ends the block; id then names that view for the
    // error below, and later ids are not checked.
    missingId: {
      id = R.id.aiRoleInfoItem1TextView;
      SCTextView aiRoleInfoItem1TextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleInfoItem1TextView == null) {
        break missingId;
      }

      id = R.id.aiRoleInfoItem1View;
      LinearLayout aiRoleInfoItem1View = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleInfoItem1View == null) {
        break missingId;
      }

      id = R.id.aiRoleInfoItem2TextView;
      SCTextView aiRoleInfoItem2TextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleInfoItem2TextView == null) {
        break missingId;
      }

      id = R.id.aiRoleInfoItem2View;
      LinearLayout aiRoleInfoItem2View = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleInfoItem2View == null) {
        break missingId;
      }

      id = R.id.aiRoleInfoItem3TextView;
      SCTextView aiRoleInfoItem3TextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleInfoItem3TextView == null) {
        break missingId;
      }

      id = R.id.aiRoleInfoItem3View;
      LinearLayout aiRoleInfoItem3View = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleInfoItem3View == null) {
        break missingId;
      }

      id = R.id.aiRoleInfoLineView;
      // This is the only lookup of the seven with no cast, matching the View field type.
      View aiRoleInfoLineView = ViewBindings.findChildViewById(id, rootView);
      if (aiRoleInfoLineView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // were found.
      return new DialogAiRoleInfoBinding((LinearLayout) rootView, aiRoleInfoItem1TextView,
          aiRoleInfoItem1View, aiRoleInfoItem2TextView, aiRoleInfoItem2View, aiRoleInfoItem3TextView,
          aiRoleInfoItem3View, aiRoleInfoLineView);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
