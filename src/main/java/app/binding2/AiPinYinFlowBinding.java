/*
 * Wraps the single-view flow item layout, adapter_ai_pinyin_flow, whose root LinearLayout is
 * exposed both as the root and as aiPinYinFlowLayout. bind performs no child lookups, so it
 * succeeds for any non-null LinearLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class AiPinYinFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiPinYinFlowLayout;

  private AiPinYinFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aiPinYinFlowLayout) {
    this.rootView = rootView;
    this.aiPinYinFlowLayout = aiPinYinFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPinYinFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPinYinFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ai_pinyin_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPinYinFlowBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked explicitly and reported as a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields, so changes made through aiPinYinFlowLayout affect the
    // view getRoot returns.
    return new AiPinYinFlowBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
