/*
 * Binds the chat assist item layout: inflate creates the tree and hands its root to bind, which
 * finds three children by ID and, if all exist, builds the binding around the root cast to
 * LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class QaChatAssistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like qaChatAssistRightView, so bind stores both without a cast and the
   * layout may use any view class for them; only qaChatAssistView must be a TextView or a
   * subclass.
   */
  @NonNull
  public final View qaChatAssistLeftView;

  @NonNull
  public final View qaChatAssistRightView;

  @NonNull
  public final TextView qaChatAssistView;

  private QaChatAssistItemBinding(@NonNull LinearLayout rootView,
      @NonNull View qaChatAssistLeftView, @NonNull View qaChatAssistRightView,
      @NonNull TextView qaChatAssistView) {
    this.rootView = rootView;
    this.qaChatAssistLeftView = qaChatAssistLeftView;
    this.qaChatAssistRightView = qaChatAssistRightView;
    this.qaChatAssistView = qaChatAssistView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaChatAssistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaChatAssistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so parent must be non-null when attachToParent is
    // true. bind runs after that, so a missing child is reported only after the root has already
    // been added to parent.
    View root = inflater.inflate(R.layout.adapter_qa_chat_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaChatAssistItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id holds the ID being looked up when a break exits. For example, with both side views
    // present but qaChatAssistView absent, the break happens on the third step and the message
    // names qaChatAssistView.
    missingId: {
      id = R.id.qaChatAssistLeftView;
      View qaChatAssistLeftView = ViewBindings.findChildViewById(id, rootView);
      if (qaChatAssistLeftView == null) {
        break missingId;
      }

      id = R.id.qaChatAssistRightView;
      View qaChatAssistRightView = ViewBindings.findChildViewById(id, rootView);
      if (qaChatAssistRightView == null) {
        break missingId;
      }

      id = R.id.qaChatAssistView;
      TextView qaChatAssistView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatAssistView == null) {
        break missingId;
      }

      return new QaChatAssistItemBinding((LinearLayout) rootView, qaChatAssistLeftView,
          qaChatAssistRightView, qaChatAssistView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
