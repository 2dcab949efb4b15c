/*
 * Wraps an inflated FrameLayout and its two required children, an SCTextView and an ImageView, so
 * callers reach them through final fields instead of repeated id lookups. Both inflate overloads
 * end in bind. bind looks each child up by resource id and either builds the holder through the
 * private constructor or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class AdapterAiSelectLangBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SCTextView aiSelectLangView;

  @NonNull
  public final ImageView aiSelectView;

  private AdapterAiSelectLangBinding(@NonNull FrameLayout rootView,
      @NonNull SCTextView aiSelectLangView, @NonNull ImageView aiSelectView) {
    this.rootView = rootView;
    this.aiSelectLangView = aiSelectLangView;
    this.aiSelectView = aiSelectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiSelectLangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiSelectLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies LayoutParams. Attaching happens by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_ai_select_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiSelectLangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiSelectLangView;
      SCTextView aiSelectLangView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLangView == null) {
        break missingId;
      }

      id = R.id.aiSelectView;
      ImageView aiSelectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiSelectView == null) {
        break missingId;
      }

      return new AdapterAiSelectLangBinding((FrameLayout) rootView, aiSelectLangView,
          aiSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
