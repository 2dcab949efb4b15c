/*
 * Holds typed references to eleven child views of the adapter_evaluation_chao layout under a
 * LinearLayout root. The inflate overloads inflate that layout and delegate to bind; bind can also
 * be called directly on a root inflated elsewhere. bind looks up the children in a fixed order
 * from avatarView to timeView. It stops at the first id that yields no view and throws with that
 * id's resource name. Only when all eleven are found does it call the private constructor, so
 * every public field of a returned binding is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.ScrollTextView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class EvaluationChaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to CircleImageView in bind; a view of another class under this id fails there with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final LinearLayout boxView;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView startLevel;

  @NonNull
  public final ImageView summaryDetailView;

  @NonNull
  public final ScrollTextView summaryView;

  @NonNull
  public final TextView timeView;

  /**
   * Private so that instances come only from bind, after every child view has been checked for
   * null.
   */
  private EvaluationChaoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull LinearLayout boxView,
      @NonNull TextView currentLevel, @NonNull ImageView icon,
      @NonNull LinearLayout levelLayout, @NonNull TextView locationView,
      @NonNull TextView nameView, @NonNull TextView startLevel,
      @NonNull ImageView summaryDetailView, @NonNull ScrollTextView summaryView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.boxView = boxView;
    this.currentLevel = currentLevel;
    this.icon = icon;
    this.levelLayout = levelLayout;
    this.locationView = locationView;
    this.nameView = nameView;
    this.startLevel = startLevel;
    this.summaryDetailView = summaryDetailView;
    this.summaryView = summaryView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationChaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored by the inflater and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationChaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; a non-null parent here only provides layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.adapter_evaluation_chao, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView, so attachToParent
    // true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationChaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each check overwrites id before its lookup, so on leaving the block id names the lookup that
    // failed. For example, if the first eight views are found and summaryDetailView is not, the
    // message names summaryDetailView and the last two are never looked up.
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.boxView;
      LinearLayout boxView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.currentLevel;
      TextView currentLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.locationView;
      TextView locationView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.startLevel;
      TextView startLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (startLevel == null) {
        break missingId;
      }

      id = R.id.summaryDetailView;
      ImageView summaryDetailView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (summaryDetailView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      ScrollTextView summaryView = (ScrollTextView) ViewBindings.findChildViewById(id, rootView);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      // All eleven views were found; the root itself must be a LinearLayout or this cast throws a
      // ClassCastException.
      return new EvaluationChaoBinding((LinearLayout) rootView, avatarView, boxView, currentLevel,
          icon, levelLayout, locationView, nameView, startLevel, summaryDetailView, summaryView,
          timeView);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message
    // carries a readable name instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
