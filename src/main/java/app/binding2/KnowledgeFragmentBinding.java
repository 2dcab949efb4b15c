/*
 * Holds typed references into a layout whose FrameLayout root contains a RecyclerView, a
 * LinearLayout and a LockBindView. Callers get an instance from inflate or bind. inflate creates
 * the view hierarchy and then delegates to bind, which resolves the three children by ID in a
 * fixed order and fails fast on the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.view.LockBindView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class KnowledgeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout studyEmpty;

  @NonNull
  public final LockBindView visitorBindView;

  private KnowledgeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout studyEmpty,
      @NonNull LockBindView visitorBindView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.studyEmpty = studyEmpty;
    this.visitorBindView = visitorBindView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is asked for. The parent still
    // supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.f_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The cast is unchecked: a view with this ID that is not a RecyclerView throws
      // ClassCastException rather than taking the missing-view path.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.studyEmpty;
      LinearLayout studyEmpty = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (studyEmpty == null) {
        break missingId;
      }

      id = R.id.visitorBindView;
      LockBindView visitorBindView = (LockBindView) ViewBindings.findChildViewById(id, rootView);
      if (visitorBindView == null) {
        break missingId;
      }

      return new KnowledgeFragmentBinding((FrameLayout) rootView, recyclerView, studyEmpty,
          visitorBindView);
    }
    // Reached only through a break, so id names the missing child; a layout lacking studyEmpty,
    // for example, yields a message with studyEmpty's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
