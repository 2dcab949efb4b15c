/*
 * Wraps one inflated adapter_ai_lesson_start layout, exposing its two TextViews beside the
 * LinearLayout root that getRoot returns. Both inflate overloads end in bind, which resolves the
 * children by id in a fixed order and either builds the binding or throws, so each field of a
 * returned instance comes from a lookup that found a view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * A view binding for the adapter_ai_lesson_start layout file.
 */
public final class AiLessonStartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiLessonStartItemContentView;

  @NonNull
  public final TextView aiLessonStartItemNumView;

  private AiLessonStartItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiLessonStartItemContentView, @NonNull TextView aiLessonStartItemNumView) {
    this.rootView = rootView;
    this.aiLessonStartItemContentView = aiLessonStartItemContentView;
    this.aiLessonStartItemNumView = aiLessonStartItemNumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonStartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params, and attaching
    // is done by hand just after. So attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_ai_lesson_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonStartItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed, so the
    // exception below names that view. With the content view absent, the message ends in
    // id/aiLessonStartItemContentView and the num view is never looked up.
    missingId: {
      id = R.id.aiLessonStartItemContentView;
      TextView aiLessonStartItemContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartItemContentView == null) {
        break missingId;
      }

      id = R.id.aiLessonStartItemNumView;
      TextView aiLessonStartItemNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartItemNumView == null) {
        break missingId;
      }

      return new AiLessonStartItemBinding((LinearLayout) rootView, aiLessonStartItemContentView,
          aiLessonStartItemNumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
