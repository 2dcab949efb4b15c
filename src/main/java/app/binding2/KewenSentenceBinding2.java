/*
 * Holds typed references to a LinearLayout root, a BtnView, a nested LinearLayout and a
 * NestedScrollView from one inflated layout. Callers either inflate or bind an existing view, then
 * read the public final fields. bind resolves the three children in name order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

public final class KewenSentenceBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnView btnContinueView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so instances come only from bind, after every child has been checked non-null.
   */
  private KewenSentenceBinding2(@NonNull LinearLayout rootView, @NonNull BtnView btnContinueView,
      @NonNull LinearLayout mainLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnContinueView = btnContinueView;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KewenSentenceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KewenSentenceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater and handled by addView below instead. A
    // true flag with a null parent therefore throws in addView after inflation has already
    // happened.
    View root = inflater.inflate(R.layout.layout_kewen_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KewenSentenceBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnContinueView;
      BtnView btnContinueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnContinueView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      return new KewenSentenceBinding2((LinearLayout) rootView, btnContinueView, mainLayout,
          scrollView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // form, so the message ends in id/mainLayout when mainLayout was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
