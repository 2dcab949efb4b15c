/*
 * Wraps the tree inflated from R.layout.dialog_remind_me_week, exposing two TextViews and a
 * LinearLayout under a LinearLayout root. The inflate overloads build the tree and hand its root
 * to bind, which resolves backViewWeek, saveWeek and weekLayout in that order and then constructs
 * the holder.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class RemindMeWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backViewWeek;

  @NonNull
  public final TextView saveWeek;

  @NonNull
  public final LinearLayout weekLayout;

  private RemindMeWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView backViewWeek,
      @NonNull TextView saveWeek, @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.backViewWeek = backViewWeek;
    this.saveWeek = saveWeek;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindMeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindMeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root while parent only provides layout
    // params; with attachToParent true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_remind_me_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindMeWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backViewWeek;
      TextView backViewWeek = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (backViewWeek == null) {
        break missingId;
      }

      id = R.id.saveWeek;
      TextView saveWeek = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (saveWeek == null) {
        break missingId;
      }

      // Both TextViews were found before this point, so a missing weekLayout is the only way the
      // message names R.id.weekLayout.
      id = R.id.weekLayout;
      LinearLayout weekLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (weekLayout == null) {
        break missingId;
      }

      // The root and weekLayout are both LinearLayouts but come from different sources: the root
      // is the bound view itself, weekLayout a child found by id.
      return new RemindMeWeekBinding((LinearLayout) rootView, backViewWeek, saveWeek, weekLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
