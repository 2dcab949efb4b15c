package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogChaoBottomMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView chaoMessageContentView;

  /**
   * Held as plain View, so bind does not cast it, and any widget type with this ID satisfies the
   * lookup.
   */
  public final View chaoMessageTagView;

  private DialogChaoBottomMessageBinding(LinearLayout rootView,
      TextView chaoMessageContentView, View chaoMessageTagView) {
    this.rootView = rootView;
    this.chaoMessageContentView = chaoMessageContentView;
    this.chaoMessageTagView = chaoMessageTagView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChaoBottomMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChaoBottomMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaches through addView only when asked. attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.dialog_chao_bottom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChaoBottomMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chaoMessageContentView;
      TextView chaoMessageContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoMessageContentView == null) {
        break missingId;
      }

      id = R.id.chaoMessageTagView;
      View chaoMessageTagView = ViewBindings.findChildViewById(id, rootView);
      if (chaoMessageTagView == null) {
        break missingId;
      }

      return new DialogChaoBottomMessageBinding((LinearLayout) rootView, chaoMessageContentView,
          chaoMessageTagView);
    }
    // Reached only through a break, when id names the first missing child. It is
    // R.id.chaoMessageContentView if the content view is missing, and R.id.chaoMessageTagView
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
