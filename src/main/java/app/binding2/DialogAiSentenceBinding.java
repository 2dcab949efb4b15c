/*
 * Inflates or wraps the dialog_ai_sentence layout and keeps typed references to three child views
 * beside the root LinearLayout. Both inflate overloads pass the root to bind, which looks up each
 * child by ID in a fixed order. It builds the binding only once all three are found, and otherwise
 * throws naming the first ID not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogAiSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aiSentenceCloseView;

  @NonNull
  public final View aiSentenceLineView;

  @NonNull
  public final RecyclerView aiSentenceRecyclerView;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check
   * there.
   */
  private DialogAiSentenceBinding(@NonNull LinearLayout rootView, @NonNull View aiSentenceCloseView,
      @NonNull View aiSentenceLineView, @NonNull RecyclerView aiSentenceRecyclerView) {
    this.rootView = rootView;
    this.aiSentenceCloseView = aiSentenceCloseView;
    this.aiSentenceLineView = aiSentenceLineView;
    this.aiSentenceRecyclerView = aiSentenceRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_sentence, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiSentenceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID just tried, skipping the return
    // below.
    missingId: {
      id = R.id.aiSentenceCloseView;
      View aiSentenceCloseView = ViewBindings.findChildViewById(id, rootView);
      if (aiSentenceCloseView == null) {
        break missingId;
      }

      id = R.id.aiSentenceLineView;
      View aiSentenceLineView = ViewBindings.findChildViewById(id, rootView);
      if (aiSentenceLineView == null) {
        break missingId;
      }

      id = R.id.aiSentenceRecyclerView;
      RecyclerView aiSentenceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiSentenceRecyclerView == null) {
        break missingId;
      }

      return new DialogAiSentenceBinding((LinearLayout) rootView, aiSentenceCloseView,
          aiSentenceLineView, aiSentenceRecyclerView);
    }
    // Example: if aiSentenceLineView is not found, the message names that resource and
    // aiSentenceRecyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
