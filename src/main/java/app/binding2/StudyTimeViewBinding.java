/*
 * Binds the layout_study_time_view layout: a SeekBar, a LinearLayout and a TextView found by id
 * under a LinearLayout root and held in final fields. Both inflate methods delegate to bind, which
 * either returns a complete binding or throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class StudyTimeViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SeekBar seekBar;

  public final LinearLayout studyLayout;

  public final TextView studyTimeTextView;

  private StudyTimeViewBinding(LinearLayout rootView, SeekBar seekBar,
      LinearLayout studyLayout, TextView studyTimeTextView) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.studyLayout = studyLayout;
    this.studyTimeTextView = studyTimeTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudyTimeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudyTimeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; a non-null parent still shapes its
    // LayoutParams, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_study_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudyTimeViewBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.studyLayout;
      LinearLayout studyLayout = ViewBindings.findChildViewById(id, rootView);
      if (studyLayout == null) {
        break missingId;
      }

      // Last lookup; if seekBar and studyTimeTextView are both absent, only seekBar is reported,
      // because its failed check breaks out first.
      id = R.id.studyTimeTextView;
      TextView studyTimeTextView = ViewBindings.findChildViewById(id, rootView);
      if (studyTimeTextView == null) {
        break missingId;
      }

      return new StudyTimeViewBinding((LinearLayout) rootView, seekBar, studyLayout,
          studyTimeTextView);
    }
    // id holds the id of the failed step, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
