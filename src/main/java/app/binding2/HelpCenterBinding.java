/*
 * Binds the activity_help_center layout. Inflation hands the root view to bind, which finds six
 * widgets and a top bar by id, wrapping the bar's view in a nested TopBarDarkBinding. The lookups
 * run in a fixed order and stop at the first one that comes back null, throwing with that id's
 * resource name; otherwise everything is stored in final fields through the private constructor.
 * The root must be a RelativeLayout, which a cast checks only after every lookup succeeds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class HelpCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final TextView messageUnreadView;

  @NonNull
  public final TextView productSuggestion;

  @NonNull
  public final TextView reportProblem;

  /**
   * A nested binding rather than a view, built by TopBarDarkBinding.bind from the child with id
   * topBar.
   */
  @NonNull
  public final TopBarDarkBinding topBar;

  private HelpCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout message, @NonNull TextView messageUnreadView,
      @NonNull TextView productSuggestion, @NonNull TextView reportProblem,
      @NonNull TopBarDarkBinding topBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.message = message;
    this.messageUnreadView = messageUnreadView;
    this.productSuggestion = productSuggestion;
    this.reportProblem = reportProblem;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the returned view stays this
    // layout's root rather than the parent. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Order matters for the message: if both message and reportProblem are absent, the exception
    // names message, since it is checked first.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageUnreadView;
      TextView messageUnreadView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageUnreadView == null) {
        break missingId;
      }

      id = R.id.productSuggestion;
      TextView productSuggestion = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (productSuggestion == null) {
        break missingId;
      }

      id = R.id.reportProblem;
      TextView reportProblem = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Kept as a plain View with no cast, because only the binding built from it is stored.
      View topBar = ViewBindings.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }
      // Bound after the six other children are found, so a failure inside the nested bind can only
      // surface once those lookups have passed.
      TopBarDarkBinding binding_topBar = TopBarDarkBinding.bind(topBar);

      return new HelpCenterBinding((RelativeLayout) rootView, bottomLayout, contentLayout, message,
          messageUnreadView, productSuggestion, reportProblem, binding_topBar);
    }
    // Reached only by a break. id still holds the failing lookup, and getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
