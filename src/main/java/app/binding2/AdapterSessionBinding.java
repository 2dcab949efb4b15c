/*
 * Binds the adapter_session layout, a LinearLayout root with six required children: four
 * TextViews, a CircleImageView from an imported library, and a plain View. bind is reached from
 * both inflate overloads and finds each child by ID in declaration order. It builds the holder
 * only if none is null; otherwise it reports the first absent ID in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sessionContentView;

  @NonNull
  public final TextView sessionCountView;

  /**
   * This field is typed as plain View, so a view of any class with this ID satisfies the binding.
   */
  @NonNull
  public final View sessionEmptyLineView;

  @NonNull
  public final CircleImageView sessionIconView;

  @NonNull
  public final TextView sessionTimeView;

  @NonNull
  public final TextView sessionTitleView;

  private AdapterSessionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sessionContentView, @NonNull TextView sessionCountView,
      @NonNull View sessionEmptyLineView, @NonNull CircleImageView sessionIconView,
      @NonNull TextView sessionTimeView, @NonNull TextView sessionTitleView) {
    this.rootView = rootView;
    this.sessionContentView = sessionContentView;
    this.sessionCountView = sessionCountView;
    this.sessionEmptyLineView = sessionEmptyLineView;
    this.sessionIconView = sessionIconView;
    this.sessionTimeView = sessionTimeView;
    this.sessionTitleView = sessionTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; adding the view to it is a
    // separate step.
    View root = inflater.inflate(R.layout.adapter_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sessionContentView;
      TextView sessionContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionContentView == null) {
        break missingId;
      }

      id = R.id.sessionCountView;
      TextView sessionCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCountView == null) {
        break missingId;
      }

      id = R.id.sessionEmptyLineView;
      // Unlike the other lookups, this one has no cast, so it can fail only by being absent, never
      // by being the wrong type.
      View sessionEmptyLineView = ViewBindings.findChildViewById(id, rootView);
      if (sessionEmptyLineView == null) {
        break missingId;
      }

      id = R.id.sessionIconView;
      // The cast requires the imported CircleImageView class; a different image view with this ID
      // throws ClassCastException.
      CircleImageView sessionIconView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIconView == null) {
        break missingId;
      }

      id = R.id.sessionTimeView;
      TextView sessionTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionTimeView == null) {
        break missingId;
      }

      id = R.id.sessionTitleView;
      TextView sessionTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionTitleView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null values.
      return new AdapterSessionBinding((LinearLayout) rootView, sessionContentView,
          sessionCountView, sessionEmptyLineView, sessionIconView, sessionTimeView,
          sessionTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name. For example, if sessionTimeView is missing while the
    // three views before it exist, the name ends in id/sessionTimeView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
