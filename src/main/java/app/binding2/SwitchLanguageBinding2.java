/*
 * Inflates or wraps the activity_switch_language layout and exposes a BtnView, a RecyclerView and
 * a title TextView alongside the LinearLayout root. The inflate overloads build the tree and hand
 * its root to bind, which looks up the three ids in order and constructs the binding only when all
 * are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import androidx.viewbinding.ViewBinding;

public final class SwitchLanguageBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnView btnView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private SwitchLanguageBinding2(@NonNull LinearLayout rootView, @NonNull BtnView btnView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLanguageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLanguageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attaching is done by addView
    // below so bind always sees the new root.
    View root = inflater.inflate(R.layout.activity_switch_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLanguageBinding2 bind(@NonNull View rootView) {
    // A missing child leaves the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.btnView;
      BtnView btnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only existence and type are checked; the list gets no adapter or layout manager here, so
      // the caller must set both before it shows items.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new SwitchLanguageBinding2((LinearLayout) rootView, btnView, recyclerView, titleView);
    }
    // With btnView present and recyclerView absent, the block exits at the second check and the
    // message names recyclerView, not titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
