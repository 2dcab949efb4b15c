package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class AdapterSparringSentenceTestResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerFlowLayout sparringSentenceFlowLayout;

  public final LinearLayout sparringSentenceItemLayout;

  /**
   * sparringSentencePlayView and sparringSentenceUserPlayView have the same type and differ only
   * by layout ID. If the layout swapped their IDs, the casts in bind would not catch it.
   */
  public final PlayViewItem sparringSentencePlayView;

  public final TextView sparringSentenceScoreView;

  public final TextView sparringSentenceTrView;

  public final PlayViewItem sparringSentenceUserPlayView;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private AdapterSparringSentenceTestResultBinding(LinearLayout rootView,
      RecyclerFlowLayout sparringSentenceFlowLayout,
      LinearLayout sparringSentenceItemLayout,
      PlayViewItem sparringSentencePlayView, TextView sparringSentenceScoreView,
      TextView sparringSentenceTrView,
      PlayViewItem sparringSentenceUserPlayView) {
    this.rootView = rootView;
    this.sparringSentenceFlowLayout = sparringSentenceFlowLayout;
    this.sparringSentenceItemLayout = sparringSentenceItemLayout;
    this.sparringSentencePlayView = sparringSentencePlayView;
    this.sparringSentenceScoreView = sparringSentenceScoreView;
    this.sparringSentenceTrView = sparringSentenceTrView;
    this.sparringSentenceUserPlayView = sparringSentenceUserPlayView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterSparringSentenceTestResultBinding inflate(LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static AdapterSparringSentenceTestResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params while still
    // returning the inflated root. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.adapter_sparring_sentence_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterSparringSentenceTestResultBinding bind(View rootView) {
    int id;
    // The lookups run in field order, and id is reassigned before each one so that a break leaves
    // it naming the view that failed. For example, it holds R.id.sparringSentenceScoreView when
    // the flow layout, item layout and play view were all found.
    missingId: {
      id = R.id.sparringSentenceFlowLayout;
      RecyclerFlowLayout sparringSentenceFlowLayout =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceFlowLayout == null) {
        break missingId;
      }

      id = R.id.sparringSentenceItemLayout;
      LinearLayout sparringSentenceItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceItemLayout == null) {
        break missingId;
      }

      id = R.id.sparringSentencePlayView;
      PlayViewItem sparringSentencePlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentencePlayView == null) {
        break missingId;
      }

      id = R.id.sparringSentenceScoreView;
      TextView sparringSentenceScoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceScoreView == null) {
        break missingId;
      }

      id = R.id.sparringSentenceTrView;
      TextView sparringSentenceTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceTrView == null) {
        break missingId;
      }

      id = R.id.sparringSentenceUserPlayView;
      PlayViewItem sparringSentenceUserPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceUserPlayView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout depends on the layout's root element. A different root
      // type throws ClassCastException even though all children were found.
      return new AdapterSparringSentenceTestResultBinding((LinearLayout) rootView,
          sparringSentenceFlowLayout, sparringSentenceItemLayout, sparringSentencePlayView,
          sparringSentenceScoreView, sparringSentenceTrView, sparringSentenceUserPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
