/*
 * Gives typed access to the two TextViews of the adapter_moment_tag1 layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up the two views in turn and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first one it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class AdapterMomentTag1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView momentTag1MomentMessageView;

  @NonNull
  public final TextView momentTag1View;

  private AdapterMomentTag1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView momentTag1MomentMessageView, @NonNull TextView momentTag1View) {
    this.rootView = rootView;
    this.momentTag1MomentMessageView = momentTag1MomentMessageView;
    this.momentTag1View = momentTag1View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMomentTag1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMomentTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_moment_tag1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMomentTag1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path can name the view. If both views are absent,
      // only momentTag1MomentMessageView is reported because it is checked first.
      id = R.id.momentTag1MomentMessageView;
      TextView momentTag1MomentMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentTag1MomentMessageView == null) {
        break missingId;
      }

      id = R.id.momentTag1View;
      TextView momentTag1View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentTag1View == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new AdapterMomentTag1Binding((LinearLayout) rootView, momentTag1MomentMessageView,
          momentTag1View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
