/*
 * Inflates an answer list layout and binds its root FrameLayout to an ImageView and an
 * ObservableRecyclerView from an external scroll-view library. Both inflate overloads call bind,
 * which looks the two children up by id in order. It throws a NullPointerException naming the
 * first one not found and otherwise returns the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.observablescrollview.ObservableRecyclerView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class QanswerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView answerListEmptyView;

  @NonNull
  public final ObservableRecyclerView answerRecyclerView;

  private QanswerListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView answerListEmptyView,
      @NonNull ObservableRecyclerView answerRecyclerView) {
    this.rootView = rootView;
    this.answerListEmptyView = answerListEmptyView;
    this.answerRecyclerView = answerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QanswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QanswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned for bind. The
    // parent only shapes layout params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.layout_qanswer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QanswerListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks here past the return, so id still names the view that was not found.
    missingId: {
      id = R.id.answerListEmptyView;
      ImageView answerListEmptyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (answerListEmptyView == null) {
        break missingId;
      }

      id = R.id.answerRecyclerView;
      // The element under this id must be an ObservableRecyclerView; a plain RecyclerView there
      // fails the cast.
      ObservableRecyclerView answerRecyclerView = (ObservableRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (answerRecyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new QanswerListBinding((FrameLayout) rootView, answerListEmptyView, answerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
