/*
 * Binds the 'write_view' layout. bind finds writeComposeView and then writeHintView under a
 * LinearLayout root and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate
 * R.layout.write_view, optionally add the root to a parent, and then delegate to bind, so every
 * path goes through the same checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.hanzi.HanziWritingBridgeView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'write_view'.
 */
public final class WriteViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and getRoot returns this
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HanziWritingBridgeView writeComposeView;

  @NonNull
  public final ImageView writeHintView;

  private WriteViewBinding(@NonNull LinearLayout rootView, @NonNull HanziWritingBridgeView writeComposeView, @NonNull ImageView writeHintView) {
    this.rootView = rootView;
    this.writeComposeView = writeComposeView;
    this.writeHintView = writeHintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is left to addView below. A given parent
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.write_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // A missing view breaks out with id set to that view's id, for example R.id.writeHintView when
    // only the compose view is present, and the constructor is never reached.
    missingId: {
      id = R.id.writeComposeView;
      // A view of a class other than HanziWritingBridgeView under this id throws
      // ClassCastException, not the missing-view error.
      HanziWritingBridgeView writeComposeView = (HanziWritingBridgeView) ViewBindings.findChildViewById(id, rootView);
      if (writeComposeView == null) {
        break missingId;
      }

      id = R.id.writeHintView;
      ImageView writeHintView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (writeHintView == null) {
        break missingId;
      }

      return new WriteViewBinding((LinearLayout) rootView, writeComposeView, writeHintView);
    }
    // getResourceName yields the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
