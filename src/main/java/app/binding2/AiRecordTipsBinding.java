/*
 * Wraps the adapter_ai_record_tips layout in a typed holder. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up the two child views by id and only then
 * calls the private constructor, so every instance holds non-null references. A missing child ends
 * bind with a NullPointerException naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;

import app.util2.ViewBindings;

public final class AiRecordTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout tipsFlowLayout;

  @NonNull
  public final View tipsLineView;

  /**
   * Private so that bind, after its null checks, is the only place instances are made.
   */
  private AiRecordTipsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout tipsFlowLayout, @NonNull View tipsLineView) {
    this.rootView = rootView;
    this.tipsFlowLayout = tipsFlowLayout;
    this.tipsLineView = tipsLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRecordTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRecordTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params, and attaching is
    // done by hand below. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.adapter_ai_record_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRecordTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tipsFlowLayout;
      RecyclerFlowLayout tipsFlowLayout = ViewBindings.findChildViewById(id, rootView);
      if (tipsFlowLayout == null) {
        break missingId;
      }

      id = R.id.tipsLineView;
      View tipsLineView = ViewBindings.findChildViewById(id, rootView);
      if (tipsLineView == null) {
        break missingId;
      }

      return new AiRecordTipsBinding((LinearLayout) rootView, tipsFlowLayout, tipsLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
