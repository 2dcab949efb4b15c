/*
 * Holds the five required child views of the adapter_ai_translation_history layout under a
 * FrameLayout root, found once by ID and kept in final fields. inflate creates the tree and defers
 * to bind, which checks each child and throws if any is absent.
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
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterAiTranslationHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout removeView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView trView;

  @NonNull
  public final LinearLayout translationItemLayout;

  private AdapterAiTranslationHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout removeView, @NonNull TextView sourceView, @NonNull TextView timeView,
      @NonNull TextView trView, @NonNull LinearLayout translationItemLayout) {
    this.rootView = rootView;
    this.removeView = removeView;
    this.sourceView = sourceView;
    this.timeView = timeView;
    this.trView = trView;
    this.translationItemLayout = translationItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAiTranslationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAiTranslationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ai_translation_history, parent, false);
    if (attachToParent) {
      // Nothing guards this call, so a null parent combined with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAiTranslationHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after an early break it holds the ID that came back
    // null.
    int id;
    missingId: {
      id = R.id.removeView;
      LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.sourceView;
      TextView sourceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.trView;
      TextView trView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      id = R.id.translationItemLayout;
      LinearLayout translationItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (translationItemLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Binding any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AdapterAiTranslationHistoryBinding((FrameLayout) rootView, removeView, sourceView,
          timeView, trView, translationItemLayout);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
