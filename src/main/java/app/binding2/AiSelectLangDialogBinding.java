/*
 * Wraps the language-selection dialog layout: inflate loads dialog_ai_select_lang and hands the
 * root to bind, which looks up six child views by id and stores them in final fields beside the
 * root. Callers either inflate a fresh view or call bind on a view they already hold, and both
 * paths end in the same lookup. A layout missing any of those ids therefore fails at bind time,
 * not later on field access. The root must be a LinearLayout, since bind casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiSelectLangDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiSelectExchangeView;

  @NonNull
  public final View aiSelectLangCloseView;

  @NonNull
  public final View aiSelectLangLineView;

  @NonNull
  public final RecyclerView aiSelectLangRecyclerView;

  @NonNull
  public final SCTextView aiSelectLeftLangView;

  @NonNull
  public final SCTextView aiSelectRightLangView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AiSelectLangDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiSelectExchangeView, @NonNull View aiSelectLangCloseView,
      @NonNull View aiSelectLangLineView, @NonNull RecyclerView aiSelectLangRecyclerView,
      @NonNull SCTextView aiSelectLeftLangView, @NonNull SCTextView aiSelectRightLangView) {
    this.rootView = rootView;
    this.aiSelectExchangeView = aiSelectExchangeView;
    this.aiSelectLangCloseView = aiSelectLangCloseView;
    this.aiSelectLangLineView = aiSelectLangLineView;
    this.aiSelectLangRecyclerView = aiSelectLangRecyclerView;
    this.aiSelectLeftLangView = aiSelectLeftLangView;
    this.aiSelectRightLangView = aiSelectRightLangView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSelectLangDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSelectLangDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; the parent is still used to build the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_ai_select_lang, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSelectLangDialogBinding bind(@NonNull View rootView) {
    // Each missing required child view breaks out to the exception below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found; lookups run in field order, so only the first missing one
    // is reported.
    missingId: {
      id = R.id.aiSelectExchangeView;
      ImageView aiSelectExchangeView = ViewBindings.findChildViewById(id, rootView);
      if (aiSelectExchangeView == null) {
        break missingId;
      }

      id = R.id.aiSelectLangCloseView;
      View aiSelectLangCloseView = ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLangCloseView == null) {
        break missingId;
      }

      id = R.id.aiSelectLangLineView;
      View aiSelectLangLineView = ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLangLineView == null) {
        break missingId;
      }

      id = R.id.aiSelectLangRecyclerView;
      RecyclerView aiSelectLangRecyclerView = ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLangRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiSelectLeftLangView;
      SCTextView aiSelectLeftLangView = ViewBindings.findChildViewById(id, rootView);
      if (aiSelectLeftLangView == null) {
        break missingId;
      }

      id = R.id.aiSelectRightLangView;
      SCTextView aiSelectRightLangView = ViewBindings.findChildViewById(id, rootView);
      if (aiSelectRightLangView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AiSelectLangDialogBinding((LinearLayout) rootView, aiSelectExchangeView,
          aiSelectLangCloseView, aiSelectLangLineView, aiSelectLangRecyclerView,
          aiSelectLeftLangView, aiSelectRightLangView);
    }
    // id is the last value assigned before the break, so a layout lacking aiSelectLangLineView
    // gets past the first two lookups and reports that id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
