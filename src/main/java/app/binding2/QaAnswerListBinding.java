/*
 * Exposes the six child views of the adapter_qa_answer_list layout, which has a LinearLayout root,
 * as typed final fields. Both inflate overloads build the tree and call bind. bind resolves the
 * children in declaration order, casting four of them to their widget types and keeping the two
 * empty-view lookups as plain View. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;
import com.cylazo.talk.view.QAnswerItemAiView;
import com.cylazo.talk.view.QAnswerItemView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class QaAnswerListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QAnswerItemAiView qaAnswerAiItemView;

  /**
   * Typed only as View and looked up without a cast, so any view class with this id satisfies
   * bind.
   */
  public final View qaAnswerItemEmptyBottomView;

  public final View qaAnswerItemEmptyView;

  public final TextView qaAnswerItemListEmptyMessageView;

  public final LinearLayout qaAnswerItemListWriteView;

  public final QAnswerItemView qaAnswerItemView;

  private QaAnswerListBinding(LinearLayout rootView,
      QAnswerItemAiView qaAnswerAiItemView,
      View qaAnswerItemEmptyBottomView, View qaAnswerItemEmptyView,
      TextView qaAnswerItemListEmptyMessageView,
      LinearLayout qaAnswerItemListWriteView, QAnswerItemView qaAnswerItemView) {
    this.rootView = rootView;
    this.qaAnswerAiItemView = qaAnswerAiItemView;
    this.qaAnswerItemEmptyBottomView = qaAnswerItemEmptyBottomView;
    this.qaAnswerItemEmptyView = qaAnswerItemEmptyView;
    this.qaAnswerItemListEmptyMessageView = qaAnswerItemListEmptyMessageView;
    this.qaAnswerItemListWriteView = qaAnswerItemListWriteView;
    this.qaAnswerItemView = qaAnswerItemView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QaAnswerListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  public static QaAnswerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but returns this layout's root, then attaches
    // separately; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_qa_answer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QaAnswerListBinding bind(View rootView) {
    int id;
    // A break from any lookup exits here with id set to that lookup's id. For example, if the
    // layout lacks qaAnswerItemListWriteView, the first four lookups succeed and the message names
    // qaAnswerItemListWriteView.
    missingId: {
      id = R.id.qaAnswerAiItemView;
      QAnswerItemAiView qaAnswerAiItemView =
          (QAnswerItemAiView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerAiItemView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemEmptyBottomView;
      View qaAnswerItemEmptyBottomView = ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemEmptyBottomView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemEmptyView;
      View qaAnswerItemEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemEmptyView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemListEmptyMessageView;
      TextView qaAnswerItemListEmptyMessageView =
          (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemListEmptyMessageView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemListWriteView;
      LinearLayout qaAnswerItemListWriteView =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemListWriteView == null) {
        break missingId;
      }

      id = R.id.qaAnswerItemView;
      QAnswerItemView qaAnswerItemView =
          (QAnswerItemView) ViewBindings.findChildViewById(id, rootView);
      if (qaAnswerItemView == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root's cast to LinearLayout is the last
      // check and can throw ClassCastException.
      return new QaAnswerListBinding((LinearLayout) rootView, qaAnswerAiItemView,
          qaAnswerItemEmptyBottomView, qaAnswerItemEmptyView, qaAnswerItemListEmptyMessageView,
          qaAnswerItemListWriteView, qaAnswerItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
