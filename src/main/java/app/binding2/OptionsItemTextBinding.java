/*
 * Binds a layout whose RelativeLayout root holds six required children: a RoundedImageView, an
 * ImageView, a RelativeLayout, a FrameLayout, a RecyclerFlowLayout and a FontTextView. inflate
 * creates the tree and passes it to bind. bind resolves the children one by one and constructs the
 * binding only when every lookup returned a view, so callers can use each public field without
 * null checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class OptionsItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageItemView;

  @NonNull
  public final ImageView imageItemViewAnswer;

  @NonNull
  public final RelativeLayout imageItemViewLayout;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final RecyclerFlowLayout recyclerFlowLayout;

  @NonNull
  public final FontTextView textItemView;

  /**
   * Takes the root plus each child in the same order bind finds them. Because the fields are
   * final, a binding always points at the views of the one tree it was built from.
   */
  private OptionsItemTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageItemView, @NonNull ImageView imageItemViewAnswer,
      @NonNull RelativeLayout imageItemViewLayout, @NonNull FrameLayout item,
      @NonNull RecyclerFlowLayout recyclerFlowLayout, @NonNull FontTextView textItemView) {
    this.rootView = rootView;
    this.imageItemView = imageItemView;
    this.imageItemViewAnswer = imageItemViewAnswer;
    this.imageItemViewLayout = imageItemViewLayout;
    this.item = item;
    this.recyclerFlowLayout = recyclerFlowLayout;
    this.textItemView = textItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have no parent to resolve
    // against. Callers placing it in a container later should set layout parameters themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_options_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsItemTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in name order: imageItemView, imageItemViewAnswer, imageItemViewLayout, item,
    // recyclerFlowLayout, textItemView. If both item and textItemView are absent, the break at
    // item fires first and only item is named in the exception.
    missingId: {
      id = R.id.imageItemView;
      RoundedImageView imageItemView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageItemView == null) {
        break missingId;
      }

      id = R.id.imageItemViewAnswer;
      ImageView imageItemViewAnswer = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageItemViewAnswer == null) {
        break missingId;
      }

      id = R.id.imageItemViewLayout;
      // Each cast assumes the layout's view type for that id. A view of another type under the
      // same id raises ClassCastException, not the missing-view error.
      RelativeLayout imageItemViewLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (imageItemViewLayout == null) {
        break missingId;
      }

      id = R.id.item;
      FrameLayout item = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (item == null) {
        break missingId;
      }

      id = R.id.recyclerFlowLayout;
      RecyclerFlowLayout recyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (recyclerFlowLayout == null) {
        break missingId;
      }

      id = R.id.textItemView;
      FontTextView textItemView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textItemView == null) {
        break missingId;
      }

      return new OptionsItemTextBinding((RelativeLayout) rootView, imageItemView,
          imageItemViewAnswer, imageItemViewLayout, item, recyclerFlowLayout, textItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
