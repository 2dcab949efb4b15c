/*
 * Binds layout drag_word_item_tkt to three typed child references under a LinearLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves each child by ID
 * and stops at the first one that is absent. On success the private constructor stores all three
 * in final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DragWordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final FontTextView textPinyinView;

  @NonNull
  public final FontTextView textView;

  private DragWordItemBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull FontTextView textPinyinView, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textPinyinView = textPinyinView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drag_word_item_tkt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragWordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineView;
      // Kept as a plain View with no cast, so any widget class under this ID is accepted; only its
      // absence fails.
      View lineView = ViewBindings.findChildViewById(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textPinyinView;
      FontTextView textPinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textPinyinView == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException, and only after all three children were found.
      return new DragWordItemBinding((LinearLayout) rootView, lineView, textPinyinView, textView);
    }
    // getResourceName turns the stored int back into a readable package:type/entry name for the
    // message. An ID the resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
