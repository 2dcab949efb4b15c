package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The type Dht item binding.
 */
public final class DhtItemBinding implements ViewBinding {
  /**
   * Holds the views of one dht list item. The itemLayout field refers to the same object as the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Item layout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * The Pinyin view.
   */
  @NonNull
  public final TextView pinyinView;

  /**
   * The Text content view.
   */
  @NonNull
  public final TextView textContentView;

  /**
   * The Text view.
   */
  @NonNull
  public final TextView textView;

  /**
   * itemLayout and rootView receive the same instance from bind, so changes through either affect
   * one view.
   */
  private DhtItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull TextView pinyinView, @NonNull TextView textContentView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.pinyinView = pinyinView;
    this.textContentView = textContentView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate dht item binding.
   *
   * @param inflater the inflater
   * @return the dht item binding
   */
  @NonNull
  public static DhtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dht item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the dht item binding
   */
  @NonNull
  public static DhtItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds to the parent only on request. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_dht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dht item binding.
   *
   * @param rootView the root view
   * @return the dht item binding
   */
  @NonNull
  public static DhtItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message after the block.
    int id;
    // A root that is not a LinearLayout fails here with ClassCastException before any id is looked
    // up, so the missing-id message never appears for that case.
    missingId: {
      // The root view itself serves as the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Only these three children are looked up. The item layout needs no lookup.
      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.textContentView;
      TextView textContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textContentView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root is cast twice to the same type, so the binding holds one view under two names.
      return new DhtItemBinding((LinearLayout) rootView, itemLayout, pinyinView, textContentView,
          textView);
    }
    // Names the first of the three text views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
