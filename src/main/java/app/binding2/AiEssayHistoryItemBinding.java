/*
 * Typed holder for the adapter_ai_essay_history layout, whose FrameLayout root contains two
 * LinearLayouts and two text views. Callers either inflate the layout, optionally adding it to a
 * parent, or bind an existing view. Both routes end in bind, which checks all four children before
 * it constructs the object. Every field is final and set once, so the bound views stay fixed for
 * the life of the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class AiEssayHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aiEssayHistoryItemLayout;

  @NonNull
  public final TextView aiEssayHistoryItemTextView;

  @NonNull
  public final TextView aiEssayHistoryItemTimeView;

  @NonNull
  public final LinearLayout removeView;

  private AiEssayHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aiEssayHistoryItemLayout,
      @NonNull TextView aiEssayHistoryItemTextView, @NonNull TextView aiEssayHistoryItemTimeView,
      @NonNull LinearLayout removeView) {
    this.rootView = rootView;
    this.aiEssayHistoryItemLayout = aiEssayHistoryItemLayout;
    this.aiEssayHistoryItemTextView = aiEssayHistoryItemTextView;
    this.aiEssayHistoryItemTimeView = aiEssayHistoryItemTimeView;
    this.removeView = removeView;
  }

  /**
   * Returns the FrameLayout itself, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEssayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEssayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is null when the one-argument overload is used; the false flag stops inflation from
    // attaching, and the addView below attaches only on request.
    View root = inflater.inflate(R.layout.adapter_ai_essay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEssayHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order, so when several children are missing, the one earliest in
    // this sequence decides the message; for example, aiEssayHistoryItemTextView is reported
    // before removeView.
    missingId: {
      id = R.id.aiEssayHistoryItemLayout;
      LinearLayout aiEssayHistoryItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayHistoryItemLayout == null) {
        break missingId;
      }

      id = R.id.aiEssayHistoryItemTextView;
      TextView aiEssayHistoryItemTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayHistoryItemTextView == null) {
        break missingId;
      }

      id = R.id.aiEssayHistoryItemTimeView;
      TextView aiEssayHistoryItemTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayHistoryItemTimeView == null) {
        break missingId;
      }

      id = R.id.removeView;
      LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (removeView == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root type throws
      // ClassCastException, even after all four lookups succeed.
      return new AiEssayHistoryItemBinding((FrameLayout) rootView, aiEssayHistoryItemLayout,
          aiEssayHistoryItemTextView, aiEssayHistoryItemTimeView, removeView);
    }
    // id now holds the ID whose lookup returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
