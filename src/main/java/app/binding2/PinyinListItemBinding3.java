/*
 * Wraps the layout_pinyin_list_item_format layout, whose root is a LinearLayout, and exposes five
 * child views as final fields. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each child by ID and constructs the binding only when all five are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinListItemBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * emptyView and line are typed as plain View, so the lookup accepts any view class for those
   * IDs.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final TextView text;

  private PinyinListItemBinding3(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View emptyView, @NonNull ImageView image, @NonNull View line,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.emptyView = emptyView;
    this.image = image;
    this.line = line;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, and attachToParent true needs a
    // non-null parent since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_pinyin_list_item_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinListItemBinding3 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if image is missing, content and emptyView pass, id is R.id.image at the break,
    // and line and text are never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type throws
      // ClassCastException here instead of the missing-view message.
      return new PinyinListItemBinding3((LinearLayout) rootView, content, emptyView, image, line,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
