/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes five of its child views as
 * typed final fields. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which looks up every child by
 * ID and builds the instance. Nothing here holds state beyond the view references captured at
 * construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GrammarExplainExampleBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the concrete layout type instead
   * of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exampleIconView;

  @NonNull
  public final RecyclerFlowLayout exampleLayout;

  @NonNull
  public final PlayViewItem examplePlay;

  @NonNull
  public final FontTextView exampleTitleView;

  @NonNull
  public final FontTextView exampleTrView;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private GrammarExplainExampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exampleIconView, @NonNull RecyclerFlowLayout exampleLayout,
      @NonNull PlayViewItem examplePlay, @NonNull FontTextView exampleTitleView,
      @NonNull FontTextView exampleTrView) {
    this.rootView = rootView;
    this.exampleIconView = exampleIconView;
    this.exampleLayout = exampleLayout;
    this.examplePlay = examplePlay;
    this.exampleTitleView = exampleTitleView;
    this.exampleTrView = exampleTrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarExplainExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarExplainExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the explicit addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.grammar_explain_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarExplainExampleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an exception.
    int id;
    // id is updated before each lookup, so after a break it still names the child that came back
    // null. If several children are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.exampleIconView;
      ImageView exampleIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (exampleIconView == null) {
        break missingId;
      }

      id = R.id.exampleLayout;
      RecyclerFlowLayout exampleLayout =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.examplePlay;
      PlayViewItem examplePlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (examplePlay == null) {
        break missingId;
      }

      id = R.id.exampleTitleView;
      FontTextView exampleTitleView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (exampleTitleView == null) {
        break missingId;
      }

      id = R.id.exampleTrView;
      FontTextView exampleTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (exampleTrView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GrammarExplainExampleBinding((LinearLayout) rootView, exampleIconView,
          exampleLayout, examplePlay, exampleTitleView, exampleTrView);
    }
    // getResourceName turns the int ID into its readable resource name; a missing exampleLayout,
    // for example, gives a message ending in its package-qualified name, id/exampleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
