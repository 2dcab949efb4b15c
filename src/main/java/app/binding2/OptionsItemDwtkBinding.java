package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.PinyinLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class OptionsItemDwtkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PinyinLayout textPinyinView;

  private OptionsItemDwtkBinding(@NonNull FrameLayout rootView,
      @NonNull PinyinLayout textPinyinView) {
    // Root and child are stored as given without further checks, because bind has already rejected
    // a missing child.
    this.rootView = rootView;
    this.textPinyinView = textPinyinView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsItemDwtkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsItemDwtkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_options_item_dwtk, parent, false);
    // addView attaches the root after inflation. With attachToParent false, the parent only shapes
    // the layout params and the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsItemDwtkBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.textPinyinView;
      PinyinLayout textPinyinView = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (textPinyinView == null) {
        break missingId;
      }

      return new OptionsItemDwtkBinding((FrameLayout) rootView, textPinyinView);
    }
    // Reached only through a break, when textPinyinView was not found. The message then ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
