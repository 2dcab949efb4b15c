/*
 * Binds the inflated pinyin test ready screen to typed view fields. Either inflate overload
 * creates the layout from its resource and hands the root to bind. bind finds each required child
 * by id and returns the holder only when all of them are present, and otherwise throws, naming the
 * first missing id. launcherLayout is the root itself, not a child.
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

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinTestReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout launcherLayout;

  @NonNull
  public final TextView ready;

  @NonNull
  public final LinearLayout readyLayout;

  @NonNull
  public final TextView readyTime;

  @NonNull
  public final TextView readyTitle;

  @NonNull
  public final LinearLayout skip;

  private PinyinTestReadyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout launcherLayout, @NonNull TextView ready,
      @NonNull LinearLayout readyLayout, @NonNull TextView readyTime, @NonNull TextView readyTitle,
      @NonNull LinearLayout skip) {
    this.rootView = rootView;
    this.icon = icon;
    this.launcherLayout = launcherLayout;
    this.ready = ready;
    this.readyLayout = readyLayout;
    this.readyTime = readyTime;
    this.readyTitle = readyTitle;
    this.skip = skip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinTestReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinTestReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_pinyin_test_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinTestReadyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. If readyLayout
    // is missing, for example, the exception names readyLayout even though icon and ready were
    // found.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout or a
      // ClassCastException is thrown.
      RelativeLayout launcherLayout = (RelativeLayout) rootView;

      id = R.id.ready;
      TextView ready = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ready == null) {
        break missingId;
      }

      id = R.id.readyLayout;
      LinearLayout readyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.readyTime;
      TextView readyTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (readyTime == null) {
        break missingId;
      }

      id = R.id.readyTitle;
      TextView readyTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (readyTitle == null) {
        break missingId;
      }

      id = R.id.skip;
      LinearLayout skip = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (skip == null) {
        break missingId;
      }

      // The root fills both rootView and launcherLayout.
      return new PinyinTestReadyBinding((RelativeLayout) rootView, icon, launcherLayout, ready,
          readyLayout, readyTime, readyTitle, skip);
    }
    // The failing id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
