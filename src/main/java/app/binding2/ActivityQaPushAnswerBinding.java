/*
 * Inflates or wraps the answer-posting screen layout and exposes eight child views as typed
 * fields: an edit field, two image views, four text views and one nested layout. The inflate
 * overloads create the view tree and pass its root to bind, and bind can also be called directly
 * on a view inflated elsewhere. The eight children are looked up in a fixed order and the
 * constructor runs only once every one of them has been found, so none of the public fields is
 * ever null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityQaPushAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qaContentMoreIconView;

  @NonNull
  public final TextView qaContentMoreTextView;

  @NonNull
  public final LinearLayout qaContentMoreView;

  @NonNull
  public final TextView qaContentView;

  @NonNull
  public final ImageView qaPushCloseView;

  @NonNull
  public final TextView qaPushCountView;

  @NonNull
  public final TextView qaPushSubmitView;

  @NonNull
  public final EditText qaPushView;

  private ActivityQaPushAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qaContentMoreIconView, @NonNull TextView qaContentMoreTextView,
      @NonNull LinearLayout qaContentMoreView, @NonNull TextView qaContentView,
      @NonNull ImageView qaPushCloseView, @NonNull TextView qaPushCountView,
      @NonNull TextView qaPushSubmitView, @NonNull EditText qaPushView) {
    this.rootView = rootView;
    this.qaContentMoreIconView = qaContentMoreIconView;
    this.qaContentMoreTextView = qaContentMoreTextView;
    this.qaContentMoreView = qaContentMoreView;
    this.qaContentView = qaContentView;
    this.qaPushCloseView = qaPushCloseView;
    this.qaPushCountView = qaPushCountView;
    this.qaPushSubmitView = qaPushSubmitView;
    this.qaPushView = qaPushView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaPushAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout parameters from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaPushAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_push_answer, parent, false);
    // Attaching is done here, after inflation, so the same bind path serves both attached and
    // detached roots.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaPushAnswerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block and reports the id last looked up.
    int id;
    missingId: {
      // The lookup order fixes which id an error names; reordering these blocks changes the
      // message but not which layouts are accepted.
      id = R.id.qaContentMoreIconView;
      ImageView qaContentMoreIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaContentMoreIconView == null) {
        break missingId;
      }

      id = R.id.qaContentMoreTextView;
      TextView qaContentMoreTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaContentMoreTextView == null) {
        break missingId;
      }

      id = R.id.qaContentMoreView;
      LinearLayout qaContentMoreView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaContentMoreView == null) {
        break missingId;
      }

      id = R.id.qaContentView;
      TextView qaContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaContentView == null) {
        break missingId;
      }

      id = R.id.qaPushCloseView;
      ImageView qaPushCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaPushCloseView == null) {
        break missingId;
      }

      id = R.id.qaPushCountView;
      TextView qaPushCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaPushCountView == null) {
        break missingId;
      }

      id = R.id.qaPushSubmitView;
      TextView qaPushSubmitView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaPushSubmitView == null) {
        break missingId;
      }

      id = R.id.qaPushView;
      // A TextView that is not an EditText under this id fails this cast with ClassCastException
      // before the null check runs.
      EditText qaPushView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (qaPushView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found, so a root of
      // another type shows up as ClassCastException only when the layout is otherwise complete.
      return new ActivityQaPushAnswerBinding((LinearLayout) rootView, qaContentMoreIconView,
          qaContentMoreTextView, qaContentMoreView, qaContentView, qaPushCloseView, qaPushCountView,
          qaPushSubmitView, qaPushView);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in :id/qaPushView when the last lookup is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
