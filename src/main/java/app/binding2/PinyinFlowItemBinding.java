/*
 * Binds the adapter_pinyin_flow_item layout, a LinearLayout root with two line views and a
 * FontTextView. inflate builds the tree and passes the root to bind. bind looks up each child in
 * order and either builds the instance or throws naming the first missing id.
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

public final class PinyinFlowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as is textLineView below; bind never casts them, so any view type with
   * the matching id is accepted.
   */
  @NonNull
  public final View dottedLineView;

  @NonNull
  public final View textLineView;

  @NonNull
  public final FontTextView textView;

  private PinyinFlowItemBinding(@NonNull LinearLayout rootView, @NonNull View dottedLineView,
      @NonNull View textLineView, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.dottedLineView = dottedLineView;
    this.textLineView = textLineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.adapter_pinyin_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinFlowItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dottedLineView;
      View dottedLineView = ViewBindings.findChildViewById(id, rootView);
      if (dottedLineView == null) {
        break missingId;
      }

      id = R.id.textLineView;
      View textLineView = ViewBindings.findChildViewById(id, rootView);
      if (textLineView == null) {
        break missingId;
      }

      id = R.id.textView;
      // Unlike the two line views, this child is cast, so a view of another type under
      // R.id.textView throws ClassCastException.
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new PinyinFlowItemBinding((LinearLayout) rootView, dottedLineView, textLineView,
          textView);
    }
    // If dottedLineView and textLineView are found but textView is not, id is R.id.textView and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
