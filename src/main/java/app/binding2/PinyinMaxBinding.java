/*
 * Binds the pinyin_max layout, a LinearLayout root with two FontTextView children, to typed
 * fields. inflate builds the tree, and bind resolves both ids or throws, naming the first one
 * missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinMaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FontTextView is a custom class; the cast in bind requires the layout to declare it, or a
   * subclass, at this id.
   */
  @NonNull
  public final FontTextView hanziMax;

  @NonNull
  public final FontTextView pinyinMax;

  private PinyinMaxBinding(@NonNull LinearLayout rootView, @NonNull FontTextView hanziMax,
      @NonNull FontTextView pinyinMax) {
    this.rootView = rootView;
    this.hanziMax = hanziMax;
    this.pinyinMax = pinyinMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only and attachment is done explicitly, so the returned root
    // is this layout's own top view.
    View root = inflater.inflate(R.layout.pinyin_max, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinMaxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.hanziMax;
      FontTextView hanziMax = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (hanziMax == null) {
        break missingId;
      }

      id = R.id.pinyinMax;
      FontTextView pinyinMax = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinMax == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException here.
      return new PinyinMaxBinding((LinearLayout) rootView, hanziMax, pinyinMax);
    }
    // For example, if only hanziMax is missing, the message names hanziMax and pinyinMax is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
