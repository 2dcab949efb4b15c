/*
 * Binds the two children of a LinearLayout-rooted layout, a Lottie animation view and a
 * RecyclerView, into final fields. Both inflate overloads hand the inflated root to bind. bind
 * checks the two ids in order and either returns a complete binding or throws, naming the first
 * missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class PdtAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView analyzeAnswerAiView;

  @NonNull
  public final RecyclerView recyclerViewResult;

  private PdtAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView analyzeAnswerAiView,
      @NonNull RecyclerView recyclerViewResult) {
    this.rootView = rootView;
    this.analyzeAnswerAiView = analyzeAnswerAiView;
    this.recyclerViewResult = recyclerViewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdtAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdtAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters, and the attach flag is applied by hand. A null
    // parent with false works, while true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_pdt_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdtAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If analyzeAnswerAiView is missing, recyclerViewResult is never searched, and the error names
    // the first id.
    missingId: {
      id = R.id.analyzeAnswerAiView;
      LottieAnimationView analyzeAnswerAiView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerAiView == null) {
        break missingId;
      }

      id = R.id.recyclerViewResult;
      RecyclerView recyclerViewResult = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerViewResult == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a LinearLayout.
      return new PdtAnswerBinding((LinearLayout) rootView, analyzeAnswerAiView, recyclerViewResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
