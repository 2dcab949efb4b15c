/*
 * Binds the adapter_purchase_history layout: a RelativeLayout root with two LinearLayouts, an
 * ImageView and five TextViews. Callers either inflate it through an inflate overload or pass an
 * existing root to bind. bind resolves all eight children in a fixed order and returns a binding
 * only when every one is found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class PurchaseHistoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout content;

  public final LinearLayout head;

  public final ImageView openView;

  public final TextView order;

  public final TextView orderAmount;

  public final TextView orderName;

  public final TextView orderStatus;

  public final TextView orderTime;

  private PurchaseHistoryBinding(RelativeLayout rootView, LinearLayout content,
      LinearLayout head, ImageView openView, TextView order,
      TextView orderAmount, TextView orderName, TextView orderStatus,
      TextView orderTime) {
    this.rootView = rootView;
    this.content = content;
    this.head = head;
    this.openView = openView;
    this.order = order;
    this.orderAmount = orderAmount;
    this.orderName = orderName;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PurchaseHistoryBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The result is detached, and the caller places
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  public static PurchaseHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the parent's layout parameters on the root.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseHistoryBinding bind(View rootView) {
    int id;
    // Each check breaks out with id set to the view just searched. For example, if every view is
    // present except orderStatus, six lookups succeed, the seventh breaks, and the message names
    // R.id.orderStatus.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (head == null) {
        break missingId;
      }

      id = R.id.openView;
      ImageView openView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (openView == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (order == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderName;
      TextView orderName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (orderTime == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root. Otherwise ClassCastException is thrown even
      // though every child lookup succeeded.
      return new PurchaseHistoryBinding((RelativeLayout) rootView, content, head, openView, order,
          orderAmount, orderName, orderStatus, orderTime);
    }
    // This is reached only through a break. The resource name makes the message identify the
    // missing view by name rather than by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
