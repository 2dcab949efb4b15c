/*
 * Binds the activity_qa_select_sentence layout: a LinearLayout root with an ImageView back, a
 * RecyclerView sentenceRecyclerView and two TextViews, topRightAction and topTitle. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up the four children in the
 * order back, sentenceRecyclerView, topRightAction, topTitle. It throws on the first one not
 * found, so a returned binding never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class QaSelectSentenceBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView sentenceRecyclerView;

  @NonNull
  public final TextView topRightAction;

  @NonNull
  public final TextView topTitle;

  /**
   * Only bind calls this, after all four lookups have returned views.
   */
  private QaSelectSentenceBinding2(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView sentenceRecyclerView, @NonNull TextView topRightAction,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.back = back;
    this.sentenceRecyclerView = sentenceRecyclerView;
    this.topRightAction = topRightAction;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaSelectSentenceBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaSelectSentenceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qa_select_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaSelectSentenceBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With back present but sentenceRecyclerView absent, id equals R.id.sentenceRecyclerView when
    // the break runs, and the two TextViews are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.sentenceRecyclerView;
      RecyclerView sentenceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.topRightAction;
      TextView topRightAction = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topRightAction == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new QaSelectSentenceBinding2((LinearLayout) rootView, back, sentenceRecyclerView,
          topRightAction, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
