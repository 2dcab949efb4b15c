/*
 * Binds the adapter_combination_options layout, rooted at a LinearLayout, to three child views: an
 * item container and two FontTextView children. bind looks them up in field order and stops at the
 * first one not found, throwing a NullPointerException that carries that id's resource name.
 * Otherwise it passes all three, with the cast root, to the private constructor. The inflate
 * overloads create the layout and forward its root to bind.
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

public final class AdapterCombinationOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout combinationOptionsItem;

  @NonNull
  public final FontTextView combinationOptionsPinyin;

  @NonNull
  public final FontTextView combinationOptionsText;

  private AdapterCombinationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout combinationOptionsItem,
      @NonNull FontTextView combinationOptionsPinyin,
      @NonNull FontTextView combinationOptionsText) {
    this.rootView = rootView;
    this.combinationOptionsItem = combinationOptionsItem;
    this.combinationOptionsPinyin = combinationOptionsPinyin;
    this.combinationOptionsText = combinationOptionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCombinationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCombinationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets parent shape the root's layout params
    // without inflate returning the parent, so bind always receives the layout's own root. addView
    // below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_combination_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCombinationOptionsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.combinationOptionsItem;
      LinearLayout combinationOptionsItem = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (combinationOptionsItem == null) {
        break missingId;
      }

      id = R.id.combinationOptionsPinyin;
      // A view with this id that is not a FontTextView fails the cast with ClassCastException
      // rather than the missing-view error.
      FontTextView combinationOptionsPinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (combinationOptionsPinyin == null) {
        break missingId;
      }

      id = R.id.combinationOptionsText;
      FontTextView combinationOptionsText = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (combinationOptionsText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported even
      // if the root type is also wrong.
      return new AdapterCombinationOptionsBinding((LinearLayout) rootView, combinationOptionsItem,
          combinationOptionsPinyin, combinationOptionsText);
    }
    // id holds whichever of the three ids was set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
