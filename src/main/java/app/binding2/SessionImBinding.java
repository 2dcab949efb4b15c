/*
 * Binds the adapter_session_im layout, whose root is a SwipeLayout, to eleven typed child views.
 * inflate turns the layout resource into a tree and calls bind. bind looks up the eleven ids in a
 * fixed order. It stops at the first null and reports that id by resource name; otherwise it
 * builds the binding through the private constructor. getRoot returns the SwipeLayout so callers
 * can use it without a cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.swipe.SwipeLayout;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class SessionImBinding implements ViewBinding {
  /**
   * Holds the root as a SwipeLayout; bind's cast throws ClassCastException if the bound view is of
   * another class.
   */
  private final SwipeLayout rootView;

  public final ImageView sessionIMCloseTagView;

  public final TextView sessionIMContentView;

  public final TextView sessionIMCountView;

  public final ImageView sessionIMDelView;

  /**
   * This is a different id from sessionIMContentView. This one is bound as a LinearLayout and that
   * one as a TextView, so confusing the two ids leads to a failing cast.
   */
  public final LinearLayout sessionIMIContentView;

  public final CircleImageView sessionIMIconView;

  public final CircleImageView sessionIMNationality;

  public final ImageView sessionIMNoticeView;

  public final TextView sessionIMTimeView;

  public final TextView sessionIMTitleView;

  public final ImageView sessionIMTopView;

  /**
   * Takes the root and all eleven children already checked non-null by bind. Each is stored once
   * in a final field.
   */
  private SessionImBinding(SwipeLayout rootView, ImageView sessionIMCloseTagView,
      TextView sessionIMContentView, TextView sessionIMCountView,
      ImageView sessionIMDelView, LinearLayout sessionIMIContentView,
      CircleImageView sessionIMIconView, CircleImageView sessionIMNationality,
      ImageView sessionIMNoticeView, TextView sessionIMTimeView,
      TextView sessionIMTitleView, ImageView sessionIMTopView) {
    this.rootView = rootView;
    this.sessionIMCloseTagView = sessionIMCloseTagView;
    this.sessionIMContentView = sessionIMContentView;
    this.sessionIMCountView = sessionIMCountView;
    this.sessionIMDelView = sessionIMDelView;
    this.sessionIMIContentView = sessionIMIContentView;
    this.sessionIMIconView = sessionIMIconView;
    this.sessionIMNationality = sessionIMNationality;
    this.sessionIMNoticeView = sessionIMNoticeView;
    this.sessionIMTimeView = sessionIMTimeView;
    this.sessionIMTitleView = sessionIMTitleView;
    this.sessionIMTopView = sessionIMTopView;
  }

  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }

  public static SessionImBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SessionImBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so bind always gets the inflated
    // SwipeLayout rather than the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_session_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SessionImBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block exits at the first missing view. If only sessionIMNoticeView is absent,
    // seven lookups succeed, the eighth returns null, and id is R.id.sessionIMNoticeView when
    // control leaves the block; the last three lookups are never made.
    missingId: {
      id = R.id.sessionIMCloseTagView;
      // A view with this id whose class does not match the cast throws ClassCastException, not the
      // missing-view error; this applies to every lookup here.
      ImageView sessionIMCloseTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMCloseTagView == null) {
        break missingId;
      }

      id = R.id.sessionIMContentView;
      TextView sessionIMContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMContentView == null) {
        break missingId;
      }

      id = R.id.sessionIMCountView;
      TextView sessionIMCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMCountView == null) {
        break missingId;
      }

      id = R.id.sessionIMDelView;
      ImageView sessionIMDelView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMDelView == null) {
        break missingId;
      }

      id = R.id.sessionIMIContentView;
      LinearLayout sessionIMIContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMIContentView == null) {
        break missingId;
      }

      id = R.id.sessionIMIconView;
      CircleImageView sessionIMIconView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMIconView == null) {
        break missingId;
      }

      id = R.id.sessionIMNationality;
      CircleImageView sessionIMNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMNationality == null) {
        break missingId;
      }

      id = R.id.sessionIMNoticeView;
      ImageView sessionIMNoticeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMNoticeView == null) {
        break missingId;
      }

      id = R.id.sessionIMTimeView;
      TextView sessionIMTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMTimeView == null) {
        break missingId;
      }

      id = R.id.sessionIMTitleView;
      TextView sessionIMTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMTitleView == null) {
        break missingId;
      }

      id = R.id.sessionIMTopView;
      ImageView sessionIMTopView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionIMTopView == null) {
        break missingId;
      }

      // Reached only with all eleven children found; the root cast to SwipeLayout is the last
      // check.
      return new SessionImBinding((SwipeLayout) rootView, sessionIMCloseTagView,
          sessionIMContentView, sessionIMCountView, sessionIMDelView, sessionIMIContentView,
          sessionIMIconView, sessionIMNationality, sessionIMNoticeView, sessionIMTimeView,
          sessionIMTitleView, sessionIMTopView);
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
