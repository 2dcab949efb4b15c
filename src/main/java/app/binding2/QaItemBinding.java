package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.talk.view.QAnswerItemView;
import com.cylazo.talk.view.TagTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class QaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QAnswerItemView qAnswerItem1View;

  @NonNull
  public final QAnswerItemView qAnswerItem2View;

  @NonNull
  public final ImageView qaListAnswerIconView;

  @NonNull
  public final LinearLayout qaListAnswerLayout;

  @NonNull
  public final TextView qaListAnswerNumView;

  @NonNull
  public final TagTextView qaListContentView;

  @NonNull
  public final View qaListLineView;

  @NonNull
  public final TextView qaListMoreView;

  @NonNull
  public final TextView qaListTimeView;

  @NonNull
  public final LinearLayout qaListTopPinLayout;

  /**
   * The ten child parameters are positional and follow field order. Several share a type (two
   * QAnswerItemView, two LinearLayout, three TextView), so a reordering still compiles but binds
   * the wrong views.
   */
  private QaItemBinding(@NonNull LinearLayout rootView,
      @NonNull QAnswerItemView qAnswerItem1View, @NonNull QAnswerItemView qAnswerItem2View,
      @NonNull ImageView qaListAnswerIconView, @NonNull LinearLayout qaListAnswerLayout,
      @NonNull TextView qaListAnswerNumView, @NonNull TagTextView qaListContentView,
      @NonNull View qaListLineView, @NonNull TextView qaListMoreView,
      @NonNull TextView qaListTimeView, @NonNull LinearLayout qaListTopPinLayout) {
    this.rootView = rootView;
    this.qAnswerItem1View = qAnswerItem1View;
    this.qAnswerItem2View = qAnswerItem2View;
    this.qaListAnswerIconView = qaListAnswerIconView;
    this.qaListAnswerLayout = qaListAnswerLayout;
    this.qaListAnswerNumView = qaListAnswerNumView;
    this.qaListContentView = qaListContentView;
    this.qaListLineView = qaListLineView;
    this.qaListMoreView = qaListMoreView;
    this.qaListTimeView = qaListTimeView;
    this.qaListTopPinLayout = qaListTopPinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater generate layout params for the
    // root from that parent, while leaving the root detached.
    View root = inflater.inflate(R.layout.layout_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Worked case: if qaListAnswerNumView is absent, id was last set to R.id.qaListAnswerNumView.
    // The break then skips the remaining five lookups, and the message names that id rather than
    // any later missing one.
    missingId: {
      id = R.id.qAnswerItem1View;
      // The cast runs before the null check. A null result casts without error, so only a view of
      // the wrong type throws here.
      QAnswerItemView qAnswerItem1View = (QAnswerItemView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerItem1View == null) {
        break missingId;
      }

      id = R.id.qAnswerItem2View;
      QAnswerItemView qAnswerItem2View = (QAnswerItemView) ViewBindings.findChildViewById(id, rootView);
      if (qAnswerItem2View == null) {
        break missingId;
      }

      id = R.id.qaListAnswerIconView;
      ImageView qaListAnswerIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaListAnswerIconView == null) {
        break missingId;
      }

      id = R.id.qaListAnswerLayout;
      LinearLayout qaListAnswerLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaListAnswerLayout == null) {
        break missingId;
      }

      id = R.id.qaListAnswerNumView;
      TextView qaListAnswerNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaListAnswerNumView == null) {
        break missingId;
      }

      id = R.id.qaListContentView;
      TagTextView qaListContentView = (TagTextView) ViewBindings.findChildViewById(id, rootView);
      if (qaListContentView == null) {
        break missingId;
      }

      id = R.id.qaListLineView;
      // The line view is taken as a plain View without a cast, so any view type under this id is
      // accepted.
      View qaListLineView = ViewBindings.findChildViewById(id, rootView);
      if (qaListLineView == null) {
        break missingId;
      }

      id = R.id.qaListMoreView;
      TextView qaListMoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaListMoreView == null) {
        break missingId;
      }

      id = R.id.qaListTimeView;
      TextView qaListTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaListTimeView == null) {
        break missingId;
      }

      id = R.id.qaListTopPinLayout;
      LinearLayout qaListTopPinLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaListTopPinLayout == null) {
        break missingId;
      }

      // Reaching here means all ten lookups returned non-null, which is what backs the NonNull
      // markers on the fields.
      return new QaItemBinding((LinearLayout) rootView, qAnswerItem1View, qAnswerItem2View,
          qaListAnswerIconView, qaListAnswerLayout, qaListAnswerNumView, qaListContentView,
          qaListLineView, qaListMoreView, qaListTimeView, qaListTopPinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
