/*
 * Binds the bottom_title_list layout: a LinearLayout root holding a RecyclerView and a title
 * TextView. Both inflate overloads end in bind, which resolves the two children in a fixed order
 * and builds the binding only when both are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class BottomTitleListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  private BottomTitleListBinding(LinearLayout rootView,
      RecyclerView recyclerView, TextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomTitleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomTitleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the parent's layout parameters on the root
    // without attaching it twice. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomTitleListBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being searched, so
    // the exception below reports exactly that view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new BottomTitleListBinding((LinearLayout) rootView, recyclerView, titleView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
