/*
 * Wraps the inflated ai_chat_view layout in typed references, so callers reach its item list, its
 * content container, the nested loading binding and the scroll view without repeated lookups.
 * inflate creates the view tree and hands it to bind, which resolves each required child by id and
 * fails fast if any is absent. The root serves as both getRoot and aiChatScrollView, so the two
 * refer to the same NestedScrollView instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.util2.ViewBindings;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class AiChatViewBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout aiChatItemsLayout;

  /**
   * Built by passing the found child view to AiChatLoadingViewBinding.bind, so that class decides
   * how the included layout is read.
   */
  public final AiChatLoadingViewBinding aiChatLoadingLayout;

  public final NestedScrollView aiChatScrollView;

  public final LinearLayout contentLayout;

  private AiChatViewBinding(NestedScrollView rootView, LinearLayout aiChatItemsLayout,
      AiChatLoadingViewBinding aiChatLoadingLayout, NestedScrollView aiChatScrollView,
      LinearLayout contentLayout) {
    this.rootView = rootView;
    this.aiChatItemsLayout = aiChatItemsLayout;
    this.aiChatLoadingLayout = aiChatLoadingLayout;
    this.aiChatScrollView = aiChatScrollView;
    this.contentLayout = contentLayout;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static AiChatViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiChatViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is done by hand below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiChatViewBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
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
      // Runs only after the null check above, so the nested bind never receives null.
      AiChatLoadingViewBinding binding_aiChatLoadingLayout = AiChatLoadingViewBinding.bind(aiChatLoadingLayout);

      // The root view is itself the scroll view.
      NestedScrollView aiChatScrollView = (NestedScrollView) rootView;

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      return new AiChatViewBinding((NestedScrollView) rootView, aiChatItemsLayout,
          binding_aiChatLoadingLayout, aiChatScrollView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
