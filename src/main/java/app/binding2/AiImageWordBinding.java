/*
 * Binds the adapter_ai_image_word layout: a LinearLayout root with seven required children, of
 * which leftItemView and rightItemView are kept as plain Views. inflate creates the tree without
 * letting the inflater attach it. bind then looks up each id in the declared order and either
 * returns a fully populated binding or throws a NullPointerException naming the first id that was
 * absent.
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
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;
import com.cylazo.R;

public final class AiImageWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  /**
   * Typed as View, so bind applies no cast to it and accepts any view class under this id.
   */
  @NonNull
  public final View leftItemView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final View rightItemView;

  @NonNull
  public final ImageView tagView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView trView;

  private AiImageWordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull View leftItemView, @NonNull TextView pinyinView, @NonNull View rightItemView,
      @NonNull ImageView tagView, @NonNull TextView textView, @NonNull TextView trView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.leftItemView = leftItemView;
    this.pinyinView = pinyinView;
    this.rightItemView = rightItemView;
    this.tagView = tagView;
    this.textView = textView;
    this.trView = trView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiImageWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiImageWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. Attaching by hand keeps bind's argument the
    // layout root rather than parent, which the LinearLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.adapter_ai_image_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiImageWordBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw reports the first id that came back null. For
    // example, a missing tagView leaves id at R.id.tagView once itemView through rightItemView
    // have passed.
    int id;
    missingId: {
      id = R.id.itemView;
      LinearLayout itemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.leftItemView;
      View leftItemView = ViewBindings.findChildViewById(id, rootView);
      if (leftItemView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.rightItemView;
      View rightItemView = ViewBindings.findChildViewById(id, rootView);
      if (rightItemView == null) {
        break missingId;
      }

      id = R.id.tagView;
      ImageView tagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.trView;
      TextView trView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      // rootView is cast only here, after all the lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only once every child has been found.
      return new AiImageWordBinding((LinearLayout) rootView, itemView, leftItemView, pinyinView,
          rightItemView, tagView, textView, trView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
