/*
 * Binds the adapter_pinyin_flow layout, whose root also serves as one of the exposed views and
 * which includes a nested layout wrapped in its own binding. Both inflate overloads end in bind.
 * bind checks three child ids in order and throws for the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class AdapterPinyinFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own name as well as through getRoot.
   */
  @NonNull
  public final LinearLayout flowItemView;

  /**
   * Wraps the included view found under itemLayout; that view's own children are reached through
   * this nested binding.
   */
  @NonNull
  public final PinyinFlowItemBinding itemLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final FontTextView pinyinView;

  private AdapterPinyinFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowItemView, @NonNull PinyinFlowItemBinding itemLayout,
      @NonNull LinearLayout itemsLayout, @NonNull FontTextView pinyinView) {
    this.rootView = rootView;
    this.flowItemView = flowItemView;
    this.itemLayout = itemLayout;
    this.itemsLayout = itemsLayout;
    this.pinyinView = pinyinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPinyinFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPinyinFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pinyin_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPinyinFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the flow item view
      LinearLayout flowItemView = (LinearLayout) rootView;

      // The root needs no lookup and so cannot trigger the missing-id path; only the three lookups
      // from here on can.
      View itemLayout = ViewBindings.findChildViewById(id = R.id.itemLayout, rootView);
      if (itemLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it already exists when a later view turns out to be
      // missing and the whole binding is then abandoned.
      PinyinFlowItemBinding binding_itemLayout = PinyinFlowItemBinding.bind(itemLayout);

      // A view of another class under this id makes the cast throw ClassCastException rather than
      // reaching the missing-id message.
      LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(id = R.id.itemsLayout, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id = R.id.pinyinView, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      return new AdapterPinyinFlowBinding((LinearLayout) rootView, flowItemView,
          binding_itemLayout, itemsLayout, pinyinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
