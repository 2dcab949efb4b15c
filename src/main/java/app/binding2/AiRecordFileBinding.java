/*
 * Binds the views of the ai_record_file_mode layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up six child ids in a
 * fixed order, casts each result to its declared type and hands them all to the private
 * constructor. A missing id stops the lookup at that point and raises a NullPointerException
 * naming it, so a returned binding holds no null view. The root itself must be a FrameLayout,
 * because bind casts it before building the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class AiRecordFileBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView recordAnimationView;

  public final LottieAnimationView recordBgView;

  public final TextView recordIdentifyingView;

  public final ImageView recordStopView;

  public final FrameLayout timeLeftLayout;

  public final TextView timeLeftView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private AiRecordFileBinding(FrameLayout rootView,
      LottieAnimationView recordAnimationView,
      LottieAnimationView recordBgView, TextView recordIdentifyingView,
      ImageView recordStopView, FrameLayout timeLeftLayout,
      TextView timeLeftView) {
    this.rootView = rootView;
    this.recordAnimationView = recordAnimationView;
    this.recordBgView = recordBgView;
    this.recordIdentifyingView = recordIdentifyingView;
    this.recordStopView = recordStopView;
    this.timeLeftLayout = timeLeftLayout;
    this.timeLeftView = timeLeftView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and gets no layout params
   * from a parent; the caller must attach it.
   */
  public static AiRecordFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiRecordFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent instead of the inflated view when asked to attach; the parent still supplies
    // layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ai_record_file_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiRecordFileBinding bind(View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null. For example, if recordBgView is absent, id equals R.id.recordBgView
    // and the later four ids are never looked up.
    int id;
    missingId: {
      id = R.id.recordAnimationView;
      LottieAnimationView recordAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (recordAnimationView == null) {
        break missingId;
      }

      id = R.id.recordBgView;
      LottieAnimationView recordBgView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (recordBgView == null) {
        break missingId;
      }

      id = R.id.recordIdentifyingView;
      TextView recordIdentifyingView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (recordIdentifyingView == null) {
        break missingId;
      }

      id = R.id.recordStopView;
      ImageView recordStopView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordStopView == null) {
        break missingId;
      }

      id = R.id.timeLeftLayout;
      FrameLayout timeLeftLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftLayout == null) {
        break missingId;
      }

      id = R.id.timeLeftView;
      TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftView == null) {
        break missingId;
      }

      return new AiRecordFileBinding((FrameLayout) rootView, recordAnimationView, recordBgView,
          recordIdentifyingView, recordStopView, timeLeftLayout, timeLeftView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the thrown NullPointerException ends bind without a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
