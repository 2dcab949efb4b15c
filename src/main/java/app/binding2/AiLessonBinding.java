/*
 * Inflates or wraps the R.layout.ai_lesson_view hierarchy and holds typed references to its
 * children, so callers avoid repeated id lookups. Both inflate methods lead to bind. bind resolves
 * each required child by id, wraps the included loading layout in its own AiChatLoadingBinding,
 * and only then calls the private constructor. A binding therefore exists only when every required
 * view was found; otherwise bind throws rather than returning a partial object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiLessonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aiChatItemsLayout;

  @NonNull
  public final AiChatLoadingBinding aiChatLoadingLayout;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final NestedScrollView aiChatScrollView;

  @NonNull
  public final LinearLayout contentLayout;

  private AiLessonBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aiChatItemsLayout, @NonNull AiChatLoadingBinding aiChatLoadingLayout,
      @NonNull NestedScrollView aiChatScrollView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.aiChatItemsLayout = aiChatItemsLayout;
    this.aiChatLoadingLayout = aiChatLoadingLayout;
    this.aiChatScrollView = aiChatScrollView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes resolve against it.
    // Attaching is done separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_lesson_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.aiChatItemsLayout;
      LinearLayout aiChatItemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiChatItemsLayout == null) {
        break missingId;
      }

      id = R.id.aiChatLoadingLayout;
      View aiChatLoadingLayout = ViewBindings.findChildViewById(id, rootView);
      if (aiChatLoadingLayout == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout passes straight out of this method.
      AiChatLoadingBinding binding_aiChatLoadingLayout = AiChatLoadingBinding.bind(aiChatLoadingLayout);

      // The scroll view is the root itself.
      NestedScrollView aiChatScrollView = (NestedScrollView) rootView;

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      return new AiLessonBinding((NestedScrollView) rootView, aiChatItemsLayout,
          binding_aiChatLoadingLayout, aiChatScrollView, contentLayout);
    }
    // id still holds the last id tried, so getResourceName yields its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
