package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DwtkWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dottedLineView;

  @NonNull
  public final FrameLayout dwtkWordBoxLayout;

  @NonNull
  public final LinearLayout dwtkWordBoxViewPinYin;

  @NonNull
  public final LinearLayout dwtkWordLayout;

  @NonNull
  public final FontTextView dwtkWordView;

  @NonNull
  public final FontTextView dwtkWordViewPinYin;

  /**
   * Arguments are positional and follow the same alphabetical order as the fields and the lookups
   * in bind. Swapping two of the same type, such as the two FontTextView views, would still
   * compile but bind the wrong views.
   */
  private DwtkWordBinding(@NonNull FrameLayout rootView, @NonNull View dottedLineView,
      @NonNull FrameLayout dwtkWordBoxLayout, @NonNull LinearLayout dwtkWordBoxViewPinYin,
      @NonNull LinearLayout dwtkWordLayout, @NonNull FontTextView dwtkWordView,
      @NonNull FontTextView dwtkWordViewPinYin) {
    this.rootView = rootView;
    this.dottedLineView = dottedLineView;
    this.dwtkWordBoxLayout = dwtkWordBoxLayout;
    this.dwtkWordBoxViewPinYin = dwtkWordBoxViewPinYin;
    this.dwtkWordLayout = dwtkWordLayout;
    this.dwtkWordView = dwtkWordView;
    this.dwtkWordViewPinYin = dwtkWordViewPinYin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwtkWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwtkWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dwtk_word, parent, false);
    // When attachToParent is true, parent must be non-null; the Nullable marker only holds for the
    // false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwtkWordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of the labeled block to the shared error path below. Reaching
    // the return means all six views were found.
    missingId: {
      id = R.id.dottedLineView;
      View dottedLineView = ViewBindings.findChildViewById(id, rootView);
      if (dottedLineView == null) {
        break missingId;
      }

      id = R.id.dwtkWordBoxLayout;
      // The cast throws ClassCastException if the view with this id is not a FrameLayout. That
      // failure is separate from the missing-view error.
      FrameLayout dwtkWordBoxLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (dwtkWordBoxLayout == null) {
        break missingId;
      }

      id = R.id.dwtkWordBoxViewPinYin;
      LinearLayout dwtkWordBoxViewPinYin = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dwtkWordBoxViewPinYin == null) {
        break missingId;
      }

      id = R.id.dwtkWordLayout;
      LinearLayout dwtkWordLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dwtkWordLayout == null) {
        break missingId;
      }

      id = R.id.dwtkWordView;
      FontTextView dwtkWordView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dwtkWordView == null) {
        break missingId;
      }

      id = R.id.dwtkWordViewPinYin;
      FontTextView dwtkWordViewPinYin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dwtkWordViewPinYin == null) {
        break missingId;
      }

      return new DwtkWordBinding((FrameLayout) rootView, dottedLineView, dwtkWordBoxLayout,
          dwtkWordBoxViewPinYin, dwtkWordLayout, dwtkWordView, dwtkWordViewPinYin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
