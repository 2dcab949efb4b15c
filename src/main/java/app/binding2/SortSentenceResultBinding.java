/*
 * Binds sort_sentence_result, a LinearLayout root holding one PinyinLayout child. inflate builds
 * the tree and passes its root to bind, which requires that single child and throws a
 * NullPointerException with its resource name when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.PinyinLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SortSentenceResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinyinLayout pinyinLayout;

  private SortSentenceResultBinding(@NonNull LinearLayout rootView,
      @NonNull PinyinLayout pinyinLayout) {
    this.rootView = rootView;
    this.pinyinLayout = pinyinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortSentenceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortSentenceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; a parent only supplies layout params,
    // and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.sort_sentence_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortSentenceResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pinyinLayout;
      PinyinLayout pinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      // Only reached when pinyinLayout was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SortSentenceResultBinding((LinearLayout) rootView, pinyinLayout);
    }
    // With a single lookup, id here is always R.id.pinyinLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
