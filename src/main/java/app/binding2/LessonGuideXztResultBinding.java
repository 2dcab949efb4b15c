/*
 * Binds layout_lesson_guide_xzt_result, rooted at a RelativeLayout, to three child views: a
 * TextView, a BtnView and a RecyclerView. inflate creates the tree and passes its root to bind.
 * bind looks the children up in that order and either builds the binding or throws, naming the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.view.BtnView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonGuideXztResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final BtnView continueView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, with every view already checked for null.
   */
  private LessonGuideXztResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentView, @NonNull BtnView continueView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueView = continueView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideXztResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static LessonGuideXztResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lesson_guide_xzt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideXztResultBinding bind(@NonNull View rootView) {
    // Tracks the most recent lookup so the exception names the view that ended the block; e.g. if
    // contentView and continueView are found but recyclerView is not, the message names
    // recyclerView.
    int id;
    missingId: {
      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueView;
      // The cast assumes the continueView element is a BtnView; any other view class throws
      // ClassCastException rather than the missing-view error.
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new LessonGuideXztResultBinding((RelativeLayout) rootView, contentView, continueView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
