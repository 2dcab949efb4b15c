/*
 * Wraps the view tree of the adapter_ai_select_level layout: a FrameLayout root plus a
 * LinearLayout, an SCTextView and an ImageView held as typed fields. Both inflate overloads end in
 * bind, which can also be used on a tree that is already inflated. bind looks up each child by id
 * and throws when one is absent.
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
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiSelectLevelBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aiSelectLevelItemView;

  @NonNull
  public final SCTextView aiSelectLevelView;

  @NonNull
  public final ImageView aiSelectView;

  /**
   * Private, so bind is its only caller and every instance holds all three children.
   */
  private AiSelectLevelBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aiSelectLevelItemView, @NonNull SCTextView aiSelectLevelView,
      @NonNull ImageView aiSelectView) {
    this.rootView = rootView;
    this.aiSelectLevelItemView = aiSelectLevelItemView;
    this.aiSelectLevelView = aiSelectLevelView;
    this.aiSelectView = aiSelectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSelectLevelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSelectLevelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching root, while parent still supplies its layout
    // params; when an attach is wanted, it happens on the next lines.
    View root = inflater.inflate(R.layout.adapter_ai_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSelectLevelBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // A null lookup breaks straight to the throw. If aiSelectLevelView is missing, id is
    // R.id.aiSelectLevelView there and aiSelectView is never looked up.
    missingId: {
      id = R.id.aiSelectLevelItemView;
      LinearLayout aiSelectLevelItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLevelItemView == null) {
        break missingId;
      }

      id = R.id.aiSelectLevelView;
      SCTextView aiSelectLevelView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLevelView == null) {
        break missingId;
      }

      id = R.id.aiSelectView;
      ImageView aiSelectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiSelectView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new AiSelectLevelBinding2((FrameLayout) rootView, aiSelectLevelItemView,
          aiSelectLevelView, aiSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
