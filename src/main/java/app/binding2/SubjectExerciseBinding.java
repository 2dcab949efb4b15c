/*
 * Binds the subject_exercise layout, a RelativeLayout root holding one required RecordingPanel.
 * Callers inflate through either overload or call bind on an existing root. bind returns the
 * binding only when the panel is found, and otherwise throws a NullPointerException that names its
 * id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecordingPanel;

import app.util2.ViewBindings;

/**
 * View binding for layout 'subject_exercise'.
 */
public final class SubjectExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecordingPanel recordingPanel;

  /**
   * Only bind calls this, so recordingPanel is never null in a constructed instance.
   */
  private SubjectExerciseBinding(@NonNull RelativeLayout rootView, @NonNull RecordingPanel recordingPanel) {
    this.rootView = rootView;
    this.recordingPanel = recordingPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subject_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectExerciseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.recordingPanel;
      // The cast requires the view under this id to be a RecordingPanel or a subclass.
      RecordingPanel recordingPanel = (RecordingPanel) ViewBindings.findChildViewById(id, rootView);
      if (recordingPanel == null) {
        break missingId;
      }

      return new SubjectExerciseBinding((RelativeLayout) rootView, recordingPanel);
    }
    // Reached only when the panel lookup returned null, so id is R.id.recordingPanel here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
