/*
 * Binds the adapter_ai_qa_report layout, whose root is a FrameLayout, to three typed child views:
 * a RecyclerFlowLayout, a RoundedImageView and an SCTextView. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first id not found, so a binding is never
 * created with a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;

public final class AiQaReportItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerFlowLayout aiQaReportItemFlowLayout;

  @NonNull
  public final RoundedImageView aiQaReportItemImageView;

  @NonNull
  public final SCTextView aiQaReportItemNumView;

  private AiQaReportItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerFlowLayout aiQaReportItemFlowLayout,
      @NonNull RoundedImageView aiQaReportItemImageView,
      @NonNull SCTextView aiQaReportItemNumView) {
    this.rootView = rootView;
    this.aiQaReportItemFlowLayout = aiQaReportItemFlowLayout;
    this.aiQaReportItemImageView = aiQaReportItemImageView;
    this.aiQaReportItemNumView = aiQaReportItemNumView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiQaReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiQaReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_ai_qa_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiQaReportItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.aiQaReportItemFlowLayout;
      RecyclerFlowLayout aiQaReportItemFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiQaReportItemFlowLayout == null) {
        break missingId;
      }

      id = R.id.aiQaReportItemImageView;
      RoundedImageView aiQaReportItemImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiQaReportItemImageView == null) {
        break missingId;
      }

      id = R.id.aiQaReportItemNumView;
      SCTextView aiQaReportItemNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiQaReportItemNumView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout with a different root class fails at
      // this point with a ClassCastException rather than at a child lookup.
      return new AiQaReportItemBinding((FrameLayout) rootView, aiQaReportItemFlowLayout,
          aiQaReportItemImageView, aiQaReportItemNumView);
    }
    // If the flow layout and image view are found but aiQaReportItemNumView is not, id is
    // R.id.aiQaReportItemNumView when the block is left, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
