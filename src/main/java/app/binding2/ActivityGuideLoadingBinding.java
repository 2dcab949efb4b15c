/*
 * Holds typed references to the activity_guide_loading layout: a back icon, a loading row with its
 * text, and the RelativeLayout root. bind looks up three children by id in order and throws with
 * the first missing id's name. The fourth field is not looked up at all: it is filled with the
 * root itself. Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityGuideLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout createdLoadingLayout;

  @NonNull
  public final TextView createdLoadingView;

  /**
   * Points at the same object as rootView. bind assigns the root here instead of searching for a
   * child, so this field can never be reported missing.
   */
  @NonNull
  public final RelativeLayout guideLevelContentLayout;

  private ActivityGuideLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout createdLoadingLayout, @NonNull TextView createdLoadingView,
      @NonNull RelativeLayout guideLevelContentLayout) {
    this.rootView = rootView;
    this.back = back;
    this.createdLoadingLayout = createdLoadingLayout;
    this.createdLoadingView = createdLoadingView;
    this.guideLevelContentLayout = guideLevelContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only shapes layout params, and attaching is done
    // by addView, which throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_guide_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLoadingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      // If back is absent, id is still R.id.back at the break. The message then ends with a name
      // of the form package:id/back, and no later lookup runs.
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.createdLoadingLayout;
      LinearLayout createdLoadingLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (createdLoadingLayout == null) {
        break missingId;
      }

      id = R.id.createdLoadingView;
      TextView createdLoadingView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (createdLoadingView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no id is checked. A root that is not a
      // RelativeLayout fails on this cast with a ClassCastException before the constructor is
      // reached.
      RelativeLayout guideLevelContentLayout = (RelativeLayout) rootView;

      return new ActivityGuideLoadingBinding((RelativeLayout) rootView, back,
          createdLoadingLayout, createdLoadingView, guideLevelContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
