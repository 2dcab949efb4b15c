/*
 * Turns the inflated level test result screen into a holder of typed view fields, so callers reach
 * each child through a field instead of repeated lookups. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up each required child by id, wraps the share and
 * top bar sub-layouts in their own bindings, and builds the holder only after every lookup has
 * succeeded. A missing child ends binding with an exception naming that id, so a partly filled
 * holder is never returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LevelTestResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShareBinding2 bottomShareLayout;

  @NonNull
  public final View contentAlpha;

  /**
   * Holds the same object as the root, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView historyBest;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView levelMessageView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView reTest;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TopbarClearBinding topBarLayout;

  private LevelTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ShareBinding2 bottomShareLayout, @NonNull View contentAlpha,
      @NonNull RelativeLayout contentLayout, @NonNull TextView historyBest,
      @NonNull ImageView image, @NonNull TextView levelMessageView, @NonNull TextView levelView,
      @NonNull ImageView logoView, @NonNull TextView reTest, @NonNull TextView scoreView,
      @NonNull TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.bottomShareLayout = bottomShareLayout;
    this.contentAlpha = contentAlpha;
    this.contentLayout = contentLayout;
    this.historyBest = historyBest;
    this.image = image;
    this.levelMessageView = levelMessageView;
    this.levelView = levelView;
    this.logoView = logoView;
    this.reTest = reTest;
    this.scoreView = scoreView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout parameters
    // and attaching is done below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_level_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelTestResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the id that failed.
    // For example, if historyBest is absent, the message names historyBest and the views already
    // found are discarded.
    missingId: {
      id = R.id.bottomShareLayout;
      View bottomShareLayout = ViewBindings.findChildViewById(id, rootView);
      if (bottomShareLayout == null) {
        break missingId;
      }
      // The share layout is bound right away, so an exception from ShareBinding2.bind propagates
      // before the later lookups run.
      ShareBinding2 binding2 = ShareBinding2.bind(bottomShareLayout);

      id = R.id.contentAlpha;
      View contentAlpha = ViewBindings.findChildViewById(id, rootView);
      if (contentAlpha == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.historyBest;
      TextView historyBest = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (historyBest == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.levelMessageView;
      TextView levelMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelMessageView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.reTest;
      TextView reTest = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reTest == null) {
        break missingId;
      }

      id = R.id.scoreView;
      TextView scoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopbarClearBinding binding16 = TopbarClearBinding.bind(topBarLayout);

      // Reached only when every lookup returned a view; the root is passed twice, as rootView and
      // as contentLayout.
      return new LevelTestResultBinding((RelativeLayout) rootView, binding2, contentAlpha,
          contentLayout, historyBest, image, levelMessageView, levelView, logoView, reTest,
          scoreView, binding16);
    }
    // getResourceName gives the full name of the failing id in package:type/entry form, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
