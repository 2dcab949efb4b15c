/*
 * Binds the adapter_tips layout: a LinearLayout root with a RecyclerFlowLayout, an inner
 * LinearLayout and two TextViews. inflate creates the hierarchy and calls bind. bind looks up the
 * four children in order and throws NullPointerException naming the first absent one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class TipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerFlowLayout tipsFlowLayout;

  public final TextView tipsGoogleTransView;

  public final LinearLayout tipsItemLayout;

  public final TextView tipsTransView;

  private TipsBinding(LinearLayout rootView, RecyclerFlowLayout tipsFlowLayout,
      TextView tipsGoogleTransView, LinearLayout tipsItemLayout,
      TextView tipsTransView) {
    this.rootView = rootView;
    this.tipsFlowLayout = tipsFlowLayout;
    this.tipsGoogleTransView = tipsGoogleTransView;
    this.tipsItemLayout = tipsItemLayout;
    this.tipsTransView = tipsTransView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the parent only provides layout
    // parameters. It is then added manually when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TipsBinding bind(View rootView) {
    int id;
    // For example, if tipsItemLayout is absent, the first two lookups succeed, id is set to
    // R.id.tipsItemLayout, and the check breaks. The message then ends with that resource name.
    missingId: {
      id = R.id.tipsFlowLayout;
      RecyclerFlowLayout tipsFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (tipsFlowLayout == null) {
        break missingId;
      }

      id = R.id.tipsGoogleTransView;
      TextView tipsGoogleTransView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tipsGoogleTransView == null) {
        break missingId;
      }

      id = R.id.tipsItemLayout;
      LinearLayout tipsItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (tipsItemLayout == null) {
        break missingId;
      }

      id = R.id.tipsTransView;
      TextView tipsTransView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tipsTransView == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new TipsBinding((LinearLayout) rootView, tipsFlowLayout, tipsGoogleTransView,
          tipsItemLayout, tipsTransView);
    }
    // Only a break from the block above leads here, so id is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
