/*
 * Binds the adapter_qa_select_sentence layout, exposing a check image, a flow layout and a text
 * view under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks the
 * three ids in field order and constructs the binding only after all are found. The first missing
 * id produces a NullPointerException carrying its resource name.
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
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class QaSelectSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qaPushSelectSentenceCheckView;

  @NonNull
  public final RecyclerFlowLayout qaPushSelectSentenceLayout;

  @NonNull
  public final TextView qaPushSelectSentenceTrView;

  /**
   * Private, so instances come only from bind once all three lookups returned non-null.
   */
  private QaSelectSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qaPushSelectSentenceCheckView,
      @NonNull RecyclerFlowLayout qaPushSelectSentenceLayout,
      @NonNull TextView qaPushSelectSentenceTrView) {
    this.rootView = rootView;
    this.qaPushSelectSentenceCheckView = qaPushSelectSentenceCheckView;
    this.qaPushSelectSentenceLayout = qaPushSelectSentenceLayout;
    this.qaPushSelectSentenceTrView = qaPushSelectSentenceTrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaSelectSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaSelectSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_qa_select_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaSelectSentenceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Any null breaks to the shared error path below; reaching the return means all three children
    // resolved.
    missingId: {
      id = R.id.qaPushSelectSentenceCheckView;
      ImageView qaPushSelectSentenceCheckView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaPushSelectSentenceCheckView == null) {
        break missingId;
      }

      id = R.id.qaPushSelectSentenceLayout;
      // The cast requires the view under this id to be a RecyclerFlowLayout; another view class
      // throws ClassCastException rather than reaching the null check.
      RecyclerFlowLayout qaPushSelectSentenceLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaPushSelectSentenceLayout == null) {
        break missingId;
      }

      id = R.id.qaPushSelectSentenceTrView;
      TextView qaPushSelectSentenceTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaPushSelectSentenceTrView == null) {
        break missingId;
      }

      return new QaSelectSentenceBinding((LinearLayout) rootView, qaPushSelectSentenceCheckView,
          qaPushSelectSentenceLayout, qaPushSelectSentenceTrView);
    }
    // With the check view present but the flow layout missing, id holds
    // R.id.qaPushSelectSentenceLayout here, and the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
