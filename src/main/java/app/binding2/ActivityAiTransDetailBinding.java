/*
 * Binds the activity_ai_trans_detail layout into one holder with final fields: a FrameLayout root
 * and seven required child views. Both inflate overloads build the view tree and then pass its
 * root to bind. bind can also be called on a tree inflated elsewhere. It finds each child by ID,
 * casts it to its declared type and passes them all to the private constructor. A holder stays
 * tied to the tree it was bound from and is never rebound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.view.SCTextView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityAiTransDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aiTransBtnView;

  @NonNull
  public final ImageView aiTransCopyView;

  @NonNull
  public final PlayViewItem aiTransPlayView;

  @NonNull
  public final RecyclerFlowLayout aiTransResultFlowLayout;

  @NonNull
  public final SCTextView aiTransResultView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SCTextView sourceView;

  private ActivityAiTransDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aiTransBtnView, @NonNull ImageView aiTransCopyView,
      @NonNull PlayViewItem aiTransPlayView, @NonNull RecyclerFlowLayout aiTransResultFlowLayout,
      @NonNull SCTextView aiTransResultView, @NonNull ImageView back,
      @NonNull SCTextView sourceView) {
    this.rootView = rootView;
    this.aiTransBtnView = aiTransBtnView;
    this.aiTransCopyView = aiTransCopyView;
    this.aiTransPlayView = aiTransPlayView;
    this.aiTransResultFlowLayout = aiTransResultFlowLayout;
    this.aiTransResultView = aiTransResultView;
    this.back = back;
    this.sourceView = sourceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAiTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent exists. The parent then only supplies
    // layout parameters, and inflate returns the layout's own root instead of the parent, which is
    // what bind needs. If attaching is requested, the next lines do it by hand.
    View root = inflater.inflate(R.layout.activity_ai_trans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTransDetailBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any lookup that returns null jumps past the constructor call to the
    // error path below, so bind succeeds only when all seven children are present.
    missingId: {
      id = R.id.aiTransBtnView;
      LinearLayout aiTransBtnView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTransBtnView == null) {
        break missingId;
      }

      id = R.id.aiTransCopyView;
      ImageView aiTransCopyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiTransCopyView == null) {
        break missingId;
      }

      id = R.id.aiTransPlayView;
      PlayViewItem aiTransPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (aiTransPlayView == null) {
        break missingId;
      }

      id = R.id.aiTransResultFlowLayout;
      RecyclerFlowLayout aiTransResultFlowLayout =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTransResultFlowLayout == null) {
        break missingId;
      }

      id = R.id.aiTransResultView;
      SCTextView aiTransResultView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTransResultView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.sourceView;
      SCTextView sourceView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (sourceView == null) {
        break missingId;
      }

      return new ActivityAiTransDetailBinding((FrameLayout) rootView, aiTransBtnView,
          aiTransCopyView, aiTransPlayView, aiTransResultFlowLayout, aiTransResultView, back,
          sourceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID in lookup order. For example, if both
    // aiTransCopyView and back are absent, only aiTransCopyView is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
